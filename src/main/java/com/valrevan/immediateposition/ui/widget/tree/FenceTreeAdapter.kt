/*
 * Shows a selectable tree of groups and devices through three registered row providers, and
 * matches old and new rows in the same id-based way as the device tree. Along with the rows, the
 * adapter holds state that the caller sets and reads back: a fence flag, an integer check state
 * and a select-all listener. None of this state changes how rows are typed or diffed here.
 */
package com.valrevan.immediateposition.ui.widget.tree

import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.ui.holder.group.DeviceItemProvider
import com.valrevan.immediateposition.ui.holder.group.DeviceNodeProvider
import com.valrevan.immediateposition.ui.holder.group.GroupCheckListener
import com.valrevan.immediateposition.ui.holder.group.DeviceDetailNode as GroupItemDetailNode
import com.valrevan.immediateposition.ui.holder.group.GroupNode
import com.valrevan.immediateposition.ui.holder.group.GroupProvider

class FenceTreeAdapter : BaseNodeAdapter() {

    /**
     * There is only one child code here, so device detail nodes map to CHILD whatever their
     * isDetail value is.
     */
    companion object {
        const val GROUP: Int = 1
        const val CHILD: Int = 21
    }

    init {
        addNodeProvider(GroupProvider())
        addNodeProvider(DeviceNodeProvider())
        addNodeProvider(DeviceItemProvider())

        // The callback supplies the id and content checks that the adapter's diff-based updates
        // use to work out which rows changed.
        setDiffCallback(DiffCallback())
    }

    /**
     * Stored only so that it can be handed out through getSelectAllListener, and nothing in this
     * class calls it.
     */
    private var selectAllListener: GroupCheckListener? = null

    /**
     * A plain flag with no effect inside this class; it is written by setFence and read by
     * isFence.
     */
    private var fence: Boolean = false

    /**
     * 是否全选
     */
    private var checkState: Int = 1

    fun getSelectAllListener(): GroupCheckListener? {
        return selectAllListener
    }

    fun getCheckState(): Int {
        return checkState
    }

    fun setFence(isFence: Boolean) {
        this.fence = isFence
    }

    fun isFence(): Boolean {
        return fence
    }

    /**
     * Stores whatever integer is passed, replacing the initial value of 1, with no range check.
     */
    fun setCheckState(isCheck: Int) {
        this.checkState = isCheck
    }

    fun setSelectAllListener(mSelectAllListener: GroupCheckListener) {
        selectAllListener = mSelectAllListener
    }


    /**
     * Out-of-range positions, items that are not TreeNode and any payload other than a device
     * detail node are all typed as GROUP.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        if (position >= 0 && position < data.size) {
            val item = data[position]
            if (item is TreeNode<*>) {
                val node = item.getData()
                return when (node) {
                    is GroupNode -> GROUP
                    is GroupItemDetailNode -> CHILD
                    else -> GROUP
                }
            }
        }
        return GROUP
    }

    class DiffCallback :
        DiffUtil.ItemCallback<BaseNode>() {

        override fun areContentsTheSame(
            oldNode: BaseNode,
            newNode: BaseNode
        ): Boolean {
            // DiffUtil consults this only after areItemsTheSame returns true, and equality is left
            // to DeviceAppUtils.isSameObject.
            return DeviceAppUtils.isSameObject(oldNode, newNode)
        }

        /**
         * Same class first, then carGroupId for groups or carId for devices, with both ids
         * non-null and equal. For example, two device nodes whose carId is null never match, so
         * DiffUtil treats them as a removal plus an insertion rather than an update. Other pairs
         * match only when they are the same instance, and exceptions are logged and return false.
         */
        override fun areItemsTheSame(
            oldNode: BaseNode,
            newNode: BaseNode
        ): Boolean {
            return try {
                if (oldNode.javaClass != newNode.javaClass) {
                    return false
                }
                if (oldNode is TreeNode<*> && newNode is TreeNode<*>) {
                    val oldChildNode = oldNode.getData()
                    val newChildNode = newNode.getData()

                    when {
                        oldChildNode != null && newChildNode != null &&
                                oldChildNode is GroupNode && newChildNode is GroupNode -> {
                            return oldChildNode.group?.carGroupId != null &&
                                    newChildNode.group?.carGroupId != null &&
                                    oldChildNode.group?.carGroupId == newChildNode.group?.carGroupId
                        }

                        oldChildNode != null && newChildNode != null &&
                                oldChildNode is GroupItemDetailNode && newChildNode is GroupItemDetailNode -> {
                            return oldChildNode.device?.carId != null &&
                                    newChildNode.device?.carId != null &&
                                    oldChildNode.device?.carId == newChildNode.device?.carId
                        }

                        else -> {
                            oldNode === newNode
                        }
                    }
                } else {
                    oldNode === newNode
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
                false
            }
        }
    }
}
