/*
 * Edits a single text remark: the current value arrives in the "remark" intent extra and fills the
 * input, and on submit the edited text is posted as a PoiRemarkEditEvent on the default EventBus
 * before the screen closes. Nothing is returned through an activity result, so whoever needs the
 * new remark must be registered for that event. The views are looked up in initView and must exist
 * before init wires the listeners and loads the data.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest

import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.data.event.PoiRemarkEditEvent
import com.valrevan.immediateposition.databinding.ActivityModifyInfoBinding
import org.greenrobot.eventbus.EventBus

class PointInterestRemarkActivity : BaseVMActivity<ActivityModifyInfoBinding>() {

    private lateinit var tvTitle: TextView
    private lateinit var flBack: FrameLayout
    private lateinit var etContent: EditText
    private lateinit var ivDelete: ImageView
    private lateinit var tvSubmit: TextView


    private var remark: String = ""


    override fun init() {
        initListener()
        initData()
    }

    fun initData() {
        if (null != intent) {
            // A missing extra becomes an empty remark, so the field starts blank.
            remark = intent.getStringExtra("remark") ?: ""
            etContent.setText(remark)
        }
    }

    fun initListener() {
        flBack.setOnClickListener { finish() }
        // Clears only the field; nothing is sent until submit.
        ivDelete.setOnClickListener { etContent.setText("") }
        tvSubmit.setOnClickListener {
            EventBus.getDefault().post(PoiRemarkEditEvent(etContent.text.toString()))
            finish()
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        flBack = findViewById(R.id.fl_start)
        etContent = findViewById(R.id.et_content)
        ivDelete = findViewById(com.lzf.easyfloat.R.id.iv_delete)
        tvSubmit = findViewById(R.id.tv_submit)

        tvTitle.text = getText(R.string.remarks)
        etContent.hint = getString(R.string.please_enter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionAndStatusBarFont()
    }

}
