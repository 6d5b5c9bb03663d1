/*
 * Connects the views of the QiandaoActivity screen to that activity's fields and routes clicks on
 * some of them to its onClick method. The bind method looks up each view by id and casts it to the
 * field's type. If a view needs a click handler, the handler is attached right after the field is
 * assigned. ButterKnife.bind calls bind once the layout is in place, and unbind clears every field
 * it set.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.widget.MyGridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class QiandaoActivity$$ViewBinder<T extends QiandaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here, and the
   * quoted description names the field and method involved. The same local view variable is reused
   * for each id, so a listener always attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_qidan_back, "field 'imageQidanBack' and method 'onClick'");
    target.imageQidanBack = finder.castView(view, R.id.image_qidan_back, "field 'imageQidanBack'");
    // DebouncingOnClickListener passes a click to doClick only while clicks are enabled. It then
    // disables them until a posted task re-enables them, so a burst of taps yields one call to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mark_qidan_label, "field 'markQidanLabel' and method 'onClick'");
    target.markQidanLabel = finder.castView(view, R.id.mark_qidan_label, "field 'markQidanLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two score text views, the calendar label, the grid, and the two status labels get fields
    // but no listeners, so taps on them never reach onClick.
    view = finder.findRequiredView(source, R.id.qiandao_jifen_vaule, "field 'qiandaoJifenVaule'");
    target.qiandaoJifenVaule = finder.castView(view, R.id.qiandao_jifen_vaule, "field 'qiandaoJifenVaule'");
    view = finder.findRequiredView(source, R.id.qiandao_fenshu_text, "field 'qiandaoFenshuText'");
    target.qiandaoFenshuText = finder.castView(view, R.id.qiandao_fenshu_text, "field 'qiandaoFenshuText'");
    view = finder.findRequiredView(source, R.id.qidan_month_backward, "field 'qidanMonthBackward' and method 'onClick'");
    target.qidanMonthBackward = finder.castView(view, R.id.qidan_month_backward, "field 'qidanMonthBackward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qidan_month_calendar_label, "field 'qidanMonthCalendarLabel'");
    target.qidanMonthCalendarLabel = finder.castView(view, R.id.qidan_month_calendar_label, "field 'qidanMonthCalendarLabel'");
    view = finder.findRequiredView(source, R.id.qidan_month_forward, "field 'qidanMonthForward' and method 'onClick'");
    target.qidanMonthForward = finder.castView(view, R.id.qidan_month_forward, "field 'qidanMonthForward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qindao_grid, "field 'qindaoGrid'");
    target.qindaoGrid = finder.castView(view, R.id.qindao_grid, "field 'qindaoGrid'");
    view = finder.findRequiredView(source, R.id.btn_qidan_store, "field 'btnQidanStore' and method 'onClick'");
    target.btnQidanStore = finder.castView(view, R.id.btn_qidan_store, "field 'btnQidanStore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lianxu_label, "field 'mLianxu_Label'");
    target.mLianxu_Label = finder.castView(view, R.id.lianxu_label, "field 'mLianxu_Label'");
    view = finder.findRequiredView(source, R.id.none_qiandao_text, "field 'mNoneQiandaoText'");
    target.mNoneQiandaoText = finder.castView(view, R.id.none_qiandao_text, "field 'mNoneQiandaoText'");
  }

  /**
   * Clears exactly the eleven fields that bind assigned, so the activity keeps no references to
   * the view tree after unbinding. Listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageQidanBack = null;
    target.markQidanLabel = null;
    target.qiandaoJifenVaule = null;
    target.qiandaoFenshuText = null;
    target.qidanMonthBackward = null;
    target.qidanMonthCalendarLabel = null;
    target.qidanMonthForward = null;
    target.qindaoGrid = null;
    target.btnQidanStore = null;
    target.mLianxu_Label = null;
    target.mNoneQiandaoText = null;
  }
}
