/*
 * Lets the user pick which point-of-interest categories are enabled, and saves the choice in
 * TinyDB as a list of indices under "SP_POI_LIST". On open, the stored indices are matched against
 * the fixed category order to build one InterestPointBean per category. On save, the beans marked
 * selected are turned back into indices. The index is the only link between storage and labels, so
 * the array order in initData must stay stable.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mukesh.tinydb.TinyDB
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.databinding.ActivitySettingInterestPointBinding
import com.valrevan.immediateposition.ui.adapter.me.setting.InterestPointAdapter

class SettingInterestPointActivity : BaseVMActivity<ActivitySettingInterestPointBinding>() {
    private val pointItems = mutableListOf<InterestPointBean>()
    private lateinit var mInterestPoints: Array<String>
    private val tinyDb: TinyDB = PosApp.getInstance().tinyDB
    private lateinit var mInterestPointAdapter: InterestPointAdapter


    /**
     * Each category's position is looked up in the stored list; for example, stored [1, 3] marks
     * gas and bank as selected and the rest as not. Items are appended without clearing
     * pointItems.
     */
    private fun loadSelection() {
        val pointList = tinyDb.getListInt("SP_POI_LIST")

        mInterestPoints.forEachIndexed { index, s ->
            if (pointList.contains(index)) {
                pointItems.add(InterestPointBean(s, true))
            } else {
                pointItems.add(InterestPointBean(s, false))
            }
        }
    }

    override fun init() {
        initListener()
        initData()
    }

    fun initData() {
        mInterestPoints = arrayOf(getString(R.string.poi_option_parking_lot), getString(R.string.poi_option_gas), getString(R.string.poi_option_maintenance_point), getString(R.string.poi_option_bank), getString(R.string.poi_option_attractions), getString(R.string.poi_option_food), getString(R.string.poi_option_hotel), getString(R.string.poi_option_service_area))
        loadSelection()
        mInterestPointAdapter = InterestPointAdapter(this)
        mBinding.rvInterestPoint.layoutManager = LinearLayoutManager(this)
        mBinding.rvInterestPoint.adapter = mInterestPointAdapter
        // The adapter gets pointItems itself, which save later reads, so selection changes persist
        // only if they land in these same beans.
        mInterestPointAdapter.setData(pointItems)
    }

    fun initListener() {
        mBinding.title.flStart.setOnClickListener { finish() }
        mBinding.title.flRight.setOnClickListener {
            val saveSelection = ArrayList<Int>()
            // Rebuilds the full index list from scratch, so deselected categories drop out of
            // storage.
            pointItems.forEachIndexed { index, item ->
                if (item.isSelected) {
                    saveSelection.add(index)
                }
            }
            tinyDb.putListInt("SP_POI_LIST", saveSelection)
            showToast(getString(R.string.setting_success))
            finish()
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        setImmersionAndStatusBarFont()
        mBinding.title.tvTitle.text = getString(R.string.title_poi_setting)

        mBinding.title.tvRight.text = getString(R.string.save)

        // The Chinese region shows the text label for save; other regions show the tick icon
        // instead.
        if (LanguageUtils.isChineseRegionSelected()) {
            mBinding.title.tvRight.visibility = View.VISIBLE
            mBinding.title.ivTick.visibility = View.GONE
        } else {
            mBinding.title.tvRight.visibility = View.GONE
            mBinding.title.ivTick.visibility = View.VISIBLE
        }

    }

    data class InterestPointBean(val pointName: String, var isSelected: Boolean)

}
