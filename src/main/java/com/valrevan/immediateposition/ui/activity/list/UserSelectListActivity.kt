/*
 * Shows a bottom-anchored, expandable tree of users, takes its nodes from the monitor data cache
 * or from the server, and reports the user that gets tapped. When a userId is passed in and the
 * tree comes from the server, initData fetches the root and initTree asks for that user's ancestor
 * ids. addBeans then walks down that chain with one request per level, expanding nodes until it
 * finds the user and marks them. setupAdapter is the only place the adapter is built: it binds the
 * nodes list, works out the selected node's visible row and scrolls there, so it has to run after
 * nodes is filled. Tapping a row posts a SelectedUserTypeEvent and closes the screen, while
 * opening a parent whose children are not loaded yet fetches them on demand.
 */
package com.valrevan.immediateposition.ui.activity.list

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.presenter.list.UserSelectListPresenter
import com.valrevan.immediateposition.ui.widget.listTree.bean.EndNodeBean as EndNode
import com.valrevan.immediateposition.ui.widget.listTree.bean.ParentNodeBean as ParentNode
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.EndNodeViewBinder
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.ParentNodeViewBinder
import com.valrevan.immediateposition.ui.widget.tree.TreeNode
import com.valrevan.immediateposition.ui.widget.tree.TreeAdapter as TreeNodeAdapter
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserSelectListActivity : CustomBaseMPActivity<UserSelectListPresenter>() {

    private val tvBack: TextView by lazy { findViewById(R.id.tv_cancel) }
    private val tvSearch: TextView by lazy { findViewById(R.id.tv_search) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rv_user) }

    /**
     * Flattened visible row of the selected node, as computed by selectCurrentNode; 0 when nothing
     * matches.
     */
    private var selectedPosition = 0
    private lateinit var treeNodeAdapter: TreeNodeAdapter
    /**
     * Assigned when the user is found during loading or when a row is tapped; reading it before
     * either happens throws.
     */
    private lateinit var selectUser: ChildStruc
    /**
     * Holds only the first element of the server's tree response.
     */
    private val rootUsers = ArrayList<ChildStruc>()
    private val userId: String? by lazy {
        intent.getStringExtra("userId")
    }
    private val type: String? by lazy {
        intent.getStringExtra("type")
    }
    /**
     * Set by addBeans once a bean's id equals userId; after that, later levels add nothing and
     * each response rebuilds the adapter.
     */
    private var found = false
    private val nodes = ArrayList<TreeNode<*>>()
    /**
     * Read by finish to choose the exit transition; the search button clears it so that screen
     * switch has no animation.
     */
    private var animated = true
    /**
     * Ancestor ids with duplicates removed; addBeans only descends into beans whose id is in this
     * list.
     */
    private val parentIds = ArrayList<String>()

    override fun createPresenter(): UserSelectListPresenter {
        return UserSelectListPresenter()
    }

    override fun finish() {
        // The transition override comes after super.finish so it applies to this close.
        super.finish()
        if (animated) {
            overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_select_list
    }

    override fun initData() {
        // The monitor page reuses the tree MonitorDataManager already built; if that is empty, the
        // tree is fetched from the server.
        if (type == "monitor_page") {
            nodes.addAll(MonitorDataManager.getInstance().treeNodes)
        }
        if (CollectionUtils.isEmpty(nodes)) {
            showProgress()
            ApiClient.getApiService().userTree.enqueue(object : Callback<UResponse<List<ChildStruc>>> {
                override fun onResponse(call: Call<UResponse<List<ChildStruc>>>, response: Response<UResponse<List<ChildStruc>>>) {
                    hideProgress()
                    // A bad response or an empty list only hides the spinner, so no adapter is
                    // attached and the list stays blank.
                    if (!DeviceAppUtils.isResponseOk(response) || !CollectionUtils.isNotEmpty(response.body()!!.data)) {
                        return
                    }
                    rootUsers.add(response.body()!!.data[0])
                    initTree()
                }

                override fun onFailure(call: Call<UResponse<List<ChildStruc>>>, t: Throwable) {
                    hideProgress()
                    ToastUtils.showShort(t.localizedMessage ?: t.toString())
                }
            })
        } else {
            // Cached nodes skip the ancestor-chain loading; the selection comes from
            // findSelectedNode matching userId instead.
            setupAdapter()
        }
    }

    /**
     * A missing body, missing data or a network failure falls back to showing the tree with
     * nothing expanded.
     */
    private fun loadParentIds(userId: String) {
        ApiClient.getApiService().getUserParentId(userId)
            .enqueue(object : Callback<UResponse<ArrayList<String>>> {
                override fun onResponse(call: Call<UResponse<ArrayList<String>>>, response: Response<UResponse<ArrayList<String>>>) {
                    if (response.body() == null || response.body()!!.data == null) {
                        setupAdapter()
                        return
                    }
                    onParentIdsLoaded(response.body()!!.data)
                }

                override fun onFailure(call: Call<UResponse<ArrayList<String>>>, t: Throwable) {
                    setupAdapter()
                }
            })
    }

    fun onParentIdsLoaded(pIds: ArrayList<String>) {
        parentIds.addAll(pIds.distinct())
        // Cleared so the coming descent can mark the user again.
        found = false
        // Expand along the parent chain only when it lies inside the logged-in user's own tree
        if (parentIds.isNotEmpty() && ((ApiClient.getUser().objectId == "1" && pIds[0] == "1") || pIds[0] != "1") && pIds.contains(ApiClient.getUser().objectId)) {
            // Example: with logged-in objectId "5" and pIds ["5","9"], the first id is not "1" and
            // "5" is present, so the tree expands; with ["1","5"] only a user whose objectId is
            // "1" expands it.
            if (nodes.size > 0) {
                val rootNode = nodes[0] as TreeNode<ParentNode>
                rootNode.expand()
                // The first ancestor's children are attached straight under the root node, and
                // addBeans carries on from there.
                loadSubTreeAndAdd(parentIds[0], rootNode)
            }
        } else {
            hideProgress()
            if (nodes.size > 0) {
                val rootNode = nodes[0] as TreeNode<ParentNode>
                // Outside the expand case, only the root itself can be pre-selected.
                if (rootNode.content.child.id == userId) {
                    rootNode.isSelected = true
                    selectUser = rootNode.content.child
                }
                setupAdapter()
            }
        }
    }

    /**
     * Unlike loadSubTree, this shows no spinner of its own, and it hands its result to addBeans,
     * which may start further calls; a failed call shows the tree as it stands.
     */
    private fun loadSubTreeAndAdd(userId: String, node: TreeNode<ParentNode>) {
        ApiClient.getApiService().getUserTree(userId)
            .enqueue(object : Callback<UResponse<List<ChildStruc>>> {
                override fun onResponse(call: Call<UResponse<List<ChildStruc>>>, response: Response<UResponse<List<ChildStruc>>>) {
                    hideProgress()
                    if (!DeviceAppUtils.isResponseOk(response)) {
                        setupAdapter()
                        return
                    }
                    addBeans(response.body()!!.data, node)
                }

                override fun onFailure(call: Call<UResponse<List<ChildStruc>>>, t: Throwable) {
                    hideProgress()
                    setupAdapter()
                }
            })
    }

    /**
     * Used for on-demand expansion; it adds the children and then asks the adapter to refresh that
     * node.
     */
    private fun loadSubTree(userId: String, node: TreeNode<ParentNode>) {
        showProgress()
        ApiClient.getApiService().getUserTree(userId)
            .enqueue(object : Callback<UResponse<List<ChildStruc>>> {
                override fun onResponse(call: Call<UResponse<List<ChildStruc>>>, response: Response<UResponse<List<ChildStruc>>>) {
                    hideProgress()
                    if (!DeviceAppUtils.isResponseOk(response)) {
                        return
                    }
                    val data = response.body()!!.data
                    // An empty result leaves the node a leaf, so toggling it again repeats the
                    // request.
                    if (data.isNotEmpty()) {
                        addChildNodes(node, data)
                        treeNodeAdapter.updateNode(node)
                    }
                }

                override fun onFailure(call: Call<UResponse<List<ChildStruc>>>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    /**
     * hasChild decides whether a bean becomes an expandable ParentNode or an EndNode.
     */
    private fun addChildNodes(pNode: TreeNode<ParentNode>, cNodes: List<ChildStruc>) {
        for (bean in cNodes) {
            // The currently selected user is marked as soon as its level is loaded
            if (bean.id == userId) {
                if (bean.hasChild) {
                    val parentNode = TreeNode<ParentNode>(ParentNode(bean))
                    parentNode.isSelected = true
                    pNode.addChild(parentNode)
                } else {
                    val endNode = TreeNode<EndNode>(EndNode(bean))
                    endNode.isSelected = true
                    pNode.addChild(endNode)
                }
            } else if (bean.hasChild) {
                pNode.addChild(TreeNode<ParentNode>(ParentNode(bean)))
            } else {
                pNode.addChild(TreeNode<EndNode>(EndNode(bean)))
            }
        }
    }

    /**
     * Each bean on the ancestor chain gets its own request, whose response calls addBeans again
     * with that bean's node as parent, so the descent goes one level per round trip.
     */
    private fun addBeans(beans: List<ChildStruc>, pNode: TreeNode<ParentNode>) {
        if (beans.isNotEmpty() && !found) {
            for (bean in beans) {
                if (bean.hasChild) {
                    val parentNode = TreeNode<ParentNode>(ParentNode(bean))
                    if (bean.id == userId) {
                        found = true
                        selectUser = bean
                        parentNode.isSelected = true
                    }
                    // Keep descending along the parent chain until the selected user is reached
                    if (parentIds.contains(bean.id)) {
                        if (!found) {
                            // Chain nodes are expanded only until the user is found, which keeps
                            // the user's own subtree closed.
                            parentNode.expand()
                        }
                        loadSubTreeAndAdd(bean.id, parentNode)
                    }
                    pNode.addChild(parentNode)
                } else {
                    val endNode = TreeNode<EndNode>(EndNode(bean))
                    if (bean.id == userId) {
                        found = true
                        selectUser = bean
                        endNode.isSelected = true
                    }
                    pNode.addChild(endNode)
                }
            }
        }
        if (found) {
            hideProgress()
            setupAdapter()
        }
    }

    private fun initTree() {
        // Wraps each root as a ParentNode, since the root always has the option to expand.
        for (bean in rootUsers) {
            nodes.add(TreeNode(ParentNode(bean)))
        }
        // The non-empty check means the elvis fallback below is never the value used.
        if (TextUtils.isEmpty(userId)) {
            setupAdapter()
        } else {
            loadParentIds(userId ?: "")
        }
    }

    private fun setupAdapter() {
        val nodeBinders = listOf(ParentNodeViewBinder(), EndNodeViewBinder())
        // A new adapter and listener are created on every call, so repeated calls from addBeans
        // replace earlier ones.
        treeNodeAdapter = TreeNodeAdapter(nodes, nodeBinders)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = treeNodeAdapter
        selectedPosition = selectCurrentNode()
        // Example: root expanded with children A, B (expanded, holding B1 and B2) and C; a
        // selected C yields row 5 and the list scrolls there.
        recyclerView.scrollToPosition(selectedPosition)
        treeNodeAdapter.setOnTreeNodeListener(object : TreeNodeAdapter.OnTreeNodeListener {
            override fun onToggle(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
                onNodeToggled(node)
                return false
            }

            override fun onClick(node: TreeNode<*>, holder: RecyclerView.ViewHolder): Boolean {
                onNodeClicked(node)
                return false
            }
        })
    }

    /**
     * Clears isSelected on every node in the subtree, recursing into non-leaves; expansion state
     * is left unchanged.
     */
    private fun collapseAll(nodes: List<TreeNode<*>>) {
        for (node in nodes) {
            node.isSelected = false
            if (!node.isLeaf) {
                collapseAll(node.childList)
            }
        }
    }

    /**
     * Finds the target node, clears every other selection, marks the target and closes it so its
     * children take no rows, then returns its row.
     */
    private fun selectCurrentNode(): Int {
        val selectedNode = findSelectedNode(nodes)
        if (selectedNode != null) {
            collapseAll(nodes)
            selectedNode.isSelected = true
            selectedNode.isExpanded = false
            return indexOfNode(nodes, selectedNode, 0)
        }
        return 0
    }

    /**
     * Counts rows in display order: each node takes one row, and an expanded non-leaf is followed
     * by its visible descendants. A result of 0 means either the first row or not found.
     */
    private fun indexOfNode(nodes: List<TreeNode<*>>, target: TreeNode<*>, currentIndex: Int): Int {
        var index = currentIndex
        for (node in nodes) {
            if (node == target) {
                return index
            }
            index++
            if (!node.isLeaf && node.isExpanded) {
                val found = indexOfNode(node.childList, target, index)
                if (found != 0) {
                    return found
                }
                // When the target is not inside this subtree, its visible rows are skipped so the
                // next sibling gets the right row.
                index += countVisibleNodes(node.childList)
            }
        }
        return 0
    }

    /**
     * Rows a list occupies: one per node, plus the visible descendants of each expanded non-leaf.
     */
    private fun countVisibleNodes(nodes: List<TreeNode<*>>): Int {
        var count = 0
        for (node in nodes) {
            count++
            if (!node.isLeaf && node.isExpanded) {
                count += countVisibleNodes(node.childList)
            }
        }
        return count
    }

    private fun onNodeToggled(node: TreeNode<*>) {
        val content = node.content
        // Toggles on EndNode rows do nothing here.
        if (content is ParentNode) {
            // Children are fetched lazily the first time a parent is opened
            if (content.child.hasChild && node.isLeaf) {
                val userId = content.child.id
                loadSubTree(userId, node as TreeNode<ParentNode>)
            }
            // This refresh runs right away, before any child load returns; loadSubTree refreshes
            // the node again once the children arrive.
            treeNodeAdapter.updateNode(node)
        }
    }

    private fun onNodeClicked(node: TreeNode<*>) {
        val content = node.content
        // Content that is neither node type makes this cast throw.
        selectUser = if (content is ParentNode) content.child else (content as EndNode).child
        // The event's position field carries the chosen user's objectType.
        EventBus.getDefault().post(SelectedUserTypeEvent(selectUser, type ?: "").also { it.position = selectUser.objectType })
        if (type == "monitor_page") {
            // On the monitor page the choice is stored in the shared manager and its tree is
            // reloaded before closing.
            MonitorDataManager.getInstance().setSelectedId(selectUser.id)
            MonitorDataManager.getInstance().loadUserTree()
        }
        if (type == "expire_reminder") {
            EventTracker.trackClick("profile_expiringsoon_switchcustomer_tap")
        }
        finish()
    }

    /**
     * Depth-first, parent before children, and it also searches collapsed subtrees; the first node
     * whose id equals userId or that is already selected wins.
     */
    private fun findSelectedNode(nodes: List<TreeNode<*>>): TreeNode<*>? {
        for (node in nodes) {
            if (node.content is ParentNode && (node.content as ParentNode).child.id == userId) {
                return node
            }
            if (node.content is EndNode && (node.content as EndNode).child.id == userId) {
                return node
            }
            if (node.isSelected) {
                return node
            }
            if (!node.isLeaf) {
                val selected = findSelectedNode(node.childList)
                if (selected != null) {
                    return selected
                }
            }
        }
        return null
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The override comes before super.onCreate so the opening transition uses these
        // animations.
        overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out)
        DeviceAppUtils.fixOrientationOreo(this)
        super.onCreate(savedInstanceState)
        // Shapes the window as a bottom sheet: full width, screen height minus 68dp, and a
        // transparent background (ColorDrawable(0) has zero alpha).
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(0))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(68f))
        }
    }

    override fun initListener() {
        tvBack.setOnClickListener { finish() }
        tvSearch.setOnClickListener {
            // Clearing animated before finish makes the hand-off to the search screen happen
            // without a transition.
            SearchUserActivity.start(this, type ?: "")
            animated = false
            finish()
        }
    }

    companion object {
        /**
         * Only userId and type go into the intent, and the lazy fields read them back.
         */
        fun start(context: Context, treeNodes: ArrayList<ChildStruc>, userId: String, type: String) {
            val intent = Intent(context, UserSelectListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
