/*
 * Connects the six annotated views of AboutAccountActivity to its fields and routes their clicks
 * to its single onClick method. bind looks each view up by id in source, casts it into the
 * matching field and attaches a debouncing listener; unbind clears the same six fields. bind needs
 * the layout already in place, since each lookup is required and fails with the quoted description
 * when the id is missing.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AboutAccountActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.find.AboutAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local view variable for each lookup, so each listener is attached to the view just
   * assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_account_renzheng, "field 'layoutAccountRenzheng' and method 'onClick'");
    target.layoutAccountRenzheng = finder.castView(view, R.id.layout_account_renzheng, "field 'layoutAccountRenzheng'");
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, then
    // calls doClick, which forwards the view to target.onClick so its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_account_lv, "field 'layoutAccountLv' and method 'onClick'");
    target.layoutAccountLv = finder.castView(view, R.id.layout_account_lv, "field 'layoutAccountLv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_account_rule, "field 'layoutAccountRule' and method 'onClick'");
    target.layoutAccountRule = finder.castView(view, R.id.layout_account_rule, "field 'layoutAccountRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_account_kaquan, "field 'layoutAccountKaquan' and method 'onClick'");
    target.layoutAccountKaquan = finder.castView(view, R.id.layout_account_kaquan, "field 'layoutAccountKaquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account_guest_ol, "field 'btnAccountGuestOl' and method 'onClick'");
    target.btnAccountGuestOl = finder.castView(view, R.id.btn_account_guest_ol, "field 'btnAccountGuestOl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account_guest_tel, "field 'btnAccountGuestTel' and method 'onClick'");
    target.btnAccountGuestTel = finder.castView(view, R.id.btn_account_guest_tel, "field 'btnAccountGuestTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views, still referring to target.
   */
  @Override public void unbind(T target) {
    target.layoutAccountRenzheng = null;
    target.layoutAccountLv = null;
    target.layoutAccountRule = null;
    target.layoutAccountKaquan = null;
    target.btnAccountGuestOl = null;
    target.btnAccountGuestTel = null;
  }
}
