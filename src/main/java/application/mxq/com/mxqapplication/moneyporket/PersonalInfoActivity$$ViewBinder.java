/*
 * Copies views from the profile layout into the activity's fields and connects clicks on six of
 * them to the activity's single onClick handler. bind looks up each view by id, casts it to the
 * field's type and assigns it, and the click-handling views also get a listener. unbind later
 * clears every field that bind set. The nickname row is bound here without a listener, because the
 * activity attaches its own listener later, in bodymethod.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalInfoActivity$$ViewBinder<T extends application.mxq.com.mxqapplication.moneyporket.PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the inflated layout, and the quoted
   * description is the text that failure reports. As a result, a renamed or removed layout id
   * stops the screen here, rather than leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_info_pic, "field 'imageInfoPic'");
    target.imageInfoPic = finder.castView(view, R.id.image_info_pic, "field 'imageInfoPic'");
    view = finder.findRequiredView(source, R.id.layout_info_pic, "field 'layoutInfoPic' and method 'onClick'");
    target.layoutInfoPic = finder.castView(view, R.id.layout_info_pic, "field 'layoutInfoPic'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so a quick double tap does not open two dialogs or screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All six listeners forward to the same target.onClick, which tells the rows apart by
          // view id, so adding a clickable row needs both a listener here and a case there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.username_text, "field 'usernameText'");
    target.usernameText = finder.castView(view, R.id.username_text, "field 'usernameText'");
    view = finder.findRequiredView(source, R.id.layout_info_username, "field 'layoutInfoUsername' and method 'onClick'");
    target.layoutInfoUsername = finder.castView(view, R.id.layout_info_username, "field 'layoutInfoUsername'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.diploma_text, "field 'diplomaText'");
    target.diplomaText = finder.castView(view, R.id.diploma_text, "field 'diplomaText'");
    view = finder.findRequiredView(source, R.id.layout_diploma, "field 'layoutDiploma' and method 'onClick'");
    target.layoutDiploma = finder.castView(view, R.id.layout_diploma, "field 'layoutDiploma'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.perfession_text, "field 'perfessionText'");
    target.perfessionText = finder.castView(view, R.id.perfession_text, "field 'perfessionText'");
    view = finder.findRequiredView(source, R.id.layout_perfession, "field 'layoutPerfession' and method 'onClick'");
    target.layoutPerfession = finder.castView(view, R.id.layout_perfession, "field 'layoutPerfession'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.earn_text, "field 'earnText'");
    target.earnText = finder.castView(view, R.id.earn_text, "field 'earnText'");
    view = finder.findRequiredView(source, R.id.layout_earn, "field 'layoutEarn' and method 'onClick'");
    target.layoutEarn = finder.castView(view, R.id.layout_earn, "field 'layoutEarn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_info_save, "field 'btnInfoSave' and method 'onClick'");
    target.btnInfoSave = finder.castView(view, R.id.btn_info_save, "field 'btnInfoSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener is set on mLayoutNickname here, because its click handling comes from the
    // View.OnClickListener that bodymethod installs.
    view = finder.findRequiredView(source, R.id.layout_info_nickname, "field 'mLayoutNickname'");
    target.mLayoutNickname = finder.castView(view, R.id.layout_info_nickname, "field 'mLayoutNickname'");
    view = finder.findRequiredView(source, R.id.nickname_text, "field 'mNickname_Text'");
    target.mNickname_Text = finder.castView(view, R.id.nickname_text, "field 'mNickname_Text'");
  }

  /**
   * Clears the same thirteen fields that bind assigned, so the activity stops referring to the
   * views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageInfoPic = null;
    target.layoutInfoPic = null;
    target.usernameText = null;
    target.layoutInfoUsername = null;
    target.diplomaText = null;
    target.layoutDiploma = null;
    target.perfessionText = null;
    target.layoutPerfession = null;
    target.earnText = null;
    target.layoutEarn = null;
    target.btnInfoSave = null;
    target.mLayoutNickname = null;
    target.mNickname_Text = null;
  }
}
