/*
 * Binds MyKaquanActivity's annotated views. bind looks up each required view in source by id,
 * casts it into the matching target field and, for the three tab labels, attaches a listener that
 * forwards clicks to target.onClick. unbind clears the same five fields. A missing view makes
 * findRequiredView fail with the description string passed to it.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyKaquanActivity$$ViewBinder<T extends MyKaquanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.licai_zhong, "field 'licaiZhong' and method 'onClick'");
    target.licaiZhong = finder.castView(view, R.id.licai_zhong, "field 'licaiZhong'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on a label reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chuli_zhong, "field 'chuliZhong' and method 'onClick'");
    target.chuliZhong = finder.castView(view, R.id.chuli_zhong, "field 'chuliZhong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yijie_qing, "field 'yijieQing' and method 'onClick'");
    target.yijieQing = finder.castView(view, R.id.yijie_qing, "field 'yijieQing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.licai_pager, "field 'licaiPager'");
    target.licaiPager = finder.castView(view, R.id.licai_pager, "field 'licaiPager'");
    view = finder.findRequiredView(source, R.id.licai_stat_parent, "field 'mLayout_Parent'");
    target.mLayout_Parent = finder.castView(view, R.id.licai_stat_parent, "field 'mLayout_Parent'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still reference the
   * target.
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
