/*
 * Binds BankListActivity's ListView field to the common_listview view and nulls it on unbind; a
 * layout without that id fails when binding.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.ListView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_listview, "field 'commonListview'");
    target.commonListview = finder.castView(view, R.id.common_listview, "field 'commonListview'");
  }

  @Override public void unbind(T target) {
    // Clearing the reference lets the list view be released with the activity.
    target.commonListview = null;
  }
}
