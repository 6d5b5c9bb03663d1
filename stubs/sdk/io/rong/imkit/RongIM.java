// Stand-in for the RongCloud IM kit: no IM server; it answers connects locally, opens the app's chat screen and keeps the messages its ConversationFragment sends.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

public class RongIM {

    private static RongIM sInstance;
    private static LocationProvider sLocationProvider;
    private static ConversationBehaviorListener sBehaviorListener;

    private final Map<String, UserInfo> mUserInfoCache = new HashMap<String, UserInfo>();
    private final List<Message> mSentMessages = new ArrayList<Message>();

    public static void init(Context context) {
        sInstance = new RongIM();
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /** The stand-in has no IM server: a non-empty token connects, and its text serves as the user id. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.length() == 0) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
    }

    public static void setLocationProvider(LocationProvider provider) {
        sLocationProvider = provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        sBehaviorListener = listener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void startCustomerServiceChat(Context context, String csId, String title, CSCustomServiceInfo info) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + context.getPackageName()
                + "/conversation/customer_service?targetId=" + csId + "&title=" + title)).setPackage(context.getPackageName()));
    }

    /** The chat's location button: asks the provider for a place; a place it answers is sent into the chat. */
    public void requestLocation(Context context) {
        sLocationProvider.onStartLocation(context, new LocationProvider.LocationCallback() {
            @Override
            public void onSuccess(LocationMessage message) {
                mSentMessages.add(new Message(message));
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public List<Message> getSentMessages() {
        return mSentMessages;
    }

    /** The tap on a message in the chat. */
    public boolean clickMessage(Context context, Message message) {
        return sBehaviorListener != null && sBehaviorListener.onMessageClick(context, message);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }
    }

    public interface ConversationBehaviorListener {
        boolean onMessageClick(Context context, Message message);
    }
}
