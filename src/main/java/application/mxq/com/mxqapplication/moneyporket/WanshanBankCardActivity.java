/*
 * Shows the bank name passed in and collects three text fields. The done button checks that none
 * is empty after trimming. It then writes the bank id and name plus the three values under five
 * preference keys, and finishes both this screen and the bank list. The values travel only through
 * preferences, not back through an Intent result.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.base.BaseActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;

/**
 * Card details for the bank chosen in BankListActivity: card number, province and branch. They go
 * into the prefs that AddBankCardActivity reads when it comes back to the front.
 */
public class WanshanBankCardActivity extends BaseActivity {

    protected Context context = this;
    protected EditText mCardNum;
    protected EditText mProvice;
    protected EditText mAddress;
    /**
     * Both come from the Intent extras bank_id and bank_name and are stored unchanged.
     */
    protected String bank_id;
    protected String bank_name;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wanshan_bankcard);
    }

    @Override
    public void findViewByid() {
        initHead2("完善银行卡信息");
        mCardNum = (EditText) findViewById(R.id.wanshan_card_input);
        mProvice = (EditText) findViewById(R.id.wanshan_provice_input);
        mAddress = (EditText) findViewById(R.id.wanshan_address_input);
    }

    @Override
    public void bodymethod() {
        bank_id = getIntent().getStringExtra("bank_id");
        bank_name = getIntent().getStringExtra("bank_name");
        ((TextView) findViewById(R.id.wanshan_bank_name)).setText(bank_name);
        findViewById(R.id.btn_wanshan_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String card_num = mCardNum.getText().toString().trim();
                String provice = mProvice.getText().toString().trim();
                String address = mAddress.getText().toString().trim();
                // trim runs first, so an entry of only spaces counts as empty and nothing is
                // saved.
                if (TextUtils.isEmpty(card_num) || TextUtils.isEmpty(provice) || TextUtils.isEmpty(address)) {
                    Toast.makeText(context, "请将您的银行卡信息填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                // All five keys are written only after the check passes, so this screen never
                // leaves a half-filled card in the preferences.
                PreferenceUtils.setPrefString(context, "bank_id", bank_id);
                PreferenceUtils.setPrefString(context, "bank_name", bank_name);
                PreferenceUtils.setPrefString(context, "card_num", card_num);
                PreferenceUtils.setPrefString(context, "provice", provice);
                PreferenceUtils.setPrefString(context, "address", address);
                // Closes the bank list through its static reference before closing this screen, so
                // back does not land on the list; BLAc must point to a BankListActivity here.
                BankListActivity.BLAc.finish();
                finish();
            }
        });
    }
}
