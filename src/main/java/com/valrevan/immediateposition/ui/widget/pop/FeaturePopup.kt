/*
 * Bottom sheet listing the features available for one device in a five-column grid; tapping a cell
 * closes the sheet and opens that feature on the current top activity. onCreate binds the layout
 * and then builds the adapter. It gives the adapter the device's machineTypeAscription so icons
 * can vary by device type, and loads DeviceAppUtils.getFeaturesForDevice(device) as the adapter's
 * data. A global layout listener records the measured popup height and detaches once that height
 * is positive or when the sheet is dismissed.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.video.BackDate
import com.valrevan.immediateposition.databinding.PopFeatureListBinding
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration

class FeaturePopup(context: Context, val device: Device, val title: String) :
    BottomPopupView(context), OnItemClickListener {

    private lateinit var mBinding: PopFeatureListBinding
    private var mAdapter: MyAdapter? = null
    private var mPopupHeight = 0

    private fun initListener() {
        mBinding.tvTitle.text = title
        mBinding.ivClose.setOnClickListener { dismiss() }

        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, 16))
        // The device type is set before data is loaded, so the first bind already picks the
        // matching icons.
        mAdapter = MyAdapter().apply { setDeviceType(device.machineTypeAscription) }
        mAdapter?.setOnItemClickListener(this)
        mBinding.recyclerView.adapter = mAdapter
        // setNewInstance replaces the adapter's list with the features returned for this device.
        mAdapter?.setNewInstance(DeviceAppUtils.getFeaturesForDevice(device))
    }

    private fun initView() {
        mBinding = PopFeatureListBinding.bind(popupImplView)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_feature_list
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (popupImplView.viewTreeObserver.isAlive) {
            popupImplView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    // Records the popup height once it has been laid out
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mPopupHeight = popupImplView.measuredHeight
                if (mPopupHeight > 0 && popupImplView.viewTreeObserver.isAlive) {
                    popupImplView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // mAdapter is nullable, so a missing item simply leaves the tap ignored.
        val item = mAdapter?.getItem(position)
        item?.let {
            // The sheet is dismissed before the feature screen is opened from the top activity.
            dismiss()
            DeviceAppUtils.openFeature(ActivityUtils.getTopActivity(), device, it.type)
        }
    }

    class MyAdapter :
        BaseQuickAdapter<BackDate.Feature, BaseViewHolder>(R.layout.item_device_feature_bottom, null) {

        /**
         * Device type used for the icon lookup; it is 2 until setDeviceType is called.
         */
        private var deviceType = 2

        fun setDeviceType(deviceType: Int) {
            this.deviceType = deviceType
        }

        override fun convert(holder: BaseViewHolder, item: BackDate.Feature) {
            // Each cell hides the delete icon, so cells show only the feature name and icon.
            holder.setGone(com.lzf.easyfloat.R.id.iv_delete, true)
            holder.setText(R.id.tv_name, DeviceAppUtils.getFeatureTitleRes(item.type))
            holder.setImageResource(R.id.iv_icon, DeviceAppUtils.getFeatureIcon(item.type, deviceType))
        }
    }
}
