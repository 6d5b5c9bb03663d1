/*
 * Lets the user pick a place on an AMap map and hands it to the chat's pending location callback.
 * onCreate takes that callback and sets up the map. It also shows the centre coordinates in a
 * label that follows every finished camera move, and jumps to the newest last-known fix once
 * location permission is granted. The send button wraps the map centre and the label text in a
 * LocationMessage. answer() delivers either that message or a failure, and clears mCallback so
 * only the first answer gets through. The MapView needs each lifecycle call forwarded, which the
 * overrides at the end do.
 */
package application.mxq.com.mxqapplication;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

import java.util.Locale;

import application.mxq.com.mxqapplication.base.BaseActivity;
import io.rong.imkit.RongIM;
import io.rong.message.LocationMessage;

/**
 * 聊天中选择并发送位置: the map starts at the device's last known place, and the map's centre is sent.
 * The provider's callback gets one answer: the place on "send", a failure when the screen closes without it.
 */
public class LocationActivity extends BaseActivity {
    private MapView mapView;
    private AMap aMap;
    private TextView mAddress_Label;
    /**
     * Pending callback from RongCloudCase; answer() sets it to null after first use, so null means
     * the answer is already given or there was none to give.
     */
    private RongIM.LocationProvider.LocationCallback mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read once per creation; if RongCloudCase holds none, answer() later does nothing.
        mCallback = RongCloudCase.getInstance().getLastLocationCallback();
        super.onCreate(savedInstanceState);
        // mapView is assigned only in findViewByid, so that must have run within super.onCreate
        // before this line; MapView also needs the saved state passed to its own onCreate.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Runs once a drag or zoom ends, so the label shows the same centre that the send
                // button will read.
                showAddress(position.target);
            }
        });
        // Fills the label with the starting centre before any move, so sending without moving
        // still has text.
        showAddress(aMap.getCameraPosition().target);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            moveToLastLocation();
        } else {
            // Request code 1; the answer comes back in onRequestPermissionsResult, which moves the
            // map only if granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_location_pick);
    }

    @Override
    public void findViewByid() {
        initHead2("发送位置");
        mapView = (MapView) findViewById(R.id.location_pick_map);
        mAddress_Label = (TextView) findViewById(R.id.location_pick_address);
        findViewById(R.id.location_pick_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng target = aMap.getCameraPosition().target;
                answer(LocationMessage.obtain(target.latitude, target.longitude, mAddress_Label.getText().toString()));
                finish();
            }
        });
    }

    @Override
    public void bodymethod() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, so the length check keeps index 0
        // in range; on denial the map stays at its start.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            moveToLastLocation();
        }
    }

    /**
     * 地图移到设备最近一次的位置; with none known the map stays where it is.
     */
    private void moveToLastLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers; each one's cached fix is compared by
        // getTime and the newest kept, e.g. a network fix at 5000 ms beats a GPS fix at 4000 ms.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            // Android reports GPS (WGS-84) coordinates; the AMap map needs them converted.
            LatLng point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                    .coord(new LatLng(best.getLatitude(), best.getLongitude())).convert();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
            // The label is set from the converted point, the same one the camera was centred on.
            showAddress(point);
        }
    }

    private void showAddress(LatLng point) {
        // Locale.US keeps a dot as decimal mark whatever the device locale; e.g. 39.9 and 116.4
        // give "39.900000, 116.400000", and this text is what the send button passes as the third
        // obtain argument.
        mAddress_Label.setText(String.format(Locale.US, "%.6f, %.6f", point.latitude, point.longitude));
    }

    private void answer(LocationMessage message) {
        // Copies and clears the field before calling out, so a second call, such as the one from
        // onDestroy after a send, finds null and returns; the callback hears at most one of
        // onSuccess or onFailure.
        RongIM.LocationProvider.LocationCallback callback = mCallback;
        if (callback == null) {
            return;
        }
        mCallback = null;
        // null stands for cancel: onDestroy passes it when the screen closes without a send.
        if (message != null) {
            callback.onSuccess(message);
        } else {
            callback.onFailure("取消发送位置");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the activity is only being recreated, e.g. on rotation, so no
        // failure is reported then.
        if (isFinishing()) {
            answer(null);
        }
        super.onDestroy();
        // The map is destroyed last, after the callback has been answered.
        mapView.onDestroy();
    }
}
