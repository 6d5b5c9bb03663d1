/*
 * Connects the views of the invite screen's layout to the fields of NewInvitedActivity, and routes
 * three of those views to its click handler. bind looks up each view by resource id through the
 * Finder, casts it to the field's declared type and stores it in the target. unbind sets the same
 * eleven fields back to null. bind must run before any code reads these fields, and the fields
 * stay null after unbind.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewInvitedActivity$$ViewBinder<T extends NewInvitedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the description string
    // names the field and method for that error. Each view is looked up once and then reused for
    // the cast and the listener.
    view = finder.findRequiredView(source, R.id.new_invited_back, "field 'newInvitedBack' and method 'onClick'");
    target.newInvitedBack = finder.castView(view, R.id.new_invited_back, "field 'newInvitedBack'");
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All three listeners call the same target.onClick, which tells them apart by the id of
        // the view it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invited_rule_label, "field 'invitedRuleLabel' and method 'onClick'");
    target.invitedRuleLabel = finder.castView(view, R.id.invited_rule_label, "field 'invitedRuleLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR image and the views bound after it get fields only, with no click handler.
    view = finder.findRequiredView(source, R.id.image_qrc, "field 'imageQrc'");
    target.imageQrc = finder.castView(view, R.id.image_qrc, "field 'imageQrc'");
    view = finder.findRequiredView(source, R.id.btn_new_invited_friend, "field 'btnNewInvitedFriend' and method 'onClick'");
    target.btnNewInvitedFriend = finder.castView(view, R.id.btn_new_invited_friend, "field 'btnNewInvitedFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invited_parent_scroll, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.invited_parent_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.layout_invited_data, "field 'mLayout_Invited_Data'");
    target.mLayout_Invited_Data = finder.castView(view, R.id.layout_invited_data, "field 'mLayout_Invited_Data'");
    view = finder.findRequiredView(source, R.id.layout_invited_data_first, "field 'mLayout_Data_first'");
    target.mLayout_Data_first = finder.castView(view, R.id.layout_invited_data_first, "field 'mLayout_Data_first'");
    view = finder.findRequiredView(source, R.id.invited_people_count, "field 'invitedPeopleCount'");
    target.invitedPeopleCount = finder.castView(view, R.id.invited_people_count, "field 'invitedPeopleCount'");
    view = finder.findRequiredView(source, R.id.invited_jifen_gift, "field 'invitedJifenGift'");
    target.invitedJifenGift = finder.castView(view, R.id.invited_jifen_gift, "field 'invitedJifenGift'");
    view = finder.findRequiredView(source, R.id.invited_cash_gift, "field 'invitedCashGift'");
    target.invitedCashGift = finder.castView(view, R.id.invited_cash_gift, "field 'invitedCashGift'");
    view = finder.findRequiredView(source, R.id.invited_people_listview, "field 'invitedPeopleListview'");
    target.invitedPeopleListview = finder.castView(view, R.id.invited_people_listview, "field 'invitedPeopleListview'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.newInvitedBack = null;
    target.invitedRuleLabel = null;
    target.imageQrc = null;
    target.btnNewInvitedFriend = null;
    target.mScrollView = null;
    target.mLayout_Invited_Data = null;
    target.mLayout_Data_first = null;
    target.invitedPeopleCount = null;
    target.invitedJifenGift = null;
    target.invitedCashGift = null;
    target.invitedPeopleListview = null;
  }
}
