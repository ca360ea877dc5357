/*
 * Sends renewal cards of one kind, one-year or lifetime, from the dealer's stock to a chosen
 * customer through getAssetTransfer. The starting customer name and id come first from the
 * DealerUser singleton and then from the intent, which can override them. A CustomerSelectPopup
 * picks another customer and a UserType popup picks the card kind; their choices come back through
 * EventBus DealerUser events that set customerId, the card type and the shown balance. Confirming
 * checks the inputs against that balance, and a successful transfer lowers the matching count held
 * in DealerCustomerTransferRenewalPoint before the screen closes.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerBatch;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerTransferRenewalPoint;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.pop.UserType;
import com.valrevan.immediateposition.data.entity.asset.CardElement;
import com.valrevan.immediateposition.data.entity.asset.TransferBody;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route("DealerCustomerTransferRenewalPointActivity")
public class DealerCustomerTransferRenewalPointActivity extends MySwipBaseBackActivity {
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.current_customerLv)
    LinearLayout current_customerLv;
    @BindView(R.id.current_customerTv)
    TextView current_customerTv;
    @BindView(R.id.import_cardTv)
    TextView import_cardTv;
    @BindView(R.id.ordinary_pointTv)
    TextView ordinary_pointTv;
    @BindView(R.id.ordinary_import_pointTv)
    TextView ordinary_import_pointTv;
    @BindView(R.id.lifetime_pointTv)
    TextView lifetime_pointTv;
    @BindView(R.id.lifetime_import_pointTv)
    TextView lifetime_import_pointTv;
    @BindView(R.id.card_typeLy)
    LinearLayout card_typeLy;
    @BindView(R.id.card_typeTv)
    TextView card_typeTv;
    @BindView(R.id.quantityEt)
    EditText quantityEt;
    @BindView(R.id.remarksEt)
    EditText remarksEt;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    // 3 for one-year cards, 4 for lifetime cards
    private int cardType;
    /**
     * Read from quantityEt only at submit time, and kept so onResponse can subtract the same
     * amount.
     */
    private int quantity;
    /**
     * Target account id; it is set by initViews, then readIntent, then selection events, and the
     * latest write wins.
     */
    private Long customerId;
    private String remarks;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    private DealerSearchCustomer dealerCustomer;
    private List<TreeNode2> customerItems = new ArrayList<>();
    /**
     * 0 for one-year and 1 for lifetime; it is passed to UserType so the popup receives the last
     * choice, and it is 0 before any choice.
     */
    private int cardTypeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_transfer_renewal_point);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initViews must stay before readIntent: both write current_customerTv and customerId, and
        // this order lets intent extras replace the DealerUser values.
        initViews();
        loadCustomers();
        readIntent();
    }

    private void loadCustomers() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                // Cleared before refilling so a repeated response does not duplicate nodes; an
                // empty body leaves no nodes to pick.
                customerItems.clear();
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    for (ChildStruc childStruc : response.body().getData()) {
                        TreeNode2 item = new TreeNode2<>(new ChildStrucItem(childStruc));
                        customerItems.add(item);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                Toast.makeText(DealerCustomerTransferRenewalPointActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("dealer_customer") != null) {
                dealerCustomer = intent.getParcelableExtra("dealer_customer");
                current_customerTv.setText(dealerCustomer.name);
                // userId is cast to long to fit customerId; later extras can still change the name
                // or the id separately.
                customerId = (long) dealerCustomer.userId;
            }
            // The name extra and the id extra are read independently, so either one may override
            // without the other.
            if (intent.getStringExtra("saleCustomer") != null) {
                current_customerTv.setText(intent.getStringExtra("saleCustomer"));
            }
            if (intent.getStringExtra("saleCustomerId") != null) {
                // A non-numeric "saleCustomerId" makes Long.parseLong throw NumberFormatException.
                customerId = Long.parseLong(intent.getStringExtra("saleCustomerId"));
            }
        }
    }

    private void initViews() {
        titleTv.setText(R.string.transfer_renewal_point);
        tv_confirm.setText(R.string.carry_out);
        tv_confirm.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        import_cardTv.setText(R.string.renewal_cards);
        ordinary_pointTv.setText(R.string.oneyear);
        lifetime_pointTv.setText(R.string.lifetime_card);
        // Shows the stock counts from the transfer singleton; for example, counts 12 and 5 give
        // "(12)," and "(5)".
        ordinary_import_pointTv.setText("(" + DealerCustomerTransferRenewalPoint.instance().yearNumberTv + ")" + ",");
        lifetime_import_pointTv.setText("(" + DealerCustomerTransferRenewalPoint.instance().lifeNumberTv + ")");
        current_customerTv.setText(DealerUser.instance().transferRenewalPointName);
        customerId = DealerUser.instance().transferRenewalPointId;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @OnClick({R.id.current_customerLv, R.id.card_typeLy, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Taps that ClickGuard judges too soon after the previous one are ignored.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.current_customerLv:
                new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String currentName) {
                        current_customerTv.setText(currentName);
                    }
                }).show(this, customerItems, "DealerCustomerTransferRenewalPointActivity", topbar);
                break;
            case R.id.card_typeLy:
                // The batch_renewal string is also the event message the subscriber matches, so
                // both uses must refer to the same resource.
                new UserType(this, getResources().getString(R.string.batch_renewal), cardTypeIndex).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_confirm:
                // Checks stop at the first failure: no customer, no card type, empty quantity,
                // quantity above balance, then quantity not above zero. BigInteger lets long digit
                // strings be compared without overflowing int; for example, quantity "5" with
                // balance "3" is refused for balance, while "0" passes that check and fails the
                // next one.
                if (current_customerTv.getText().toString().length() == 0) {
                    Toast.makeText(DealerCustomerTransferRenewalPointActivity.this, getString(R.string.select_target_customer), Toast.LENGTH_LONG).show();
                } else if (card_typeTv.getText().toString().length() == 0) {
                    Toast.makeText(DealerCustomerTransferRenewalPointActivity.this, getString(R.string.please_choose_card), Toast.LENGTH_LONG).show();
                } else if (quantityEt.getText().toString().length() == 0) {
                    Toast.makeText(this, getString(R.string.the_number_must_be_greater_than_0), Toast.LENGTH_LONG).show();
                } else if (new BigInteger(quantityEt.getText().toString()).compareTo(BigInteger.valueOf(Integer.parseInt(balanceTv.getText().toString()))) > 0) {
                    Toast.makeText(DealerCustomerTransferRenewalPointActivity.this, getString(R.string.insufficient_balance), Toast.LENGTH_LONG).show();
                } else if (new BigInteger(quantityEt.getText().toString()).signum() <= 0) {
                    Toast.makeText(this, getString(R.string.the_number_must_be_greater_than_0), Toast.LENGTH_LONG).show();
                } else {
                    submitTransfer();
                }
                break;
        }
    }

    private void submitTransfer() {
        // The checks have already bounded the value between 1 and the int balance, so
        // Integer.parseInt cannot overflow here.
        quantity = Integer.parseInt(quantityEt.getText().toString());
        remarks = remarksEt.getText().toString();
        showProgress();
        // The body carries the target id, the free-text remarks and a single CardElement holding
        // cardType and quantity.
        ApiClient.getApiService().getAssetTransfer(new TransferBody(customerId, remarks, Collections.singletonList(new CardElement(cardType, quantity)))).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                hideProgress();
                if (response.body() != null && response.body().isOk()) {
                    // The local count is lowered only on success; for example, yearNumberTv 12
                    // minus a quantity of 5 leaves 7, which initViews shows the next time this
                    // screen opens. A cardType still at its default of 0 changes neither count.
                    if (cardType == 3) {
                        DealerCustomerTransferRenewalPoint.instance().yearNumberTv = DealerCustomerTransferRenewalPoint.instance().yearNumberTv - quantity;
                    } else if (cardType == 4) {
                        DealerCustomerTransferRenewalPoint.instance().lifeNumberTv = DealerCustomerTransferRenewalPoint.instance().lifeNumberTv - quantity;
                    }
                    Toast.makeText(DealerCustomerTransferRenewalPointActivity.this, getString(R.string.successful_transfer), Toast.LENGTH_LONG).show();
                    onBackPressed();
                } else {
                    Toast.makeText(DealerCustomerTransferRenewalPointActivity.this, getString(R.string.transfer_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                // The progress indicator is hidden on failure as well, before the network error
                // toast.
                hideProgress();
                Toast.makeText(DealerCustomerTransferRenewalPointActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Picks up the chosen target customer and the chosen card type.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser onMessagEvent) {
        // The message strings match the tags given to the two popups; any other message is
        // ignored.
        if (onMessagEvent.message.equals("DealerCustomerTransferRenewalPointActivity")) {
            customerId = DealerCustomerTransferRenewalPoint.instance().targetCustomerId;
        } else if (onMessagEvent.message.equals(getResources().getString(R.string.batch_renewal))) {
            card_typeTv.setText(DealerUser.instance().userType);
            // renewalCardType 0 maps to one-year (type 3, index 0) and 1 maps to lifetime (type 4,
            // index 1); any other value changes only the card type label.
            if (DealerUser.instance().renewalCardType == 0) {
                balanceTv.setText(DealerUser.instance().yearNumberTv);
                cardType = 3;
                cardTypeIndex = 0;
            } else if (DealerUser.instance().renewalCardType == 1) {
                balanceTv.setText(DealerUser.instance().lifeNumberTv);
                cardType = 4;
                cardTypeIndex = 1;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
