/*
 * Shows a bottom popup listing sub-account tags for the user to pick one. The constructor copies
 * the tags and stores the listener. onCreate binds the inflated layout and builds a one-column
 * list. Tapping a row passes that tag to the listener and closes the popup. Each row shows its
 * selected state through text colour, background and a non-clickable checkbox.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.sub.SubTags;
import com.valrevan.immediateposition.databinding.PopSubTagSelectBinding;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SubTagsSelectPop
 * @Description 子账号标签选择
 */
public class SubTagsSelectPop extends BottomPopupView {

    private PopSubTagSelectBinding mBinding;
    private OnSubTagsClickListener listener;
    private MyAdapter myAdapter;
    /**
     * The popup's own copy of the tags. A null or empty input leaves it empty, and the adapter
     * then shows the no-data layout.
     */
    private ArrayList<SubTags> subTagsArrayList = new ArrayList<>();
    private Context mContext;


    public SubTagsSelectPop(@NonNull Context context, List<SubTags> subTagsList, OnSubTagsClickListener listener) {
        super(context);
        this.listener = listener;
        if (CollectionUtils.isNotEmpty(subTagsList)) {
            subTagsArrayList.clear();
            subTagsArrayList.addAll(subTagsList);
        }
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        // Binds to the view the popup inflated from getImplLayoutId, so this must run after
        // super.onCreate.
        mBinding = PopSubTagSelectBinding.bind(getPopupImplView());
        myAdapter = new MyAdapter(subTagsArrayList);
        myAdapter.setEmptyView(R.layout.layout_no_data);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerview.setAdapter(myAdapter);
        // The tap position indexes the popup's tag list. The listener gets the tag before dismiss
        // and is not null-checked.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            listener.onItemClick(subTagsArrayList.get(position));
            dismiss();
        });
    }

    public interface OnSubTagsClickListener {
        void onItemClick(SubTags subTags);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sub_tag_select;
    }

    @Override
    protected int getMaxHeight() {
        // The height is capped at 90% of ScreenUtils.getScreenHeight(). For example, 2000 gives 1800.
        return (int) (ScreenUtils.getScreenHeight() * 0.9);
    }

    /**
     * Binds each tag to an item_sub_tags row.
     */
    private static class MyAdapter extends BaseQuickAdapter<SubTags, BaseViewHolder> {

        public MyAdapter(@Nullable List<SubTags> data) {
            super(R.layout.item_sub_tags, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SubTags item) {
            TextView textView = holder.getView(R.id.tv_sub_tags_name);
            textView.setText(item.tagName);
            // Selected rows get blue text and a blue outlined background, while others get dark
            // text and a white background. The icon is hidden in both cases.
            if (item.isSelect) {
                holder.setGone(R.id.ic_parent_device, true);
                textView.setTextColor(ColorUtils.getColor(R.color.color_406CFF));
                holder.getView(R.id.cl_layout).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_button_stroke_blue_radius_16));
            } else {
                textView.setTextColor(ColorUtils.getColor(R.color.color_1C1C36));
                holder.setGone(R.id.ic_parent_device, true);
                holder.getView(R.id.cl_layout).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rectangle_white_16dp_radius));
            }
            CustomCheckBoxView customCheckBoxView = holder.getView(R.id.cb_sub_tags);
            customCheckBoxView.setChecked(item.isSelect);
            // The checkbox only mirrors isSelect. Making it non-clickable keeps it from consuming
            // taps, so the row's item click fires instead.
            customCheckBoxView.setClickable(false);
        }
    }

}
