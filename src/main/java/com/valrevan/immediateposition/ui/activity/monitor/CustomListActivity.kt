/*
 * Lets the user choose which dictionary entries fill the title, subtitle and bottom row of a
 * monitor list item, plus a set of sensor fields, and shows a preview. On start it asks the view
 * model for the module 1 dictionary config. The dictResult observer stores the user's choices in
 * dictConfig and the candidate entries in list, then setValue paints the preview. Choosing an
 * entry in a popup saves it through saveCommonParams, and a successful commonResult reloads the
 * config. Sensors are edited in SensorListActivity and are reloaded when it returns RESULT_OK.
 * dictConfig and list are shared by every lookup and stay null until the first successful load.
 */
package com.valrevan.immediateposition.ui.activity.monitor

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.config.DictConfig
import com.valrevan.immediateposition.data.entity.config.DictInfo
import com.valrevan.immediateposition.data.entity.config.DictInfoData
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityCustomListBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.widget.guideview.HintView
import com.valrevan.immediateposition.ui.widget.pop.CustomTitlePopup
import com.valrevan.immediateposition.ui.widget.pop.TipsQMUIPopup

class CustomListActivity : BaseVMActivity<ActivityCustomListBinding>(), View.OnClickListener {
    /**
     * The user's saved choices: title, subTitle and bottomContent hold entry ids, and openSensor
     * holds ids joined by SENSOR_ID_SEPARATOR. It is replaced on every module 1 dictResult.
     */
    private var dictConfig: DictInfo? = null
    /**
     * Candidate entries grouped by displayLocation: 1 title, 2 subtitle, 3 bottom row, 4 sensors.
     * These match the type numbers passed to getDefault and getItemByType.
     */
    private var list: List<DictInfoData>? = null

    companion object {
        // 使用分号作为传感器ID间的分隔符
        private const val SENSOR_ID_SEPARATOR = ";"
    }

    /**
     * Created on the first preview tap and reused after that.
     */
    private var mPop: TipsQMUIPopup? = null

    private fun getConfig() {
        // Module type 1 is the same value the observer filters on and the saved params carry; the
        // answer arrives in dictResult.
        mViewModel.loadDictConfig(1)
    }

    /**
     * Reads the saved id for type 1 to 3 from dictConfig and looks it up in the group with that
     * displayLocation. For example, type 2 with subTitle 7 returns the entry with id 7 from group
     * 2. Returns null before the first load, for any other type, or when the id is not in the
     * group.
     */
    private fun getDefault(type: Int): DictInfo? {
        if (dictConfig == null || CollectionUtils.isEmpty(list)) return null
        val id = when (type) {
            1 -> dictConfig!!.title
            2 -> dictConfig!!.subTitle
            3 -> dictConfig!!.bottomContent
            else -> return null
        }
        return list?.firstOrNull { it.displayLocation == type }?.dictList?.firstOrNull { it.id == id }
    }

    /**
     * Returns a group's entries with the current choice flagged isChecked so the popup or sensor
     * screen can preselect it. The flag is set on the entry objects held in list, so it stays
     * there until the next load replaces list.
     */
    private fun getItemByType(type: Int): List<DictInfo> {
        val result = list?.find { it.displayLocation == type } ?: return emptyList()
        if (setOf(1, 2, 3).contains(type)) {
            val id = when (type) {
                1 -> dictConfig?.title
                2 -> dictConfig?.subTitle
                3 -> dictConfig?.bottomContent
                else -> null
            } ?: 0L
            result.dictList.firstOrNull { id == it.id }?.isChecked = true
            return result.dictList
        }
        if (type == 4) {
            // 安全地解析传感器ID
            val sensorIds = dictConfig?.openSensor?.split(SENSOR_ID_SEPARATOR) ?: emptyList()
            sensorIds.forEach { sensorId ->
                try {
                    sensorId.toLong().let { id ->
                        result.dictList.firstOrNull { it.id == id }?.isChecked = true
                    }
                } catch (e: NumberFormatException) {
                    // A piece that is not a number is logged and skipped, and the other ids are
                    // still checked.
                    LogUtils.e("Invalid sensor ID format: $sensorId", e)
                }
            }
            return result.dictList
        }
        // Any other type yields an empty list, which the click handlers report as no data.
        return emptyList()
    }

    private fun initCustomGuide() {
        // The guide shows only until it has been dismissed once, because the flag is written only
        // in the dismiss listener.
        if (SpUtils.getBoolean("guide_custom_setting")) return
        val view = layoutInflater.inflate(R.layout.layout_guide_custom_list, null, false)
        // Posted so that llBottom has been laid out and has a size before the hint is anchored to
        // it.
        mBinding.llBottom.post {
            HintView.Builder.newInstance(this)
                .setTargetView(mBinding.llBottom)
                .setHintView(view)
                .setDirection(HintView.HintPosition.BOTTOM)
                .setShape(HintView.HintShape.RECTANGULAR)
                .setCornerRadius(SizeUtils.dp2px(12f))
                .setOnDismissListener { SpUtils.putBoolean("guide_custom_setting", true) }
                .build()
                .show()
        }
    }

    /**
     * Builds the sensor summary. Each id that parses and exists in the displayLocation 4 group
     * adds its fieldName to the text and its entry to customView, in openSensor's order. A null or
     * empty openSensor clears the text and returns before customView is touched, so the visibility
     * set by setValue stays.
     */
    private fun setSensorValue() {
        dictConfig?.apply {
            val openSensor = this.openSensor?.takeIf { it.isNotEmpty() } ?: run {
                mBinding.tvSensorValue.text = ""
                // This return leaves setSensorValue itself, not just the run block.
                return
            }
            val sensorIds = openSensor.split(SENSOR_ID_SEPARATOR)
            if (sensorIds.isEmpty()) {
                mBinding.tvSensorValue.text = ""
                return
            }
            val sb = StringBuilder()
            val result = ArrayList<DictInfo>()

            // 安全地解析和获取传感器信息
            sensorIds.forEach { sensorId ->
                try {
                    val id = sensorId.toLong()
                    list?.find { it.displayLocation == 4 }?.dictList?.let { dictList ->
                        dictList.find { it.id == id }?.let { info ->
                            sb.append(info.fieldName).append("，")
                            result.add(info)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }

            // 更新自定义视图的内容
            if (result.isNotEmpty()) {
                // Only entries that resolved are shown. If none resolved, the view is hidden even
                // though setValue made it visible.
                mBinding.customView.setData(result)
                mBinding.customView.visibility = View.VISIBLE
            } else {
                mBinding.customView.visibility = View.GONE
            }

            // 去掉末尾的逗号
            if (sb.isNotEmpty()) {
                // Drops the trailing full-width comma, so "A，B，" becomes "A，B".
                mBinding.tvSensorValue.text = sb.substring(0, sb.length - 1)
            } else {
                mBinding.tvSensorValue.text = ""
            }
        }
    }

    private fun setValue() {
        dictConfig?.apply {
            // A saved id of 1 for subTitle or bottomContent hides that preview row.
            mBinding.subTitle.isVisible = this.subTitle != 1L
            mBinding.tvBottom.isVisible = this.bottomContent != 1L
            // Visible when openSensor has any non-whitespace character; setSensorValue may still
            // hide it afterwards.
            mBinding.customView.isVisible = !StringUtils.isSpace(this.openSensor)
            mBinding.line1.isVisible = !this.isConfigNull()
        }
        getDefault(1)?.let {
            mBinding.tvTitleValue.text = it.fieldName
            mBinding.title.text = it.valueExample
        }
        getDefault(2)?.let {
            mBinding.subTitle.text = it.valueExample
            mBinding.tvSubTitleValue.text = it.fieldName
        }
        getDefault(3)?.let {
            mBinding.tvBottomContentValue.text = it.fieldName
            mBinding.tvBottom.text = it.valueExample
        }
        // Runs after the visibility block so its customView decision wins.
        setSensorValue()
        initCustomGuide()
    }

    override fun init() {
        ApiClient.fetchDictConfig()
        getConfig()
    }

    override fun initObserver() {
        mViewModel.dictResult.observe(this) { result ->
            hideProgress()
            if (result.isOk) {
                val configs = result.data
                // Only the module type 1 config is used. If it is absent, the screen keeps its
                // previous state.
                configs?.find { it.moduleType == 1 }?.apply {
                    dictConfig = this.userConfig
                    list = userDictList
                    setValue()
                }
            } else {
                result.showMsg()
            }
        }
        mViewModel.commonResult.observe(this) {
            if (it.isOk) {
                // After a successful save the config is reloaded, so checked flags and previews
                // follow the stored choice. The spinner shown before saving stays up until that
                // reload's dictResult.
                getConfig()
                ApiClient.fetchDictConfig()
            } else {
                hideProgress()
                it.showMsg()
            }
        }
    }

    override fun initView() {
        mBinding.tvPreview.setOnClickListener(this)
        mBinding.subTitle.setOnClickListener(this)
        mBinding.rlTitle.setOnClickListener(this)
        mBinding.rlSubTitle.setOnClickListener(this)
        mBinding.rlBottom.setOnClickListener(this)
        mBinding.rlSensor.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_preview -> showPopup(mBinding.tvPreview)
            R.id.sub_title -> {
                // Tapping the subtitle preview copies its current text.
                ClipboardUtils.copyText(mBinding.subTitle.text.toString())
                ToastUtils.showShort(StringUtils.getString(R.string.copy_success))
            }

            R.id.rl_title -> {
                val data = getItemByType(1)
                if (CollectionUtils.isEmpty(data)) {
                    ToastUtils.showShort(R.string.no_data)
                    return
                }
                // The chosen entry's example is shown at once, before the save returns.
                // CommonParams carries only the changed field and moduleType 1.
                val pop = CustomTitlePopup(this, getString(R.string.title), data) {
                    mBinding.title.text = it.valueExample
                    val params = CommonParams().apply {
                        title = it.id
                        moduleType = 1
                    }
                    showProgress()
                    mViewModel.saveCommonParams(params)
                }
                XPopup.Builder(this).asCustom(pop).show()
                EventTracker.trackClick("monitor_list_customlist_title_tap")
            }

            R.id.rl_sub_title -> {
                val data = getItemByType(2)
                if (CollectionUtils.isEmpty(data)) {
                    ToastUtils.showShort(R.string.no_data)
                    return
                }
                val pop = CustomTitlePopup(this, getString(R.string.sub_title), data) {
                    mBinding.subTitle.text = it.valueExample
                    val params = CommonParams().apply {
                        subTitle = it.id
                        moduleType = 1
                    }
                    showProgress()
                    mViewModel.saveCommonParams(params)
                }
                XPopup.Builder(this).asCustom(pop).show()
                EventTracker.trackClick("monitor_list_customlist_subtitle_tap")
            }

            R.id.rl_bottom -> {
                val data = getItemByType(3)
                if (CollectionUtils.isEmpty(data)) {
                    ToastUtils.showShort(R.string.no_data)
                    return
                }
                // Works the same way as the title and subtitle pickers, but writes bottomContent.
                val pop = CustomTitlePopup(this, getString(R.string.bottom_content), data) {
                    mBinding.tvBottom.text = it.valueExample
                    val params = CommonParams().apply {
                        bottomContent = it.id
                        moduleType = 1
                    }
                    showProgress()
                    mViewModel.saveCommonParams(params)
                }
                XPopup.Builder(this).asCustom(pop).show()
                EventTracker.trackClick("monitor_list_customlist_bottomrow_tap")
            }

            R.id.rl_sensor -> {
                val data = getItemByType(4)
                if (CollectionUtils.isEmpty(data)) {
                    ToastUtils.showShort(R.string.no_data)
                    return
                }
                // The sensor entries, with the current ones already checked, travel as JSON.
                // Request code 100 must match the check in onActivityResult.
                val intent = Intent(this, SensorListActivity::class.java).apply {
                    if (CollectionUtils.isNotEmpty(data)) {
                        putExtra("json", GsonUtils.toJson(data))
                    }
                    putExtra("moduleType", 1)
                }
                startActivityForResult(intent, 100)
                EventTracker.trackClick("monitor_list_custom_sensors_tap")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the sensor screen reloads the config; a cancel leaves the
        // preview unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getConfig()
        }
    }

    private fun showPopup(view: View) {
        // The popup is created once, but its text, direction and offsets are set again before
        // every show.
        if (mPop == null) {
            mPop = TipsQMUIPopup(this, 2)
        }
        mPop?.setTipContent(getString(R.string.custom_hint))
        mPop?.preferredDirection(1)
        mPop?.offsetYIfTop(SizeUtils.dp2px(10f))
        mPop?.offsetYIfBottom(SizeUtils.dp2px(-10f))
        mPop?.show(view)
    }
}
