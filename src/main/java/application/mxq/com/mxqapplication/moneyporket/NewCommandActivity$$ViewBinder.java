/*
 * Binds the activity's views by id and routes the invite button's clicks to the activity's
 * no-argument onClick through a debouncing listener. bind fills six fields, and unbind sets the
 * same six back to null so the activity stops holding them.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewCommandActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.NewCommandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this id, and ButterKnife uses it
    // in the error it raises when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_invite_friend, "field 'btnInviteFriend' and method 'onClick'");
    target.btnInviteFriend = finder.castView(view, R.id.btn_invite_friend, "field 'btnInviteFriend'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not open the share
    // sheet twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is dropped because the target's onClick takes no arguments.
          target.onClick(
          );
        }
      });
    // The view local is reused for each lookup, and only the invite button gets a listener.
    view = finder.findRequiredView(source, R.id.had_invited_count_value, "field 'hadInvitedCountValue'");
    target.hadInvitedCountValue = finder.castView(view, R.id.had_invited_count_value, "field 'hadInvitedCountValue'");
    view = finder.findRequiredView(source, R.id.had_total_invest_vaule, "field 'hadTotalInvestVaule'");
    target.hadTotalInvestVaule = finder.castView(view, R.id.had_total_invest_vaule, "field 'hadTotalInvestVaule'");
    view = finder.findRequiredView(source, R.id.invited_listview, "field 'invitedListview'");
    target.invitedListview = finder.castView(view, R.id.invited_listview, "field 'invitedListview'");
    view = finder.findRequiredView(source, R.id.no_note_image, "field 'mNoImage'");
    target.mNoImage = finder.castView(view, R.id.no_note_image, "field 'mNoImage'");
    view = finder.findRequiredView(source, R.id.had_year_total_invest_vaule, "field 'mTotal_Year_money'");
    target.mTotal_Year_money = finder.castView(view, R.id.had_year_total_invest_vaule, "field 'mTotal_Year_money'");
  }

  /**
   * Clears exactly the fields bind assigned; the click listener stays on the button view itself.
   */
  @Override public void unbind(T target) {
    target.btnInviteFriend = null;
    target.hadInvitedCountValue = null;
    target.hadTotalInvestVaule = null;
    target.invitedListview = null;
    target.mNoImage = null;
    target.mTotal_Year_money = null;
  }
}
