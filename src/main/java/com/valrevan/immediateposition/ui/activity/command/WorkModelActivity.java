/*
 * Lists the child orders of one command and sends the tapped one through the base class's
 * parameter and send flow. The orders arrive as JSON, together with the device and a default child
 * id. The default child is marked with a check icon and the others show a next arrow. Unlike the
 * top-level list, there is no confirm-message step.
 */
package com.valrevan.immediateposition.ui.activity.command;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.command.Command;
import com.valrevan.immediateposition.databinding.ActivityWorkModelBinding;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.List;

public class WorkModelActivity extends BaseCommandActivity {

    private List<Command> commandList;
    private WorkModelAdapter adapter;
    private ActivityWorkModelBinding binding;

    /**
     * A missing json extra leaves commandList null, and the adapter is then created with that null
     * list.
     */
    private void init() {
        Intent intent = getIntent();
        device = intent.getParcelableExtra("device");
        String json = intent.getStringExtra("json");
        if (StringTextUtils.isNotEmpty(json)) {
            commandList = GsonUtils.fromJson(json, GsonUtils.getListType(Command.class));
        }
        // Id of the child to mark. The adapter compares it with each row's orderId.
        String id = intent.getStringExtra("default_id");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 1));
        adapter = new WorkModelAdapter(commandList);
        adapter.setDefaultId(id);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityWorkModelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Stored as the current command before loading, because loadParameters and sendCommand2 read
     * it. Parameters already on the command skip the fetch.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        command = this.adapter.getItem(position);
        if (command == null) {
            return;
        }
        if (CollectionUtils.isEmpty(command.getParameters())) {
            loadParameters(command.getOrderId());
        } else {
            showParameterDialog();
        }
    }

    static class WorkModelAdapter extends BaseQuickAdapter<Command, BaseViewHolder> {

        /**
         * May be null, in which case no row gets the check icon.
         */
        private String defaultId;

        public WorkModelAdapter(@Nullable List<Command> data) {
            super(R.layout.item_model_normal, data);
        }

        public void setDefaultId(String defaultId) {
            this.defaultId = defaultId;
        }

        /**
         * Any exception while binding a row, such as a null orderId, is logged and leaves that row
         * partly filled.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, Command command) {
            try {
                helper.setText(R.id.tv_title, command.getOrderName());

                String remark = command.getRemark();
                if (StringTextUtils.isNotEmpty(remark)) {
                    helper.setText(R.id.tv_content, remark);
                    // setGone with false shows the remark view. An empty remark hides it.
                    helper.setGone(R.id.tv_content, false);
                } else {
                    helper.setGone(R.id.tv_content, true);
                }

                helper.setImageResource(R.id.iv_right, command.getOrderId().equals(defaultId) ? R.drawable.ic_check_blue_54 : R.drawable.ic_command_next);

            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

}
