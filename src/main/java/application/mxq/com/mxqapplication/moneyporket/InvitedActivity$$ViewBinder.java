/*
 * Binds the invite screen's views into an InvitedActivity. bind looks up three required views by
 * resource id, casts each into its field, and puts a debounced click listener on the invite button
 * that calls the activity's onClick. unbind clears the same three fields. bind must run before the
 * activity uses those fields.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InvitedActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.InvitedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_invited, "field 'btnInvited' and method 'onClick'");
    target.btnInvited = finder.castView(view, R.id.btn_invited, "field 'btnInvited'");
    // The listener is attached while view still holds the button, before view is reassigned to the
    // next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.invited_total_money, "field 'invitedTotalMoney'");
    target.invitedTotalMoney = finder.castView(view, R.id.invited_total_money, "field 'invitedTotalMoney'");
    view = finder.findRequiredView(source, R.id.invited_total_count, "field 'invitedTotalCount'");
    target.invitedTotalCount = finder.castView(view, R.id.invited_total_count, "field 'invitedTotalCount'");
  }

  @Override
  public void unbind(T target) {
    target.btnInvited = null;
    target.invitedTotalMoney = null;
    target.invitedTotalCount = null;
  }
}
