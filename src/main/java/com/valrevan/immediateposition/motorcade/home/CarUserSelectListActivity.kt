/*
 * Shows a tree of fleet users in a RecyclerView and lets the user pick one, which is posted on
 * EventBus before the screen closes. Root entries come from the "data" intent extra or, when that
 * list is empty, from a getFleetUserTree request. buildTree wraps each entry in a root TreeNode.
 * With no "userId" extra the adapter is built straight away; with one, loading is handed to the
 * presenter's loadUserTree. Expanding a node that reports children asks the presenter for them
 * through loadChildUsers, and finish picks its exit transition from shouldAnimateExit.
 */
package com.valrevan.immediateposition.motorcade.home

import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.presenter.list.UserListPresenter
import com.valrevan.immediateposition.ui.activity.list.SearchUserActivity
import com.valrevan.immediateposition.ui.widget.listTree.bean.ChildStrucNode
import com.valrevan.immediateposition.ui.widget.listTree.bean.EndNode
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.ChildNodeViewBinder
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.EndNodeViewBinder
import com.valrevan.immediateposition.ui.widget.tree.TreeNode
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeAdapter
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CarUserSelectListActivity : CustomBaseMPActivity<UserListPresenter>() {

    private val backView: TextView by lazy { findViewById(R.id.text_view_back) }
    private val treeRecyclerView: RecyclerView by lazy { findViewById(R.id.tree_recycler_view) }
    /**
     * The launching intent must carry a serializable list under "data". A null extra makes this
     * non-null cast throw on first access, which happens in initData.
     */
    private val childStrucList: ArrayList<ChildStruc> by lazy {
        intent.getSerializableExtra("data") as ArrayList<ChildStruc>
    }
    private val userId: String? by lazy { intent.getStringExtra("userId") }
    private val type: String? by lazy { intent.getStringExtra("type") }

    private lateinit var treeAdapter: TreeNodeAdapter
    /**
     * Root nodes that the adapter is given directly. buildTree only appends to this list.
     */
    private val treeNodes = ArrayList<TreeNode<*>>()
    private var scrollPosition = 0
    
    // 是否需要执行退出动画
    private var shouldAnimateExit: Boolean = true 
    
    /**
     * The transition is set after super.finish so it applies to this exit. When shouldAnimateExit
     * is false, (0, 0) closes the screen with no animation.
     */
    override fun finish() {
        super.finish()
        if (shouldAnimateExit) {
            overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_user_select_list
    }
    
    private val searchButton: TextView by lazy { findViewById(R.id.btn_search) }
    
    override fun initClickListeners() {
        backView.setOnClickListener { finish() }
        // The search screen replaces this one. The flag is cleared before finish so the bottom-out
        // transition is skipped, and a null type is passed as "".
        searchButton.setOnClickListener { 
            SearchUserActivity.start(this, type ?: "")
            shouldAnimateExit = false // 跳转搜索页时关闭退出动画
            finish() 
        }
    }

    override fun createPresenter(): UserListPresenter = UserListPresenter()

    /**
     * An empty list means the caller passed no roots, so they are fetched. On success they are
     * appended to the same list before buildTree runs. A null body or null data only hides the
     * loading indicator and leaves the tree unbuilt. A failure shows its message in a toast.
     */
    override fun initData() {
        if (childStrucList.isEmpty()) {
            showLoading()
            ApiClient.getApiService().getFleetUserTree()
                .enqueue(object : Callback<UResponse<MutableList<ChildStruc>>> {
                    override fun onFailure(call: Call<UResponse<MutableList<ChildStruc>>>, t: Throwable) {
                        hideLoading()
                        Toast.makeText(
                            this@CarUserSelectListActivity,
                            t.localizedMessage ?: t.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onResponse(
                        call: Call<UResponse<MutableList<ChildStruc>>>,
                        response: Response<UResponse<MutableList<ChildStruc>>>
                    ) {
                        hideLoading()
                        response.body()?.data?.let {
                            childStrucList.addAll(it)
                            buildTree()
                        }
                    }
                })
        } else {
            buildTree()
        }
    }

    override fun initView() {
    }

    private fun buildTree() {
        // 构建树形结构
        childStrucList.forEach { childStruc ->
            val root = TreeNode<ChildStrucNode>(ChildStrucNode(childStruc))
            treeNodes.add(root)
        }

        // 如果没有传递userId，使用默认逻辑
        if (TextUtils.isEmpty(userId)) {
            setupTreeAdapter()
        } else {
            // userId is non-empty here. The ?: "" only satisfies the nullable type. This branch
            // does not create treeAdapter itself.
            requestUserTree(userId ?: "")
        }
    }

    private fun requestUserTree(userId: String) {
        mPresenter.loadUserTree(userId)
    }
    
    private fun setupTreeAdapter() {
        // 创建树形适配器并设置binders
        treeAdapter = TreeNodeAdapter(
            treeNodes,
            listOf<TreeNodeBinder<*, *, out RecyclerView.ViewHolder>>(
                ChildNodeViewBinder(),
                EndNodeViewBinder()
            )
        )

        treeRecyclerView.layoutManager = LinearLayoutManager(this)
        treeRecyclerView.adapter = treeAdapter
        treeRecyclerView.scrollToPosition(scrollPosition)

        // 设置点击监听器
        treeAdapter.setOnTreeNodeClickListener(object :
            TreeNodeAdapter.OnTreeNodeClickListener {
            override fun onNodeSelected(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
                selectUser(node)
                return false
            }
            
            override fun onNodeToggled(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
                // 当节点被展开或折叠时，触发展开事件处理
                onNodeExpanded(node, holder)
                return false
            }
        })
    }
    
    /**
     * Assigned only in selectUser, right before it is read.
     */
    private lateinit var selectedUser: ChildStruc
    
    /**
     * Root nodes carry ChildStrucNode, and any other content is cast to EndNode. A node holding
     * neither type would throw ClassCastException here. The event is posted before finish, which
     * animates unless the search button cleared the flag.
     */
    private fun selectUser(node: TreeNode<*>) {
        val nodeData = node.getContent()
        val selectedChild = when (nodeData) {
            is ChildStrucNode -> nodeData.childStruc
            else -> (nodeData as EndNode).childStruc
        }
        selectedUser = selectedChild
        EventBus.getDefault().post(SelectedUserTypeEvent(selectedUser, type ?: ""))
        finish()
    }

    private fun requestChildNodes(userId: String, node: TreeNode<ChildStrucNode>) {
        // A loading indicator is shown before the child request is handed to the presenter along
        // with the node it will fill.
        showLoading()
        mPresenter.loadChildUsers(userId, node)
    }
    
    /**
     * Children are requested only for a ChildStrucNode whose hasChild is true and that is expanded
     * after the toggle. Collapsing, or toggling a node without children, loads nothing. The cast
     * below rests on the is-check above.
     */
    private fun onNodeExpanded(node: TreeNode<*>, holder: RecyclerView.ViewHolder) {
        // 当节点被点击展开时，加载子节点数据
        val nodeData = node.getContent()
        if (nodeData is ChildStrucNode && nodeData.childStruc.hasChild && node.isExpand()) {
            // 节点展开时，加载子节点
            requestChildNodes(nodeData.childStruc.userId, node as TreeNode<ChildStrucNode>)
        }
    }
    
    companion object
}
