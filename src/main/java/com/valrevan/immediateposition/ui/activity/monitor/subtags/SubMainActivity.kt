/*
 * Shows the sub-tags linked to one device, each with its temperature, humidity, battery and alarm
 * settings, and lets the user refresh them from the device, unlink them one at a time or in batch,
 * edit alarms and open the import screen. The tag list comes from getSubTagsByCarId on creation
 * and on every resume, and the command list comes from getOrderList; both land in fields that the
 * click handlers read later. Refreshing and unlinking both end in sendCommand2 with a command
 * picked from commands by its sort value. Because callbackMode is set, the outcome returns through
 * onCommandResult, which leaves select mode and reloads the tags. The subTags list is handed to
 * TagAdapter at creation, and its isSelect flags are read and written by both the activity and the
 * adapter.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.DecimalFormatter
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.command.Command
import com.valrevan.immediateposition.data.entity.sub.SubTags
import com.valrevan.immediateposition.data.entity.sub.SubTagsMainDevice
import com.valrevan.immediateposition.databinding.ActivitySubMainBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.command.BaseCommandActivity
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.pop.NormalConfirmPopup
import com.valrevan.immediateposition.ui.widget.pop.PopBatchSubTagsAlarmSetting
import com.valrevan.immediateposition.ui.widget.pop.PopCancelAssociation
import com.valrevan.immediateposition.ui.widget.pop.PopSubTagsAlarmSetting
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubMainActivity : BaseCommandActivity(),
        View.OnClickListener {

    companion object Launcher {
        /**
         * Puts carId, device and carName into the intent; onCreate reads device and carName back
         * under the same keys, so the keys must stay in step.
         */
        fun start(context: Context, carId: String, device: Device, carName: String) {
            val sIntent = Intent(context, SubMainActivity::class.java)
            sIntent.putExtra("carId", carId)
            sIntent.putExtra("device", device)
            sIntent.putExtra("carName", carName)
            context.startActivity(sIntent)
        }
    }

    private lateinit var mBinding: ActivitySubMainBinding
    /**
     * Built once in initView; confirming it sends the command whose sort is 0 with no parameters.
     */
    private var confirmPopup: BasePopupView? = null
    /**
     * Same list instance given to TagAdapter in initView; bindDevice clears and refills it in
     * place, and selection lives in each item's isSelect flag.
     */
    private var subTags = mutableListOf<SubTags>()
    /**
     * Empty until initData finds the orderType 999 group; importTags and the refresh popup pick
     * commands from it by sort.
     */
    private var commands: List<Command> = mutableListOf()
    /**
     * Set to true by importTags before an association change is sent and to false before a refresh
     * is sent; onCommandResult shows its result dialog only when it is true.
     */
    private var updating = false
    private var tagAdapter: TagAdapter? = null
    private var carName = ""
    /**
     * Mirrors the adapter's selectMode and decides whether a row tap toggles selection or opens
     * the alarm popup.
     */
    private var isSelectMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // device must be set before initView and initData run, because loadDevice and initData
        // read device.carId.
        device = intent.getParcelableExtra("device")
        carName = intent.getStringExtra("carName") ?: ""
        mBinding = ActivitySubMainBinding.inflate(layoutInflater)
        // Command outcomes come back through onCommandResult.
        callbackMode = true
        setContentView(mBinding.root)
        // initView must run before initListener: the listener calls go through tagAdapter?., so
        // with no adapter yet they would be skipped without any error.
        initView()
        initListener()
        setConstraints()
        initData()
    }

    /**
     * Reloads the tags every time the screen comes back, including after SubTagImportActivity
     * closes; on first start this runs after the load already started in initView.
     */
    override fun onResume() {
        super.onResume()
        loadDevice()
    }

    /**
     * Fetches the device's tag list and hands it to bindDevice; a failed status or null data
     * returns without touching the list, and a network failure only shows the error message as a
     * toast.
     */
    private fun loadDevice() {
        ApiClient.getApiService().getSubTagsByCarId(device.carId).enqueue(object : Callback<UResponse<SubTagsMainDevice>> {
            override fun onResponse(call: Call<UResponse<SubTagsMainDevice>>, response: Response<UResponse<SubTagsMainDevice>>) {
                hideProgress()
                if (!DeviceAppUtils.isResponseOk(response) || response.body()!!.data == null) {
                    return
                }
                val mainDevice = response.body()!!.data
                bindDevice(mainDevice)
            }

            override fun onFailure(call: Call<UResponse<SubTagsMainDevice>>, throwable: Throwable?) {
                hideProgress()
                ToastUtils.showShort(throwable?.message)
            }
        })
    }

    /**
     * Binds one row per sub-tag. Clicks on the unlink and edit icons are reported to the activity
     * through onTagClick: with the tag to unlink, or with null to ask for a reload.
     */
    class TagAdapter(data: MutableList<SubTags>) :
            BaseQuickAdapter<SubTags, BaseViewHolder>(R.layout.item_sub_tags_alarm, data) {
        /**
         * Changed only through updateSelectMode; controls whether each row's selection circle
         * shows.
         */
        private var selectMode: Boolean = false
        override fun convert(holder: BaseViewHolder, item: SubTags) {
            holder.setText(R.id.tv_sub_name_content, item.tagName)
            holder.setText(R.id.tv_id_content, item.tagId)
            val labelAlarmSwitch = item.labelAlarmSwitch
            // Both alarms off: the whole alarm block and its divider are hidden. The
            // labelAlarmSwitch block below sets these rows again per alarm.
            if (labelAlarmSwitch.isOpenLow == 0 && labelAlarmSwitch.isOpenHigh == 0) {
                holder.setGone(R.id.iv_dividing_line2, true)
                holder.setGone(R.id.ll_low_temperature, true)
                holder.setGone(R.id.ll_high_temperature, true)
                holder.setGone(R.id.ll_alarm_time, true)
            } else {
                holder.setGone(R.id.iv_dividing_line2, false)
                holder.setGone(R.id.ll_low_temperature, false)
                holder.setGone(R.id.ll_high_temperature, false)
                holder.setGone(R.id.ll_alarm_time, false)
            }

            // Outside Chinese, the reading titles lose their text and show an icon instead.
            // setBounds is needed because setCompoundDrawables draws with the drawable's current
            // bounds rather than its intrinsic size.
            if (!LanguageUtils.isChineseSelected()) {
                holder.getView<TextView>(R.id.tv_temperature_title).apply {
                    text = ""
                    val drawable = ResourceUtils.getDrawable(R.mipmap.ic_temperature)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.setPadding(0, 0, SizeUtils.dp2px(2f), 0)
                }

                holder.getView<TextView>(R.id.tv_humidity_title).apply {
                    text = ""
                    val drawable = ResourceUtils.getDrawable(R.mipmap.ic_humdity)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.setPadding(0, 0, SizeUtils.dp2px(2f), 0)
                }

                holder.getView<TextView>(R.id.tv_battery_title).apply {
                    text = ""
                    val drawable = ResourceUtils.getDrawable(R.mipmap.ic_battery)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    this.setCompoundDrawables(drawable, null, null, null)
                    this.setPadding(0, 0, SizeUtils.dp2px(2f), 0)
                }
            }

            // A missing reading shows "-" and hides its unit, so a recycled row never keeps the
            // previous tag's value or unit.
            item.temperature?.let {
                holder.setText(R.id.tv_temperature_content, DecimalFormatter.formatCents(it))
                holder.setGone(R.id.tv_temperature_content_unit, false)
            } ?: let {
                holder.setText(R.id.tv_temperature_content, "-")
                holder.setGone(R.id.tv_temperature_content_unit, true)
            }

            item.humidity?.let {
                holder.setText(R.id.tv_humidity_content, DecimalFormatter.formatCents(it))
                holder.setGone(R.id.tv_humidity_content_unit, false)
            } ?: let {
                holder.setText(R.id.tv_humidity_content, "-")
                holder.setGone(R.id.tv_humidity_content_unit, true)
            }
            // No unit view is toggled for battery; it shows the raw number or "-".
            item.power?.let {
                holder.setText(R.id.tv_battery_content, it.toString())
            } ?: let {
                holder.setText(R.id.tv_battery_content, "-")
            }
            // Each alarm row shows only when its switch equals 1, and the threshold text is set
            // only when the matching value is non-null.
            item.labelAlarmSwitch?.let {
                //低温报警
                if (1 == it.isOpenLow) {
                    holder.setGone(R.id.ll_low_temperature, false)
                    holder.getView<TextView>(R.id.tv_low_temperature_alarm_title).text = StringUtils.getString(R.string.low_temperature_alarm) + "："
                    holder.getView<MediumBoldTextView>(R.id.tv_low_temperature_alarm_content).apply {
                        it.valueLow?.let {
                            text = StringUtils.getString(R.string.less_than_temperature, DecimalFormatter.formatCents(it))
                        }
                    }
                } else {
                    holder.setGone(R.id.ll_low_temperature, true)
                }
                //高温报警
                if (1 == item.labelAlarmSwitch.isOpenHigh) {
                    holder.setGone(R.id.ll_high_temperature, false)
                    holder.getView<TextView>(R.id.tv_high_temperature_alarm_title).text = StringUtils.getString(R.string.high_temperature_alarm) + "："
                    holder.getView<MediumBoldTextView>(R.id.tv_high_temperature_alarm_content).apply {
                        it.valueHigh?.let {
                            text = StringUtils.getString(R.string.more_than_temperature, DecimalFormatter.formatCents(it))
                        }
                    }
                } else {
                    holder.setGone(R.id.ll_high_temperature, true)
                }
                holder.setGone(R.id.ll_alarm_time, false)
                holder.getView<TextView>(R.id.tv_tip_title).text = StringUtils.getString(R.string.after_alarm_time) + "："
                holder.getView<MediumBoldTextView>(R.id.tv_tip_content).apply {
                    // bufferTime is passed to DateUtils.formatMinutes, falling back to 300 when it
                    // is null.
                    text =
                        DateUtils.formatMinutes(item.labelAlarmSwitch?.bufferTime
                                ?: 300L).toString()
                }
                // This decides the alarm-time row last: with both switches at 0 it is hidden and
                // iv_dividing_line1 shows instead; with either switch on, the row shows and that
                // divider hides.
                if (item.labelAlarmSwitch.isOpenHigh == 0 && item.labelAlarmSwitch.isOpenLow == 0) {
                    holder.setGone(R.id.ll_alarm_time, true)
                    holder.setGone(R.id.iv_dividing_line1, false)
                } else {
                    holder.setGone(R.id.ll_alarm_time, false)
                    holder.setGone(R.id.iv_dividing_line1, true)
                }
            }
            // Outside select mode the circle is hidden and the item's isSelect is cleared as it
            // binds, so stale selections do not survive leaving the mode.
            holder.setGone(R.id.iv_circle, !selectMode)
            holder.getView<ImageView>(R.id.iv_circle).apply {
                if (selectMode) this.setSelected(item.isSelect)
                else item.isSelect = false
            }
            // Asks for confirmation, then passes this tag to onTagClick; the activity unlinks it
            // by sending the ids of every other tag.
            holder.getView<ImageView>(R.id.iv_cut_off).setOnClickListener {
                //解除关联
                XPopup.Builder(context).asCustom(NormalConfirmPopup(context).apply {
                    setTitleText(StringUtils.getString(R.string.confirm_cancel_association))
                    setCallBack { onTagClick?.invoke(item) }
                }).show()
            }
            // Opens the alarm editor with this tag and the whole adapter list; its callback passes
            // null, which makes the activity reload the tags.
            holder.getView<ImageView>(R.id.iv_sub_edit).setOnClickListener {
                //编辑子标签
                XPopup.Builder(context).asCustom(
                        PopSubTagsAlarmSetting(
                                context,
                                item,
                                data
                        ).apply {
                            setCallBack {
                                onTagClick?.invoke(null)
                            }
                        }).show()
            }
        }

        private var onTagClick: ((subTags: SubTags?) -> Unit)? = null
        fun setOnTagClick(callBack: (subTags: SubTags?) -> Unit) {
            onTagClick = callBack
        }

        /**
         * Leaving select mode clears isSelect on every item; the caller must still notify the
         * adapter so the rows redraw.
         */
        fun updateSelectMode(selectMode: Boolean) {
            this.selectMode = selectMode
            if (!selectMode) data.forEach { it.isSelect = false }
        }
    }

    /**
     * Runs only when labelList is non-null, so a response without a list keeps the old list and
     * count. The list is copied into subTags in place, and the count label uses labelTotal from
     * the response.
     */
    private fun bindDevice(mainDevice: SubTagsMainDevice) {
        mainDevice.labelList?.let {
            subTags.clear()
            subTags.addAll(it)
            mBinding.tvSubTagsNum.text = StringUtils.getString(R.string.association_num, mainDevice.labelTotal)
            tagAdapter?.setDiffNewData(mainDevice.labelList)
            tagAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only for non-Chinese languages: rebuilds the bottom bar so the select-all circle and its
     * label sit on one row and the temperature-alarm and unlink buttons sit in a row beneath. In
     * ConstraintSet, 3 and 4 are top and bottom, 6 and 7 are start and end, and 0 as a target
     * means the parent.
     */
    private fun setConstraints() {
        if (!LanguageUtils.isChineseSelected()) {
            val constraintSet = ConstraintSet().apply {
                clone(mBinding.clBottomView)
                //清除底部栏各控件原有的约束
                this.clear(mBinding.ivCircle.id, 6)
                this.clear(mBinding.ivCircle.id, 3)
                this.clear(mBinding.ivCircle.id, 4)

                this.clear(mBinding.tvSelect.id, 6)
                this.clear(mBinding.tvSelect.id, 3)
                this.clear(mBinding.tvSelect.id, 4)

                this.clear(mBinding.tvTemperatureAlarm.id, 6)
                this.clear(mBinding.tvTemperatureAlarm.id, 3)
                this.clear(mBinding.tvTemperatureAlarm.id, 7)
                this.clear(mBinding.tvTemperatureAlarm.id, 4)

                this.clear(mBinding.tvCancelAssociated.id, 6)
                this.clear(mBinding.tvCancelAssociated.id, 3)
                this.clear(mBinding.tvCancelAssociated.id, 4)
                this.clear(mBinding.tvCancelAssociated.id, 3)

                // The circle is pinned 27dp from the parent's start and 4dp from its top; the
                // button row below starts at the circle's start.
                connect(mBinding.ivCircle.id, 6, 0, 6, SizeUtils.dp2px(27f))

                connect(mBinding.ivCircle.id, 3, 0, 3, SizeUtils.dp2px(4f))
                connect(mBinding.ivCircle.id, 4, mBinding.tvTemperatureAlarm.id, 3)

                connect(mBinding.tvSelect.id, 6, mBinding.ivCircle.id, 7, SizeUtils.dp2px(4f))
                connect(mBinding.tvSelect.id, 3, mBinding.ivCircle.id, 3, SizeUtils.dp2px(4f))
                connect(mBinding.tvSelect.id, 4, mBinding.ivCircle.id, 4, SizeUtils.dp2px(4f))

                connect(mBinding.tvTemperatureAlarm.id, 3, mBinding.ivCircle.id, 4, SizeUtils.dp2px(4f))
                connect(mBinding.tvTemperatureAlarm.id, 6, mBinding.ivCircle.id, 6)
                connect(mBinding.tvTemperatureAlarm.id, 4, 0, 4)

                // The two buttons link to each other's sides and to the parent's bottom and end
                // (27dp), forming a horizontal chain; style 1 on the chain head is spread-inside.
                connect(mBinding.tvTemperatureAlarm.id, 7, mBinding.tvCancelAssociated.id, 6, SizeUtils.dp2px(4f))
                connect(mBinding.tvCancelAssociated.id, 3, mBinding.tvTemperatureAlarm.id, 3)
                connect(mBinding.tvCancelAssociated.id, 6, mBinding.tvTemperatureAlarm.id, 7)
                connect(mBinding.tvCancelAssociated.id, 4, 0, 4)
                connect(mBinding.tvCancelAssociated.id, 7, 0, 7, SizeUtils.dp2px(27f))

                setHorizontalChainStyle(mBinding.tvTemperatureAlarm.id, 1)
            }
            constraintSet.applyTo(mBinding.clBottomView)
        }
    }

    /**
     * If any tag is unselected, selects all; otherwise clears all. Example: with 3 tags and 2
     * selected, every tag becomes selected and the circle lights; pressing again clears all three.
     * With no tags nothing changes and the circle is set unselected.
     */
    private fun toggleSelectAll() {
        val selectAll = subTags.any { !it.isSelect }
        mBinding.ivCircle.setSelected(selectAll)
        subTags.forEach { it.isSelect = selectAll }
        tagAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        mBinding.titleView.setTitle(carName)
        // The title starts in normal mode with the refresh image shown; setSelectMode switches to
        // the cancel text with showRightText and back with showRightTick.
        mBinding.titleView.showRightTick()

        mBinding.titleView.setRightImage(R.mipmap.ic_refresh)
        mBinding.titleView.setRightText(R.string.cancel)
        mBinding.titleView.setRightTextColor(ColorUtils.getColor(R.color.color_0068FF))

        mBinding.tvSubTagsNum.text = StringUtils.getString(R.string.association_num, 0)

        tagAdapter = TagAdapter(subTags).apply {
            // A tag means unlink it: the ids of every other tag are sent, so with 4 tags, removing
            // one sends 3 ids. Null means an edit finished, and the list is reloaded.
            setOnTagClick { subTags ->
                subTags?.let {
                    val ids = mutableListOf<String>()
                    this@SubMainActivity.subTags.filter { it != subTags }.forEach {
                        ids.add(it.tagId)
                    }
                    importTags(ids)
                } ?: loadDevice()
            }
        }
        mBinding.rvSubTags.layoutManager = LinearLayoutManager(this)
        mBinding.rvSubTags.adapter = tagAdapter

        loadDevice()

        confirmPopup = XPopup.Builder(this).isCenterHorizontal(false)
                .asCustom(NormalConfirmPopup(this).apply {
                    setTitleText(StringUtils.getString(R.string.confirm_get_sub_tags))
                    // Refresh: clears updating so no association dialog appears, then sends the
                    // sort 0 command without parameters; if commands has not loaded yet, nothing
                    // is sent.
                    setCallBack {
                        updating = false
                        command = commands.firstOrNull { item -> item.sort == 0 }
                        command?.let {
                            sendCommand2(null)
                        }
                    }
                })
    }

    /**
     * Takes the ids that should stay linked, not the ones being removed. If commands has not
     * loaded, it starts initData again and shows a network error instead of sending.
     */
    private fun importTags(ids: List<String>) {
        if (commands.isEmpty()) {
            initData()
            ToastUtils.showShort(R.string.network_error)
            return
        }
        // Set before the command lookup so that onCommandResult shows the association result
        // dialog.
        updating = true
        //没有剩余子标签时使用 sort 为 2 的指令，否则使用 sort 为 1 的指令
        command = if (ids.isEmpty()) {
            commands.firstOrNull { it.sort == 2 }
        } else {
            commands.firstOrNull { it.sort == 1 }
        }
        // sendCommand2 adds the command's orderId and the carId; num goes in parameterMap.
        if (command == null) return
        // Example: keeping 2 of 3 tags sends the sort 1 command with num set to those 2 ids;
        // removing the last one sends sort 2 with an empty num.
        val map = LinkedHashMap<String, Any>()
        map["num"] = ids
        sendCommand2(map)
    }

    /**
     * Swaps the bottom groups and the title's right side, then updates the adapter; the full
     * refresh is needed because every row's circle changes visibility.
     */
    private fun setSelectMode(selectMode: Boolean) {
        isSelectMode = selectMode
        if (selectMode) {
            mBinding.groupSelect.setVisibility(View.VISIBLE)
            mBinding.groupNormal.setVisibility(View.GONE)
            mBinding.titleView.showRightText()
        } else {
            mBinding.groupSelect.setVisibility(View.GONE)
            mBinding.groupNormal.setVisibility(View.VISIBLE)
            mBinding.titleView.showRightTick()
        }
        tagAdapter?.updateSelectMode(selectMode)
        tagAdapter?.notifyDataSetChanged()
    }

    private fun initListener() {
        mBinding.tvCancelAssociated.setOnClickListener(this)
        mBinding.tvImportChanges.setOnClickListener(this)
        mBinding.tvBatchSettings.setOnClickListener(this)
        mBinding.tvTemperatureAlarm.setOnClickListener(this)
        mBinding.ivCircle.setOnClickListener(this)
        // The title's refresh image opens the refresh confirmation, and the title's right text
        // exits select mode.
        mBinding.titleView
                .setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
                    override fun onTickClick() {
                        confirmPopup?.show()
                    }
                })

        mBinding.titleView
                .setRightClickListener(object : CommonTitleView.OnRightClickListener {
                    override fun onRightClick() {
                        setSelectMode(false)
                    }
                })

        // subTags[position] assumes the adapter shows subTags in the same order. In select mode a
        // tap flips that tag, and the select-all circle lights only when every tag is selected;
        // otherwise the tap opens the alarm editor, which reloads the list when it finishes.
        tagAdapter?.setOnItemClickListener { _, _, position ->
            if (isSelectMode) {
                subTags[position].isSelect = !subTags[position].isSelect
                mBinding.ivCircle.setSelected(subTags.all { it.isSelect == true })
                tagAdapter?.notifyItemChanged(position)
            } else {
                XPopup.Builder(this).asCustom(
                        PopSubTagsAlarmSetting(
                                this,
                                subTags[position],
                                subTags
                        ).apply {
                            setCallBack {
                                loadDevice()
                            }
                        }
                ).show()
            }
        }

        tagAdapter?.setEmptyView(R.layout.layout_no_data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Unlinking sends the unselected tags, the ones to keep. Example: 5 tags with 2
            // selected sends 3 ids with the sort 1 command; all 5 selected sends none, with sort
            // 2.
            R.id.tv_cancel_associated -> {
                val cancels = subTags.filter { it.isSelect }
                if (cancels.isEmpty()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.please_select_sub_tag_first))
                    return
                }

                val popup = PopCancelAssociation(this, cancels)
                popup.setCallBack {
                    val ids = mutableListOf<String>()
                    subTags.filter { !it.isSelect }.forEach {
                        ids.add(it.tagId)
                    }
                    importTags(ids)
                }
                XPopup.Builder(this).asCustom(popup).show()

            }
            // Passes the device, the current tag ids and the loaded commands as JSON; the list
            // reloads in onResume when the import screen closes.
            R.id.tv_import_changes -> {
                val intent = Intent(this, SubTagImportActivity::class.java)
                val lists = mutableListOf<String>()
                subTags.forEach {
                    lists.add(it.tagId)
                }
                intent.putExtra("device", device)
                intent.putExtra("tagId", GsonUtils.toJson(lists))
                intent.putExtra("command", GsonUtils.toJson(commands))
                startActivityForResult(intent, 1)
            }
            R.id.tv_batch_settings -> {
                setSelectMode(true)
            }
            // Opens the batch alarm popup for the selected tags; when it reports back, select mode
            // ends and the list reloads.
            R.id.tv_temperature_alarm -> {
                val temperatures = subTags.filter { it.isSelect }
                if (temperatures.isEmpty()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.please_select_sub_tag_first))
                    return
                }
                val popup = PopBatchSubTagsAlarmSetting(this, temperatures)
                popup.setCallBack {
                    setSelectMode(false)
                    loadDevice()
                }
                XPopup.Builder(this).asCustom(popup).show()
            }
            R.id.iv_circle -> {
                toggleSelectAll()
            }
        }
    }

    /**
     * Loads the command groups for this machine type and car and keeps the orderList of the group
     * whose orderType is 999, but only when that list is non-empty; otherwise commands keeps its
     * previous value. Network failures are ignored and parsing errors only print a stack trace, so
     * importTags notices missing commands only by finding the list empty.
     */
    private fun initData() {
        ApiClient.getApiService()
                .getOrderList(
                        "ANDROID",
                        device.machineType.toString(),
                        device.carId
                )
                .enqueue(object : Callback<UResponse<List<Command>>> {
                    override fun onResponse(
                            call: Call<UResponse<List<Command>>>,
                            response: Response<UResponse<List<Command>>>
                    ) {
                        try {
                            if (!DeviceAppUtils.isResponseOk(response)) return
                            val commandArray = response.body()!!.data
                            //取 orderType 为 999 的指令列表
                            val labels = commandArray.find { it.orderType == "999" }?.orderList
                            if (CollectionUtils.isNotEmpty(labels)) {
                                commands = labels!!
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<UResponse<List<Command>>>, e: Throwable) {}
                })
    }

    /**
     * Every result, whether from a refresh or an unlink, ends select mode and reloads the tags. A
     * dialog shows only after an unlink (updating true), chosen by resultCode: 10 shows the
     * cancel-success text, 11 the failure text, 1 and 2 the timeout text, and any other code the
     * success text. The import toast then follows isSuccess in every case.
     */
    override fun onCommandResult(isSuccess: Boolean, time: Int) {
        setSelectMode(false)
        loadDevice()
        if (updating) {
            when (resultCode) {
                10 -> {
                    XPopup.Builder(this).isCenterHorizontal(false).asCustom(NormalConfirmPopup(this, false).apply {
                        setTitleText(StringUtils.getString(R.string.associate_cancel_success))
                    }).show()
                }
                11 -> {
                    XPopup.Builder(this).isCenterHorizontal(false).asCustom(NormalConfirmPopup(this, false).apply {
                        setTitleText(StringUtils.getString(R.string.associate_cancel_fail))
                    }).show()
                }
                2 -> {
                    XPopup.Builder(this).isCenterHorizontal(false).asCustom(NormalConfirmPopup(this, false).apply {
                        setTitleText(StringUtils.getString(R.string.toast_send_command_timeout))
                    }).show()
                }

                1 -> {
                    XPopup.Builder(this).isCenterHorizontal(false).asCustom(NormalConfirmPopup(this, false).apply {
                        setTitleText(StringUtils.getString(R.string.toast_send_command_timeout))
                    }).show()
                }

                else -> {
                    XPopup.Builder(this).isCenterHorizontal(false).asCustom(NormalConfirmPopup(this, false).apply {
                        setTitleText(StringUtils.getString(R.string.associate_cancel_success))
                    }).show()
                }
            }

        }

        if (isSuccess) ToastUtils.showShort(R.string.import_sub_success)
        else ToastUtils.showShort(R.string.import_sub_fail)
    }

    /**
     * Left empty; row taps are handled by the tagAdapter listener set in initListener.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }
}
