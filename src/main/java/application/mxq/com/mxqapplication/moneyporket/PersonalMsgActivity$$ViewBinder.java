/*
 * Binds PersonalMsgActivity's views once its layout exists. bind looks up each of the four
 * required views by id and casts it into the matching target field. It also gives the two tab
 * labels a debouncing click listener that forwards to the activity's onClick. unbind clears the
 * same four fields.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalMsgActivity$$ViewBinder<T extends PersonalMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the id is absent, and the quoted description names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.msg_personal_text, "field 'msgPersonalText' and method 'onClick'");
    target.msgPersonalText = finder.castView(view, R.id.msg_personal_text, "field 'msgPersonalText'");
    // Both labels share one handler, and onClick tells them apart by the clicked view's id.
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
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.msgPersonalText = null;
    target.msgActiveText = null;
    target.msgTitleParent = null;
    target.msgPager = null;
  }
}
