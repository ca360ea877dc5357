/*
 * Shows a bottom sheet of actions for one maintenance item: a reminder switch, edit item, add
 * record, close and delete. The switch takes its state from the bean's status before its listener
 * is attached, so that initial state does not fire the callback. Toggling writes the new status
 * into the bean in place and hands the caller a CommonParams built from it. Edit and add-record
 * open other screens with the same bean and then close the sheet, while delete only reports the
 * id.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.DialogMaintenanceMoreActionsBinding
import com.valrevan.immediateposition.ui.activity.message.AddMaintenanceRecordActivity
import com.valrevan.immediateposition.ui.activity.monitor.more.AddMaintenanceItemActivity

class PopMoreMaintenance(
    context: Context,
    private var maintenanceV2Bean: MileageMaintenanceV2Bean,
    private var mCarId: String,
    private var mImei: String,
) : BottomPopupView(context) {
    /**
     * Bound inside initView, so nothing may use it before onCreate runs.
     */
    private lateinit var mBinding: DialogMaintenanceMoreActionsBinding
    /**
     * Called after each switch toggle; if it is left null, the toggle only changes the bean.
     */
    private var mCallback: ((commonParams: CommonParams) -> Unit)? = null
    /**
     * Receives the maintenance id on a delete tap; the sheet does not dismiss itself on delete.
     */
    private var mDelete: ((id: String) -> Unit)? = null

    private fun initView() {
        mBinding = DialogMaintenanceMoreActionsBinding.bind(popupImplView)

        val extraBottomPadding = (12 * context.resources.displayMetrics.density).toInt()
        // Pad the sheet's bottom by the window inset plus a fixed extra spacing
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { view, insets ->
            val windowInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                windowInsets.bottom + extraBottomPadding
            )
            insets
        }

        // 根据当前状态设置开关
        mBinding.switchReminder.isChecked = maintenanceV2Bean.status == 1
        
        // 监听开关变化
        mBinding.switchReminder.setOnCheckedChangeListener { _, isChecked ->
            maintenanceV2Bean.status = if (isChecked) 1 else 0
            // Every cycle and advance-reminder field is copied so the callback gets the whole
            // item, and status is read after the bean was updated above.
            val commonParams = CommonParams().apply {
                setCarId(mCarId)
                maintenanceId = maintenanceV2Bean.maintenanceId
                maintenanceItem = maintenanceV2Bean.maintenanceItem
                mileageCycle = maintenanceV2Bean.mileageCycle
                runtimeCycle = maintenanceV2Bean.runtimeCycle
                timeCycle = maintenanceV2Bean.timeCycle
                advanceMileageReminder = maintenanceV2Bean.advanceMileageReminder
                advanceRuntimeReminder = maintenanceV2Bean.advanceRuntimeReminder
                advanceTimeReminder = maintenanceV2Bean.advanceTimeReminder
                status = maintenanceV2Bean.status
            }
            mCallback?.invoke(commonParams)
        }
        
        // 编辑保养项目
        mBinding.clEditItem.setOnClickListener {
            AddMaintenanceItemActivity.startActivity(
                context,
                mCarId,
                maintenanceV2Bean,
                1
            )
            // The started screen receives the bean with any status change already made in this
            // sheet.
            dismiss()
        }
        
        // 填写保养记录
        mBinding.clAddRecord.setOnClickListener {
            AddMaintenanceRecordActivity.start(context, maintenanceV2Bean)
            dismiss()
        }
        
        // 关闭
        mBinding.ivClose.setOnClickListener { dismiss() }
        
        // 删除
        mBinding.clDelete.setOnClickListener {
            // Nothing is reported when the bean has no maintenance id.
            maintenanceV2Bean.maintenanceId?.let { mDelete?.invoke(it) }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_maintenance_more_actions

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun setCallBack(callBack: (commonParams: CommonParams) -> Unit) {
        this.mCallback = callBack
    }

    fun setDelete(delete: (id: String) -> Unit) {
        this.mDelete = delete
    }
}
