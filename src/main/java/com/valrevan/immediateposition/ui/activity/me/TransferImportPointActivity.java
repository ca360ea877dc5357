/*
 * Lets a dealer move import-point cards, ordinary or lifetime, to a chosen target customer through
 * one asset-transfer request. onCreate binds the views and registers for EventBus events. It then
 * fills the header counts and the default target from the shared DealerUser singleton, starts
 * loading the user tree for the customer picker, and lets intent extras override the target. The
 * card-type and customer pickers report back through DealerUser events handled on the main thread,
 * which set the balance, the card code and the target id. Confirm runs a chain of checks and, only
 * if every check passes, posts the transfer and closes the screen on success.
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
import com.valrevan.immediateposition.data.entity.dealer.DealerTreeByParentId;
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
 * 导入点转移
 *
 */
@Deprecated
@Route(value = "TransferImportPointActivity")
public class TransferImportPointActivity extends BaseActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.current_customerLv)
    LinearLayout current_customerLv;
    @BindView(R.id.card_typeLy)
    LinearLayout card_typeLy;
    @BindView(R.id.current_customerTv)
    TextView current_customerTv;
    @BindView(R.id.card_typeTv)
    TextView card_typeTv;
    @BindView(R.id.ordinary_import_pointTv)
    TextView ordinary_import_pointTv;
    @BindView(R.id.lifetime_import_pointTv)
    TextView lifetime_import_pointTv;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.quantityEt)
    EditText quantityEt;
    @BindView(R.id.remarksEt)
    EditText remarksEt;

    private Long transferTargetId; // 目标客户Id
    /**
     * Card code sent in the CardElement: the card-type event sets 1 for ordinary and 2 for
     * lifetime cards.
     */
    private int transferCardType;
    /**
     * Filled only in submitTransfer, from the quantity field.
     */
    private int quantity;
    private String remarks;
    /**
     * Kept in step with transferCardType by the card-type event, and handed to the UserType popup
     * each time it opens.
     */
    private int cardTypeIndex; // 0 - 普通卡;  1 - 终身卡
    private CustomerSelectPopup customerSelectPopup;
    /**
     * Picker entries, rebuilt from the user-tree response; empty until that request returns, so a
     * picker opened before then gets an empty list.
     */
    private List<CustomerItem> childList = new ArrayList<>();
    /**
     * Customer picked in the popup; while null, the user-type check on confirm is skipped.
     */
    private ChildStruc selectedChild;
    private String importPointName;
    private ListFragment listFragment = new ListFragment();
    private List<DealerTreeByParentId> dealerTreeList = new ArrayList<>();

    /**
     * Order matters: views must be bound before initViews writes to them, and readIntentExtras
     * runs after initViews so an intent-supplied target replaces the DealerUser default. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_transfer_import_point);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        loadChildList();
        readIntentExtras();
    }

    /**
     * The transferImportPointId extra is read only when importPointName is present; it is parsed
     * as a long, so "42" gives 42L, and the name is shown as the target.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("importPointName") != null) {
            importPointName = intent.getStringExtra("importPointName");
            transferTargetId = Long.parseLong(intent.getStringExtra("transferImportPointId"));
            current_customerTv.setText(importPointName);
        }
    }

    /**
     * Header counts come from DealerUser, wrapped as "(n)," and "(n)"; for example, 12 ordinary
     * and 3 lifetime show "(12)," and "(3)".
     */
    private void initViews() {
        titleTv.setText(R.string.transfer_import_point);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        tv_confirm.setText(R.string.carry_out);
        tv_confirm.setVisibility(View.VISIBLE);
        ordinary_import_pointTv.setText("(" + DealerUser.instance().ordinaryNumberTv + "),");
        lifetime_import_pointTv.setText("(" + DealerUser.instance().lifelongNumberTv + ")");
        current_customerTv.setText(DealerUser.instance().targetCustormName);
        transferTargetId = DealerUser.instance().targetUserId;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 加载下级客户列表
     */
    private void loadChildList() {
        // Runs asynchronously; childList is cleared on every response, so a null body or null data
        // leaves the picker empty rather than stale.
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
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * One handler for all three clickable views, routed by view id; a click that ClickGuard
     * reports as rapid is dropped before any work.
     */
    @OnClick({R.id.current_customerLv, R.id.card_typeLy, R.id.tv_confirm})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.current_customerLv: //选择目标客户
                // A fresh popup is built on each click; its name listener writes the chosen name
                // straight into the target label, and the child listener records the picked
                // ChildStruc.
                customerSelectPopup = new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String content) {
                        current_customerTv.setText(content);
                    }
                });
                customerSelectPopup.setOnChildSelectedListener(this::setSelectedChild);
                customerSelectPopup.show(this, childList, "transferImportPoint", current_customerLv);
                break;
            case R.id.card_typeLy: //弹出卡类型
                // The card_type string is both the popup title and the message the DealerUser
                // handler matches to apply the choice; cardTypeIndex is passed in with it.
                UserType userTypePop = new UserType(this, getResources().getString(R.string.card_type), cardTypeIndex);
                userTypePop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_confirm: //导入点转移提交
                // Checks run in a fixed order and stop at the first failure: a picked customer
                // whose userType is neither 0 nor 1, an empty target name, an empty card type, an
                // empty quantity, a quantity above the balance, then a quantity of zero or less.
                if (selectedChild != null && selectedChild.userType != 0 && (selectedChild.userType != 1)) {
                    showToast(getString(R.string.tansfer_error));
                } else {
                    if (TextUtils.isEmpty(current_customerTv.getText().toString())) {
                        Toast.makeText(this, getString(R.string.select_target_customer), Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(card_typeTv.getText().toString())) {
                        Toast.makeText(this, getString(R.string.please_choose_card), Toast.LENGTH_LONG).show();
                    } else if (TextUtils.isEmpty(quantityEt.getText().toString())) {
                        showToast(getString(R.string.the_number_must_be_greater_than_0));
                    } else if (new BigInteger(quantityEt.getText().toString()).compareTo(BigInteger.valueOf(Integer.parseInt(balanceTv.getText().toString()))) > 0) {
                        Toast.makeText(this, getString(R.string.insufficient_balance), Toast.LENGTH_LONG).show();
                    } else if (new BigInteger(quantityEt.getText().toString()).signum() <= 0) {
                        Toast.makeText(this, getString(R.string.the_number_must_be_greater_than_0), Toast.LENGTH_LONG).show();
                    } else {
                        // Reached only with 0 < quantity <= balance, so the quantity fits an int
                        // for the parse in submitTransfer.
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
     * 导入点转移提交
     */
    private void submitTransfer() {
        quantity = Integer.parseInt(quantityEt.getText().toString());
        remarks = remarksEt.getText().toString();
        showProgress();
        // The body carries the target id, the remarks and one CardElement that pairs the card code
        // with the quantity.
        ApiClient.getApiService().getAssetTransfer(new TransferBody(transferTargetId, remarks, Collections.singletonList(new CardElement(transferCardType, quantity)))).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                hideProgress();
                // A null body and a body that is not ok both report failure; only isOk leads to
                // the success toast and closing the screen.
                if (response.body() != null) {
                    if (response.body().isOk()) {
                        Toast.makeText(TransferImportPointActivity.this, getString(R.string.successful_transfer), Toast.LENGTH_LONG).show();
                        onBackPressed();
                    } else {
                        Toast.makeText(TransferImportPointActivity.this, getString(R.string.transfer_failed), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(TransferImportPointActivity.this, getString(R.string.transfer_failed), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                // Progress is hidden on failure too, matching onResponse.
                hideProgress();
                Toast.makeText(TransferImportPointActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Main-thread EventBus handler that tells events apart by their message string. The
     * transfer_import_point message changes the confirm label and shows superiorCustomer but
     * leaves transferTargetId as it was. The card_type message maps transferImportUserType 0 to
     * code 1 and index 0, and 1 to code 2 and index 1, and shows the matching balance. The
     * transferImportPoint message, the tag given to the customer popup, sets both the target name
     * and the id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser user) {
        if (user.message.equals(getResources().getString(R.string.transfer_import_point))) { //目标客户
            tv_confirm.setText(R.string.confirm);
            current_customerTv.setText(DealerUser.instance().superiorCustomer);
        } else if (user.message.equals(getResources().getString(R.string.card_type))) { //卡类型
            card_typeTv.setText(DealerUser.instance().userType);
            // Any other transferImportUserType changes only the label, leaving the balance, code
            // and index unchanged.
            if (DealerUser.instance().transferImportUserType == 0) {
                balanceTv.setText(DealerUser.instance().ordinaryNumberTv);
                transferCardType = 1;
                cardTypeIndex = 0;
            } else if (DealerUser.instance().transferImportUserType == 1) {
                balanceTv.setText(DealerUser.instance().lifelongNumberTv);
                transferCardType = 2;
                cardTypeIndex = 1;
            }
        } else if (user.message.equals("transferImportPoint")) {
            current_customerTv.setText(DealerUser.instance().targetCustormName);
            transferTargetId = DealerUser.instance().targetUserId;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
