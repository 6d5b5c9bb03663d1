/*
 * Binds ShowEmailActivity's email label and the kefuTel text view, and makes a click on kefuTel
 * call the activity's no-argument onClick. The clicked view is not passed on, because the activity
 * has only one click target. unbind clears both fields.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShowEmailActivity$$ViewBinder<T extends ShowEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.your_email, "field 'yourEmail'");
    target.yourEmail = finder.castView(view, R.id.your_email, "field 'yourEmail'");
    view = finder.findRequiredView(source, R.id.kefu_tel, "field 'kefuTel' and method 'onClick'");
    target.kefuTel = finder.castView(view, R.id.kefu_tel, "field 'kefuTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.yourEmail = null;
    target.kefuTel = null;
  }
}
