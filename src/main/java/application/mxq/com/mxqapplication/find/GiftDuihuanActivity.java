/*
 * Gift exchange screen holding a quantity stepper. The quantity is kept only as the text of
 * duihuanGiftSum. setContentView inflates the layout and binds the fields, and findViewByid sets
 * the header title. onClick reads the current text, adds one for plus or subtracts one for minus
 * without going below zero, and writes the result back.
 */
package application.mxq.com.mxqapplication.find;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class GiftDuihuanActivity extends BaseActivity {
    @Bind(R.id.gift_duihuan_label)
    TextView giftDuihuanLabel;
    @Bind(R.id.gift_duihuan_kind)
    TextView giftDuihuanKind;
    @Bind(R.id.gift_duihuan_jifen)
    TextView giftDuihuanJifen;
    @Bind(R.id.gift_use_condition)
    TextView giftUseCondition;
    @Bind(R.id.gift_use_deadline)
    TextView giftUseDeadline;
    @Bind(R.id.gift_avalible_count)
    TextView giftAvalibleCount;
    @Bind(R.id.gift_duihuan_add)
    TextView giftDuihuanAdd;
    @Bind(R.id.duihuan_gift_sum)
    TextView duihuanGiftSum;
    @Bind(R.id.gift_duihuan_jian)
    TextView giftDuihuanJian;
    @Bind(R.id.btn_gift_duihuan)
    Button btnGiftDuihuan;
    protected Context context = this;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_gift_duihuan);
        // Binding has to come after the layout is set, because the binder looks up views that must
        // already exist.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewByid() {
        initHead2("礼品兑换");
    }

    @Override
    public void bodymethod() {

    }

    @OnClick({R.id.gift_duihuan_add, R.id.gift_duihuan_jian, R.id.btn_gift_duihuan})
    public void onClick(View view) {
        // Integer.valueOf throws NumberFormatException if the text is not an integer, for example
        // when it is empty.
        String count_str = duihuanGiftSum.getText().toString();
        int count = Integer.valueOf(count_str);
        // The submit button has no case here, so its click only parses the count.
        switch (view.getId()) {
            case R.id.gift_duihuan_add:
                count++;
                duihuanGiftSum.setText(count + "");
                break;
            case R.id.gift_duihuan_jian:
                // Minus clamps at zero: "0" stays "0", while "3" becomes "2".
                if (count == 0) {
                    duihuanGiftSum.setText("0");
                } else {
                    count--;
                    duihuanGiftSum.setText(count + "");
                }
                break;

        }
    }
}
