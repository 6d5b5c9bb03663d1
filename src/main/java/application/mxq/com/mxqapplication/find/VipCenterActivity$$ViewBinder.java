/*
 * Connects VipCenterActivity to its inflated layout. bind looks up each view by resource id, casts
 * it to the declared field type and stores it on the activity; unbind clears those same fields.
 * Three views also get click listeners that forward to the activity: the back image and the
 * description label go to onClick(View), and the level-up button goes to the no-argument
 * onClick(). bind must run after the layout exists, because every lookup is required, and unbind
 * is the matching teardown that drops the view references.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter T lets the same binder serve VipCenterActivity or any subclass, because it
 * only touches fields and methods declared there.
 */
public class VipCenterActivity$$ViewBinder<T extends VipCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the finder searches for views. findRequiredView fails with an error built from
   * the quoted description if the id is absent, and castView fails the same way if the view is not
   * of the field's type. So a layout missing any one of these ids stops binding partway, with the
   * earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view feeds both; it only
    // appears in the error message.
    view = finder.findRequiredView(source, R.id.image_vip_back, "field 'imageVipBack' and method 'onClick'");
    target.imageVipBack = finder.castView(view, R.id.image_vip_back, "field 'imageVipBack'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // passes the clicked view on so onClick(View) can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.center_user_head_pic, "field 'centerUserHeadPic'");
    target.centerUserHeadPic = finder.castView(view, R.id.center_user_head_pic, "field 'centerUserHeadPic'");
    view = finder.findRequiredView(source, R.id.center_username_label, "field 'centerUsernameLabel'");
    target.centerUsernameLabel = finder.castView(view, R.id.center_username_label, "field 'centerUsernameLabel'");
    view = finder.findRequiredView(source, R.id.center_vip_lv_label, "field 'centerVipLvLabel'");
    target.centerVipLvLabel = finder.castView(view, R.id.center_vip_lv_label, "field 'centerVipLvLabel'");
    view = finder.findRequiredView(source, R.id.center_vip_lv_value, "field 'centerVipLvValue'");
    target.centerVipLvValue = finder.castView(view, R.id.center_vip_lv_value, "field 'centerVipLvValue'");
    // The five progress fields are declared as plain View, so the found view is stored as is, with
    // no cast.
    view = finder.findRequiredView(source, R.id.v1_progress, "field 'v1Progress'");
    target.v1Progress = view;
    view = finder.findRequiredView(source, R.id.v2_progress, "field 'v2Progress'");
    target.v2Progress = view;
    view = finder.findRequiredView(source, R.id.v3_progress, "field 'v3Progress'");
    target.v3Progress = view;
    view = finder.findRequiredView(source, R.id.v4_progress, "field 'v4Progress'");
    target.v4Progress = view;
    view = finder.findRequiredView(source, R.id.v5_progress, "field 'v5Progress'");
    target.v5Progress = view;
    view = finder.findRequiredView(source, R.id.v1_image, "field 'v1Image'");
    target.v1Image = finder.castView(view, R.id.v1_image, "field 'v1Image'");
    view = finder.findRequiredView(source, R.id.v2_image, "field 'v2Image'");
    target.v2Image = finder.castView(view, R.id.v2_image, "field 'v2Image'");
    view = finder.findRequiredView(source, R.id.v3_image, "field 'v3Image'");
    target.v3Image = finder.castView(view, R.id.v3_image, "field 'v3Image'");
    view = finder.findRequiredView(source, R.id.v4_image, "field 'v4Image'");
    target.v4Image = finder.castView(view, R.id.v4_image, "field 'v4Image'");
    view = finder.findRequiredView(source, R.id.v5_image, "field 'v5Image'");
    target.v5Image = finder.castView(view, R.id.v5_image, "field 'v5Image'");
    // This view shares the onClick(View) handler with the back image; the handler tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.center_desc_label, "field 'centerDescLabel' and method 'onClick'");
    target.centerDescLabel = finder.castView(view, R.id.center_desc_label, "field 'centerDescLabel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_up_money, "field 'lvUpMoney'");
    target.lvUpMoney = finder.castView(view, R.id.lv_up_money, "field 'lvUpMoney'");
    view = finder.findRequiredView(source, R.id.btn_lv_up, "field 'btnLvUp' and method 'onClick'");
    target.btnLvUp = finder.castView(view, R.id.btn_lv_up, "field 'btnLvUp'");
    // Unlike the other two listeners, this one calls the no-argument onClick(), so the clicked
    // view is dropped and that handler cannot see which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining fields are the six rights rows, one image and one text per row, which are
    // filled later from the network response.
    view = finder.findRequiredView(source, R.id.center_none_text00, "field 'centerNoneText00'");
    target.centerNoneText00 = finder.castView(view, R.id.center_none_text00, "field 'centerNoneText00'");
    view = finder.findRequiredView(source, R.id.text_none_vc6, "field 'textNoneVc6'");
    target.textNoneVc6 = finder.castView(view, R.id.text_none_vc6, "field 'textNoneVc6'");
    view = finder.findRequiredView(source, R.id.img_none_vc1, "field 'imgNoneVc1'");
    target.imgNoneVc1 = finder.castView(view, R.id.img_none_vc1, "field 'imgNoneVc1'");
    view = finder.findRequiredView(source, R.id.text_vc_content1, "field 'textVcContent1'");
    target.textVcContent1 = finder.castView(view, R.id.text_vc_content1, "field 'textVcContent1'");
    view = finder.findRequiredView(source, R.id.img_none_vc2, "field 'imgNoneVc2'");
    target.imgNoneVc2 = finder.castView(view, R.id.img_none_vc2, "field 'imgNoneVc2'");
    view = finder.findRequiredView(source, R.id.text_vc_content2, "field 'textVcContent2'");
    target.textVcContent2 = finder.castView(view, R.id.text_vc_content2, "field 'textVcContent2'");
    view = finder.findRequiredView(source, R.id.img_none_vc3, "field 'imgNoneVc3'");
    target.imgNoneVc3 = finder.castView(view, R.id.img_none_vc3, "field 'imgNoneVc3'");
    view = finder.findRequiredView(source, R.id.text_vc_content3, "field 'textVcContent3'");
    target.textVcContent3 = finder.castView(view, R.id.text_vc_content3, "field 'textVcContent3'");
    view = finder.findRequiredView(source, R.id.img_none_vc4, "field 'imgNoneVc4'");
    target.imgNoneVc4 = finder.castView(view, R.id.img_none_vc4, "field 'imgNoneVc4'");
    view = finder.findRequiredView(source, R.id.text_vc_content4, "field 'textVcContent4'");
    target.textVcContent4 = finder.castView(view, R.id.text_vc_content4, "field 'textVcContent4'");
    view = finder.findRequiredView(source, R.id.img_none_vc5, "field 'imgNoneVc5'");
    target.imgNoneVc5 = finder.castView(view, R.id.img_none_vc5, "field 'imgNoneVc5'");
    view = finder.findRequiredView(source, R.id.text_vc_content5, "field 'textVcContent5'");
    target.textVcContent5 = finder.castView(view, R.id.text_vc_content5, "field 'textVcContent5'");
    view = finder.findRequiredView(source, R.id.img_none_vc6, "field 'imgNoneVc6'");
    target.imgNoneVc6 = finder.castView(view, R.id.img_none_vc6, "field 'imgNoneVc6'");
    view = finder.findRequiredView(source, R.id.text_vc_content6, "field 'textVcContent6'");
    target.textVcContent6 = finder.castView(view, R.id.text_vc_content6, "field 'textVcContent6'");
  }

  /**
   * Sets every field that bind assigned back to null so the activity stops holding views; the
   * click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageVipBack = null;
    target.centerUserHeadPic = null;
    target.centerUsernameLabel = null;
    target.centerVipLvLabel = null;
    target.centerVipLvValue = null;
    target.v1Progress = null;
    target.v2Progress = null;
    target.v3Progress = null;
    target.v4Progress = null;
    target.v5Progress = null;
    target.v1Image = null;
    target.v2Image = null;
    target.v3Image = null;
    target.v4Image = null;
    target.v5Image = null;
    target.centerDescLabel = null;
    target.lvUpMoney = null;
    target.btnLvUp = null;
    target.centerNoneText00 = null;
    target.textNoneVc6 = null;
    target.imgNoneVc1 = null;
    target.textVcContent1 = null;
    target.imgNoneVc2 = null;
    target.textVcContent2 = null;
    target.imgNoneVc3 = null;
    target.textVcContent3 = null;
    target.imgNoneVc4 = null;
    target.textVcContent4 = null;
    target.imgNoneVc5 = null;
    target.textVcContent5 = null;
    target.imgNoneVc6 = null;
    target.textVcContent6 = null;
  }
}
