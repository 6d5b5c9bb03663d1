/*
 * Binds the six income-range rows of an EarnActivity to its fields, and gives each the same click
 * handler. Each row is looked up by id, cast to its field's type, and given a debounced listener
 * that forwards to target.onClick. unbind clears all six fields.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.RelativeLayout;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EarnActivity$$ViewBinder<T extends EarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops with an error if any of the six ids is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.layout10000, "field 'layout10000' and method 'onClick'");
    target.layout10000 = finder.castView(view, R.id.layout10000, "field 'layout10000'");
    // Each listener is a separate instance, but all six call target.onClick(p0). The activity's
    // switch on the view id chooses the income range.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout8000, "field 'layout8000' and method 'onClick'");
    target.layout8000 = finder.castView(view, R.id.layout8000, "field 'layout8000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout5000, "field 'layout5000' and method 'onClick'");
    target.layout5000 = finder.castView(view, R.id.layout5000, "field 'layout5000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout3000, "field 'layout3000' and method 'onClick'");
    target.layout3000 = finder.castView(view, R.id.layout3000, "field 'layout3000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout1500, "field 'layout1500' and method 'onClick'");
    target.layout1500 = finder.castView(view, R.id.layout1500, "field 'layout1500'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout1000, "field 'layout1000' and method 'onClick'");
    target.layout1000 = finder.castView(view, R.id.layout1000, "field 'layout1000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields. The listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.layout10000 = null;
    target.layout8000 = null;
    target.layout5000 = null;
    target.layout3000 = null;
    target.layout1500 = null;
    target.layout1000 = null;
  }
}
