/*
 * Connects the three password fields and the submit button to a CorrectLoginPwdActivity and routes
 * the button's clicks to the activity's onClick(). Any missing id makes bind fail with a message
 * naming the field.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CorrectLoginPwdActivity$$ViewBinder<T extends CorrectLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ex_pwd_input, "field 'exPwdInput'");
        target.exPwdInput = finder.castView(view, R.id.ex_pwd_input, "field 'exPwdInput'");
        view = finder.findRequiredView(source, R.id.new_pwd_input, "field 'newPwdInput'");
        target.newPwdInput = finder.castView(view, R.id.new_pwd_input, "field 'newPwdInput'");
        view = finder.findRequiredView(source, R.id.new_pwd_require, "field 'newPwdRequire'");
        target.newPwdRequire = finder.castView(view, R.id.new_pwd_require, "field 'newPwdRequire'");
        view = finder.findRequiredView(source, R.id.btn_pwd_correct, "field 'btnPwdCorrect' and method 'onClick'");
        target.btnPwdCorrect = finder.castView(view, R.id.btn_pwd_correct, "field 'btnPwdCorrect'");
        // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so
        // a quick double tap calls onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the listener set in bind stays on the button.
     */
    @Override public void unbind(T target) {
        target.exPwdInput = null;
        target.newPwdInput = null;
        target.newPwdRequire = null;
        target.btnPwdCorrect = null;
    }
}
