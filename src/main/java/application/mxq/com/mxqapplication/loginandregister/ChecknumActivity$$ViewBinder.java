/*
 * Connects a ChecknumActivity to its inflated views. bind looks up four required views in source
 * by id and casts each into the matching field of target. It gives the send label and the next
 * button each their own debouncing click listener, and both forward the clicked view to
 * target.onClick. So onClick has to tell the two apart by view id. unbind sets the same four
 * fields back to null so the activity stops holding the views.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChecknumActivity$$ViewBinder<T extends ChecknumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checknum_tel, "field 'checknumTel'");
    target.checknumTel = finder.castView(view, R.id.checknum_tel, "field 'checknumTel'");
    // The description names both the field and the onClick method, so a missing view's error
    // message points at both uses of this id.
    view = finder.findRequiredView(source, R.id.checknum_send_label, "field 'checknumSendLabel' and method 'onClick'");
    target.checknumSendLabel = finder.castView(view, R.id.checknum_send_label, "field 'checknumSendLabel'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checknum_input, "field 'checknumInput'");
    target.checknumInput = finder.castView(view, R.id.checknum_input, "field 'checknumInput'");
    view = finder.findRequiredView(source, R.id.btn_checknum_next, "field 'btnChecknumNext' and method 'onClick'");
    target.btnChecknumNext = finder.castView(view, R.id.btn_checknum_next, "field 'btnChecknumNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.checknumTel = null;
    target.checknumSendLabel = null;
    target.checknumInput = null;
    target.btnChecknumNext = null;
  }
}
