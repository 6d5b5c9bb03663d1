/*
 * Hosts a BorrowFragment full screen under a translucent status bar, with a back image that
 * finishes the activity. onCreate requests the no-title window feature before setContentView,
 * because window features cannot be requested once content is set. The fragment is added only on a
 * fresh start.
 */
package application.mxq.com.mxqapplication.find;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.borrow.BorrowFragment;

public class LvUpActivity extends FragmentActivity{

    private ImageView mBack;
    private FragmentManager mFragMgr;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 透明状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 on, so older devices keep the normal
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow ().addFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_lv_up);

        mBack = (ImageView) findViewById(R.id.image_lv_up_back);
        mFragMgr = getSupportFragmentManager();
        // BorrowFragment is placed in layout_container on the first onCreate; on a recreate the
        // fragment manager restores it.
        if (savedInstanceState == null) {
            BorrowFragment frag = new BorrowFragment();
            fragmentTransaction = mFragMgr.beginTransaction();
            // layout_container must be a view in activity_lv_up for the fragment to be placed
            // there.
            fragmentTransaction.add(R.id.layout_container, frag);
            fragmentTransaction.commit();
        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
