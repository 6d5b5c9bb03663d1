package application.mxq.com.mxqapplication.more;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import application.mxq.com.mxqapplication.ConversationActivity;
import application.mxq.com.mxqapplication.ConversationLocationActivity;
import application.mxq.com.mxqapplication.LocationActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.loginandregister.LoginUsernameActivity;
import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32 the customer-service chat from the help centre; J33 picking, sending and opening a location in it. */
public class ChatTest extends Screens {

    @Test
    public void onlineServiceOpensTheChat() {
        login();
        openHelpCentre().findViewById(R.id.btn_nh_guest_ol).performClick();
        ConversationActivity chat = next(ConversationActivity.class);
        assertEquals("rong", chat.getIntent().getData().getScheme());
        assertTrue(texts(chat).contains("在线客服"));
    }

    @Test
    public void onlineServiceAsksAGuestToLogIn() {
        openHelpCentre().findViewById(R.id.btn_nh_guest_ol).performClick();
        next(LoginUsernameActivity.class);
        assertEquals("请先登录", lastToast());
    }

    @Test
    public void aSentLocationOpensOnTheMap() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9087);
        here.setLongitude(116.3975);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        RongIM im = RongIM.getInstance();
        int sent = im.getSentMessages().size();

        im.requestLocation();
        LocationActivity pick = next(LocationActivity.class);
        String address = text(pick, R.id.location_pick_address);
        assertTrue(address, address.startsWith("39.9"));
        pick.findViewById(R.id.location_pick_send).performClick();
        assertTrue(pick.isFinishing());
        closeScreens();
        assertEquals(sent + 1, im.getSentMessages().size());
        LocationMessage place = im.getSentMessages().get(sent).getContent();
        assertEquals(address, place.getPoi());
        assertEquals(39.9, place.getLat(), 0.02);

        assertTrue(im.clickMessage(im.getSentMessages().get(sent)));
        ConversationLocationActivity map = next(ConversationLocationActivity.class);
        assertEquals(place.getLng(), map.getIntent().getDoubleExtra("lon", 0), 0);
        assertEquals(address, text(map, R.id.address_label));
        shot(map, "location_map");
    }
}
