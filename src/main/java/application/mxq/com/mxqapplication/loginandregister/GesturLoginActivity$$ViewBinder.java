/*
 * Connects a GesturLoginActivity to its four views by id and stores each in the matching field of
 * the target. Only the failed-text view gets a click listener, and it calls the target's
 * no-argument onClick. unbind sets all four fields back to null.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GesturLoginActivity$$ViewBinder<T extends GesturLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jiesuo_username, "field 'jiesuoUsername'");
    target.jiesuoUsername = finder.castView(view, R.id.jiesuo_username, "field 'jiesuoUsername'");
    view = finder.findRequiredView(source, R.id.jeisuo_locuspwd, "field 'jeisuoLocuspwd'");
    target.jeisuoLocuspwd = finder.castView(view, R.id.jeisuo_locuspwd, "field 'jeisuoLocuspwd'");
    // The id and the field name differ; the id is what is looked up in source, and the view is
    // stored in jiesuoCountText.
    view = finder.findRequiredView(source, R.id.none_jiesuo_text, "field 'jiesuoCountText'");
    target.jiesuoCountText = finder.castView(view, R.id.none_jiesuo_text, "field 'jiesuoCountText'");
    view = finder.findRequiredView(source, R.id.jiesuo_failed_text, "field 'jiesuoFailedText' and method 'onClick'");
    target.jiesuoFailedText = finder.castView(view, R.id.jiesuo_failed_text, "field 'jiesuoFailedText'");
    // The clicked view is dropped, because the target's onClick takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.jiesuoUsername = null;
    target.jeisuoLocuspwd = null;
    target.jiesuoCountText = null;
    target.jiesuoFailedText = null;
  }
}
