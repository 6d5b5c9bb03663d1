/*
 * Binds the trade-password screen's views into the fields of a CorrectTradePwdActivity and clears
 * them again. bind looks up each view by id, assigns it to its field, and sends taps on both
 * buttons to the activity's onClick. unbind sets the same five fields back to null.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CorrectTradePwdActivity$$ViewBinder<T extends CorrectTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.ex_tradepwd_input, "field 'exTradepwdInput'");
    target.exTradepwdInput = finder.castView(view, R.id.ex_tradepwd_input, "field 'exTradepwdInput'");
    view = finder.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onClick'");
    target.btnForgetPwd = finder.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'");
    // DebouncingOnClickListener drops quick repeat taps. Both buttons share the single
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_tradepwd_input, "field 'newTradepwdInput'");
    target.newTradepwdInput = finder.castView(view, R.id.new_tradepwd_input, "field 'newTradepwdInput'");
    view = finder.findRequiredView(source, R.id.new_tradepwd_require, "field 'newTradepwdRequire'");
    target.newTradepwdRequire = finder.castView(view, R.id.new_tradepwd_require, "field 'newTradepwdRequire'");
    view = finder.findRequiredView(source, R.id.btn_tradepwd_correct, "field 'btnTradepwdCorrect' and method 'onClick'");
    target.btnTradepwdCorrect = finder.castView(view, R.id.btn_tradepwd_correct, "field 'btnTradepwdCorrect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, the activity must not touch these fields until bind runs again.
   */
  @Override public void unbind(T target) {
    target.exTradepwdInput = null;
    target.btnForgetPwd = null;
    target.newTradepwdInput = null;
    target.newTradepwdRequire = null;
    target.btnTradepwdCorrect = null;
  }
}
