/*
 * Shows the sub-tags bound to one vehicle's device as a list, with a selection mode for setting
 * alarms on many tags at once and a button that opens the import screen to add more. The activity
 * and SubTagsAdapter share the same mList instance, so the observer can clear and refill it and
 * then notify the adapter. The selection mode flag lives in isSelected and is copied into the
 * adapter through setSelect before each full rebind. Each item's isSelect flag is cleared whenever
 * selection mode ends. The list is requested again on every onResume and after a successful alarm
 * change.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseBindingAdapter
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.base.BindingViewHolder
import com.valrevan.immediateposition.core.util.addItemSpacing
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.sub.ChannelLimitConfig
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2
import com.valrevan.immediateposition.databinding.ActivitySubMainV2Binding
import com.valrevan.immediateposition.databinding.ItemSubTagsAlarmV2Binding
import com.valrevan.immediateposition.ui.widget.NewBatteryView
import com.valrevan.immediateposition.ui.widget.pop.PopupLabelAlarmSetting

class SubMainV2Activity : BaseVMActivity<ActivitySubMainV2Binding>() {
    /**
     * Read from the "carId" extra, or empty if that extra is absent; used for the list request and
     * passed to the detail screen.
     */
    private var carId = ""
    private var carName = ""
    private var mDevice: Device? = null
    /**
     * Handed to SubTagsAdapter as its data, so clear and addAll here show in the list after a
     * notify call.
     */
    private val mList: MutableList<SubTagsV2> = mutableListOf()
    private var mAdapter: SubTagsAdapter? = null
    /**
     * True while selection mode is on; it decides whether tapping an item toggles its selection or
     * opens its detail screen.
     */
    private var isSelected = false
    /**
     * Kept so the alarm popup can be dismissed once commonResult reports success.
     */
    private var basePopup: BasePopupView? = null

    override fun initView() {
        carId = intent.getStringExtra("carId") ?: ""
        carName = intent.getStringExtra("carName") ?: ""
        // Stays null when no "device" extra was passed; ivAdd then only shows err_unknown.
        mDevice = intent.getParcelableExtra("device")
        mAdapter = SubTagsAdapter(mList)
        mBinding.tvTitle.text = carName
        mBinding.rvSubTags.layoutManager = LinearLayoutManager(this)
        mBinding.rvSubTags.adapter = mAdapter
        mBinding.rvSubTags.addItemSpacing(0f, 0f, 18f, 0f)
        refreshData()
    }

    private fun initListener() {
        mBinding.tvAlarmSetting.setOnClickListener {
            // Takes a snapshot of the selected items when the button is tapped; the popup callback
            // sends the labelIds from this snapshot, even if the selection changes later.
            val collect = mList.filter {
                it.isSelect
            }
            if (collect.isEmpty()) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_select_sub_tag_first))
                return@setOnClickListener
            }
            // The popup's callback value is sent together with the labelId strings of the selected
            // items.
            val popupLabelAlarmSetting = PopupLabelAlarmSetting(this, callback = {
                mViewModel.setLabelAlarmSwitch(collect.map {
                    it.labelId.toString()
                }, it)
            })
            basePopup = XPopup.Builder(this).asCustom(popupLabelAlarmSetting).show()
        }
        mBinding.ivCircle.setOnClickListener {
            selectAll()
        }
        mBinding.ivEdit.setOnClickListener {
            switchSelectAction(true)
        }

        mBinding.ivAdd.setOnClickListener {
            mDevice?.run {
                // Caps the tag count for each machine type; for example, with a limit of 5 and 5
                // tags already listed, the add is refused and the toast shows 5.
                val limit = ChannelLimitConfig.getChannelLimit(machineType)
                if (mList.size >= limit) {
                    val msg = getString(R.string.sub_error_tips, limit.toString())
                    ToastUtils.showShort(msg)
                    return@run
                }
                // The current tagIds go to the import screen as a JSON array; the list reloads in
                // onResume when the user returns.
                val ids = mList.map {
                    it.tagId
                }
                val idsJson = GsonUtils.toJson(ids)
                val intent = Intent(this@SubMainV2Activity, SubTagImportV2Activity::class.java)
                intent.putExtra("device", mDevice)
                intent.putExtra("tagId", idsJson)
                startActivityForResult(intent, 1)
            } ?: let {
                ToastUtils.showShort(getString(R.string.err_unknown))
            }
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvCancel.setOnClickListener {
            switchSelectAction(false)
        }
        // In selection mode a tap flips that item and updates the select-all circle and label;
        // otherwise the tap opens the tag's detail screen.
        mAdapter?.setOnItemClickListener { _, _, position ->
            if (isSelected) {
                mList[position].isSelect = !mList[position].isSelect
                mBinding.ivCircle.isSelected = mList.all {
                    it.isSelect
                }
                ifAllSelect()
                mAdapter?.notifyItemChanged(position)
            } else {
                val intent = Intent(this, SubTagDetailActivity::class.java).apply {
                    putExtra("labelId", mList[position].labelId)
                    putExtra("carId", carId)
                }
                startActivity(intent)
            }
        }

        mAdapter?.setEmptyView(R.layout.layout_no_data)
    }

    /**
     * If any item is unselected, every item is selected; otherwise every item is cleared. For
     * example, with 2 of 3 selected, all 3 become selected, and a second tap clears all 3.
     */
    private fun selectAll() {
        if (mList.any {
                !it.isSelect
            }) {
            mBinding.ivCircle.isSelected = true
            for (listBean in mList) {
                listBean.isSelect = true
            }
            mAdapter?.notifyDataSetChanged()
            ifAllSelect()
        } else {
            mBinding.ivCircle.isSelected = false
            for (listBean in mList) {
                listBean.isSelect = false
            }
            mAdapter?.notifyDataSetChanged()
            ifAllSelect()
        }
    }

    /**
     * The local isSelected shadows the field and means "at least one item is unselected"; the
     * circle is checked only when every item is selected.
     */
    private fun ifAllSelect() {
        val isSelected = mList.any {
            !it.isSelect
        }
        mBinding.ivCircle.isSelected = !isSelected
        // When all items are selected the label switches to voice_select_no, the string for the
        // clear action; otherwise it shows voice_select_all.
        if (!isSelected) {
            mBinding.tvSelect.text = StringUtils.getString(R.string.voice_select_no)
        } else {
            mBinding.tvSelect.text = StringUtils.getString(R.string.voice_select_all)
        }
    }

    override fun init() {
        initListener()
        initData()
    }

    private fun initData() {

    }

    override fun initObserver() {
        // Only a successful result replaces the list, and it replaces the whole list; other
        // results leave the old items on screen.
        mViewModel.subTagsLiveData.observe(this) {
            if (it.isOk()) {
                mList.clear()
                // Casts the result data, so it must hold SubTagsV2 items in a MutableList.
                mList.addAll(it.data as MutableList<SubTagsV2>)
                mAdapter?.notifyDataSetChanged()
            }
        }
        mViewModel.commonResult.observe(this) {
            // On success, leaves selection mode before reloading so the old selection flags do not
            // carry over, then closes the popup.
            if (it.isOk()) {
                ToastUtils.showShort(StringUtils.getString(R.string.setting_success))
                switchSelectAction(false)
                refreshData()
                basePopup?.dismiss()
            }
        }
    }

    private fun refreshData() {
        mViewModel.getSubTagsV2(carId)
    }

    /**
     * 切换选择模式，并根据点击对这模式进行相应的UI样式切换
     *
     * @param selected selected
     */
    private fun switchSelectAction(selected: Boolean) {
        // Leaving selection mode clears every item's flag, so the next selection session starts
        // empty.
        isSelected = selected
        if (selected) { //开启选择模式，兼容中文时位置与ui交互在英文环境下需要上下适配
            mBinding.tvCancel.setVisibility(View.VISIBLE)
            mBinding.ivEdit.setVisibility(View.GONE)
            mBinding.ivAdd.setVisibility(View.GONE)
            mBinding.clBottomView.setVisibility(View.VISIBLE)
            if (LanguageUtils.isChineseRegionSelected()) {
                mBinding.clBottomView.setOrientation(LinearLayout.HORIZONTAL)
            } else {
                mBinding.clBottomView.setOrientation(LinearLayout.VERTICAL)
            }
        } else {
            mBinding.tvCancel.setVisibility(View.GONE)
            mBinding.ivEdit.setVisibility(View.VISIBLE)
            mBinding.ivAdd.setVisibility(View.VISIBLE)
            mBinding.clBottomView.setVisibility(View.GONE)
            mBinding.ivCircle.setSelected(false)
            mList.forEach { it.isSelect = false }
        }
        // The adapter flag must be set before the full rebind, so that every row shows or hides
        // its circle to match the mode.
        mAdapter?.setSelect(isSelected)
        mAdapter?.notifyDataSetChanged()
    }

    class SubTagsAdapter(subTags: MutableList<SubTagsV2>) :
        BaseBindingAdapter<ItemSubTagsAlarmV2Binding, SubTagsV2>(subTags) {

        /**
         * Copy of the activity's selection mode flag, read by convert on every bind.
         */
        var isSelectedType = false

        fun setSelect(isSelected: Boolean) {
            isSelectedType = isSelected
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSubTagsAlarmV2Binding {
            return ItemSubTagsAlarmV2Binding.inflate(inflater, parent, false)
        }

        /**
         * Rebuilds the status area on each bind and clears flStatus first, because recycled
         * holders would otherwise keep views added for an earlier item.
         */
        override fun convert(holder: BindingViewHolder<ItemSubTagsAlarmV2Binding>, item: SubTagsV2) {
            holder.binding.tvName.text = item.tagName
            holder.binding.tvBlueTooth.text = item.showTagId()

            // States 0 and 2 show a loading GIF, 3 shows the battery level, 1 and 4 show a tips
            // icon, and any other value leaves the area empty.
            when (item.remoteControlState) {
                // loading animation
                0, 2 -> {
                    holder.binding.flStatus.removeAllViews()
                    val flStatusImg = ImageView(this.context)
                    flStatusImg.layoutParams =
                        FrameLayout.LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(24f))
                    holder.binding.flStatus.addView(flStatusImg)
                    com.bumptech.glide.Glide.with(context).asGif().load(R.drawable.gif_loading).into(flStatusImg)
                }
                // battery level
                3 -> {
                    holder.binding.flStatus.removeAllViews()
                    // The battery view is added only when tagId is not blank; a null power is
                    // passed as -1.
                    if (!StringUtils.isSpace(item.tagId)) {
                        val batteryView = NewBatteryView(context)
                        batteryView.setBatteryLevel(item.power ?: -1)
                        batteryView.layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(28f), SizeUtils.dp2px(14f))
                        holder.binding.flStatus.addView(batteryView)
                    }
                }
                // tips icon
                1, 4 -> {
                    holder.binding.flStatus.removeAllViews()
                    val flStatusImg = ImageView(this.context)
                    flStatusImg.setImageResource(R.drawable.svg_sub_tips)
                    flStatusImg.layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
                    holder.binding.flStatus.addView(flStatusImg)
                }
                else -> holder.binding.flStatus.removeAllViews()
            }
            // Selection circles are hidden outside selection mode.
            holder.setGone(R.id.iv_circle, !isSelectedType)

            val ivCircle = holder.binding.ivCircle
            // In selection mode the circle mirrors the item's flag; outside it, binding also
            // clears the flag so stale selections are dropped.
            if (isSelectedType) {
                ivCircle.setSelected(item.isSelect)
            } else {
                item.isSelect = false
            }
        }
    }

    /**
     * Reloads on every resume, for example when returning from the import or detail screens.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    companion object {
        /**
         * Puts the same "carId", "device" and "carName" extras that initView reads.
         */
        fun startActivity(context: Context, carId: String, device: Device, carName: String) {
            val intent = Intent(context, SubMainV2Activity::class.java)
            intent.putExtra("carId", carId)
            intent.putExtra("device", device)
            intent.putExtra("carName", carName)
            context.startActivity(intent)
        }
    }
}
