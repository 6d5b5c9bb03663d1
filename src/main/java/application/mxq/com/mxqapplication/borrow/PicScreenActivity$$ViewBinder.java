/*
 * Attaches PicScreenActivity's pager and back icon to their layout views and routes debounced taps
 * on the back icon to the activity's onClick; unbind clears both fields.
 */
package application.mxq.com.mxqapplication.borrow;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PicScreenActivity$$ViewBinder<T extends PicScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pic_pager, "field 'picPager'");
        target.picPager = finder.castView(view, R.id.pic_pager, "field 'picPager'");
        // The back icon is both a bound field and the click source, so the listener goes on the
        // same view.
        view = finder.findRequiredView(source, R.id.pic_back, "field 'picBack' and method 'onClick'");
        target.picBack = finder.castView(view, R.id.pic_back, "field 'picBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.picPager = null;
        target.picBack = null;
    }
}
