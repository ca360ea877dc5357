package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.message.FeedbackReplayBean;
import com.valrevan.immediateposition.databinding.ItemFeedBackReplayBinding;
import com.valrevan.immediateposition.ui.adapter.command.BaseRvAdapter;

/**
 * Replies to the user's feedback, each with its time and a link to the reply. Taps go to the
 * context when it implements OnItemClickListener.
 */
public class FeedbackReplayAdapter extends BaseRvAdapter {

    public interface OnItemClickListener {
        void onItemClick(FeedbackReplayBean.DataBean dataBean);
    }

    public FeedbackReplayAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplyViewHolder(ItemFeedBackReplayBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemFeedBackReplayBinding binding = ((ReplyViewHolder) holder).binding;
        FeedbackReplayBean.DataBean bean = (FeedbackReplayBean.DataBean) data.get(position);
        binding.tvTime.setText(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", bean.getCreateTime()));
        binding.tvTip.setText(R.string.feedback_custom_content);
        binding.tvLook.setText(R.string.feedback_look);
        binding.tvLook.setOnClickListener(v -> {
            if (context instanceof OnItemClickListener) {
                ((OnItemClickListener) context).onItemClick(bean);
            }
        });
    }

    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        final ItemFeedBackReplayBinding binding;

        ReplyViewHolder(ItemFeedBackReplayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
