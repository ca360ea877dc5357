/*
 * Shows the user's customers in a pull-to-refresh list that can be filtered by a search box and an
 * include-subordinates toggle. Every trigger (first load, toggle, typing, editor action, refresh,
 * load more, clear) goes through requestCustomers, which builds a parameter map and hands it to
 * the view model. Results return through the observed customers LiveData to showCustomers, which
 * drops the logged-in user's own entry and either replaces or appends rows depending on pageNo. A
 * row tap stores clickedIndex, and a later CustomerChangedEvent from EventBus removes that row.
 * Registration happens in init and unregistration in onDestroy.
 */
package com.valrevan.immediateposition.ui.activity.me.customermanagement

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer
import com.valrevan.immediateposition.data.event.CustomerChangedEvent
import com.valrevan.immediateposition.databinding.ActivityCustomerManagementBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.me.customermanager.CustomerManagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerManagementActivity : BaseVMActivity<ActivityCustomerManagementBinding>(),
    CustomerManagerAdapter.CustomerSelectListener {
    private lateinit var customerAdapter: CustomerManagerAdapter
    private var searchCondition: String = ""
    /**
     * A value of 1 means the next result replaces the list, and any larger value means it is
     * appended. Refresh, editor search and clear reset it to 1, and load more increments it.
     */
    private var pageNo = 1

    private var includeSubFlag = true // 是否包含下属
    /**
     * -1 means no tapped row is pending. It is set on a row tap and cleared by a page-1 reload or
     * after the row is removed.
     */
    private var clickedIndex = -1

    override fun init() {
        // A missing extra yields false, which overrides the field's initial true. The checkbox is
        // set to match so the first click toggles from a consistent state.
        includeSubFlag = intent.getBooleanExtra("sub_flag", false)
        mBinding.tvSubFlag.isChecked = includeSubFlag
        EventBusUtils.register(this)
        // The first load runs with no condition, so the request map carries only subFlag.
        requestCustomers("")
    }

    override fun initView() {
        initSmartRefreshLayout()

        customerAdapter = CustomerManagerAdapter(this)
        mBinding.rvCustomer.layoutManager = LinearLayoutManager(this)
        mBinding.rvCustomer.adapter = customerAdapter

        // The field has no focus yet, so the clear button starts invisible with a no-op click
        // handler.
        hideClearButton()

        mBinding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                onSearchFocusChanged(view, hasFocus)
            }
        initSearchListeners()

        mBinding.tvSubFlag.setOnClickListener {
            onSubFlagClicked(it)
        }
    }

    private fun onSubFlagClicked(v: View) {
        // The checkbox has already toggled itself when the click listener runs, so the flag copies
        // the view's new state instead of flipping on its own.
        includeSubFlag = mBinding.tvSubFlag.isChecked
        requestCustomers(searchCondition)
        ToastUtils.showShort(
            if (includeSubFlag) StringUtils.getString(
                R.string.on_ftm,
                StringUtils.getString(R.string.include_sub)
            ) else StringUtils.getString(R.string.off_ftm, StringUtils.getString(R.string.include_sub))
        )
        if (includeSubFlag) {
            EventTracker.trackClick("profile_customermanagement_enableincludesub_tap")
        } else {
            EventTracker.trackClick("profile_customermanagement_disableincludesub_tap")
        }
    }

    private fun initSearchListeners() {
        mBinding.etSearch.setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
            onSearchEditorAction(view, actionId, event)
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                searchCondition: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Whitespace-only input such as "  " is ignored. Empty input passes this check but
                // fails the next one.
                if (searchCondition.toString().isBlank() && searchCondition.isNotEmpty()) return
                // Only two or more characters start a search, the same minimum the editor action
                // enforces. For example, "ab" loads and "a" does nothing. Shrinking the text to
                // empty starts no reload here.
                if (searchCondition.isNotEmpty() && searchCondition.length > 1) {
                    loadWithCondition(this@CustomerManagementActivity, searchCondition.toString())
                    EventTracker.trackWithParam(
                        "profile_customermanagement_search_tap",
                        "search_content",
                        searchCondition.toString()
                    )
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val text = view.text.toString()
        // Handles the IME send action or a hardware Enter key-down. The matching key-up and any
        // other action fall through to false.
        if (actionId == EditorInfo.IME_ACTION_SEND
            || event != null &&
            event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        ) {
            //隐藏输入法
            val imm =
                this@CustomerManagementActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            searchCondition = text
            pageNo = 1
            // Empty text is accepted and reloads the unfiltered list. A single character shows a
            // hint and returns false, but searchCondition and pageNo have already been updated
            // above.
            if (StringTextUtils.isNotEmpty(searchCondition) && searchCondition.length < 2) {
                ToastUtils.showShort(StringUtils.getString(R.string.at_least_2_string))
                return false
            }
            requestCustomers(searchCondition)
            return true
        }
        return false
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        // Losing focus hides the keyboard and makes the clear button inert. Gaining focus arms it.
        if (!hasFocus) {
            //隐藏输入法
            val imm =
                this@CustomerManagementActivity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            hideClearButton()
        } else {
            showClearButton()
        }
    }

    private fun initSmartRefreshLayout() {
        mBinding.srHeader.setEnableLastTime(false)
        mBinding.srLayout.setRefreshHeader(ClassicsHeader(this))
        mBinding.srLayout.setRefreshFooter(ClassicsFooter(this))
        mBinding.srLayout.setOnRefreshListener { onRefreshAction(it) }
        mBinding.srLayout.setOnLoadMoreListener { onLoadMoreAction(it) }
    }

    private fun onLoadMoreAction(refreshLayout: RefreshLayout) {
        pageNo += 1
        requestCustomers(searchCondition)
        // The loading indicator closes after 800 ms, independent of when the response arrives.
        refreshLayout.finishLoadMore(800)
    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {
        pageNo = 1
        // The refresh indicator also closes after a fixed 800 ms, whether or not the reload has
        // finished.
        refreshLayout.finishRefresh(800)
        requestCustomers(searchCondition)
    }

    override fun onCustomerSelected(bean: DealerSearchCustomer, index: Int) {
        val intent = Intent(this, CustomerManagementSubActivity::class.java)
        intent.putExtra("data", bean)
        // Remembered so that a CustomerChangedEvent can drop this row when the detail screen
        // reports a removal.
        clickedIndex = index
        startActivity(intent)
    }

    override fun initObserver() {
        mViewModel.customers.observe(this) { onCustomersResult(it) }
    }

    /**
     * A result that is not OK only hides the progress indicator and leaves the current rows
     * untouched.
     */
    private fun onCustomersResult(result: Result<*>) {
        hideProgress()
        if (result.isOk) {
            // This is an unchecked cast, and it relies on the view model delivering a list of
            // DealerSearchCustomer.
            val beans = result.data as List<DealerSearchCustomer>
            showCustomers(beans)
        }
    }

    private fun requestCustomers(searchCondition: String) {
        val map = mutableMapOf<String, Any>()
        // The condition key is left out when empty, so the server then receives only subFlag.
        if (StringTextUtils.isNotEmpty(searchCondition)) {
            map["condition"] = searchCondition
        }
        map["subFlag"] = includeSubFlag
        mViewModel.loadCustomers(map)
    }

    private fun showCustomers(beans: List<DealerSearchCustomer>) {
        // 过滤自己
        if (CollectionUtils.isNotEmpty(beans)) {
            // Entries whose userName equals the logged-in user's are removed in place from the
            // received list. For example, [A, me, B] becomes [A, B]. Nothing is removed when the
            // logged-in name is empty.
            val iterator = beans.iterator() as MutableIterator<DealerSearchCustomer>
            while (iterator.hasNext()) {
                val userName = ApiClient.getUser().userName
                val dealerSearchCustomer = iterator.next()
                if(StringTextUtils.isNotEmpty(userName) && userName == dealerSearchCustomer.userName){
                    iterator.remove()
                }
            }
        }


        // A page-1 result replaces all rows and resets clickedIndex, because earlier positions no
        // longer match. Later pages append only non-empty batches.
        if (pageNo == 1) {
            customerAdapter.setData(beans)
            clickedIndex = -1
        } else {
            if (beans.isNotEmpty()) {
                customerAdapter.addAll(beans)
            }
        }
        // The empty-state view depends on everything the adapter holds, not just the latest batch.
        if (CollectionUtils.isEmpty(customerAdapter.data)) {
            mBinding.rvCustomer.visibility = View.GONE
            mBinding.rlNoData.rlNoData.visibility = View.VISIBLE
        } else {
            mBinding.rvCustomer.visibility = View.VISIBLE
            mBinding.rlNoData.rlNoData.visibility = View.GONE
        }
        // Load-more is switched off after every result, so the footer cannot request another page
        // afterwards.
        mBinding.srLayout.setEnableLoadMore(false)
    }

    private fun loadWithCondition(activity: CustomerManagementActivity, searchCondition: String) {
        activity.requestCustomers(searchCondition)
    }

    private fun clearSearch(v: View) {
        // Setting empty text fires onTextChanged, which loads nothing for empty input. The
        // explicit request below does the reload.
        mBinding.etSearch.setText("")
        mBinding.etSearch.clearFocus()
        pageNo = 1
        requestCustomers("")
    }

    private fun hideClearButton() {
        mBinding.ivCloseSearch.visibility = View.INVISIBLE
        // The button is invisible but still gets a no-op listener, so a tap does nothing while the
        // field is unfocused.
        mBinding.ivCloseSearch.setOnClickListener { noOpClick(it) }
    }

    private fun noOpClick(it: View?) {

    }

    private fun showClearButton() {
        mBinding.ivCloseSearch.visibility = View.VISIBLE
        mBinding.ivCloseSearch.setOnClickListener { clearSearch(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event arrives on the main thread. It removes the row recorded at the last tap, then
     * resets clickedIndex so a repeated event removes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiver(event: CustomerChangedEvent) {
        if (clickedIndex == -1) return
        // The adapter's data is cast to a mutable list and edited in place, and then passed back
        // to setData to refresh the view.
        val list = customerAdapter.data as MutableList
        list.removeAt(clickedIndex)
        clickedIndex = -1
        customerAdapter.setData(list)
    }
}
