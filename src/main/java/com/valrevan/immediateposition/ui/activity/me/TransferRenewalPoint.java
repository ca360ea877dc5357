/*
 * Lets a dealer move renewal-point cards, one-year or lifetime, to a chosen target customer
 * through a single asset-transfer request. onCreate binds the views, registers for EventBus
 * events, relabels the card rows for renewal cards and fills the counts and default target from
 * DealerUser. It then starts loading the user tree and lets intent extras override the target. The
 * customer and card-type pickers report back through DealerUser events handled on the main thread,
 * and confirm validates the input before posting the transfer.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerBatch;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.fragment.ListFragment;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.CustomerItem;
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

/**
 * 续期点转移
 *
 */
@Deprecated
@Route(value = "TransferRenewalPoint")
public class TransferRenewalPoint extends BaseActivity {
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.current_customerLv)
    LinearLayout current_customerLv;
    @BindView(R.id.card_typeLy)
    LinearLayout card_typeLy;
    @BindView(R.id.current_customerTv)
    TextView current_customerTv;
    @BindView(R.id.card_typeTv)
    TextView card_typeTv;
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
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.quantityEt)
    EditText quantityEt;
    @BindView(R.id.remarksEt)
    EditText remarksEt;

    /**
     * Target customer id sent in the transfer; set in turn by initViews, by intent extras and by
     * the picker event.
     */
    private Long transferTargetId;
    /**
     * 转移卡型
     */
    private int transferCardType;
    //数量
    private int quantity;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 卡类型
     */
    private int cardTypeIndex; // 0 - 年卡;  1 - 终身卡
    private CustomerSelectPopup customerSelectPopup;
    /**
     * Entries for the customer picker, rebuilt on each user-tree response; empty before the first
     * response arrives.
     */
    private List<CustomerItem> childList = new ArrayList<>();
    /**
     * Null until a customer is picked in the popup; while null, the user-type check on confirm is
     * skipped.
     */
    private ChildStruc selectedChild;
    private String renewalPointName;
    private ListFragment listFragment = new ListFragment();

    /**
     * initViews must run after ButterKnife.bind because it writes to bound views, and
     * readIntentExtras runs after initViews so an intent target replaces the DealerUser default.
     * The EventBus registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_transfer_renewal_point);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        loadChildList();
        readIntentExtras();
    }

    /**
     * Asynchronous; the list is cleared on every response, so a null body or null data leaves the
     * picker empty. A failed request only shows a toast.
     */
    private void loadChildList() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                childList.clear();
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                for (ChildStruc childStruc : response.body().getData()) {
                    CustomerItem item = new CustomerItem(new ChildStrucItem(childStruc));
                    childList.add(item);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                Toast.makeText(TransferRenewalPoint.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The name and the id are both taken only when renewalPointName is present; the id string is
     * parsed as a long, so "42" gives 42L.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("renewalPointName") != null) {
            renewalPointName = intent.getStringExtra("renewalPointName");
            transferTargetId = Long.parseLong(intent.getStringExtra("transferRenewalPointId"));
            current_customerTv.setText(renewalPointName);
        }
    }

    /**
     * Renames the card labels for renewal cards; counts show as "(n)," and "(n)", so 8 one-year
     * and 2 lifetime give "(8)," and "(2)".
     */
    private void initViews() {
        titleTv.setText(R.string.transfer_renewal_point);
        tv_confirm.setText(R.string.carry_out);
        tv_confirm.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        import_cardTv.setText(R.string.renewal_cards);
        ordinary_pointTv.setText(R.string.oneyear);
        lifetime_pointTv.setText(R.string.lifetime_card);
        ordinary_import_pointTv.setText("(" + DealerUser.instance().yearNumberTv + "),");
        lifetime_import_pointTv.setText("(" + DealerUser.instance().lifeNumberTv + ")");
        current_customerTv.setText(DealerUser.instance().transferRenewalPointName);
        transferTargetId = DealerUser.instance().transferRenewalPointId;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Shared handler for the three clickable views, chosen by id; ClickGuard drops a rapid repeat
     * before anything runs.
     */
    @OnClick({R.id.current_customerLv, R.id.card_typeLy, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.current_customerLv:
                // Built anew on every click; the name listener writes the picked name into the
                // target label, and the child listener records the ChildStruc for the confirm
                // check.
                customerSelectPopup = new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String content) {
                        current_customerTv.setText(content);
                    }
                });
                customerSelectPopup.setOnChildSelectedListener(this::setSelectedChild);
                // This tag matches the message the DealerUser handler uses to take the new target
                // id.
                customerSelectPopup.show(this, childList, "TransferRenewalPoint", current_customerLv);
                break;
            case R.id.card_typeLy:
                // batch_renewal is both the popup title and the message string the handler matches
                // to apply the card choice; cardTypeIndex is passed in alongside it.
                UserType userTypePop = new UserType(this, getResources().getString(R.string.batch_renewal), cardTypeIndex);
                userTypePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_confirm:
                // Checks stop at the first failure: a picked customer whose userType is neither 0
                // nor 1, an empty target name, an empty card type, an empty quantity, a quantity
                // above the balance, then a quantity of zero or less.
                if (selectedChild != null && selectedChild.userType != 0 && (selectedChild.userType != 1)) {
                    showToast(getString(R.string.tansfer_error));
                } else {
                    if (current_customerTv.getText().toString().length() == 0) {
                        Toast.makeText(this, getString(R.string.select_target_customer), Toast.LENGTH_LONG).show();
                    } else if (card_typeTv.getText().toString().length() == 0) {
                        Toast.makeText(this, getString(R.string.please_choose_card), Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(quantityEt.getText().toString())) {
                        showToast(getString(R.string.the_number_must_be_greater_than_0));
                    } else if (new BigInteger(quantityEt.getText().toString()).compareTo(BigInteger.valueOf(Integer.parseInt(balanceTv.getText().toString()))) > 0) {
                        Toast.makeText(this, getString(R.string.insufficient_balance), Toast.LENGTH_LONG).show();
                    } else if (new BigInteger(quantityEt.getText().toString()).signum() <= 0) {
                        Toast.makeText(this, getString(R.string.the_number_must_be_greater_than_0), Toast.LENGTH_LONG).show();
                    } else {
                        // Reached only with 0 < quantity <= balance, so the Integer.parseInt in
                        // submitTransfer gets a value that fits.
                        submitTransfer();
                    }
                }
                break;
        }
    }

    private void setSelectedChild(ChildStruc childStruc) {
        selectedChild = childStruc;
    }

    /**
     * 续期点转移提交
     */
    private void submitTransfer() {
        quantity = Integer.parseInt(quantityEt.getText().toString());
        remarks = remarksEt.getText().toString();
        showProgress();
        // One CardElement pairs the renewal card code, 3 or 4, with the quantity; the target id
        // and the remarks complete the body.
        ApiClient.getApiService().getAssetTransfer(new TransferBody(transferTargetId, remarks, Collections.singletonList(new CardElement(transferCardType, quantity)))).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                hideProgress();
                // Only an ok body shows success and closes the screen; a null body and a body that
                // is not ok both report failure.
                if (response.body() != null) {
                    if (response.body().isOk()) {
                        Toast.makeText(TransferRenewalPoint.this, getString(R.string.successful_transfer), Toast.LENGTH_LONG).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(TransferRenewalPoint.this, getString(R.string.transfer_failed), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(TransferRenewalPoint.this, getString(R.string.transfer_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                hideProgress();
                Toast.makeText(TransferRenewalPoint.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Main-thread handler that routes DealerUser events by message string. The
     * TransferRenewalPoint message takes only the id, because the popup's name listener sets the
     * label. The batch_renewal message maps renewalCardType 0 to one-year code 3 and index 0, and
     * 1 to lifetime code 4 and index 1, and shows the matching balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser user) {
        if (user.message.equals("TransferRenewalPoint")) { //目标客户
            transferTargetId = DealerUser.instance().transferRenewalPointId;
        } else if (user.message.equals(getResources().getString(R.string.batch_renewal))) { //卡类型
            card_typeTv.setText(DealerUser.instance().userType);
            // Any other renewalCardType updates only the label, leaving the balance, code and
            // index as they were.
            if (DealerUser.instance().renewalCardType == 0) {
                balanceTv.setText(DealerUser.instance().yearNumberTv);
                transferCardType = 3;
                cardTypeIndex = 0;
            } else if (DealerUser.instance().renewalCardType == 1) {
                balanceTv.setText(DealerUser.instance().lifeNumberTv);
                transferCardType = 4;
                cardTypeIndex = 1;
            }
        }
    }

    /**
     * Paired with the registration in onCreate, so the closed screen no longer receives events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
