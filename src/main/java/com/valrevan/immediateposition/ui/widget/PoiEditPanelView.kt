package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.data.entity.pointinterest.PointIconTypeBean
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces
import com.valrevan.immediateposition.databinding.LayoutPoiEditPanelBinding
import com.valrevan.immediateposition.ui.adapter.me.pointinterest.PoiEditorPanelIconAdapter

/**
 * Bottom panel of the POI editor: name, group, icon and remark of the point being edited. Name,
 * remark and icon are written into the PointPlaces given to setPointPlaces; the screen opens the
 * editors and saves.
 */
class PoiEditPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    interface PanelClickListener {
        fun onRemarkClick(remarks: String)
        fun onPoiNameChanged(poiName: String)
        fun onGroupClick(groupId: String)
        fun onSave(currentPlaces: PointPlaces, placeGroupId: String)
        fun onReset(currentPlaces: PointPlaces)
    }

    var mPanelClickListener: PanelClickListener? = null

    private val binding = LayoutPoiEditPanelBinding.inflate(LayoutInflater.from(context), this, true)
    private val iconAdapter = PoiEditorPanelIconAdapter(context)
    private val icons = arrayListOf(
        PointIconTypeBean(1, R.drawable.point_intest_icon2, true),
        PointIconTypeBean(2, R.drawable.point_intest, false),
        PointIconTypeBean(3, R.drawable.point_intest_icon1, false),
        PointIconTypeBean(4, R.drawable.point_intest_icon3, false),
    )
    private var pointPlaces = PointPlaces()
    private var groupId = "0"
    private var originalGroupId = "0"

    init {
        binding.rvIcon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        iconAdapter.setData(icons)
        iconAdapter.setListener(object : PoiEditorPanelIconAdapter.IconSelectListener {
            override fun onIconSelected(item: PointIconTypeBean) {
                selectIcon(item.iconType)
            }
        })
        binding.rvIcon.adapter = iconAdapter
        binding.tvPoiNameContent.setOnClickListener { mPanelClickListener?.onPoiNameChanged(pointPlaces.name ?: "") }
        binding.flGroupContent.setOnClickListener { mPanelClickListener?.onGroupClick(groupId) }
        binding.llRemarkContainer.setOnClickListener { mPanelClickListener?.onRemarkClick(pointPlaces.remark ?: "") }
        binding.tvSave.setOnClickListener { mPanelClickListener?.onSave(pointPlaces, groupId) }
        // Reset puts the group back to the one the point had and lets the screen move the map.
        binding.tvReset.setOnClickListener {
            setPoiGroup(originalGroupId)
            mPanelClickListener?.onReset(pointPlaces)
        }
        setPoiGroup(groupId)
    }

    private fun selectIcon(iconType: Int) {
        // types outside 1..4 show as type 1, as the icon adapter draws them
        val type = if (icons.any { it.iconType == iconType }) iconType else 1
        icons.forEach { it.isClicked = it.iconType == type }
        pointPlaces.iconType = type
        iconAdapter.notifyDataSetChanged()
    }

    fun setPointPlaces(places: PointPlaces) {
        pointPlaces = places
        selectIcon(places.iconType)
        setRemarks(places.remark)
    }

    fun setPoiName(name: String?) {
        pointPlaces.name = name
        binding.tvPoiNameContent.text = name
    }

    fun setPoiGroup(placeGroupId: String) {
        groupId = placeGroupId
        val group = PointInterestGroup.instance().groupList.firstOrNull { it.placeGroupId == placeGroupId }
        binding.tvGroupName.text = group?.name ?: context.getString(R.string.default_group)
    }

    fun setOriginalGroupId(placeGroupId: String) {
        originalGroupId = placeGroupId
    }

    fun setRemarks(remarks: String?) {
        pointPlaces.remark = remarks
        binding.tvRemark.text = remarks
    }
}
