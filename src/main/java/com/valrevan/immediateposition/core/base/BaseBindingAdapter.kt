/*
 * Gives BaseQuickAdapter subclasses ViewBinding-backed holders: each subclass supplies only
 * createBinding, and every new row gets its own binding wrapped in a BindingViewHolder.
 */
package com.valrevan.immediateposition.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 简单场景的 BaseQuickAdapter + ViewBinding 基类。
 * 子类需在 createBinding 中提供 ViewBinding 的创建方式。
 */
abstract class BaseBindingAdapter<VB : ViewBinding, T>(data: MutableList<T>? = null) : BaseQuickAdapter<T, BindingViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        // The binding is created against the parent, so views come from createBinding rather than
        // from the zero layout id passed to the superclass.
        val binding = createBinding(LayoutInflater.from(parent.context), parent)
        return BindingViewHolder(binding)
    }

    /** 由子类创建具体的 ViewBinding。 */
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
