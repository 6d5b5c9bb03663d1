/*
 * Binds the help-center activity's views to its fields and sends their clicks to its one onClick
 * method. bind looks up each required view by id in the source, casts it into the matching field
 * and, for ten of the twelve views, attaches a listener that forwards to target.onClick. The
 * keyword input and the question list are bound without a listener. unbind sets all twelve fields
 * back to null. bind has to run before the activity reads any of these fields;
 * NewHelpCenterActivity does this through ButterKnife.bind in setContentView.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewHelpCenterActivity$$ViewBinder<T extends NewHelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description string is used only in the error ButterKnife raises when the id is
   * missing or the cast fails. That error names the field, and also the method when a click
   * handler is bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local view is reused for every lookup, so each setOnClickListener must come
    // straight after its own findRequiredView. Otherwise the listener would attach to the wrong
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.image_nh_back, "field 'imageNhBack' and method 'onClick'");
    target.imageNhBack = finder.castView(view, R.id.image_nh_back, "field 'imageNhBack'");
    // A DebouncingOnClickListener ignores clicks that follow too closely on one it has just
    // handled. A quick double tap therefore starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the buttons apart by view id.
        // So each id bound here also needs a case there.
        target.onClick(p0);
      }
    });
    // This input gets no listener; its text is read only when the search icon is clicked.
    view = finder.findRequiredView(source, R.id.nh_key_word_input, "field 'nhKeyWordInput'");
    target.nhKeyWordInput = finder.castView(view, R.id.nh_key_word_input, "field 'nhKeyWordInput'");
    view = finder.findRequiredView(source, R.id.nh_question_search, "field 'nhQuestionSearch' and method 'onClick'");
    target.nhQuestionSearch = finder.castView(view, R.id.nh_question_search, "field 'nhQuestionSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nh_about_mxq, "field 'layoutNhAboutMxq' and method 'onClick'");
    target.layoutNhAboutMxq = finder.castView(view, R.id.layout_nh_about_mxq, "field 'layoutNhAboutMxq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nh_about_invest, "field 'layoutNhAboutInvest' and method 'onClick'");
    target.layoutNhAboutInvest = finder.castView(view, R.id.layout_nh_about_invest, "field 'layoutNhAboutInvest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nh_about_borrow, "field 'layoutNhAboutBorrow' and method 'onClick'");
    target.layoutNhAboutBorrow = finder.castView(view, R.id.layout_nh_about_borrow, "field 'layoutNhAboutBorrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nh_about_fee, "field 'layoutNhAboutFee' and method 'onClick'");
    target.layoutNhAboutFee = finder.castView(view, R.id.layout_nh_about_fee, "field 'layoutNhAboutFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nh_about_account, "field 'layoutNhAboutAccount' and method 'onClick'");
    target.layoutNhAboutAccount = finder.castView(view, R.id.layout_nh_about_account, "field 'layoutNhAboutAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_nh_about_word, "field 'layoutNhAboutWord' and method 'onClick'");
    target.layoutNhAboutWord = finder.castView(view, R.id.layout_nh_about_word, "field 'layoutNhAboutWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound without a listener. Its rows come from the adapter that bodymethod sets.
    view = finder.findRequiredView(source, R.id.nh_question_list, "field 'nhQuestionList'");
    target.nhQuestionList = finder.castView(view, R.id.nh_question_list, "field 'nhQuestionList'");
    view = finder.findRequiredView(source, R.id.btn_nh_guest_ol, "field 'btnNhGuestOl' and method 'onClick'");
    target.btnNhGuestOl = finder.castView(view, R.id.btn_nh_guest_ol, "field 'btnNhGuestOl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_nh_guest_tel, "field 'btnNhGuestTel' and method 'onClick'");
    target.btnNhGuestTel = finder.castView(view, R.id.btn_nh_guest_tel, "field 'btnNhGuestTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageNhBack = null;
    target.nhKeyWordInput = null;
    target.nhQuestionSearch = null;
    target.layoutNhAboutMxq = null;
    target.layoutNhAboutInvest = null;
    target.layoutNhAboutBorrow = null;
    target.layoutNhAboutFee = null;
    target.layoutNhAboutAccount = null;
    target.layoutNhAboutWord = null;
    target.nhQuestionList = null;
    target.btnNhGuestOl = null;
    target.btnNhGuestTel = null;
  }
}
