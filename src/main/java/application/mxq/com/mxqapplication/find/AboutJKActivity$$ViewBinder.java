/*
 * Connects the loan help layout to its activity: bind finds six views in source, casts each into
 * the matching field and makes a click on any of them call the activity's onClick with that view,
 * and unbind sets the six fields back to null. Every lookup is required, so bind fails with the
 * quoted description if the layout lacks any of these ids.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AboutJKActivity$$ViewBinder<T extends AboutJKActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message text names the field and method so a failure points at what needs the view.
    view = finder.findRequiredView(source, R.id.layout_jk_sq, "field 'layoutJkSq' and method 'onClick'");
    target.layoutJkSq = finder.castView(view, R.id.layout_jk_sq, "field 'layoutJkSq'");
    // Debouncing keeps a quick double tap from firing onClick twice; passing the view lets onClick
    // tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_jk_sh, "field 'layoutJkSh' and method 'onClick'");
    target.layoutJkSh = finder.castView(view, R.id.layout_jk_sh, "field 'layoutJkSh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_jk_cg, "field 'layoutJkCg' and method 'onClick'");
    target.layoutJkCg = finder.castView(view, R.id.layout_jk_cg, "field 'layoutJkCg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_jk_hk, "field 'layoutJkHk' and method 'onClick'");
    target.layoutJkHk = finder.castView(view, R.id.layout_jk_hk, "field 'layoutJkHk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two buttons are wired the same way as the four rows; onClick, not the binder, decides
    // what each one does.
    view = finder.findRequiredView(source, R.id.btn_jk_guest_ol, "field 'btnJkGuestOl' and method 'onClick'");
    target.btnJkGuestOl = finder.castView(view, R.id.btn_jk_guest_ol, "field 'btnJkGuestOl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jk_guest_tel, "field 'btnJkGuestTel' and method 'onClick'");
    target.btnJkGuestTel = finder.castView(view, R.id.btn_jk_guest_tel, "field 'btnJkGuestTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind remain on the views.
    target.layoutJkSq = null;
    target.layoutJkSh = null;
    target.layoutJkCg = null;
    target.layoutJkHk = null;
    target.btnJkGuestOl = null;
    target.btnJkGuestTel = null;
  }
}
