/*
 * Shows the card and import counts of one dealer customer passed in the intent. onCreate reads the
 * "dealer_customer" extra, sets the title and back arrow, then requests the counts for that
 * customer's userId and writes the four values into text views when the response carries data.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** 客户余额 **/
@Route("DealerCustomerBalanceActivity")
public class DealerCustomerBalanceActivity extends MySwipBaseBackActivity {


    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.dealer_lifetimeTv)
    TextView dealer_lifetimeTv;
    @BindView(R.id.dealer_yearTv)
    TextView dealer_yearTv;
    @BindView(R.id.dealer_life_pointTv)
    TextView dealer_life_pointTv;
    @BindView(R.id.dealer_pointTv)
    TextView dealer_pointTv;
    /**
     * Set only from the intent extra; loadBalance reads its userId, so this screen relies on the
     * extra being present.
     */
    private DealerSearchCustomer dealerCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_balance);

        ButterKnife.bind(this);

        // Must run before loadBalance, which reads dealerCustomer.
        loadIntentData();

        initViews();

        loadBalance();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null && null != intent.getParcelableExtra("dealer_customer")) {
            dealerCustomer = intent.getParcelableExtra("dealer_customer");
        }
    }

    private void initViews() {
        titleTv.setText(R.string.balance);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Sends userId as a decimal string. The four counts fill the views in order: lifetime renew
     * cards, annual renew cards, lifetime imports, annual imports. A missing body or data leaves
     * the views unchanged, and a failed call shows nothing.
     */
    private void loadBalance() {

        ApiClient.getApiService().getPointCard(dealerCustomer.userId + "")
                .enqueue(new Callback<UResponse<DealerCustomerBalance>>() {
                    @Override
                    public void onResponse(@NonNull Call<UResponse<DealerCustomerBalance>> call, @NonNull Response<UResponse<DealerCustomerBalance>> response) {
                        if (response.body() != null && response.body().getData() != null) {

                            dealer_lifetimeTv.setText(response.body().getData().lifeRenewCardCount);
                            dealer_yearTv.setText(response.body().getData().annualRenewCardCount);
                            dealer_life_pointTv.setText(response.body().getData().lifeImportCount);
                            dealer_pointTv.setText(response.body().getData().annualImportCount);

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UResponse<DealerCustomerBalance>> call, @Nullable Throwable t) {


                    }
                });

    }
}
