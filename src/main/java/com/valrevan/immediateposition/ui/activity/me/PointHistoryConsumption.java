/*
 * Shows the details of one point-history record whose values arrive as extras on the launching
 * Intent. onCreate inflates the layout, binds the views with ButterKnife, then runs initViews,
 * readIntent and showData in that order. readIntent copies the extras into private fields, and
 * showData turns the numeric type codes into labels from two string-array resources, cuts each
 * timestamp down to its first space-separated part, and writes everything into the bound
 * TextViews. The target-customer row is hidden, while the IMEI and before/after expiry rows stay
 * visible.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;

public class PointHistoryConsumption extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.target_customersLv)
    LinearLayout target_customersLv;
    @BindView(R.id.card_typeTv)
    TextView card_typeTv;
    @BindView(R.id.operatingTv)
    TextView operatingTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.imeiTv)
    TextView imeiTv;
    @BindView(R.id.quantityNumberTv)
    TextView quantityNumberTv;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.before_renewalTv)
    TextView before_renewalTv;
    @BindView(R.id.after_renewalTv)
    TextView after_renewalTv;
    @BindView(R.id.remarksTv)
    TextView remarksTv;

    /**
     * Filled only by readIntent and read only by showData; each stays null when its extra is
     * absent or the Intent is null.
     */
    private String cardType, operaType, operaTime, imei, oldExpireTime, newExpireTime, remark;
    /**
     * Default to -1 when the matching int extra is missing, so a record without counts shows a
     * quantity of -1.
     */
    private int oldCardCount, newCardCount;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_point_history_consumption_details);
        ButterKnife.bind(this);
        // The order matters: initViews needs the views that ButterKnife.bind just assigned, and
        // showData reads the fields that readIntent sets.
        initViews();
        readIntent();
        showData();
    }

    private void initViews() {
        titleTv.setText(R.string.details);
        backIv.setVisibility(View.VISIBLE);
        // The back arrow goes through onBackClick to onBackPressed, so it behaves like the system
        // back button.
        backIv.setOnClickListener(v -> onBackClick(v));
        // This screen has no target customer, so that whole row is removed from the layout rather
        // than left empty.
        target_customersLv.setVisibility(View.GONE);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            cardType = intent.getStringExtra("cardType");
            operaType = intent.getStringExtra("operaType");
            oldCardCount = intent.getIntExtra("oldCardCount", -1);
            newCardCount = intent.getIntExtra("newCardCount", -1);
            operaTime = intent.getStringExtra("operaTime");
            imei = intent.getStringExtra("imei");
            oldExpireTime = intent.getStringExtra("oldExpireTime");
            newExpireTime = intent.getStringExtra("newExpireTime");
            remark = intent.getStringExtra("remark");
        }
    }

    private void showData() {
        String[] typeArray, opArray;
        typeArray = getResources().getStringArray(R.array.history_point_type);
        opArray = getResources().getStringArray(R.array.history_point_operaType);

        // only the date part before the first space is shown
        String[] operaTimeArray, oldExpireArray, newExpireArray;
        // Each array starts as two single-space entries so that index 0 exists even when the time
        // is null or contains no space; in that case a blank is shown instead of the raw value.
        operaTimeArray = new String[]{" ", " "};
        oldExpireArray = new String[]{" ", " "};
        newExpireArray = new String[]{" ", " "};
        if (operaTime != null) {
            if (operaTime.contains(" ")) {
                // split(" ") puts the text before the first space at index 0, so "A B" shows "A";
                // a value that begins with a space gives an empty first element and shows nothing.
                operaTimeArray = operaTime.split(" ");
            }
        }
        if (oldExpireTime != null) {
            if (oldExpireTime.contains(" ")) {
                oldExpireArray = oldExpireTime.split(" ");
            }
        }
        if (newExpireTime != null) {
            if (newExpireTime.contains(" ")) {
                newExpireArray = newExpireTime.split(" ");
            }
        }

        // Codes "1" to "4" select entries 0 to 3 of history_point_type; any other code leaves the
        // TextView with whatever text the layout gave it.
        switch (cardType) {
            case "1":
                card_typeTv.setText(typeArray[0]);
                break;
            case "2":
                card_typeTv.setText(typeArray[1]);
                break;
            case "3":
                card_typeTv.setText(typeArray[2]);
                break;
            case "4":
                card_typeTv.setText(typeArray[3]);
                break;
        }

        // Codes "1" to "3" select entries 0 to 2 of history_point_operaType; other codes leave the
        // label unchanged.
        switch (operaType) {
            case "1":
                operatingTv.setText(opArray[0]);
                break;
            case "2":
                operatingTv.setText(opArray[1]);
                break;
            case "3":
                operatingTv.setText(opArray[2]);
                break;
        }
        // The quantity shown is the count before the operation, not after it.
        quantityNumberTv.setText(oldCardCount + "");
        // The change is shown without a sign, so old 10 and new 7 display 3, and old 7 and new 10
        // also display 3.
        balanceTv.setText(Math.abs(newCardCount - oldCardCount) + "");
        timeTv.setText(operaTimeArray[0]);
        imeiTv.setText(imei);
        before_renewalTv.setText(oldExpireArray[0]);
        after_renewalTv.setText(newExpireArray[0]);
        remarksTv.setText(remark);

    }
}
