/*
 * Wires the fee screen's layout to its activity: bind looks up five views in the given source,
 * stores each in the matching activity field and routes every click to the activity's single
 * onClick, and unbind clears those same fields. Each lookup is required, so bind fails if the
 * inflated layout lacks any of these ids.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AboutFeeActivity$$ViewBinder<T extends AboutFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; every block finds the view, casts it into the field,
    // then attaches the listener to that same view.
    View view;
    // The description string only appears in the error raised when the id is missing, so it names
    // both the field and the handler that depend on it.
    view = finder.findRequiredView(source, R.id.layout_new_tixian, "field 'layoutNewTixian' and method 'onClick'");
    target.layoutNewTixian = finder.castView(view, R.id.layout_new_tixian, "field 'layoutNewTixian'");
    // The debouncing listener guards against rapid repeated taps firing twice; each of the five
    // listeners passes its view on so onClick can switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_new_fee, "field 'layoutNewFee' and method 'onClick'");
    target.layoutNewFee = finder.castView(view, R.id.layout_new_fee, "field 'layoutNewFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ct_guest_ol, "field 'btnCtGuestOl' and method 'onClick'");
    target.btnCtGuestOl = finder.castView(view, R.id.btn_ct_guest_ol, "field 'btnCtGuestOl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ct_guest_tel, "field 'btnCtGuestTel' and method 'onClick'");
    target.btnCtGuestTel = finder.castView(view, R.id.btn_ct_guest_tel, "field 'btnCtGuestTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_new_charge, "field 'mLayout_New_Charge' and method 'onClick'");
    target.mLayout_New_Charge = finder.castView(view, R.id.layout_new_charge, "field 'mLayout_New_Charge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views themselves.
    target.layoutNewTixian = null;
    target.layoutNewFee = null;
    target.btnCtGuestOl = null;
    target.btnCtGuestTel = null;
    target.mLayout_New_Charge = null;
  }
}
