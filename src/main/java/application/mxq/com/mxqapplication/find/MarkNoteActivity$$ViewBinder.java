/*
 * Wires the layout views of a MarkNoteActivity into its fields and click handler, and clears those
 * fields again. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. Six of the views also get a debounced listener that
 * forwards every click to the target's single onClick, which switches on the view id. unbind nulls
 * the same twelve fields, so bind must run before the fields are read and unbind only once the
 * views are no longer needed.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MarkNoteActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.find.MarkNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored in its field before the next
    // lookup replaces it.
    View view;
    // findRequiredView throws when the id is absent from the source, naming the quoted field and
    // method in the message, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.image_mark_note_back, "field 'imageMarkNoteBack' and method 'onClick'");
    target.imageMarkNoteBack = finder.castView(view, R.id.image_mark_note_back, "field 'imageMarkNoteBack'");
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mark_gonglue_label, "field 'markGonglueLabel' and method 'onClick'");
    target.markGonglueLabel = finder.castView(view, R.id.mark_gonglue_label, "field 'markGonglueLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This label only displays the score, so it is bound without a click listener.
    view = finder.findRequiredView(source, R.id.mark_availble_label, "field 'markAvailbleLabel'");
    target.markAvailbleLabel = finder.castView(view, R.id.mark_availble_label, "field 'markAvailbleLabel'");
    view = finder.findRequiredView(source, R.id.use_mark_text, "field 'useMarkText' and method 'onClick'");
    target.useMarkText = finder.castView(view, R.id.use_mark_text, "field 'useMarkText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mark_note_detail, "field 'markNoteDetail' and method 'onClick'");
    target.markNoteDetail = finder.castView(view, R.id.mark_note_detail, "field 'markNoteDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mark_note_duihuan, "field 'markNoteDuihuan' and method 'onClick'");
    target.markNoteDuihuan = finder.castView(view, R.id.mark_note_duihuan, "field 'markNoteDuihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mark_note_choujiang, "field 'markNoteChoujiang' and method 'onClick'");
    target.markNoteChoujiang = finder.castView(view, R.id.mark_note_choujiang, "field 'markNoteChoujiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mark_state1, "field 'markState1'");
    target.markState1 = finder.castView(view, R.id.mark_state1, "field 'markState1'");
    view = finder.findRequiredView(source, R.id.mark_state2, "field 'markState2'");
    target.markState2 = finder.castView(view, R.id.mark_state2, "field 'markState2'");
    view = finder.findRequiredView(source, R.id.mark_state3, "field 'markState3'");
    target.markState3 = finder.castView(view, R.id.mark_state3, "field 'markState3'");
    view = finder.findRequiredView(source, R.id.mark_note_listview, "field 'markNoteListview'");
    target.markNoteListview = finder.castView(view, R.id.mark_note_listview, "field 'markNoteListview'");
    // Here the field name does not follow the id; the quoted string names the field as it stands
    // on the target.
    view = finder.findRequiredView(source, R.id.mark_stat_parent, "field 'mLayout_Mark'");
    target.mLayout_Mark = finder.castView(view, R.id.mark_stat_parent, "field 'mLayout_Mark'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released with the layout; after this the target
    // must not touch them until bind runs again.
    target.imageMarkNoteBack = null;
    target.markGonglueLabel = null;
    target.markAvailbleLabel = null;
    target.useMarkText = null;
    target.markNoteDetail = null;
    target.markNoteDuihuan = null;
    target.markNoteChoujiang = null;
    target.markState1 = null;
    target.markState2 = null;
    target.markState3 = null;
    target.markNoteListview = null;
    target.mLayout_Mark = null;
  }
}
