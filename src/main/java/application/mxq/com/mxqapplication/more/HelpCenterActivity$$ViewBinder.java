/*
 * Wires HelpCenterActivity's eight clickable views: bind finds each required view, casts it into
 * the matching target field and gives it a listener that forwards to target.onClick, and unbind
 * nulls the same eight fields. Because all eight forward to one method, the activity tells them
 * apart by view id.
 */
package application.mxq.com.mxqapplication.more;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for each lookup, so each listener has to be attached right after
   * its own findRequiredView, before the next lookup reassigns it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so every id bound
    // here must stay in activity_help_center.
    view = finder.findRequiredView(source, R.id.layout_xinshou, "field 'layoutXinshou' and method 'onClick'");
    target.layoutXinshou = finder.castView(view, R.id.layout_xinshou, "field 'layoutXinshou'");
    // DebouncingOnClickListener filters out rapid repeat taps before doClick reaches the activity,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_charge_tixian, "field 'layoutChargeTixian' and method 'onClick'");
    target.layoutChargeTixian = finder.castView(view, R.id.layout_charge_tixian, "field 'layoutChargeTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_zifei, "field 'layoutZifei' and method 'onClick'");
    target.layoutZifei = finder.castView(view, R.id.layout_zifei, "field 'layoutZifei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_user, "field 'layoutAboutUser' and method 'onClick'");
    target.layoutAboutUser = finder.castView(view, R.id.layout_about_user, "field 'layoutAboutUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about_invest, "field 'layoutAboutInvest' and method 'onClick'");
    target.layoutAboutInvest = finder.castView(view, R.id.layout_about_invest, "field 'layoutAboutInvest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_jieshi_word, "field 'layoutJieshiWord' and method 'onClick'");
    target.layoutJieshiWord = finder.castView(view, R.id.layout_jieshi_word, "field 'layoutJieshiWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call button and the customer service row are separate views with separate ids, and each
    // is routed to its own case in onClick.
    view = finder.findRequiredView(source, R.id.btn_help_conn_kefu, "field 'btnHelpConnKefu' and method 'onClick'");
    target.btnHelpConnKefu = finder.castView(view, R.id.btn_help_conn_kefu, "field 'btnHelpConnKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_kefu, "field 'mLayout_kefu' and method 'onClick'");
    target.mLayout_kefu = finder.castView(view, R.id.layout_kefu, "field 'mLayout_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field set in bind, so the target no longer holds these views; the listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.layoutXinshou = null;
    target.layoutChargeTixian = null;
    target.layoutZifei = null;
    target.layoutAboutUser = null;
    target.layoutAboutInvest = null;
    target.layoutJieshiWord = null;
    target.btnHelpConnKefu = null;
    target.mLayout_kefu = null;
  }
}
