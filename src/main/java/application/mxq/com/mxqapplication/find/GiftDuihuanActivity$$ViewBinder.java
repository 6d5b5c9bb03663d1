/*
 * Connects the views of GiftDuihuanActivity's layout to its fields and sends clicks on three of
 * them to its onClick. bind finds each view by id in source through the Finder, casts it to the
 * field's type and stores it on the target. The plus, minus and submit views also get a listener
 * that forwards to target.onClick. unbind clears the same ten fields, so the activity keeps no
 * view references afterwards. bind can only succeed once the layout has been inflated, because
 * every lookup requires its view to exist.
 */
package application.mxq.com.mxqapplication.find;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GiftDuihuanActivity$$ViewBinder<T extends GiftDuihuanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from source, so each of these ids must be in
        // the layout. The quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.gift_duihuan_label, "field 'giftDuihuanLabel'");
        target.giftDuihuanLabel = finder.castView(view, R.id.gift_duihuan_label, "field 'giftDuihuanLabel'");
        view = finder.findRequiredView(source, R.id.gift_duihuan_kind, "field 'giftDuihuanKind'");
        target.giftDuihuanKind = finder.castView(view, R.id.gift_duihuan_kind, "field 'giftDuihuanKind'");
        view = finder.findRequiredView(source, R.id.gift_duihuan_jifen, "field 'giftDuihuanJifen'");
        target.giftDuihuanJifen = finder.castView(view, R.id.gift_duihuan_jifen, "field 'giftDuihuanJifen'");
        view = finder.findRequiredView(source, R.id.gift_use_condition, "field 'giftUseCondition'");
        target.giftUseCondition = finder.castView(view, R.id.gift_use_condition, "field 'giftUseCondition'");
        view = finder.findRequiredView(source, R.id.gift_use_deadline, "field 'giftUseDeadline'");
        target.giftUseDeadline = finder.castView(view, R.id.gift_use_deadline, "field 'giftUseDeadline'");
        view = finder.findRequiredView(source, R.id.gift_avalible_count, "field 'giftAvalibleCount'");
        target.giftAvalibleCount = finder.castView(view, R.id.gift_avalible_count, "field 'giftAvalibleCount'");
        // The description names both the field and the method because this one view fills the
        // field and also triggers the click handler.
        view = finder.findRequiredView(source, R.id.gift_duihuan_add, "field 'giftDuihuanAdd' and method 'onClick'");
        target.giftDuihuanAdd = finder.castView(view, R.id.gift_duihuan_add, "field 'giftDuihuanAdd'");
        // DebouncingOnClickListener is ButterKnife's listener that collapses rapid repeated
        // clicks, so a quick double tap on plus adds one rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.duihuan_gift_sum, "field 'duihuanGiftSum'");
        target.duihuanGiftSum = finder.castView(view, R.id.duihuan_gift_sum, "field 'duihuanGiftSum'");
        view = finder.findRequiredView(source, R.id.gift_duihuan_jian, "field 'giftDuihuanJian' and method 'onClick'");
        target.giftDuihuanJian = finder.castView(view, R.id.gift_duihuan_jian, "field 'giftDuihuanJian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_gift_duihuan, "field 'btnGiftDuihuan' and method 'onClick'");
        target.btnGiftDuihuan = finder.castView(view, R.id.btn_gift_duihuan, "field 'btnGiftDuihuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Each field bound in bind is set back to null here, which lets the views be released
        // while the activity object lives on.
        target.giftDuihuanLabel = null;
        target.giftDuihuanKind = null;
        target.giftDuihuanJifen = null;
        target.giftUseCondition = null;
        target.giftUseDeadline = null;
        target.giftAvalibleCount = null;
        target.giftDuihuanAdd = null;
        target.duihuanGiftSum = null;
        target.giftDuihuanJian = null;
        target.btnGiftDuihuan = null;
    }
}
