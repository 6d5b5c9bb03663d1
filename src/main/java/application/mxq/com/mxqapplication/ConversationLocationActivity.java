/*
 * Shows a single shared location on a 2D map. onCreate inflates the layout and forwards the saved
 * state to mapView. init() then gets the map once, and addPOI() drops a marker and centers the
 * camera on the coordinates and address passed in the Intent extras. The other lifecycle callbacks
 * forward to mapView so the map view follows the activity's state.
 */
package application.mxq.com.mxqapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 这是融云聊天中的位置分享界面
 *
 */
public class ConversationLocationActivity extends Activity {
	private TextView mAddress_Label;
	private AMap aMap;
	private MapView mapView;
	private ImageView mBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_location);
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.map);
		// 获取位置文字引用
		mAddress_Label = (TextView) findViewById(R.id.address_label);
		// 获取返回控件引用
		mBack = (ImageView) findViewById(R.id.location_back);
		// 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)
		mapView.onCreate(savedInstanceState);
		// init() must come after mapView.onCreate, since it asks mapView for its map.
		init();// 初始化地图控制器对象
		mBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

	}

	/**
	 * 在地图上点标记
	 */
	public void addPOI() {
		// Requires the starting Intent to carry extras; a missing lat or lon key reads as 0.0.
		Bundle bundle = getIntent().getExtras();
		double lat = bundle.getDouble("lat");
		double lon = bundle.getDouble("lon");
		String address = bundle.getString("address");
		// A null address falls back to 未知位置 for both the marker snippet and the label.
		if(address==null){
			address = "未知位置";
		}
		LatLng point = new LatLng(lat, lon);
		MarkerOptions option = new MarkerOptions();
		option.position(point);
		option.snippet(address);
		option.icon(BitmapDescriptorFactory
				.fromResource(R.mipmap.ic_map_marker));
		aMap.animateCamera(CameraUpdateFactory.changeLatLng(point));
		option.draggable(true);
		aMap.addMarker(option);

		mAddress_Label.setText(address);
	}

	/**
	 * 初始化
	 */
	private void init() {
		// The null check means the map is fetched and the marker added only on the first call.
		if (aMap == null) {
			aMap = mapView.getMap();
			addPOI();
		}


	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

}
