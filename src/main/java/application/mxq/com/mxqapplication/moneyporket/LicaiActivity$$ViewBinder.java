/*
 * Binds the my-investments screen's views into a LicaiActivity. bind looks up five required views
 * by id (three tab labels, the ViewPager and the tab bar's parent layout) and casts each into its
 * field. unbind sets the same five fields back to null. No listeners are attached here; the
 * activity wires the tab clicks itself.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class LicaiActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.LicaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.licai_zhong, "field 'licaiZhong'");
    target.licaiZhong = finder.castView(view, R.id.licai_zhong, "field 'licaiZhong'");
    view = finder.findRequiredView(source, R.id.chuli_zhong, "field 'chuliZhong'");
    target.chuliZhong = finder.castView(view, R.id.chuli_zhong, "field 'chuliZhong'");
    view = finder.findRequiredView(source, R.id.yijie_qing, "field 'yijieQing'");
    target.yijieQing = finder.castView(view, R.id.yijie_qing, "field 'yijieQing'");
    view = finder.findRequiredView(source, R.id.licai_pager, "field 'licaiPager'");
    target.licaiPager = finder.castView(view, R.id.licai_pager, "field 'licaiPager'");
    view = finder.findRequiredView(source, R.id.licai_stat_parent, "field 'mLayout_Parent'");
    target.mLayout_Parent = finder.castView(view, R.id.licai_stat_parent, "field 'mLayout_Parent'");
  }

  /**
   * After unbind, the activity must not touch these fields until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.licaiZhong = null;
    target.chuliZhong = null;
    target.yijieQing = null;
    target.licaiPager = null;
    target.mLayout_Parent = null;
  }
}
