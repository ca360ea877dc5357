/*
 * Shows the details of one transfer-type point-history record whose values arrive as extras on the
 * launching Intent. onCreate inflates the layout, binds the views, then runs initViews, readIntent
 * and showData in that order, so the fields are set before they are displayed. showData maps the
 * card and operation codes to labels from string-array resources, shows the count before the
 * operation and the size of the change, trims the time to its first space-separated part, and
 * shows the target user's name. The IMEI and renewal rows are hidden, so their bound TextViews are
 * never filled.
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

public class PointHistoryTransferGeneration extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.card_typeTv)
    TextView card_typeTv;
    @BindView(R.id.operatingTv)
    TextView operatingTv;
    @BindView(R.id.quantityNumberTv)
    TextView quantityNumberTv;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.target_customersTv)
    TextView target_customersTv;
    @BindView(R.id.remarksTv)
    TextView remarksTv;
    @BindView(R.id.imeiLv)
    LinearLayout imeiLv;
    @BindView(R.id.before_renewalLv)
    LinearLayout before_renewalLv;
    @BindView(R.id.after_renewalLv)
    LinearLayout after_renewalLv;
    @BindView(R.id.before_renewalTv)
    TextView before_renewalTv;
    @BindView(R.id.after_renewalTv)
    TextView after_renewalTv;

    /**
     * Set only by readIntent; each stays null when its extra is missing.
     */
    private String cardType, operaType, operaTime, targetUserName, remark;
    /**
     * Default to -1 when the matching int extra is absent.
     */
    private int oldCardCount, newCardCount;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_point_history_transfer_generation_details);
        ButterKnife.bind(this);
        // initViews needs the views that ButterKnife.bind has just assigned, and showData must run
        // after readIntent has filled the fields.
        initViews();
        readIntent();
        showData();
    }

    private void initViews() {
        titleTv.setText(R.string.details);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(v -> onBackClick(v));
        // Transfers carry no IMEI or expiry dates, so these three rows are removed from the
        // layout.
        imeiLv.setVisibility(View.GONE);
        before_renewalLv.setVisibility(View.GONE);
        after_renewalLv.setVisibility(View.GONE);
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            cardType = intent.getStringExtra("cardType");
            operaType = intent.getStringExtra("operaType");
            oldCardCount = intent.getIntExtra("oldCardCount", -1);
            newCardCount = intent.getIntExtra("newCardCount", -1);
            operaTime = intent.getStringExtra("operaTime");
            targetUserName = intent.getStringExtra("targetUserName");
            remark = intent.getStringExtra("remark");
        }
    }

    private void showData() {
        String[] typeArray, opArray;
        typeArray = getResources().getStringArray(R.array.history_point_type);
        opArray = getResources().getStringArray(R.array.history_point_operaType);

        String[] operaTimeArray;
        // When the time has no space, split returns a one-element array holding the whole string,
        // so it is shown unchanged; "A B" shows "A".
        operaTimeArray = operaTime.split(" ");

        // Codes "1" to "4" pick entries 0 to 3 of history_point_type; any other code leaves the
        // layout's text in place.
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

        // Codes "1" to "3" pick entries 0 to 2 of history_point_operaType; other codes leave the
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
        quantityNumberTv.setText(oldCardCount + "");
        // Only the size of the change is shown, so a drop from 10 to 7 and a rise from 7 to 10
        // both display 3.
        balanceTv.setText(Math.abs(newCardCount - oldCardCount) + "");
        timeTv.setText(operaTimeArray[0]);
        target_customersTv.setText(targetUserName);
        remarksTv.setText(remark);

    }

}
