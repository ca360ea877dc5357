/*
 * Shows the device list screen: three status tabs each swap a fresh BaseListFragment into the
 * R.id.fragment container, and their labels show counts pushed by DeviceStatusManager while the
 * fragment is resumed. An account tree is fetched from the API into nodeList and shown in a
 * drop-down popup, where groups load their children only when first tapped. Picking an account
 * writes its id and name into several shared singletons (UserCache, SwitchCar, PosApp, DealerUser,
 * DeviceTree), posts a DealerUser event and refreshes the manager. Search keywords, typed or read
 * from a QR scan, are handed to DeviceStatusManager, which keeps them across resumes. EventBus is
 * registered from onCreateView to onDestroyView, and the count listener from onResume to onPause.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.permission.MissingPermissionFinder;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.manager.DeviceStatusManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.list.ListSearchActivity;
import com.valrevan.immediateposition.ui.fragment.list.base.BaseListFragment;
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.ParentNodeViewBinder;
import com.valrevan.immediateposition.ui.widget.listTree.viewBinder.EndNodeViewBinder;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.listTree.bean.EndNodeBean;
import com.valrevan.immediateposition.ui.widget.pop.CustomPop;
import com.valrevan.immediateposition.ui.widget.tree.CustomerItem;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.tree.TreeNodeBinder;
import com.valrevan.immediateposition.ui.widget.tree.TreeAdapter;
import com.valrevan.immediateposition.ui.widget.tree.TreeItem;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ListDataListener so DeviceStatusManager can call onCountsUpdated, but only while this
 * fragment is registered, which is between onResume and onPause.
 */
public class ListFragment extends BaseFragment implements DeviceStatusManager.ListDataListener {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.searchRt)
    RelativeLayout searchRt;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.allLv)
    LinearLayout allLv;
    @BindView(R.id.onlineTv)
    TextView onlineTv;
    @BindView(R.id.onlineLv)
    LinearLayout onlineLv;
    @BindView(R.id.offlineTv)
    TextView offlineTv;
    @BindView(R.id.offlineLv)
    LinearLayout offlineLv;

    @BindView(R.id.all_line)
    View all_line;
    @BindView(R.id.online_line)
    View online_line;
    @BindView(R.id.offline_line)
    View offline_line;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound views; asynchronous callbacks must allow for that.
     */
    Unbinder unbinder;

    /**
     * Filled by initTabs in the order all, online, offline; selectDefaultTab depends on index 1
     * being the online tab, and highlightTab walks this list to recolour every tab.
     */
    private List<LinearLayout> tabs = new ArrayList<>();
    /**
     * Each of these three is replaced by a new instance on every click of its tab, so no tab keeps
     * its previous list state.
     */
    private BaseListFragment allFragment;
    private BaseListFragment onlineFragment;
    private BaseListFragment offlineFragment;
    private FragmentManager fragmentManager;
    /**
     * Set by beginTransaction and then used by removeFragment and replaceFragment; a transaction
     * can be committed only once, so beginTransaction must run before every tab switch.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * A new popup is built each time the right icon is tapped; its item callback dismisses this
     * same instance.
     */
    private CustomPop popup;
    private RecyclerView recyclerView;
    /**
     * Rebuilt by setupRecycler each time the popup opens; loadChildren calls notifyNodeChanged on
     * it, which works because that load only starts from this adapter's click listener.
     */
    private TreeAdapter adapter;
    /**
     * The account currently picked. onTreeLoaded sets it to the top-level node whose id equals the
     * logged-in user, and a tree click sets it to the tapped node. searchKeyword, updateSelection
     * and selectAccount all read it.
     */
    private ChildStruc currentChild;
    private String currentTitle = "";
    private QMUITipDialog loadingDialog;

    /**
     * Top-level account nodes from the last loadTree response; it is cleared and refilled on each
     * response and passed to the popup when it opens.
     */
    private List<CustomerItem> nodeList = new ArrayList<>();

    /**
     * 标记是否已默认选中"在线"标签
     */
    private boolean defaultTabSelected = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound before initTabs, which adds the bound tab views to
        // tabs, and before setupSearchInput, which attaches listeners to searchEt.
        View view = inflater.inflate(R.layout.frargment_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The status-bar spacer is shown only when the host is MainActivity, so the list sits
        // below the system bar there.
        if (getActivity() instanceof MainActivity) {
            view.findViewById(R.id.fl_view_status_bar).setVisibility(View.VISIBLE);
        }
        // Tabs are collected here, but none is selected until onResume calls selectDefaultTab.
        initTabs();
        // Starts the asynchronous account-tree request; the title and current account are set when
        // it returns.
        loadTree();
        setupSearchInput();
        // 注册eventbus
        EventBus.getDefault().register(this);
        // 初始化加载对话框
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.loading))
                .create();
        // A cancelable dialog lets the user dismiss the spinner with back; the request behind it
        // keeps running.
        loadingDialog.setCancelable(true);
        return view;
    }


    /**
     * 显示加载状态
     */
    private void showLoadingDialog() {
        // The isShowing check stops a second show when a search and a child load overlap.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载状态
     */
    private void hideLoadingDialog() {
        // Safe to call when nothing is showing, which is why onDestroyView and every callback call
        // it without checking first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private void initTabs() {
        // Insertion order fixes the tab indexes: 0 all, 1 online, 2 offline.
        tabs.add(allLv);
        tabs.add(onlineLv);
        tabs.add(offlineLv);
    }

    /**
     * 移除已有Fragment
     */
    private void removeFragment(BaseFragment fragment) {
        // The removal is only queued in the open transaction; it takes effect when replaceFragment
        // commits. With a null fragment (first click) nothing is queued.
        if (fragment != null && fragmentTransaction != null) {
            fragmentTransaction.remove(fragment);
        }
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        // clear runs before load so the manager starts the new load without data from the previous
        // one.
        DeviceStatusManager.getInstance().clear();
        DeviceStatusManager.getInstance().load();
    }

    /**
     * 统一更新计数文本显示
     *
     * @param total        设备总数
     * @param online       在线数量
     * @param offline      离线数量
     * @param neverOnline  从未上线数量
     */
    private void updateCountTexts(int total, int online, int offline, int neverOnline) {
        // 全部
        if (total > 999) {
            // Counts above 999 are capped to keep the label short; for example 1500 devices show
            // as "(999)", while 42 show as "(42)".
            allTv.setText(getString(R.string.all) + "(999)");
        } else {
            allTv.setText(getString(R.string.all) + "(" + total + ")");
        }
        // 在线
        if (online > 999) {
            // Same cap as the all tab: 1200 online shows "(999)".
            onlineTv.setText(getString(R.string.online) + "(999)");
        } else {
            onlineTv.setText(getString(R.string.online) + "(" + online + ")");
        }
        // 离线 = 离线 + 从未上线
        int totalOffline = offline + neverOnline;
        // The offline tab adds never-online devices to offline ones; with offline 3 and
        // neverOnline 2 the label reads "(5)", and with 990 + 20 = 1010 it is capped to "(999)".
        if (totalOffline > 999) {
            offlineTv.setText(getString(R.string.offline) + "(999)");
        } else {
            offlineTv.setText(getString(R.string.offline) + "(" + totalOffline + ")");
        }
    }


    /**
     * DeviceStatusManager回调 - 设备计数更新
     */
    @Override
    public void onCountsUpdated(int total, int online, int offline, int neverOnline) {
        // 检查 Activity 是否存在
        if (getActivity() == null || getActivity().isFinishing()) {
            // Callbacks can arrive after the host has gone or while it finishes; returning here
            // avoids touching views and getActivity() when there is no usable activity.
            return;
        }
        // 隐藏加载状态
        hideLoadingDialog();
        // 在UI线程更新计数
        getActivity().runOnUiThread(() -> updateCountsOnUi(total, online, offline, neverOnline));
    }

    /**
     * 在UI线程更新页面元素
     */
    private void updateCountsOnUi(int total, int online, int offline, int neverOnline) {
        // 更新标签计数
        updateCountTexts(total, online, offline, neverOnline);
    }

    /**
     * 开始Fragment事务
     */
    private void beginTransaction() {
        // Uses the FragmentManager this fragment belongs to; when it is null no new transaction is
        // begun and the later replace is skipped by its own null check.
        fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
    }

    /**
     * 替换并提交Fragment
     */
    private void replaceFragment(BaseFragment fragment) {
        if (fragmentTransaction != null && fragment != null) {
            // replace removes whatever currently sits in R.id.fragment, so only one tab's list is
            // attached at a time.
            fragmentTransaction.replace(R.id.fragment, fragment);
            // commit is asynchronous; the swap happens on a later main-thread pass, not before
            // this method returns.
            fragmentTransaction.commit();
        }
    }

    /**
     * 设置搜索输入框的监听器
     */
    private void setupSearchInput() {
        // 添加文本变化监听器
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the field becomes empty while it has focus. For example, deleting
                // the last character of "A12" clears the keyword and refreshes, while a
                // setText("") from onResume on an unfocused field does nothing.
                if (searchEt.getText().toString().length() == 0) {
                    if (searchEt.isFocused()) {
                        // 清空搜索
                        DeviceStatusManager.getInstance().clearKeyword();
                        DeviceStatusManager.getInstance().refresh();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 处理搜索输入框的焦点变化事件
        searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Hiding the keyboard only on focus loss leaves it up while the user is still
                // typing.
                if (!hasFocus) {
                    // 检查 Activity 是否存在
                    if (getActivity() == null || getActivity().isFinishing()) {
                        // Without an activity there is no window or system service to hide the
                        // keyboard through.
                        return;
                    }
                    // 输入框没有焦点时隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    /**
     * 执行搜索操作
     *
     * @param keyword 搜索关键词
     */
    private void searchKeyword(String keyword) {
        // 使用选中的账号，未选中时使用登录账号
        String accountId = currentChild != null ? currentChild.id : 
                (ApiClient.getUser() != null ? String.valueOf(ApiClient.getUser().userId) : null);
        // The account id acts only as a gate: with no picked account and no logged-in user,
        // nothing is shown and the keyword is not set. Otherwise the dialog stays up until
        // onCountsUpdated hides it.
        if (accountId == null) return;
        // 显示加载状态
        showLoadingDialog();
        // 设置搜索关键词到 DeviceStatusManager
        DeviceStatusManager.getInstance().setKeyword(keyword);
        // 重新加载数据
        DeviceStatusManager.getInstance().reload();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible is handled; hiding the fragment changes nothing.
        if (!hidden) {
            // 显示状态下，检查是否需要更新当前名称
            if (SwitchCar.instance().isUpdateCurrentName) {
                // Title format is name[allCount/underCount]; with name "Depot", allCount 12 and
                // underCount 5 it reads "Depot[12/5]".
                currentTitle = SwitchCar.instance().currentName + "[" + SwitchCar.instance().allCount + "/" + SwitchCar.instance().underCount + "]";
                titleTv.setText(currentTitle);
                // 重新加载树数据
                loadTree();
                // Clearing the flag makes the rebuild happen once per change rather than on every
                // show.
                SwitchCar.instance().isUpdateCurrentName = false;
            }
        }
    }

    /**
     * 处理搜索键盘的确认键
     */
    @OnEditorAction(R.id.searchEt)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        // Without an activity the keyboard service cannot be reached, so the action is left to the
        // default handler.
        if (getActivity() == null) {
            return false;
        }
        // 获取用户输入的搜索内容
        String keyword = v.getText().toString();
        // 检测是否为发送键或回车键
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 收起键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // 用户输入关键词处理搜索的逻辑
            if (TextUtils.isEmpty(keyword)) {
                // 清除搜索关键词
                DeviceStatusManager.getInstance().clearKeyword();
                // 刷新列表
                DeviceStatusManager.getInstance().refresh();
            } else {
                // 设置搜索条件到 DeviceStatusManager
                searchKeyword(keyword);
            }
            // Returning true consumes the send or Enter action so the editor does not also handle
            // it.
            return true;
        }
        // Any other editor action, such as an Enter key-up, passes through unhandled.
        return false;
    }

    /**
     * 加载账号树数据 - 调用接口获取数据并构建树
     */
    private void loadTree() {
        // 发起接口请求，获取账号树数据
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Response<UResponse<List<ChildStruc>>> response) {
                // The view may be unbound before the response arrives.
                if (titleTv == null) return;
                // A response with no body or no data is ignored silently, so nodeList and the
                // title keep their previous values.
                if (response.body() != null && response.body().getData() != null) {
                    onTreeLoaded(response.body().getData());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Throwable t) {
                // A failed request is only logged; nothing retries it and the tree stays as it
                // was.
                t.printStackTrace();
            }
        });
    }

    /**
     * 处理树数据回调 - 构建树的根节点
     *
     * @param childStrucList 树数据列表
     */
    private void onTreeLoaded(List<ChildStruc> childStrucList) {
        // 清空列表
        nodeList.clear();
        // 遍历节点树列表
        for (ChildStruc childStruc : childStrucList) {
            // 创建节点并添加到列表末尾
            CustomerItem<ChildStrucItem> customerItem = new CustomerItem<>(new ChildStrucItem(childStruc));
            // Every top-level entry is wrapped as a ChildStrucItem node, whether or not it has
            // children; those children are fetched on the first tap.
            nodeList.add(customerItem);
            // 检查当前子对象ID是否与登录用户ID匹配
            if (TextUtils.equals(childStruc.id, String.valueOf(ApiClient.getUser().userId))) {
                // 如果匹配，则设置当前子对象并执行账号选择
                currentChild = childStruc;
                // An empty click source is not "BatchTransfer", so selectAccount also stores this
                // account in UserCache and posts the refresh event.
                selectAccount("");
            }
        }
    }

    /**
     * 加载子账号/组数据 - 展开节点时调用
     *
     * @param item 要展开的节点
     */
    private void loadChildren(CustomerItem<ChildStrucItem> item) {
        // 显示加载状态
        showLoadingDialog();
        // 发起请求获取子节点数据
        ApiClient.getApiService().getUserTree(String.valueOf(item.getContent().childStruc.id)).enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<ChildStruc>>> call, @NonNull Response<UResponse<List<ChildStruc>>> response) {
                // 隐藏加载状态
                hideLoadingDialog();
                // 返回数据后，判空并添加到节点下
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    // An empty or missing list only hides the dialog. No children are added and
                    // the node is not expanded.
                    List<ChildStruc> childStrucList = response.body().getData();
                    // 添加到节点下
                    addChildNodes(item, childStrucList);
                    // 展开节点
                    item.expand();
                    // The adapter is told about the node after expand() so it redraws the node
                    // with its new children in place.
                    adapter.notifyNodeChanged(item);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call,
                                  Throwable t) {
                // On failure the dialog is still hidden so the spinner cannot stay up, and the
                // node is left unexpanded.
                t.printStackTrace();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Delivered on the main thread, so titleTv can be set directly inside the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusMessage event) {
        if (!TextUtils.isEmpty(event.message)) {
            // Only the "listSearch" message is handled. It rebuilds the title as
            // name[allCount/underCount] from SwitchCar and passes that same text to DeviceTree.
            if (event.message.equals("listSearch")) {
                // 更新当前名称
                currentTitle = SwitchCar.instance().currentName + "[" + SwitchCar.instance().allCount + "/" + SwitchCar.instance().underCount + "]";
                titleTv.setText(SwitchCar.instance().currentName + "[" + SwitchCar.instance().allCount + "/" + SwitchCar.instance().underCount + "]");
                DeviceTree.instance().setDeviceNumber(titleTv.getText().toString());
            }
        }
    }

    /**
     * 添加子节点到指定父节点下
     *
     * @param parentNode   父节点
     * @param childStrucList 子账号/组列表
     */
    private void addChildNodes(CustomerItem<ChildStrucItem> parentNode, List<ChildStruc> childStrucList) {
        // 遍历子节点结构列表
        for (ChildStruc childStruc : childStrucList) {
            // 有子节点时创建可展开的节点
            if (childStruc.hasChild) {
                // 创建子项对象
                ChildStrucItem childStrucItem = new ChildStrucItem(childStruc);
                // Accounts with children become expandable ChildStrucItem nodes whose own children
                // load on demand; the else branch makes EndNodeBean leaves, which select an
                // account but never expand.
                parentNode.addChild(new CustomerItem(childStrucItem));
            } else {
                // 否则创建叶子节点并添加到节点
                parentNode.addChild(new CustomerItem(new EndNodeBean(childStruc)));
            }
        }
    }

    public void showCustomPop(Context context, List<CustomerItem> nodeList, String clickSource) {
        // While the popup is open the right icon is swapped for the confirm text; the dismiss
        // listener swaps them back.
        rightIv.setVisibility(View.GONE);
        confirmTv.setVisibility(View.VISIBLE);
        // 创建并显示自定义弹窗
        popup = new CustomPop(context, new CustomPop.onItemClicked() {
            @Override
            public void onClick() {
                popup.dismiss();
                // The popup can outlive the fragment's attachment; startActivity on a detached
                // fragment would throw, so the search screen opens only when it is attached.
                if (!isAdded()) return;
                Intent intent = new Intent(context, ListSearchActivity.class);
                // The "listFragment" extra tells ListSearchActivity which screen it was opened
                // from.
                intent.putExtra("ActivityType", "listFragment");
                startActivity(intent);
            }
        });
        // Whichever way the popup closes (item tap, outside touch or back) the top bar is restored
        // here.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rightIv.setVisibility(View.VISIBLE);
                confirmTv.setVisibility(View.INVISIBLE);
            }
        });


        // 获取弹窗的RecyclerView
        recyclerView = popup.getRecyclerView();
        // 显示弹窗
        popup.showAsDropDown(topbar);
        // 设置树结构
        setupRecycler(recyclerView, nodeList, clickSource);
    }

    /**
     * 设置 RecyclerView
     *
     * @param recyclerView RecyclerView
     */
    public void setupRecycler(RecyclerView recyclerView, List<CustomerItem> nodeList, String clickSource) {
        // 设置 RecyclerView 的布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 更新选中状态
        updateSelection(nodeList);
        // 创建树适配器，配置组和叶子节点绑定器
        adapter = new TreeAdapter(nodeList, Arrays.asList(new TreeNodeBinder[]{new ParentNodeViewBinder(), new EndNodeViewBinder()}));
        // 设置节点点击事件
        adapter.setOnNodeClickListener(new TreeAdapter.OnNodeClickListener() {
            // Works out the account from the tapped node, updates the arrow and lazy-loads
            // children for groups, then selects the account and restarts the list without a
            // keyword.
            @Override
            public boolean onClick(TreeNode2<?> node, RecyclerView.ViewHolder viewHolder) {
                // Nodes carry either a ChildStrucItem (group) or an EndNodeBean (leaf account);
                // the branches below handle exactly these two.
                CustomerItem customerItem = (CustomerItem) node;
                // 获取节点数据
                TreeItem data = (TreeItem) customerItem.getContent();
                // 检查节点类型是否为子结构节点
                if (data instanceof ChildStrucItem) {
                    // 已有子节点时切换展开图标
                    if (!customerItem.isLeaf()) {
                        // 更新展开图标状态（展开/折叠）
                        updateArrow(!customerItem.isExpand(), viewHolder);
                    }
                    // A group whose hasChild is true but which is still a leaf has not fetched
                    // children yet, so the first tap loads them; later taps skip the request.
                    ChildStrucItem childStrucItem = (ChildStrucItem) data;
                    // 有子账号但尚未加载子节点时，请求子节点
                    if (childStrucItem.childStruc.hasChild && customerItem.isLeaf()) {
                        // 执行加载逻辑
                        loadChildren(customerItem);
                    }
                    // 获取当前子节点
                    currentChild = childStrucItem.childStruc;
                } else {
                    // 获取当前子节点
                    currentChild = ((EndNodeBean) data).child;
                }
                // Integer.parseInt requires a numeric id; a non-numeric id throws
                // NumberFormatException before any state is written.
                UserCache.getInstance().setCurrentAccountId(Integer.parseInt(currentChild.id));
                SwitchCar.instance().currentAccountId = Integer.parseInt(currentChild.id);
                // Together the three lines above and this one write the same account id to every
                // shared holder that other screens read before the list reloads.
                PosApp.getInstance().currentUserId = currentChild.id;
                // 处理账户选择逻辑
                selectAccount(clickSource);
                // 清除搜索
                DeviceStatusManager.getInstance().clearKeyword();
                // 刷新列表
                DeviceStatusManager.getInstance().refresh();
                return false;
            }

            /*
             * 更新箭头图标状态
             * @param isExpanded 是否展开
             * @param vh 组 ViewHolder
             */
            public void updateArrow(boolean isExpanded, RecyclerView.ViewHolder vh) {
                // This cast assumes every non-leaf ChildStrucItem row is bound by ParentNodeViewBinder.
                ParentNodeViewBinder.ParentNodeViewHolder viewHolder = (ParentNodeViewBinder.ParentNodeViewHolder) vh;
                // 获取箭头图标并根据展开状态设置资源
                ImageView icon = viewHolder.getArrowView();
                // The flag passed in is the opposite of the current expand state, so a collapsed
                // group gets the open arrow as it is tapped.
                if (isExpanded) {
                    icon.setImageResource(R.drawable.car_account_open);
                } else {
                    icon.setImageResource(R.drawable.car_account_close);
                }
            }
        });
        // 设置适配器
        recyclerView.setAdapter(adapter);
    }

    /**
     * 更新节点选中状态
     *
     * @param nodeList 树节点列表
     */
    private void updateSelection(List<CustomerItem> nodeList) {
        // 检查列表是否为空
        if (nodeList != null && nodeList.size() > 0) {
            // 遍历节点列表
            for (int i = 0; i < nodeList.size(); i++) {
                // 获取ChildStrucItem
                ChildStrucItem childStrucItem = (ChildStrucItem) nodeList.get(i).getContent();
                // 设置为未选中状态
                nodeList.get(i).setSelected(false);
                // 检查当前子结构节点信息与当前选定子对象相匹配
                if (childStrucItem != null && childStrucItem.childStruc != null && currentChild != null && TextUtils.equals(childStrucItem.childStruc.id, currentChild.id)) {
                    // 相匹配，则设置为选中状态
                    nodeList.get(i).setSelected(true);
                }
            }
        }
    }

    /**
     * Every tab and every child view must carry a tag, since getTag() is dereferenced without a
     * null check; children tagged "text" or "line" are recoloured and others are left alone.
     */
    private void highlightTab(LinearLayout tabClick) {
        // Tabs are matched by tag text, not by view identity, so two tabs with equal tags would
        // both be highlighted.
        String clickTag = tabClick.getTag().toString();
        // 高亮当前选中的标签
        for (int i = 0; i < tabs.size(); i++) { // 遍历所有标签布局
            if (!TextUtils.isEmpty(clickTag) && tabs.get(i).getTag().toString().equals(clickTag)) { // 当前标签是否为点击标签
                LinearLayout tabView = tabs.get(i); // 获取当前标签布局
                for (int j = 0; j < tabView.getChildCount(); j++) { // 遍历标签下的所有子视图
                    if (tabView.getChildAt(j).getTag().equals("text")) { // 若当前视图为文字视图
                        ((TextView) tabView.getChildAt(j)).setTextColor(getResources().getColor(R.color.list_text_blue)); // 设置文字颜色为蓝色
                    } else if (tabView.getChildAt(j).getTag().equals("line")) { // 若当前视图为下划线视图
                        tabView.getChildAt(j).setBackgroundColor(getResources().getColor(R.color.list_line_blue)); // 设置下划线颜色为蓝色
                    }
                }
            } else {
                LinearLayout tabView = tabs.get(i); // 获取当前标签布局
                for (int j = 0; j < tabView.getChildCount(); j++) { // 遍历标签下的所有子视图
                    if (tabView.getChildAt(j).getTag().equals("text")) { // 若当前视图为文字视图
                        ((TextView) tabView.getChildAt(j)).setTextColor(getResources().getColor(R.color.pop_black)); // 设置文字颜色为黑色
                    } else if (tabView.getChildAt(j).getTag().equals("line")) { // 若当前视图为下划线视图
                        tabView.getChildAt(j).setBackgroundColor(getResources().getColor(R.color.list_line_white)); // 设置下划线颜色为白色
                    }
                }
            }
        }
    }

    /**
     * Bound by ButterKnife to the three tabs, the search toggle, the right icon and the scan
     * button.
     */
    @OnClick({R.id.onlineLv, R.id.offlineLv, R.id.searchFl, R.id.allLv, R.id.rightIv, R.id.menu_scan})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped, which also stops overlapping fragment transactions from
        // double taps.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            // Each status tab follows the same steps: open a transaction, recolour the tabs, queue
            // removal of its old instance, create and commit a new BaseListFragment, then tell
            // MainActivity the status (0 all, 1 online, 2 offline). The cast requires that host.
            case R.id.allLv:
                beginTransaction();
                highlightTab(allLv);
                removeFragment(allFragment);
                allFragment = new BaseListFragment();
                replaceFragment(allFragment);
                ((MainActivity) getActivity()).setStatusType(0);
                break;
            case R.id.onlineLv:
                beginTransaction();
                highlightTab(onlineLv);
                removeFragment(onlineFragment);
                onlineFragment = new BaseListFragment();
                replaceFragment(onlineFragment);
                ((MainActivity) getActivity()).setStatusType(1);
                break;
            case R.id.offlineLv:
                beginTransaction();
                highlightTab(offlineLv);
                removeFragment(offlineFragment);
                offlineFragment = new BaseListFragment();
                replaceFragment(offlineFragment);
                ((MainActivity) getActivity()).setStatusType(2);
                break;
            case R.id.searchFl:
                // Toggles between the title and the search box, switching the icon between search
                // and cancel to show which state is active.
                if (searchRt.getVisibility() == View.VISIBLE) {
                    titleTv.setVisibility(View.VISIBLE);
                    searchRt.setVisibility(View.GONE);
                    searchIv.setImageResource(R.drawable.icon_white_search);
                } else {
                    titleTv.setVisibility(View.GONE);
                    searchRt.setVisibility(View.VISIBLE);
                    searchIv.setImageResource(R.drawable.cancel);
                }
                break;
            case R.id.menu_scan:
                // Goes through openScanner so the camera screen starts only once the needed
                // permissions are held.
                openScanner();
                break;
            case R.id.rightIv:
                // Opens the account tree popup using the top-level nodes loaded by loadTree.
                showCustomPop(getActivity(), nodeList, "list");
                break;
            case R.id.image_clear:
                // 刷新列表
                DeviceStatusManager.getInstance().refresh();
                break;
            default:
                break;
        }
    }

    private void openScanner() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Lists the permissions not yet granted; an empty array means the scanner can start at
        // once.
        String[] mPermissionList = MissingPermissionFinder.getMissingPermissions(getActivity());
        if (mPermissionList.length == 0) {
            // Request code 1 starts the scanner; onActivityResult reads its result from the
            // returned extras.
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
        } else {
            // Request code 100 ties this permission prompt to onRequestPermissionsResult.
            requestPermissions(mPermissionList, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // An empty result array, as when the prompt is cancelled, starts nothing.
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    // A single denied permission stops the scanner from starting; the user must
                    // tap scan again to be asked again.
                    if (result != PackageManager.PERMISSION_GRANTED) return;
                }
                if (getActivity() == null || getActivity().isFinishing()) return;
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is handled regardless of request or result code; the scan outcome is
        // read from the result_type extra.
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) return;
            // result_type 1 means a code was read: non-empty text fills the search box and runs a
            // search, while empty text shows err_2009.
            if (extras.getInt("result_type") == 1) {
                String result = extras.getString("result_string");
                if (result != null && !TextUtils.isEmpty(result)) {
                    // 设置扫码结果到搜索框
                    searchEt.setText(result);
                    // Puts the cursor after the scanned text so further typing appends to it.
                    searchEt.setSelection(result.length());
                    // 执行搜索操作
                    searchKeyword(result);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.err_2009), Toast.LENGTH_LONG).show();
                }
            } else if (extras.getInt("result_type") == 2) {
                // result_type 2 means the barcode could not be parsed; other values are ignored.
                Toast.makeText(getActivity(), getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
            }
        }
    }


    private void selectAccount(String clickSource) {
        // Without a picked account there is nothing to show or store.
        if (currentChild == null) return;
        // 更新当前选中的账号ID
        if (!clickSource.equals("BatchTransfer")) {
            // A "BatchTransfer" click source leaves UserCache's account id as it was, while every
            // other source, including "" and "list", updates it.
            UserCache.getInstance().setCurrentAccountId(Integer.parseInt(currentChild.id));
        }
        // 更新显示的账号信息
        if (currentChild != null && !TextUtils.isEmpty(currentChild.name)) {
            // 设置当前账号名字
            PosApp.getInstance().currentUserName = currentChild.name;
            // Title format is name[allDeviceCount/deviceCount]; for "Depot" with 12 and 5 this
            // gives "Depot[12/5]". Long.parseLong needs a numeric id.
            DealerUser.instance().superiorCustomer = currentChild.name + "[" + currentChild.allDeviceCount + "/" + currentChild.deviceCount + "]";
            // 设置当前用户id
            DealerUser.instance().userId = Long.parseLong(currentChild.id);
            // 更新标题
            String title = currentChild.name + "[" + currentChild.allDeviceCount + "/" + currentChild.deviceCount + "]";
            // The same text is shown here and stored in DeviceTree so the two stay in step.
            titleTv.setText(title);
            DeviceTree.instance().setDeviceNumber(title);
            // 发送事件触发刷新
            EventBus.getDefault().post(new DealerUser(clickSource));
        }
        // Closes the tree view in MainActivity after every selection; the cast requires that host.
        if (getActivity() != null) {
            // 设置树为隐藏状态
            ((MainActivity) getActivity()).setTreeVisible(false);
        }
    }

    /**
     * 默认选中"在线"标签并执行点击，模拟用户点击行为
     * 使用布尔标记确保只执行一次
     */
    private void selectDefaultTab() {
        // The flag makes the online tab get clicked only on the first resume, so later resumes
        // keep the tab the user last chose.
        if (!defaultTabSelected) {
            // 在线标签索引为1
            tabs.get(1).performClick();
            // performClick runs onViewClicked for the online tab at once, including its fragment
            // swap and status type 1.
            defaultTabSelected = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置设备状态管理器监听器
        DeviceStatusManager.getInstance().register(this);

        // Copies SwitchCar's account id into UserCache on every resume so both hold the same
        // account when the list loads.
        UserCache.getInstance().setCurrentAccountId(SwitchCar.instance().currentAccountId);

        // 默认点击"在线"标签（仅首次执行）
        selectDefaultTab();

        // 恢复搜索输入框状态为上次保存的搜索关键词
        String savedKeyword = DeviceStatusManager.getInstance().getKeyword();
        // The keyword lives in DeviceStatusManager, not in this view, so the search bar is rebuilt
        // from it on every resume.
        if (TextUtils.isEmpty(savedKeyword)) {
            // 无搜索数据，保持隐藏状态
            titleTv.setVisibility(View.VISIBLE);
            searchRt.setVisibility(View.GONE);
            // Clearing the text triggers the watcher, which only clears the keyword when the field
            // has focus.
            searchEt.setText("");
            searchIv.setImageResource(R.drawable.icon_white_search);
        } else {
            // 有搜索数据，恢复显示搜索框并填充关键词
            titleTv.setVisibility(View.GONE);
            searchRt.setVisibility(View.VISIBLE);
            searchEt.setText(savedKeyword);
            // Puts the cursor after the restored keyword so editing continues at the end.
            searchEt.setSelection(savedKeyword.length());
            searchIv.setImageResource(R.drawable.cancel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 清除设备状态管理器监听器
        DeviceStatusManager.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which is why the tree callback checks titleTv before using
        // it.
        unbinder.unbind();
        // 注销eventbus
        EventBus.getDefault().unregister(this);
        // 清理加载对话框
        hideLoadingDialog();
    }
}
