package com.valrevan.immediateposition.ui.widget.customer.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerSales;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerTransfer;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerTransferRenewalPoint;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceData;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceTransfer;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.ParentNodeViewBinder;
import com.valrevan.immediateposition.ui.widget.tree.TreeAdapter;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drop-down customer tree. A tap picks the customer: the picker's result holder (chosen by the tag)
 * gets its id and name, the listener gets the name, and a DealerUser event carrying the tag is
 * posted. A long press opens a customer, loading its sub-customers the first time.
 */
public class CustomerSelectPopup extends PopupWindow {

    public interface CurrentNameListener {
        void currentName(String name);
    }

    /** Gets the whole customer that was picked. */
    public interface OnChildSelectedListener {
        void onChildSelected(ChildStruc child);
    }

    private final CurrentNameListener listener;
    private final RecyclerView recyclerView;
    private TreeAdapter adapter;
    private String tag;
    private OnChildSelectedListener childListener;

    public CustomerSelectPopup(Context context, CurrentNameListener listener) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_car_tree_view, null);
        view.findViewById(R.id.search_lv).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.car_tree_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getDrawable(R.color.white));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnChildSelectedListener(OnChildSelectedListener childListener) {
        this.childListener = childListener;
    }

    /** Shows the customers below the anchor; tag names the picker that asks. */
    public void show(Activity activity, List<? extends TreeNode2> customers, String tag, View anchor) {
        this.tag = tag;
        adapter = new TreeAdapter(customers, Collections.singletonList(new ParentNodeViewBinder()));
        adapter.setOnTreeNodeListener(new TreeAdapter.OnTreeNodeListener() {
            @Override
            public boolean onToggle(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
                ChildStruc child = ((ChildStrucItem) node.getContent()).childStruc;
                if (child.hasChild && node.isLeaf()) loadChildren(child.id, node);
                return false;
            }

            @Override
            public boolean onClick(TreeNode2<?> node, RecyclerView.ViewHolder holder) {
                select(((ChildStrucItem) node.getContent()).childStruc);
                return true;
            }
        });
        recyclerView.setAdapter(adapter);
        if (!activity.isFinishing()) showAsDropDown(anchor);
    }

    /**
     * Fence variant: the picked customer becomes the one whose cars are listed for the fence, and
     * the list loads again.
     */
    public void showForFence(Activity activity, List<? extends TreeNode2> customers, String tag, View anchor,
                             FenceManager fence, String fenceType) {
        setOnChildSelectedListener(child -> {
            DataEngine2 engine = DataEngine2.getInstance();
            engine.setFenceManager(fence);
            engine.customerUserId = Long.parseLong(child.id);
            engine.refresh();
        });
        show(activity, customers, tag, anchor);
    }

    private void loadChildren(String userId, TreeNode2<?> node) {
        ApiClient.getApiService().getUserTree(userId).enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                if (!DeviceAppUtils.isResponseOk(response) || response.body().getData() == null) return;
                for (ChildStruc child : response.body().getData()) {
                    node.addChild(new TreeNode2<>(new ChildStrucItem(child)));
                }
                node.expand();
                adapter.updateNode(node);
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                Toast.makeText(recyclerView.getContext(), recyclerView.getContext().getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void select(ChildStruc child) {
        String id = child.id;
        String name = child.name;
        switch (tag) {
            case "DealerCustomerSales":
                DealerCustomerSales.instance().targetName = name;
                DealerCustomerSales.instance().dealerSales = Long.valueOf(id);
                break;
            case "DealerCustomerTransfer_Customer":
                DealerCustomerTransfer.instance().dealerCustomertransfer = name;
                DealerCustomerTransfer.instance().dealerCustomertransferId = id;
                break;
            case "DealerCustomerTransfer_TargetCustomer":
                DealerCustomerTransfer.instance().dealerCustomerTargetTransfer = name;
                DealerCustomerTransfer.instance().dealerCustomerTargetTransferId = Long.valueOf(id);
                break;
            case "DealerCustomerTransferRenewalPointActivity":
                DealerCustomerTransferRenewalPoint.instance().targetCustomer = name;
                DealerCustomerTransferRenewalPoint.instance().targetCustomerId = Long.valueOf(id);
                break;
            case "DealerDeviceTransfer":
                DealerDeviceTransfer.instance().targetName = name;
                DealerDeviceTransfer.instance().dealerTransferId = id;
                break;
            case "DealerDeviceSales":
                DealerDeviceData.instance().salesCustomer = name;
                DealerDeviceData.instance().salesCustomerId = id;
                break;
            case "DealerCustomerAddCustomer":
                DealerUser.instance().superiorCustomer = name;
                DealerUser.instance().selectSuperiorLeadersId = id;
                DealerUser.instance().userId = Long.valueOf(id);
                break;
            case "transfer_Customer":
                DealerUser.instance().transferCustomer = id;
                break;
            case "transfer_Target_Customers":
                DealerUser.instance().transferTargetCustomers = Long.valueOf(id);
                break;
            case "TransferRenewalPoint":
                DealerUser.instance().transferRenewalPointName = name;
                DealerUser.instance().transferRenewalPointId = Long.valueOf(id);
                break;
            default:
                break;
        }
        if (listener != null) listener.currentName(name);
        if (childListener != null) childListener.onChildSelected(child);
        EventBus.getDefault().post(new DealerUser(tag));
        dismiss();
    }
}
