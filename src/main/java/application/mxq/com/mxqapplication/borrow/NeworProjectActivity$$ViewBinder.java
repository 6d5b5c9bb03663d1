/*
 * Binds the view fields of NeworProjectActivity to the views with matching ids, and clears them
 * again. The activity's ButterKnife.bind(this) call reaches this binder. bind looks up each id in
 * the source with findRequiredView, which fails instead of returning null when the id is missing.
 * It then casts the view to the field's declared type with castView. unbind sets the same 22
 * fields to null, so bind has to run before the activity reads any of them.
 */
package application.mxq.com.mxqapplication.borrow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.widget.RoundProgressBar;
import application.mxq.com.mxqapplication.widget.TimerTextView;
import application.mxq.com.mxqapplication.widget.UserDefineScrollView;

import butterknife.ButterKnife;

/**
 * The type parameter is bounded by NeworProjectActivity, so one binder fits the activity and any
 * subclass that keeps these package-visible fields.
 */
public class NeworProjectActivity$$ViewBinder<T extends NeworProjectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; with bind(this) that is the activity itself.
   * Each find-and-cast pair is independent, and the single local view is just reused between them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The scroll view is cast to UserDefineScrollView, because the activity later registers its
    // direction listener on it.
    view = finder.findRequiredView(source, R.id.pd_parent_scroll, "field 'pdParentScroll'");
    target.pdParentScroll = finder.castView(view, R.id.pd_parent_scroll, "field 'pdParentScroll'");
    // The button must be bound here, since bodymethod attaches its click listener without a null
    // check.
    view = finder.findRequiredView(source, R.id.btn_toubiao_now, "field 'btnToubiaoNow'");
    target.btnToubiaoNow = finder.castView(view, R.id.btn_toubiao_now, "field 'btnToubiaoNow'");
    view = finder.findRequiredView(source, R.id.layout_newor_biao, "field 'projectDataParent'");
    target.projectDataParent = finder.castView(view, R.id.layout_newor_biao, "field 'projectDataParent'");
    view = finder.findRequiredView(source, R.id.pd_layout_top, "field 'pdLayoutTop'");
    target.pdLayoutTop = finder.castView(view, R.id.pd_layout_top, "field 'pdLayoutTop'");
    view = finder.findRequiredView(source, R.id.pd_layout_mid, "field 'pdLayoutMid'");
    target.pdLayoutMid = finder.castView(view, R.id.pd_layout_mid, "field 'pdLayoutMid'");
    view = finder.findRequiredView(source, R.id.project_deadline, "field 'projectDeadline'");
    target.projectDeadline = finder.castView(view, R.id.project_deadline, "field 'projectDeadline'");
    view = finder.findRequiredView(source, R.id.none_pd_layout, "field 'nonePdLayout'");
    target.nonePdLayout = finder.castView(view, R.id.none_pd_layout, "field 'nonePdLayout'");
    view = finder.findRequiredView(source, R.id.pd_money_yitou, "field 'pdMoneyYitou'");
    target.pdMoneyYitou = finder.castView(view, R.id.pd_money_yitou, "field 'pdMoneyYitou'");
    view = finder.findRequiredView(source, R.id.pd_money_total, "field 'pdMoneyTotal'");
    target.pdMoneyTotal = finder.castView(view, R.id.pd_money_total, "field 'pdMoneyTotal'");
    view = finder.findRequiredView(source, R.id.none_text1, "field 'noneText1'");
    target.noneText1 = finder.castView(view, R.id.none_text1, "field 'noneText1'");
    // castView fails if the layout's yugao_time view is not a TimerTextView, so the XML and the
    // field type must change together.
    view = finder.findRequiredView(source, R.id.yugao_time, "field 'yugaoTime'");
    target.yugaoTime = finder.castView(view, R.id.yugao_time, "field 'yugaoTime'");
    view = finder.findRequiredView(source, R.id.pd_title, "field 'pdTitle'");
    target.pdTitle = finder.castView(view, R.id.pd_title, "field 'pdTitle'");
    // The progress ring must be a RoundProgressBar, because its custom setters are called directly
    // in bodymethod.
    view = finder.findRequiredView(source, R.id.pd_progressbar, "field 'pdProgressbar'");
    target.pdProgressbar = finder.castView(view, R.id.pd_progressbar, "field 'pdProgressbar'");
    // The field name differs from the id here; the quoted text names the field, which is what an
    // error message for a missing view would report.
    view = finder.findRequiredView(source, R.id.project_detail_rate, "field 'pdRate'");
    target.pdRate = finder.castView(view, R.id.project_detail_rate, "field 'pdRate'");
    view = finder.findRequiredView(source, R.id.pd_foot_part1, "field 'pdFootPart1'");
    target.pdFootPart1 = finder.castView(view, R.id.pd_foot_part1, "field 'pdFootPart1'");
    view = finder.findRequiredView(source, R.id.pd_foot_part2, "field 'pdFootPart2'");
    target.pdFootPart2 = finder.castView(view, R.id.pd_foot_part2, "field 'pdFootPart2'");
    view = finder.findRequiredView(source, R.id.layout_kaibiao_time, "field 'mLayoutKaibiao'");
    target.mLayoutKaibiao = finder.castView(view, R.id.layout_kaibiao_time, "field 'mLayoutKaibiao'");
    // Only this field is stored without castView, because its declared type is plain View and
    // needs no cast.
    view = finder.findRequiredView(source, R.id.none_detail_line, "field 'mNoneLine'");
    target.mNoneLine = view;
    // The remaining four text fields get fixed text in bodymethod, so they must exist in the
    // layout even though no server data reaches them.
    view = finder.findRequiredView(source, R.id.payment_kind, "field 'mPayment_Kind_Label'");
    target.mPayment_Kind_Label = finder.castView(view, R.id.payment_kind, "field 'mPayment_Kind_Label'");
    view = finder.findRequiredView(source, R.id.protected_kind_title, "field 'mProtected_Title'");
    target.mProtected_Title = finder.castView(view, R.id.protected_kind_title, "field 'mProtected_Title'");
    view = finder.findRequiredView(source, R.id.project_protect_label, "field 'mProtected_Kind_Content'");
    target.mProtected_Kind_Content = finder.castView(view, R.id.project_protect_label, "field 'mProtected_Kind_Content'");
    view = finder.findRequiredView(source, R.id.money_protected_tip, "field 'mProtected_Tip'");
    target.mProtected_Tip = finder.castView(view, R.id.money_protected_tip, "field 'mProtected_Tip'");
  }

  /**
   * Nulls only the 22 references set by bind; listeners attached by the activity stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.pdParentScroll = null;
    target.btnToubiaoNow = null;
    target.projectDataParent = null;
    target.pdLayoutTop = null;
    target.pdLayoutMid = null;
    target.projectDeadline = null;
    target.nonePdLayout = null;
    target.pdMoneyYitou = null;
    target.pdMoneyTotal = null;
    target.noneText1 = null;
    target.yugaoTime = null;
    target.pdTitle = null;
    target.pdProgressbar = null;
    target.pdRate = null;
    target.pdFootPart1 = null;
    target.pdFootPart2 = null;
    target.mLayoutKaibiao = null;
    target.mNoneLine = null;
    target.mPayment_Kind_Label = null;
    target.mProtected_Title = null;
    target.mProtected_Kind_Content = null;
    target.mProtected_Tip = null;
  }
}
