/*
 * Fills the activity's view fields and attaches its click handling. bind looks up each view by id
 * in source, casts it to the field's type and stores it on target; the description string names
 * the field and appears in the error raised when the id is missing or the type does not match.
 * Four title views and the invest button get debouncing listeners that all forward to the target's
 * single onClick. unbind clears the same 23 fields and touches nothing else.
 */
package application.mxq.com.mxqapplication.borrow;

import android.support.v4.view.ViewPager;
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
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by ProjectDetailActivity so the binder can write that activity's package-private
 * fields directly; a field made private there could no longer be assigned here.
 */
public class ProjectDetailActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.borrow.ProjectDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each lookup is followed by its cast (and
   * listener, if any) before the next one overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every id bound here must exist in
    // whatever layout source holds when bind runs.
    view = finder.findRequiredView(source, R.id.pd_parent_scroll, "field 'pdParentScroll'");
    target.pdParentScroll = finder.castView(view, R.id.pd_parent_scroll, "field 'pdParentScroll'");
    view = finder.findRequiredView(source, R.id.btn_toubiao_now, "field 'btnToubiaoNow' and method 'onClick'");
    target.btnToubiaoNow = finder.castView(view, R.id.btn_toubiao_now, "field 'btnToubiaoNow'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
    // reset has been posted back to the main thread, so a quick double tap on the invest button
    // starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All five listeners call the same onClick, which picks its action by switching on the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.project_data_parent, "field 'projectDataParent'");
    target.projectDataParent = finder.castView(view, R.id.project_data_parent, "field 'projectDataParent'");
    view = finder.findRequiredView(source, R.id.pd_layout_top, "field 'pdLayoutTop'");
    target.pdLayoutTop = finder.castView(view, R.id.pd_layout_top, "field 'pdLayoutTop'");
    view = finder.findRequiredView(source, R.id.pd_layout_mid, "field 'pdLayoutMid'");
    target.pdLayoutMid = finder.castView(view, R.id.pd_layout_mid, "field 'pdLayoutMid'");
    view = finder.findRequiredView(source, R.id.pd_pager, "field 'pdPager'");
    target.pdPager = finder.castView(view, R.id.pd_pager, "field 'pdPager'");
    // The description mentions both the field and the method because this view is stored and also
    // wired to onClick.
    view = finder.findRequiredView(source, R.id.pd_title1, "field 'pdTitle1' and method 'onClick'");
    target.pdTitle1 = finder.castView(view, R.id.pd_title1, "field 'pdTitle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pd_title2, "field 'pdTitle2' and method 'onClick'");
    target.pdTitle2 = finder.castView(view, R.id.pd_title2, "field 'pdTitle2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pd_title3, "field 'pdTitle3' and method 'onClick'");
    target.pdTitle3 = finder.castView(view, R.id.pd_title3, "field 'pdTitle3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pd_title4, "field 'pdTitle4' and method 'onClick'");
    target.pdTitle4 = finder.castView(view, R.id.pd_title4, "field 'pdTitle4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.yugao_time, "field 'yugaoTime'");
    target.yugaoTime = finder.castView(view, R.id.yugao_time, "field 'yugaoTime'");
    view = finder.findRequiredView(source, R.id.pd_title, "field 'pdTitle'");
    target.pdTitle = finder.castView(view, R.id.pd_title, "field 'pdTitle'");
    view = finder.findRequiredView(source, R.id.pd_progressbar, "field 'pdProgressbar'");
    target.pdProgressbar = finder.castView(view, R.id.pd_progressbar, "field 'pdProgressbar'");
    view = finder.findRequiredView(source, R.id.project_detail_rate, "field 'pdRate'");
    target.pdRate = finder.castView(view, R.id.project_detail_rate, "field 'pdRate'");
    view = finder.findRequiredView(source, R.id.layout_pd_data_head, "field 'pdDataLayout'");
    target.pdDataLayout = finder.castView(view, R.id.layout_pd_data_head, "field 'pdDataLayout'");
    view = finder.findRequiredView(source, R.id.pd_foot_part1, "field 'pdFootPart1'");
    target.pdFootPart1 = finder.castView(view, R.id.pd_foot_part1, "field 'pdFootPart1'");
    view = finder.findRequiredView(source, R.id.pd_foot_part2, "field 'pdFootPart2'");
    target.pdFootPart2 = finder.castView(view, R.id.pd_foot_part2, "field 'pdFootPart2'");
    // The field name differs from the id, and only the field name is written into the error text.
    view = finder.findRequiredView(source, R.id.payment_kind, "field 'mPayment_Kind_Label'");
    target.mPayment_Kind_Label = finder.castView(view, R.id.payment_kind, "field 'mPayment_Kind_Label'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.pdParentScroll = null;
    target.btnToubiaoNow = null;
    target.projectDataParent = null;
    target.pdLayoutTop = null;
    target.pdLayoutMid = null;
    target.pdPager = null;
    target.pdTitle1 = null;
    target.pdTitle2 = null;
    target.pdTitle3 = null;
    target.pdTitle4 = null;
    target.projectDeadline = null;
    target.nonePdLayout = null;
    target.pdMoneyYitou = null;
    target.pdMoneyTotal = null;
    target.noneText1 = null;
    target.yugaoTime = null;
    target.pdTitle = null;
    target.pdProgressbar = null;
    target.pdRate = null;
    target.pdDataLayout = null;
    target.pdFootPart1 = null;
    target.pdFootPart2 = null;
    target.mPayment_Kind_Label = null;
  }
}
