/*
 * Connects the auto-bid settings screen's views to AutoSettingActivity fields and releases them
 * again. bind resolves each id against source, casts the view to the field's type and assigns it.
 * The end-term row, the start-term row and the save button also get a listener that calls
 * target.onClick, where the view id picks the action. unbind sets the same fields back to null.
 */
package application.mxq.com.mxqapplication.moneyporket.auto;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AutoSettingActivity$$ViewBinder<T extends AutoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from source and names the quoted field, so the
    // layout must contain every view listed here.
    view = finder.findRequiredView(source, R.id.auto_save_money_input, "field 'autoSaveMoneyInput'");
    target.autoSaveMoneyInput = finder.castView(view, R.id.auto_save_money_input, "field 'autoSaveMoneyInput'");
    view = finder.findRequiredView(source, R.id.auto_deadline_text, "field 'autoDeadlineText'");
    target.autoDeadlineText = finder.castView(view, R.id.auto_deadline_text, "field 'autoDeadlineText'");
    view = finder.findRequiredView(source, R.id.layout_auto_set_deadline, "field 'layoutAutoSetDeadline' and method 'onClick'");
    target.layoutAutoSetDeadline = finder.castView(view, R.id.layout_auto_set_deadline, "field 'layoutAutoSetDeadline'");
    // Debounced listener: a tap that repeats the first immediately is ignored, so one quick double
    // tap cannot open two picker dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_auto_setting, "field 'btnSaveAutoSetting' and method 'onClick'");
    target.btnSaveAutoSetting = finder.castView(view, R.id.btn_save_auto_setting, "field 'btnSaveAutoSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // layoutKind and autoKindText get no listener here; only their field references are set.
    view = finder.findRequiredView(source, R.id.layout_auto_set_kind, "field 'layoutKind'");
    target.layoutKind = finder.castView(view, R.id.layout_auto_set_kind, "field 'layoutKind'");
    view = finder.findRequiredView(source, R.id.auto_kind_text, "field 'autoKindText'");
    target.autoKindText = finder.castView(view, R.id.auto_kind_text, "field 'autoKindText'");
    view = finder.findRequiredView(source, R.id.layout_auto_start, "field 'mLayout_Auto_Start' and method 'onClick'");
    target.mLayout_Auto_Start = finder.castView(view, R.id.layout_auto_start, "field 'mLayout_Auto_Start'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The deadline container and the start and end labels are bound without listeners.
    // AutoSettingActivity.onClick rewrites the labels through its picker dialogs.
    view = finder.findRequiredView(source, R.id.layout_auto_deadline, "field 'mLayout_Auto_DeadLine'");
    target.mLayout_Auto_DeadLine = finder.castView(view, R.id.layout_auto_deadline, "field 'mLayout_Auto_DeadLine'");
    view = finder.findRequiredView(source, R.id.start_text, "field 'mStartText'");
    target.mStartText = finder.castView(view, R.id.start_text, "field 'mStartText'");
    view = finder.findRequiredView(source, R.id.end_text, "field 'mEndText'");
    target.mEndText = finder.castView(view, R.id.end_text, "field 'mEndText'");
  }

  /**
   * Clears all ten fields that bind assigned. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.autoSaveMoneyInput = null;
    target.autoDeadlineText = null;
    target.layoutAutoSetDeadline = null;
    target.btnSaveAutoSetting = null;
    target.layoutKind = null;
    target.autoKindText = null;
    target.mLayout_Auto_Start = null;
    target.mLayout_Auto_DeadLine = null;
    target.mStartText = null;
    target.mEndText = null;
  }
}
