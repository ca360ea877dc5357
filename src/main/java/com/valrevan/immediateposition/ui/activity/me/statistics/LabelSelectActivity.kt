/*
 * Lets the user pick one sub-tag from a list loaded for a user ID, and hands the choice back by
 * posting the tapped SubTagsV2 on EventBus before closing. init reads user_id and labelId from the
 * intent and asks the view model for the tags. Unless DeviceAppUtils.isPlatformType2() is true, it
 * also asks for the ChildStruc shown in the title and adds a switch-user button. The view model's
 * LiveData feed onLabelsLoaded, which fills the adapter, and onStructureLoaded, which sets the
 * title. A SelectedUserTypeEvent replaces userId and reloads both; search, clearing the search box
 * and pull-to-refresh reload the list for the current userId.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseBindingAdapter
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.base.BindingViewHolder
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.Result
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.databinding.ActivityLabelSelectBinding
import com.valrevan.immediateposition.databinding.ItemLabelBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LabelSelectActivity: BaseVMActivity<ActivityLabelSelectBinding>(){

    private var selectedChild: ChildStruc? = null

    /**
     * Tag shown as already selected. It defaults to 0 when the intent has no labelId extra.
     */
    private var labelId: Long = 0
    private var adapter = LabelAdapter()

    /**
     * Starting value only: init overwrites it with the user_id extra, falling back to the
     * enterprise ID or 0.
     */
    private var userId = ApiClient.getEntId().toLongOrNull() ?: 0L
    /**
     * Handed to UserSelectListActivity when the switch-user button is tapped.
     */
    private var childList: ArrayList<ChildStruc> = arrayListOf()

    /**
     * Latest text typed in the search bar. onSearch searches with this value.
     */
    private var searchText = ""

    /**
     * Passed to UserSelectListActivity as an empty string while null.
     */
    private var selectedUsers: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectedEvent(event: SelectedUserTypeEvent?) {
        // Ignores a null event or one whose user has an empty name. Otherwise the user's id
        // becomes userId and both the structure and the tag list are reloaded for that user.
        if (event == null || TextUtils.isEmpty(event.selectedUser.name)) return
        selectedChild = event.selectedUser
        userId = event.selectedUser.id.toLong()
        mViewModel.loadChildStruc(userId.toString())
        mViewModel.loadSubTags(userId)
    }

    override fun init() {
        // 企业ID为纯数字时作为默认用户ID，否则为0
        userId = intent.getLongExtra("user_id", ApiClient.getEntId().let { if (it.isNotEmpty() && it.all { c -> c.isDigit() }) it.toLong() else 0L })
        labelId = intent.getLongExtra("labelId", 0)
        // The switch-user button and the device-count title exist only off platform type 2. On
        // platform type 2 the title is just the current name.
        if(!DeviceAppUtils.isPlatformType2()){
            mViewModel.loadChildStruc(userId.toString())
            mBinding.commonTitleView.setRightImageClickListener(object : CommonTitleView.OnTickClickListener{
                override fun onTickClick() {
                    UserSelectListActivity.start(this@LabelSelectActivity, childList, userId.toString(), selectedUsers?:"")

                }

            })
            mBinding.commonTitleView.setRightImage(R.drawable.svg_switch_user_black)
            mBinding.commonTitleView.showRightTick()
        }else{
            val name = ApiClient.getCurrentName()
            mBinding.commonTitleView.setTitle(name)
        }
        // Runs on both branches, so the tag list always loads on start.
        mViewModel.loadSubTags(userId)
    }

    override fun initObserver() {
        mViewModel.subTagsLiveData.observe(this){ result ->
            onLabelsLoaded(result)
        }
        mViewModel.childStrucResult.observe(this){ result ->
            onStructureLoaded(result)
        }
    }

    override fun initView() {
        // Registration is not sticky, so a SelectedUserTypeEvent posted before this point is not
        // received. Unregistered in onDestroy.
        EventBus.getDefault().register(this)
        mBinding.srlLabel.setOnRefreshListener { onRefresh(it) }
        mBinding.srlLabel.setOnLoadMoreListener { onLoadMore(it) }
        mBinding.recycle.layoutManager = LinearLayoutManager(this)
        mBinding.recycle.adapter = adapter
        adapter.setEmptyView(R.layout.layout_no_data)
        adapter.setOnItemClickListener { baseQuickAdapter, view, position -> onItemClick(baseQuickAdapter, view, position) }
        // Load-more is switched off, so only pull-to-refresh triggers a reload.
        mBinding.srlLabel.setEnableLoadMore(false)
        mBinding.viewSearchBar.setOnSearchListener { searchContent ->
            onSearch(searchContent)
        }
        mBinding.viewSearchBar.setOnAddTextChangedListener { searchContent ->
            onSearchTextChanged(searchContent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * On a failed result the current list stays. The refresh indicator is still stopped, so it
     * never spins forever.
     */
    private fun onLabelsLoaded(result: Result<*>){
        if (result.isOk) {
            (result.data as List<SubTagsV2>).firstOrNull { it.labelId == labelId }?.isSelect = true
            adapter.setNewInstance(result.data as MutableList<SubTagsV2>)
        }
        mBinding.srlLabel.finishRefresh()
    }

    private fun onStructureLoaded(result: Result<*>){
        if (result.isOk) {
            val realResult = result.data
            if (realResult != null) {
                val child = realResult as ChildStruc

                // Title format is name[allDeviceCount/deviceCount]: for example, name A with
                // counts 12 and 5 gives A[12/5].
                val count = "${child?.name}[${child.allDeviceCount}/${child.deviceCount}]"
                mBinding.commonTitleView.setTitle(count)

            }
        }
    }

    /**
     * Always reloads the unfiltered list, even while search text is present.
     */
    private fun onRefresh(refreshLayout: RefreshLayout){
        mViewModel.loadSubTags(userId)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout){

    }

    private fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // The tapped SubTagsV2 itself is the event, so whichever screen subscribes to SubTagsV2
        // receives the choice.
        EventBus.getDefault().post(adapter.data[position])
        finish()
    }

    private fun onSearch(searchContent: String){
        mViewModel.searchSubTags(userId, searchText)
    }

    private fun onSearchTextChanged(searchContent: String){
        searchText = searchContent
        // Clearing the box restores the full list. Non-empty text is only stored until a search is
        // submitted.
        if(TextUtils.isEmpty(searchContent)){
            mViewModel.loadSubTags(userId)
        }
    }

    /**
     * Shows each tag name. A selected tag gets a blue-stroked background and blue text, and every
     * other tag gets a gray-stroked white background and dark text.
     */
    class LabelAdapter: BaseBindingAdapter<ItemLabelBinding, SubTagsV2>(){

        override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemLabelBinding {
            return ItemLabelBinding.inflate(inflater, parent, false)
        }

        override fun convert(holder: BindingViewHolder<ItemLabelBinding>, item: SubTagsV2) {
            holder.binding.tvSubTagsName.text = item.tagName

            if(item.isSelect){
                holder.binding.clLayout.background = ResourceUtils.getDrawable(R.drawable.shape_button_stroke_blue_radius_16)
                holder.binding.tvSubTagsName.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
            }else{
                holder.binding.clLayout.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_white_16_stoke_gray)
                holder.binding.tvSubTagsName.setTextColor(ColorUtils.getColor(R.color.color_1C1C36))
            }
        }
    }

}
