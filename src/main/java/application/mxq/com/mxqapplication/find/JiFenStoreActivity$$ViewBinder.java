/*
 * Binds JiFenStoreActivity's eight view fields to its inflated layout and releases them again.
 * bind looks up each id through the finder, casts the view to the field's type and stores it. For
 * the back image and the mark-note label, it also installs a DebouncingOnClickListener, and both
 * forward to the activity's single onClick, which then branches on the view id. unbind clears the
 * same eight fields, so the activity must not touch those views after it runs.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class JiFenStoreActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.find.JiFenStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each field is assigned from view before the next
    // findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.js_back, "field 'jsBack' and method 'onClick'");
    target.jsBack = finder.castView(view, R.id.js_back, "field 'jsBack'");
    // The listener goes on the same view object just stored in jsBack, and the debouncing wrapper
    // drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.js_mark_note, "field 'jsMarkNote' and method 'onClick'");
    target.jsMarkNote = finder.castView(view, R.id.js_mark_note, "field 'jsMarkNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jifen_availble_value, "field 'jifenAvailbleValue'");
    target.jifenAvailbleValue = finder.castView(view, R.id.jifen_availble_value, "field 'jifenAvailbleValue'");
    view = finder.findRequiredView(source, R.id.js_detail_desc, "field 'jsDetailDesc'");
    target.jsDetailDesc = finder.castView(view, R.id.js_detail_desc, "field 'jsDetailDesc'");
    view = finder.findRequiredView(source, R.id.js_choujiang_count, "field 'jsChoujiangCount'");
    target.jsChoujiangCount = finder.castView(view, R.id.js_choujiang_count, "field 'jsChoujiangCount'");
    view = finder.findRequiredView(source, R.id.choujiang_grid, "field 'choujiangGrid'");
    target.choujiangGrid = finder.castView(view, R.id.choujiang_grid, "field 'choujiangGrid'");
    // The field name mGiftGird is used exactly as declared in the activity, since the assignment
    // must match that field.
    view = finder.findRequiredView(source, R.id.gift_grid, "field 'mGiftGird'");
    target.mGiftGird = finder.castView(view, R.id.gift_grid, "field 'mGiftGird'");
    view = finder.findRequiredView(source, R.id.store_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.store_pager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here, and the click listeners set in bind stay attached to their
    // views.
    target.jsBack = null;
    target.jsMarkNote = null;
    target.jifenAvailbleValue = null;
    target.jsDetailDesc = null;
    target.jsChoujiangCount = null;
    target.choujiangGrid = null;
    target.mGiftGird = null;
    target.mPager = null;
  }
}
