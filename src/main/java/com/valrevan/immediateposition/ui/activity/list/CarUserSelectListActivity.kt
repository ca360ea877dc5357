package com.valrevan.immediateposition.ui.activity.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.presenter.list.CarUserSelectListPresenter
import com.valrevan.immediateposition.ui.widget.listTree.bean.EndNodeBean as EndNode
import com.valrevan.immediateposition.ui.widget.listTree.bean.ParentNodeBean as ParentNode
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.EndNodeViewBinder
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.ParentNodeViewBinder
import com.valrevan.immediateposition.ui.widget.tree.TreeNode
import com.valrevan.immediateposition.ui.widget.tree.TreeAdapter as TreeNodeAdapter
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows a tree of users, lets the user pick one node, posts that pick on EventBus and closes.
 * Children are fetched per node as needed. When a userId extra is given, the tree is first walked
 * down that user's ancestor ids so the user ends up expanded and named in the title.
 */
class CarUserSelectListActivity : CustomBaseMPActivity<CarUserSelectListPresenter>() {

    companion object {
        /**
         * The list travels as a Serializable extra and is read back with getSerializableExtra, so
         * ChildStruc must be Serializable. An empty list makes initData fetch the fleet tree
         * instead.
         */
        fun start(ctx: Context, treeNodes: ArrayList<ChildStruc>, userId: String, type: String) {
            val intent = Intent(ctx, CarUserSelectListActivity::class.java)
            intent.putExtra("data", treeNodes)
            intent.putExtra("userId", userId)
            intent.putExtra("type", type)
            ctx.startActivity(intent)
        }
    }

    private val ivBack: ImageView by lazy { findViewById(R.id.iv_back) }
    private val tvSearch: TextView by lazy { findViewById(R.id.tv_search) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rv_user) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }

    /**
     * This is the same list that initData fills from the fleet tree response when the passed list
     * is empty. initTree then turns each entry into a root node.
     */
    private val userList: ArrayList<ChildStruc> by lazy {
        intent.getSerializableExtra("data") as ArrayList<ChildStruc>
    }
    private val type: String? by lazy {
        intent.getStringExtra("type")
    }
    private val userId: String? by lazy {
        intent.getStringExtra("userId")
    }

    /**
     * This stays uninitialised until a node is clicked or the target user is found, so initTitle
     * checks isInitialized before reading it.
     */
    private lateinit var mSelectUser: ChildStruc // 选中的用户

    /**
     * These are the root nodes. The same list object is handed to every adapter that bindAdapter
     * creates, and child nodes hang off these roots rather than being stored here.
     */
    private val treeNodes = arrayListOf<TreeNode<*>>()
    private lateinit var mTreeNodeAdapter: TreeNodeAdapter
    private var searchEnabled = true
    /**
     * These are the ancestor ids of the target user, appended from getUserParentId. addNodes
     * expands and fetches only the children whose id appears here.
     */
    private val parentIds = arrayListOf<String>()
    private val selectedTree: MutableList<ChildStruc> = arrayListOf()
    /**
     * These are the ids of nodes whose children have already been appended. onNodeToggled checks
     * this set so that a second expansion does not fetch the same subtree again.
     */
    private val loadedIds = hashSetOf<String>()

    /**
     * A row holds either a ParentNode or an EndNode, and both wrap a ChildStruc. The event carries
     * that ChildStruc, the type extra (or "" when absent) and its objectType as position. The
     * screen then finishes.
     */
    private fun onNodeSelected(node: TreeNode<*>) {
        val item = node.item
        val data: ChildStruc = if (item is ParentNode) {
            item.child
        } else {
            (item as EndNode).child
        }
        mSelectUser = data
        EventBus.getDefault().post(SelectedUserTypeEvent(mSelectUser, type ?: "").apply {
            position = mSelectUser.objectType
        })
        finish()
    }

    private fun onNodeToggled(node: TreeNode<*>) {
        val item = node.item
        if (item is ParentNode) {
            val data = item.child
            // Long-press toggles a node. A subtree is fetched only when a node with children has
            // just been expanded and its children are not loaded yet, and the fetched nodes are
            // appended under it.
            if (data.hasChild && node.expanded && !loadedIds.contains(data.id)) {
                loadUserTree(data.id, node as TreeNode<ParentNode>)
            }
            // This refreshes the row at once for the toggle. When a fetch was started,
            // loadUserTree notifies the node again after its children arrive.
            mTreeNodeAdapter.notifyNodeChanged(node)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This takes the walk-down path only when the ids include the logged-in user's objectId. The
     * first id must also be either not "1", or "1" with the logged-in user also being "1". For
     * example, user "7" with ids ["3","7"] walks down from the first root, while user "7" with ids
     * ["1","3"] falls to the else branch.
     */
    fun onParentIdsLoaded(pIds: ArrayList<String>) {
        parentIds.addAll(pIds)

        // The flag is reset so that the addNodes chain started below searches from scratch.
        selectedFound = false
        // 说明不需要从顶级父级依次查找
        if (parentIds.isNotEmpty() && (ApiClient.user.objectId == "1" && pIds[0] == "1" || (pIds[0] != "1")) && pIds.contains(
                ApiClient.user.objectId
            )
        ) {
            if (treeNodes.size > 0) {
                // Only the first root is expanded, and its children are fetched with parentIds[0]
                // as the id. This treats that root as the top ancestor.
                val firstNode = treeNodes[0] as TreeNode<ParentNode>
                firstNode.expand()
                loadChildTree(parentIds[0], firstNode)
            }
        } else {
            // 自己父级不用遍历加载, 正常顺序加载后查找到被选中的用户树就行
            hideProgress()
            // In this branch only the first root is compared with userId. No deeper search is
            // made.
            if (treeNodes.size > 0) {
                val firstNode = treeNodes[0] as TreeNode<ParentNode>
                val data = (firstNode.item as ParentNode).child

                // 如果是选中的自己用户树数据
                if (data.id == userId) {
                    firstNode.isExpanded = true
                    mSelectUser = (firstNode.item as ParentNode).child
                    initTitle()
                }
                // 重新绑定, 调整被选中位置
                bindAdapter()
            }
        }
    }

    /**
     * 获取用户子树, 添加到展开的节点下
     */
    private fun loadUserTree(userId: String, node: TreeNode<ParentNode>) {
        // The spinner is hidden on every response and on failure. loadedIds is updated only when
        // the list is non-empty, so an empty answer lets a later expansion fetch it again.
        showProgress()
        ApiClient.getApiService().getUserTree(userId)
            .enqueue(object : Callback<UResponse<List<ChildStruc>?>> {
                override fun onResponse(
                    call: Call<UResponse<List<ChildStruc>?>>,
                    response: Response<UResponse<List<ChildStruc>?>>
                ) {
                    hideProgress()
                    val body = response.body()
                    if (body != null && body.data != null) {
                        hideProgress()
                        val data = body.data
                        if (data?.isNotEmpty() == true) {
                            appendChildNodes(node, data)
                            loadedIds.add(userId)
                            mTreeNodeAdapter.notifyNodeChanged(node)
                        }
                    }
                }

                override fun onFailure(call: Call<UResponse<List<ChildStruc>?>>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    /**
     * Nodes are appended in response order. Entries with hasChild become expandable ParentNodes
     * and the rest become EndNodes. Only the entry matching the userId extra is marked expanded.
     */
    private fun appendChildNodes(
        pNode: TreeNode<ParentNode>,
        cNodes: List<ChildStruc>?
    ) {
        cNodes?.forEach {
            // 找到被选中的用户并展开
            if (it.id == userId) {
                if (it.hasChild) {
                    val child: TreeNode<*> = TreeNode(ParentNode(it))
                    child.isExpanded = true // 设置这条分类默认展开
                    pNode.addChild(child)
                } else {
                    val child: TreeNode<*> = TreeNode(EndNode(it))
                    child.isExpanded = true // 设置这条分类默认展开
                    pNode.addChild(child)
                }
            } else {
                if (it.hasChild) {
                    val child: TreeNode<*> = TreeNode(ParentNode(it))
                    pNode.addChild(child)
                } else {
                    val child: TreeNode<*> = TreeNode(EndNode(it))
                    pNode.addChild(child)
                }
            }
        }
    }

    /**
     * 加载父级Id用户树, 需要展开到选中的用户节点
     */
    private fun loadChildTree(userId: String, node: TreeNode<ParentNode>) {
        // Unlike loadUserTree, this does not show the spinner itself. A null body or a failure
        // binds the adapter with whatever has been loaded so far, so the screen is not left empty.
        ApiClient.getApiService().getUserTree(userId)
            .enqueue(object : Callback<UResponse<List<ChildStruc>?>> {
                override fun onResponse(
                    call: Call<UResponse<List<ChildStruc>?>>,
                    response: Response<UResponse<List<ChildStruc>?>>
                ) {
                    hideProgress()
                    val body = response.body()
                    if (body != null && body.data != null) {
                        // addNodes may call back into this method for each ancestor it meets. This
                        // forms a chain of requests, one per level of the ancestor path.
                        addNodes(body.data, node)
                    } else {
                        bindAdapter()
                    }
                }

                override fun onFailure(call: Call<UResponse<List<ChildStruc>?>>, t: Throwable) {
                    hideProgress()
                    bindAdapter()
                }
            })
    }

    /**
     * This becomes true once the target user is added. After that, any later addNodes call adds
     * nothing but still rebinds.
     */
    private var selectedFound = false

    /**
     * Example: with parentIds ["A","B"] and userId "U", the children of A are [B, X]. B is an
     * ancestor, so it is expanded and loadChildTree(B) is called. B's children are [U, Y], so U is
     * found, selectedIndex becomes 0 and the adapter is bound.
     */
    private fun addNodes(beans: List<ChildStruc>?, pNode: TreeNode<ParentNode>) {
        if (!beans.isNullOrEmpty() && !selectedFound) {
            // The parent is recorded as loaded so that a later long-press does not fetch its
            // children again.
            loadedIds.add((pNode.item as ParentNode).child.id)
            beans.forEach {
                // 设置子节点
                if (it.hasChild) {
                    val child: TreeNode<ParentNode> = TreeNode(ParentNode(it))
                    if (it.id == this.userId) {
                        selectedFound = true
                        mSelectUser = it
                        initTitle()
                        // 找到被选中的用户, 并展开并记录该子树并设置页面显示位置
                        child.isExpanded = true
                        // This is the index among the siblings of this response. bindAdapter
                        // scrolls to it.
                        selectedIndex = beans.indexOf(it)
                    }
                    if (parentIds.contains(it.id)) {
                        // An ancestor met after the target in the same batch is still fetched. Its
                        // addNodes call then returns without adding, because selectedFound is
                        // already true.
                        if (!selectedFound) {
                            child.expand()
                        }
                        loadChildTree(it.id, child)
                    }
                    pNode.addChild(child)
                } else {
                    val child: TreeNode<*> = TreeNode(EndNode(it))
                    if (it.id == this.userId) {
                        selectedFound = true
                        mSelectUser = it
                        initTitle()
                        child.isExpanded = true
                        selectedIndex = beans.indexOf(it)
                    }
                    pNode.addChild(child)
                }
            }
        }
        // Binding waits until the target is found. Until then the tree stays unbound, unless a
        // loadChildTree failure or null body binds it first.
        if (selectedFound) {
            hideProgress()
            bindAdapter()
        }
    }

    /**
     * The default of 0 scrolls to the top when no target was found.
     */
    private var selectedIndex = 0

    override fun createPresenter(): CarUserSelectListPresenter {
        return CarUserSelectListPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_select_list_car
    }

    override fun initView() {
        StatusBarUtils.setStatusBar(this, null)
        setStatusBarFontDark(true)
    }

    override fun initData() {
        // A missing or null response body leaves the tree unbuilt. A failure shows the exception
        // message in a toast.
        if (CollectionUtils.isEmpty(userList)) {
            showProgress()
            ApiClient.getApiService().fleetUserTree.enqueue(object : Callback<UResponse<List<ChildStruc>?>> {
                override fun onResponse(
                    call: Call<UResponse<List<ChildStruc>?>>,
                    response: Response<UResponse<List<ChildStruc>?>>
                ) {
                    hideProgress()
                    val body = response.body()
                    if (body != null && body.data != null) {
                        body.data?.let { userList.addAll(it) }
                        initTree()
                    }
                }

                override fun onFailure(call: Call<UResponse<List<ChildStruc>?>>, t: Throwable) {
                    hideProgress()
                    Toast.makeText(
                        this@CarUserSelectListActivity,
                        t.localizedMessage ?: t.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } else {
            initTree()
        }
    }

    private fun initTree() {
        // Every top-level entry becomes a ParentNode whatever its hasChild value, so each root can
        // be long-pressed.
        for (treeData in userList) {
            val rootNode: TreeNode<*> =
                TreeNode(ParentNode(treeData))
            treeNodes.add(rootNode)
        }
        // Without a selected user, the title comes from the first root, if there is one, and the
        // tree is bound at once.
        if (TextUtils.isEmpty(userId)) {
            val data = (treeNodes.firstOrNull()?.item as? ParentNode)?.child
            // The title format is name[allDeviceCount/deviceCount]; for example, "Fleet", 12 and 5
            // give "Fleet[12/5]".
            if (data != null) tvTitle.text = data.name + "[" + data.allDeviceCount + "/" + data.deviceCount + "]"
            bindAdapter()
        } else {
            loadParentIds(userId ?: "")
        }
    }

    private fun loadParentIds(uId: String) {
        // 先加载该用户的所有父级Id列表
        ApiClient.getApiService().getUserParentId(uId)
            .enqueue(object : Callback<UResponse<ArrayList<String>?>> {
                override fun onResponse(
                    call: Call<UResponse<ArrayList<String>?>>,
                    response: Response<UResponse<ArrayList<String>?>>
                ) {
                    val body = response.body()
                    if (body != null && body.data != null) {
                        onParentIdsLoaded(body.data as ArrayList<String>)
                    } else {
                        // Without the ancestor ids the loaded roots are shown as they are.
                        bindAdapter()
                    }
                }

                override fun onFailure(call: Call<UResponse<ArrayList<String>?>>, t: Throwable) {
                    bindAdapter()
                }
            })
    }

    /**
     * This can run several times, once for each addNodes or loadChildTree path that ends. Each
     * call builds a fresh adapter and listener over the same treeNodes and scrolls to
     * selectedIndex.
     */
    private fun bindAdapter() {
        val binders: MutableList<TreeNodeBinder<*>> = arrayListOf(
            ParentNodeViewBinder(), EndNodeViewBinder()
        )
        mTreeNodeAdapter = TreeNodeAdapter(treeNodes, binders)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mTreeNodeAdapter
        recyclerView.scrollToPosition(selectedIndex)
        // Both handlers return false. A tap picks the node and closes the screen, while a long
        // press only expands or collapses it.
        mTreeNodeAdapter.setOnTreeNodeClickListener(object : TreeNodeAdapter.OnNodeClickListener {
            override fun onClick(node: TreeNode<*>, view: RecyclerView.ViewHolder): Boolean {
                onNodeSelected(node)
                return false
            }

            override fun onLongClick(
                node: TreeNode<*>,
                view: RecyclerView.ViewHolder
            ): Boolean {
                onNodeToggled(node)
                return false
            }
        })
    }


    override fun initListener() {
        ivBack.setOnClickListener {
            finish()
        }
        // Search opens CarSearchUserActivity with the same type and closes this screen.
        tvSearch.setOnClickListener {
            CarSearchUserActivity.start(this, type ?: "")
            searchEnabled = false
            finish()
        }
    }

    /**
     * The selected user is used if one is set. Otherwise the first passed-in entry is used, and an
     * empty list leaves the title untouched.
     */
    private fun initTitle() {
        var data: ChildStruc? = null
        if (::mSelectUser.isInitialized) {
            data = mSelectUser
        } else {
            if (CollectionUtils.isEmpty(userList))
                return
            data = userList[0]
        }
        tvTitle.text = data?.name + "[" + data?.allDeviceCount + "/" + data?.deviceCount + "]"
    }
}
