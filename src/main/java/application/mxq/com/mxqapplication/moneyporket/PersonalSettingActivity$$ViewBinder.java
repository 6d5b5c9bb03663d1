/*
 * Connects the views of the settings screen's layout to PersonalSettingActivity's fields and
 * routes clicks on nine of them to the activity's single onClick(View). bind looks up each id in
 * source, casts it to the field's type and stores it on target, so the activity can use these
 * fields only after bind has run. unbind clears the same eighteen fields. Each click listener
 * passes the clicked view on, which lets onClick tell the rows apart by id.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalSettingActivity$$ViewBinder<T extends PersonalSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is absent from the layout, so
   * every id here must exist in the inflated layout. The quoted string is only the label used in
   * that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_user_pic, "field 'imageUserPic'");
    target.imageUserPic = finder.castView(view, R.id.image_user_pic, "field 'imageUserPic'");
    // The same View object is stored in the field and then given the listener, so the listener
    // belongs to exactly that row.
    view = finder.findRequiredView(source, R.id.layout_userinfo, "field 'layoutUserinfo' and method 'onClick'");
    target.layoutUserinfo = finder.castView(view, R.id.layout_userinfo, "field 'layoutUserinfo'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap on a row opens its screen once. doClick hands the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_realname, "field 'layoutRealname' and method 'onClick'");
    target.layoutRealname = finder.castView(view, R.id.layout_realname, "field 'layoutRealname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bind_phone, "field 'layoutBindPhone' and method 'onClick'");
    target.layoutBindPhone = finder.castView(view, R.id.layout_bind_phone, "field 'layoutBindPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mange_bankcard, "field 'layoutMangeBankcard' and method 'onClick'");
    target.layoutMangeBankcard = finder.castView(view, R.id.layout_mange_bankcard, "field 'layoutMangeBankcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_mail_active, "field 'layoutMailActive' and method 'onClick'");
    target.layoutMailActive = finder.castView(view, R.id.layout_mail_active, "field 'layoutMailActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_password, "field 'layoutLoginPassword' and method 'onClick'");
    target.layoutLoginPassword = finder.castView(view, R.id.layout_login_password, "field 'layoutLoginPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_trade_password, "field 'layoutTradePassword' and method 'onClick'");
    target.layoutTradePassword = finder.castView(view, R.id.layout_trade_password, "field 'layoutTradePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shoushi_password, "field 'layoutShoushiPassword' and method 'onClick'");
    target.layoutShoushiPassword = finder.castView(view, R.id.layout_shoushi_password, "field 'layoutShoushiPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener here; the activity attaches its own change listener in
    // bodymethod.
    view = finder.findRequiredView(source, R.id.notice_checkbox, "field 'noticeCheckbox'");
    target.noticeCheckbox = finder.castView(view, R.id.notice_checkbox, "field 'noticeCheckbox'");
    // The logout text is a TextView, yet it is routed to the same onClick as the layout rows.
    view = finder.findRequiredView(source, R.id.loginout_text, "field 'loginoutText' and method 'onClick'");
    target.loginoutText = finder.castView(view, R.id.loginout_text, "field 'loginoutText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining text views only display values that the activity writes into them, so they get
    // no listeners.
    view = finder.findRequiredView(source, R.id.setting_username, "field 'settingUsername'");
    target.settingUsername = finder.castView(view, R.id.setting_username, "field 'settingUsername'");
    view = finder.findRequiredView(source, R.id.settings_tips2, "field 'settingsTips2'");
    target.settingsTips2 = finder.castView(view, R.id.settings_tips2, "field 'settingsTips2'");
    view = finder.findRequiredView(source, R.id.settings_tips3, "field 'settingsTips3'");
    target.settingsTips3 = finder.castView(view, R.id.settings_tips3, "field 'settingsTips3'");
    view = finder.findRequiredView(source, R.id.settings_tips4, "field 'settingsTips4'");
    target.settingsTips4 = finder.castView(view, R.id.settings_tips4, "field 'settingsTips4'");
    view = finder.findRequiredView(source, R.id.settings_tips5, "field 'settingsTips5'");
    target.settingsTips5 = finder.castView(view, R.id.settings_tips5, "field 'settingsTips5'");
    view = finder.findRequiredView(source, R.id.settings_tips7, "field 'settingsTips7'");
    target.settingsTips7 = finder.castView(view, R.id.settings_tips7, "field 'settingsTips7'");
    // This row is bound but not routed to onClick; the activity sets a plain click listener on it
    // itself.
    view = finder.findRequiredView(source, R.id.layout_invest_test, "field 'mLayout_Invest_Test'");
    target.mLayout_Invest_Test = finder.castView(view, R.id.layout_invest_test, "field 'mLayout_Invest_Test'");
  }

  /**
   * Nulls every bound field so the activity keeps no view references after unbinding; any later
   * use of these fields would meet null.
   */
  @Override public void unbind(T target) {
    target.imageUserPic = null;
    target.layoutUserinfo = null;
    target.layoutRealname = null;
    target.layoutBindPhone = null;
    target.layoutMangeBankcard = null;
    target.layoutMailActive = null;
    target.layoutLoginPassword = null;
    target.layoutTradePassword = null;
    target.layoutShoushiPassword = null;
    target.noticeCheckbox = null;
    target.loginoutText = null;
    target.settingUsername = null;
    target.settingsTips2 = null;
    target.settingsTips3 = null;
    target.settingsTips4 = null;
    target.settingsTips5 = null;
    target.settingsTips7 = null;
    target.mLayout_Invest_Test = null;
  }
}
