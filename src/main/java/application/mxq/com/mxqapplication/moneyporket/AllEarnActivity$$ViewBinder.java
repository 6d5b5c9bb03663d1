/*
 * Wires AllEarnActivity's three TextView fields to their layout views by id and clears them again
 * on unbind. Each lookup is required, so a layout lacking one of these ids fails at bind time,
 * naming the field in the error.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class AllEarnActivity$$ViewBinder<T extends AllEarnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_money_value, "field 'allMoneyValue'");
    target.allMoneyValue = finder.castView(view, R.id.all_money_value, "field 'allMoneyValue'");
    view = finder.findRequiredView(source, R.id.all_money_rate, "field 'allMoneyRate'");
    target.allMoneyRate = finder.castView(view, R.id.all_money_rate, "field 'allMoneyRate'");
    view = finder.findRequiredView(source, R.id.all_money_mangement, "field 'allMoneyMangement'");
    target.allMoneyMangement = finder.castView(view, R.id.all_money_mangement, "field 'allMoneyMangement'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the views be released once the activity no longer needs them.
    target.allMoneyValue = null;
    target.allMoneyRate = null;
    target.allMoneyMangement = null;
  }
}
