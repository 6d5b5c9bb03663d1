/*
 * Keeps one shared instance that registers a location provider with RongIM and holds the callback
 * of the latest location request. When RongIM asks for a location, the provider stores its
 * callback on the shared instance and opens LocationActivity. Code can later fetch that callback
 * through getLastLocationCallback. init must run before any request, or no provider is registered.
 */
package application.mxq.com.mxqapplication;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.RongIM;

/**
 * 融云业务类
 *
 */
public class RongCloudCase
{

    /** 最后一条LocationMessage的callback */
    private RongIM.LocationProvider.LocationCallback mLastLocationCallback;

    private static RongCloudCase mRongCloudCase;

    private Context mContext;

    /**
     * 获取RongCloudCase的单例
     *
     * @return singleton
     */
    public static RongCloudCase getInstance() {
        // Without a prior init, this creates an instance with no context that registers nothing.
        if (mRongCloudCase == null) {
            mRongCloudCase = new RongCloudCase();
        }
        return mRongCloudCase;
    }

    private RongCloudCase() {}

    private RongCloudCase(Context context)
    {
        this.mContext = context;
        mRongCloudCase = this;
        RongIM.setLocationProvider(new LocationProvider());
    }

    /**
     * RongCloudCase初始化
     *
     * @param context
     */
    public static void init(Context context)
    {
        // Replaces any existing instance, so a callback stored on the old one is dropped.
        mRongCloudCase = new RongCloudCase(context);
    }

    /**
     * 获取最后一条LocationMessage的callback
     *
     * @return mLastLocationCallback
     */
    public RongIM.LocationProvider.LocationCallback getLastLocationCallback()
    {
        return mLastLocationCallback;
    }

    /**
     * 设置最后一条LocationMessage的callback
     *
     */
    public void setLastLocationCallback(RongIM.LocationProvider.LocationCallback lastLocationCallback)
    {
        // Only the latest callback is kept; each new location request overwrites the previous one.
        this.mLastLocationCallback = lastLocationCallback;
    }


    class LocationProvider implements RongIM.LocationProvider {

        /**
         * 定位操作
         *
         */
        @Override
        public void onStartLocation(Context context, RongIM.LocationProvider.LocationCallback locationCallback) {
            RongCloudCase.getInstance().setLastLocationCallback(locationCallback);
            Intent intent = new Intent(context, LocationActivity.class);
            // NEW_TASK is required because the given context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
