package application.mxq.com.mxqapplication;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * 融云事件监听: opening a location message in the chat shows it on the map screen.
 */
public class RongCloudEvent implements RongIM.ConversationBehaviorListener {

    /**
     * 初始化融云事件监听
     *
     * @param context
     */
    public static void init(Context context) {
        RongIM.setConversationBehaviorListener(new RongCloudEvent());
    }

    @Override
    public boolean onMessageClick(Context context, Message message) {
        if (!(message.getContent() instanceof LocationMessage)) {
            return false;
        }
        LocationMessage location = (LocationMessage) message.getContent();
        Intent intent = new Intent(context, ConversationLocationActivity.class);
        intent.putExtra("lat", location.getLat());
        intent.putExtra("lon", location.getLng());
        intent.putExtra("address", location.getPoi());
        // The context may be the application's, which needs NEW_TASK to start an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
