/*
 * Shows a tree of groups and devices in a RecyclerView through three registered row providers and
 * a DiffUtil callback. Callers pass a new list to submitData, which runs an async diff when the
 * list has entries and otherwise replaces the list outright. getItemType chooses each row's type
 * from the payload of its TreeNode, and DiffCallback matches rows by group or device id.
 */
package com.valrevan.immediateposition.ui.widget.tree

import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.ui.holder.group.DeviceChildProvider
import com.valrevan.immediateposition.ui.holder.group.DeviceChildProvider2
import com.valrevan.immediateposition.ui.holder.group.DeviceDetailNode as GroupItemDetailNode
import com.valrevan.immediateposition.ui.holder.group.GroupNode
import com.valrevan.immediateposition.ui.holder.group.HomeGroupProvider

class DeviceTreeAdapter : BaseNodeAdapter() {

    /**
     * Row type codes that getItemType returns: a DeviceDetailNode payload gets CHILD when isDetail
     * is true and CHILD_ONLY when it is false, and everything else gets GROUP.
     */
    companion object {
        const val GROUP: Int = 1
        const val CHILD: Int = 22
        const val CHILD_ONLY: Int = 21
    }

    init {
        addNodeProvider(HomeGroupProvider())
        addNodeProvider(DeviceChildProvider2())
        addNodeProvider(DeviceChildProvider())

        setDiffCallback(DiffCallback())
    }

    /**
     * True from the start of an async diff until its completion callback runs, and false after
     * every other path through submitData.
     */
    private var loading = false

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Each element is cast to BaseNode first. For example, an empty list skips the diff, clears
     * loading and calls setList directly.
     */
    fun submitData(newData: List<TreeNode<*>>) {
        val newList = newData.map { it as BaseNode }.toMutableList()
        if (CollectionUtils.isNotEmpty(newList)) {
            try {
                loading = true
                // The lambda runs once the diff result has been applied, so isLoading reports true
                // while the new list is still being computed.
                setDiffNewData(newList) {
                    loading = false
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
                loading = false
                setList(newList)
            }
        } else {
            loading = false
            setList(newList)
        }
    }

    /**
     * Positions outside data, items that are not TreeNode and unknown payloads all fall back to
     * GROUP.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        if (position >= 0 && position < data.size) {
            val item = data[position]
            if (item is TreeNode<*>) {
                val node = item.getData()
                return when {
                    node is GroupNode -> GROUP
                    node is GroupItemDetailNode -> {
                        if (node.isDetail) CHILD else CHILD_ONLY
                    }

                    else -> GROUP
                }
            }
        }
        return GROUP
    }

    class DiffCallback :
        DiffUtil.ItemCallback<BaseNode>() {

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame has matched, and the check is
         * delegated to DeviceAppUtils.isSameObject.
         */
        override fun areContentsTheSame(
            oldNode: BaseNode,
            newNode: BaseNode
        ): Boolean {
            return DeviceAppUtils.isSameObject(oldNode, newNode)
        }

        /**
         * Nodes of different classes never match. Groups match by carGroupId and devices by carId,
         * and both ids must be non-null, so two groups with null ids count as different rows.
         * Other pairs match only when they are the same instance, and an exception is logged and
         * counts as no match.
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
