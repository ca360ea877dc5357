package com.valrevan.immediateposition.ui.adapter.command;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des  通用适配 RecyclerView
 */
public abstract class BaseRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 上下文对象
     */
    protected Context context;
    /**
     * 数据list
     */
    protected List<?> data;

    public BaseRvAdapter(Context context) {
        this.context = context;
    }

    /** The Kotlin adapters read the context and the rows as mContext and mData. */
    protected Context getMContext() {
        return context;
    }

    protected List<?> getMData() {
        return getData();
    }

    /**
     * 添加数据
     *
     * @param data 数据
     */
    public void addAll(List data) {
        if (!CollectionUtils.isEmpty(data)) {
            // If setData was never called, a new list is created and kept here. Otherwise
            // setData must first be given a mutable list.
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Never returns null. When data is unset, a fresh empty list is returned that this adapter
     * does not keep.
     */
    public List getData(){
        if (data != null) {
            return data;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 清除数据
     */
    public void clear() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 可以不重写的方法
     */
    @Override
    public int getItemCount() {
        // Null data counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    public void setData(List<?> data) {
        // The list is stored by reference. clear and addAll therefore change the caller's list.
        this.data = data;
        notifyDataSetChanged();
    }
}
