/*
 * Binds MoneyInfoActivity's single list field to common_listview, failing if the layout lacks that
 * id, and nulls the field again on unbind.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class MoneyInfoActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.MoneyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_listview, "field 'commonListview'");
    target.commonListview = finder.castView(view, R.id.common_listview, "field 'commonListview'");
  }

  @Override
  public void unbind(T target) {
    target.commonListview = null;
  }
}
