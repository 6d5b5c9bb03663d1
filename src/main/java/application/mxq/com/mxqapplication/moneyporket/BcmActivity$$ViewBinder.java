/*
 * Wires BcmActivity's bank image, bank name and card number views to their fields by id, and nulls
 * them on unbind. All three lookups are required, so a layout missing any of these ids fails
 * during binding with the field name in the message.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;

public class BcmActivity$$ViewBinder<T extends BcmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bcm_mark_image, "field 'bcmMarkImage'");
    target.bcmMarkImage = finder.castView(view, R.id.bcm_mark_image, "field 'bcmMarkImage'");
    view = finder.findRequiredView(source, R.id.bcm_name_text, "field 'bcmNameText'");
    target.bcmNameText = finder.castView(view, R.id.bcm_name_text, "field 'bcmNameText'");
    view = finder.findRequiredView(source, R.id.bcm_cark_number, "field 'bcmCarkNumber'");
    target.bcmCarkNumber = finder.castView(view, R.id.bcm_cark_number, "field 'bcmCarkNumber'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the views be released.
    target.bcmMarkImage = null;
    target.bcmNameText = null;
    target.bcmCarkNumber = null;
  }
}
