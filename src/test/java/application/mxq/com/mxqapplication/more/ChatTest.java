/*
 * Drives the help centre's online-service button with Robolectric. A guest is sent to the username
 * login with a toast. A logged-in user reaches the chat, sends a text, picks a location from a
 * simulated GPS fix, sends it back to the chat and opens it on the map screen. The chat's views
 * are found by their shown text or content description through labelled, which takes the first
 * match.
 */
package application.mxq.com.mxqapplication.more;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import application.mxq.com.mxqapplication.ConversationActivity;
import application.mxq.com.mxqapplication.ConversationLocationActivity;
import application.mxq.com.mxqapplication.LocationActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32 the customer-service chat from the help centre; J33 picking, sending and opening a location in it. */
public class ChatTest extends Screens {

    @Test
    public void onlineServiceAsksAGuestToLogIn() {
        openHelpCentre().findViewById(R.id.btn_nh_guest_ol).performClick();
        next(LoginUsernameActivity.class);
        assertEquals("请先登录", lastToast());
    }

    @Test
    public void theChatSendsATextAndALocationThatOpensOnTheMap() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission and the simulated fix are set before the picker opens, so the picker's
        // address can be checked against these coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        login();
        openHelpCentre().findViewById(R.id.btn_nh_guest_ol).performClick();
        ConversationActivity chat = next(ConversationActivity.class);
        ((EditText) labelled(chat, "输入消息")).setText("你好");
        tap(labelled(chat, "发送"));
        ListView list = (ListView) labelled(chat, "消息列表");
        row(list, "你好");

        tap(labelled(chat, "位置"));
        LocationActivity pick = next(LocationActivity.class);
        String address = text(pick, R.id.location_pick_address);
        // The address is matched only by its leading latitude digits, 39.9 from the simulated
        // 39.9087, and the address itself is the failure message.
        assertTrue(address, address.startsWith("39.9"));
        pick.findViewById(R.id.location_pick_send).performClick();
        assertTrue(pick.isFinishing());
        back(chat);
        View sent = row(list, address);
        shot(chat, "chat");

        // Clicking by position through the ListView runs the list's item click listener, the path
        // a tap on the sent row would take.
        list.performItemClick(sent, list.getPositionForView(sent), 0);
        ConversationLocationActivity map = next(ConversationLocationActivity.class);
        // A tolerance of 0.02 accepts the simulated 39.9087 and 116.3975 against 39.9 and 116.4; a
        // missing extra gives the default 0, which fails.
        assertEquals(39.9, map.getIntent().getDoubleExtra("lat", 0), 0.02);
        assertEquals(116.4, map.getIntent().getDoubleExtra("lon", 0), 0.02);
        assertEquals(address, text(map, R.id.address_label));
        shot(map, "location_map");
    }

    /** The chat's view with this text or label. */
    private static View labelled(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // With no match, get(0) throws IndexOutOfBoundsException and the test fails at that label;
        // with several matches, the first found wins.
        return found.get(0);
    }
}
