/*
 * Popup listing the child users returned by getUserTree so that one can be chosen. The constructor
 * inflates the layout through BaseWindow, starts the request and then builds the RecyclerView
 * adapter. When the response arrives it fills the adapter. Tapping a row stores the name and id in
 * the DealerUser singleton, posts an event on EventBus and closes the popup.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerTreeByParentId;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.TransferImportAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TargetCustormPop extends BaseWindow implements View.OnClickListener {

    private LinearLayout target_customerPopLv;
    private TransferImportAdapter transferImportAdapter;
    /**
     * Rebuilt on each non-empty response and handed to the adapter.
     */
    private List<DealerTreeByParentId> mList = new ArrayList<>();
    private RecyclerView recyclerView;
    private FragmentActivity activity;
    private String message;

    public TargetCustormPop(FragmentActivity activity, String message) {
        super(activity);
        this.activity =activity;
        this.message = message;
        setLayout(R.layout.me_transfer_point_treeparent);
        recyclerView = mainView.findViewById(R.id.transferimport_tree);
        target_customerPopLv = (LinearLayout) mainView.findViewById(R.id.target_customerPopLv);
        target_customerPopLv.setOnClickListener(this);
        // The request is enqueued before initView creates the adapter. Retrofit on Android
        // delivers onResponse later on the main thread, after this constructor has returned, so
        // the adapter already exists when the callback uses it.
        getByParentId();
        initView();
    }

    private void initView() {
        transferImportAdapter = new TransferImportAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(transferImportAdapter);
        transferImportAdapter.setOnItemClickListener(new TransferImportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The name and id are written to the singleton before the event is posted, so a
                // subscriber that reads them sees the new choice; the posted DealerUser itself
                // carries only the constructor's message.
                DealerUser.instance().targetCustormName = transferImportAdapter.getData().get(position).name;
                DealerUser.instance().targetUserId = transferImportAdapter.getData().get(position).userId;
                EventBus.getDefault().post(new DealerUser(message));
                dismiss();
            }
        });
    }

    private void getByParentId() {
        // The signed-in customer's direct sub-customers.
        ApiClient.getApiService().getUserTree(ApiClient.getEntId())
                .enqueue(new Callback<UResponse<List<ChildStruc>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<ChildStruc>>> call,
                                           Response<UResponse<List<ChildStruc>>> response) {
                        // Only a non-null body with a non-empty data list replaces the rows; any
                        // other response leaves the list as it was.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                            mList.clear();
                            transferImportAdapter.clearData();
                            mList = new ArrayList<>();
                            for (ChildStruc child : response.body().getData()) {
                                DealerTreeByParentId customer = new DealerTreeByParentId();
                                customer.name = child.name;
                                // Each ChildStruc is copied into the adapter's row type, and its
                                // id becomes the row's userId as a Long.
                                customer.userId = Long.valueOf(child.id);
                                mList.add(customer);
                            }
                            transferImportAdapter.setData(mList);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Tapping target_customerPopLv closes the popup without choosing anyone.
        if (view.getId() == R.id.target_customerPopLv) {
            dismiss();
        }
    }
}
