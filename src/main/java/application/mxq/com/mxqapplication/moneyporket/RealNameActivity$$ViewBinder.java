/*
 * Binds RealNameActivity's two text fields to the realname_text and realname_sn_text views, and
 * unbind clears both fields. bind throws with the quoted field label if either id is missing.
 * Neither view gets a listener.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realname_text, "field 'realnameText'");
    target.realnameText = finder.castView(view, R.id.realname_text, "field 'realnameText'");
    view = finder.findRequiredView(source, R.id.realname_sn_text, "field 'realnameSnText'");
    target.realnameSnText = finder.castView(view, R.id.realname_sn_text, "field 'realnameSnText'");
  }

  @Override public void unbind(T target) {
    target.realnameText = null;
    target.realnameSnText = null;
  }
}
