/*
 * Connects MoneyDetailActivity's pie chart and four amount labels to their layout views by id, and
 * releases them on unbind. Every lookup is required, so a layout missing any of the five ids makes
 * binding fail instead of leaving a field null.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;


public class MoneyDetailActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.MoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is found by id in source and then cast to its field's type. The quoted description
    // names the field in the error raised when a lookup or a cast fails.
    View view;
    view = finder.findRequiredView(source, R.id.piechart, "field 'piechart'");
    target.piechart = finder.castView(view, R.id.piechart, "field 'piechart'");
    view = finder.findRequiredView(source, R.id.md_avilble, "field 'mdAvilble'");
    target.mdAvilble = finder.castView(view, R.id.md_avilble, "field 'mdAvilble'");
    view = finder.findRequiredView(source, R.id.md_wait_money, "field 'mdWaitMoney'");
    target.mdWaitMoney = finder.castView(view, R.id.md_wait_money, "field 'mdWaitMoney'");
    view = finder.findRequiredView(source, R.id.md_wait_rate, "field 'mdWaitRate'");
    target.mdWaitRate = finder.castView(view, R.id.md_wait_rate, "field 'mdWaitRate'");
    view = finder.findRequiredView(source, R.id.md_money_dongjie, "field 'mdMoneyDongjie'");
    target.mdMoneyDongjie = finder.castView(view, R.id.md_money_dongjie, "field 'mdMoneyDongjie'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the five fields that bind set, which drops the activity's references to its
    // views.
    target.piechart = null;
    target.mdAvilble = null;
    target.mdWaitMoney = null;
    target.mdWaitRate = null;
    target.mdMoneyDongjie = null;
  }
}
