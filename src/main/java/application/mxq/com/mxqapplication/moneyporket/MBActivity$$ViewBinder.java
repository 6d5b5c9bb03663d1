/*
 * Wires MBActivity's three view fields to their views in the layout and clears them again. bind
 * must run after the layout is set, because each lookup is required. unbind nulls the same fields
 * so the activity no longer holds its views.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class MBActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.MBActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from source, and castView then assigns the
    // found view as the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.mb_number, "field 'mbNumber'");
    target.mbNumber = finder.castView(view, R.id.mb_number, "field 'mbNumber'");
    view = finder.findRequiredView(source, R.id.mb_invest_time, "field 'mbInvestTime'");
    target.mbInvestTime = finder.castView(view, R.id.mb_invest_time, "field 'mbInvestTime'");
    view = finder.findRequiredView(source, R.id.mb_listview, "field 'mbListview'");
    target.mbListview = finder.castView(view, R.id.mb_listview, "field 'mbListview'");
  }

  @Override
  public void unbind(T target) {
    target.mbNumber = null;
    target.mbInvestTime = null;
    target.mbListview = null;
  }
}
