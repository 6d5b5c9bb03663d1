/*
 * Shows remote images through Universal Image Loader and passes each url through
 * OkHttpClientManager.mapUrl, so images follow the same server override as requests.
 */
package application.mxq.com.mxqapplication.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtils {

    /**
     * Loads url into view asynchronously; defaultResId shows while loading, for an empty url and
     * on failure.
     */
    public static void setImageFormUri(String url, ImageView view, int defaultResId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // An empty url becomes null so the empty-url placeholder applies. Otherwise the image is
        // cached in memory and on disk.
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(url) ? null : OkHttpClientManager.mapUrl(url), view, options);
    }
}
