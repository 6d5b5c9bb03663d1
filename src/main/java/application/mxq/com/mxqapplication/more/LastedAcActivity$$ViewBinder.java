/*
 * Connects LastedAcActivity's two tab labels, title bar and pager to the views in the activity's
 * layout, and routes taps on both labels to the activity's onClick. ButterKnife.bind(this) in the
 * activity locates this binder by its class name; unbind clears the same four fields.
 */
package application.mxq.com.mxqapplication.more;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LastedAcActivity$$ViewBinder<T extends LastedAcActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.msg_personal_text, "field 'msgPersonalText' and method 'onClick'");
    target.msgPersonalText = finder.castView(view, R.id.msg_personal_text, "field 'msgPersonalText'");
    // DebouncingOnClickListener ignores further taps until the current one is handled; both labels
    // call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_active_text, "field 'msgActiveText' and method 'onClick'");
    target.msgActiveText = finder.castView(view, R.id.msg_active_text, "field 'msgActiveText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_title_parent, "field 'msgTitleParent'");
    target.msgTitleParent = finder.castView(view, R.id.msg_title_parent, "field 'msgTitleParent'");
    view = finder.findRequiredView(source, R.id.msg_pager, "field 'msgPager'");
    target.msgPager = finder.castView(view, R.id.msg_pager, "field 'msgPager'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.msgPersonalText = null;
    target.msgActiveText = null;
    target.msgTitleParent = null;
    target.msgPager = null;
  }
}
