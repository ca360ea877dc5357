/*
 * Lets the user move import points from the current account's annual or lifetime balance to
 * another user. initData reads an optional preset target from the intent and asks the presenter to
 * load data. Results come back through handleMessage, keyed by msg.what: 1 is the balance, 2 the
 * child user list, 3 the transfer result and 404 a missing interface. A target picked in
 * UserSelectListActivity arrives as a SelectedUserTypeEvent over EventBus, which is registered in
 * onCreate and unregistered in onDestroy. The card type popup sets cardType, transferType and
 * maxImportCount, and the OK button validates the input before calling presenter.transfer.
 */
package com.valrevan.immediateposition.ui.activity.me.assetmanagement

import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.data.entity.custom.ChildStruc
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent
import com.valrevan.immediateposition.presenter.assetmanagement.TransferImportPointPresenter
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.widget.pop.ImportPointTypeChosePop
import com.valrevan.immediateposition.ui.widget.view.GradientTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * 导入点数划转页面
 */
class TransferImportPointKotlinActivity : CustomBaseMPActivity<TransferImportPointPresenter>() {

    private lateinit var commonImportCountTV : GradientTextView
    private lateinit var lifeImportCountTV : GradientTextView
    /**
     * Its text is only the display label; submit checks that it is non-empty, but the transfer
     * itself uses targetUserId.
     */
    lateinit var transferTargetUserTV : TextView
    private lateinit var transferTargetTypeTV : TextView
    private lateinit var transferNumberET :EditText
    private lateinit var transferRemarkET :EditText
    private lateinit var  okBtn : Button
    private lateinit  var choseTargetUserLayout : LinearLayout
    private lateinit var choseCardTypeLayout : LinearLayout

    //年卡点数导入余额  终身卡点数导入余额
    private  var maxImportCount = 0

    // 卡种类 0 为年卡 1为终身卡
    private var cardType = 0

    //划转类型 1 普通划转 2 终身划转
    private var transferType = 1

    private var selectedChild: ChildStruc? = null

    private var targetUserName = ""
    private var targetUserType = ""
    /**
     * Defaults to the logged-in account's own id, so submitting without a preset or selected
     * target is rejected by the self-transfer check.
     */
    private  var targetUserId : Long? = ApiClient.getObjectId().toLong()

    //在跳转时是否传值
    private var hasPresetTarget = false

    /**
     * Filled from message 2 and handed to UserSelectListActivity; each message 2 appends, so a
     * repeated delivery adds duplicates.
     */
    private var childList: ArrayList<ChildStruc> = arrayListOf()

    private var cardTypeNames : Array<String>? = null

    /**
     * Once the user has picked a card type, later balance messages no longer reset maxImportCount
     * to the annual balance.
     */
    private var cardTypeChosen= false


    override fun getLayoutRes(): Int {
        return R.layout.activity_transfer_import_point
    }

    /**
     * 初始化目标用户
     */
    private fun initTargetUser() {
        val intent = intent
        // A preset is used only when targetUserName is present. A missing targetUserId extra
        // leaves targetUserId null, and a non-numeric one makes toLong throw.
        if (intent != null && intent.getStringExtra("targetUserName") != null) {
            targetUserName = intent.getStringExtra("targetUserName") ?: ""
            targetUserId = intent.getStringExtra("targetUserId")?.toLong()
            targetUserType = intent.getStringExtra("targetUserType")?: ""
            hasPresetTarget = true
            transferTargetUserTV.text = targetUserName
        }
    }

    override fun createPresenter(): TransferImportPointPresenter = TransferImportPointPresenter()

    /**
     * 接收选择了用户的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // The event class is shared with other screens; only events tagged "transfer_import_point"
        // are handled here.
        if (event.type == "transfer_import_point") {
            val childStruc = event.selectedUser
            targetUserType = childStruc.userType.toString()
            targetUserId = childStruc.id.toLong()
            // Same label format as message 2; for example, name "A" with allDeviceCount 10 and
            // deviceCount 3 shows "A[10/3]".
            targetUserName = childStruc.name + "[" + childStruc.allDeviceCount + "/" + childStruc.deviceCount + "]"
            transferTargetUserTV.setText(targetUserName)
            selectedChild = childStruc
        }
    }

    override fun initData() {
        // Runs before loadData, so hasPresetTarget is already set when the child list reaches
        // handleMessage.
        initTargetUser()
        getPresenter().loadData()
    }

    override fun initView() {
        findViewById<View>(R.id.tv_760).apply {
            (this as TextView).setText(R.string.transfer_import_point)
        }
        findViewById<ImageView>(R.id.iv_back).apply {
            visibility = (View.VISIBLE)
            setOnClickListener ({
                onBackPressed()
            })
        }
        commonImportCountTV = findViewById<GradientTextView>(R.id.tv_import_count)
        lifeImportCountTV =  findViewById<GradientTextView>(R.id.tv_life_import_count)
        transferTargetUserTV = findViewById(R.id.tv_target_user_name);
        transferTargetTypeTV =findViewById(R.id.tv_target_card_type);
        transferNumberET =  findViewById<EditText>(R.id.et_point)
        transferRemarkET =  findViewById<EditText>(R.id.et_remake)
        okBtn =  findViewById<Button>(R.id.btn_ok)

        choseTargetUserLayout = findViewById(R.id.ll_target_user)
        choseCardTypeLayout = findViewById<LinearLayout>(R.id.ll_card_type)
        cardTypeNames = resources.getStringArray(R.array.transfer_card_type_array)
        // The first entry is the default label, matching the initial cardType 0 and transferType
        // 1.
        transferTargetTypeTV.text= (cardTypeNames as Array<String>)[0]
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            404 -> {
                hideProgress()
                showToast(getString(R.string.interface_none))
            }
            3 -> {
                hideProgress()
                // arg1 == 1 means success, which closes the screen; any other value keeps the form
                // open for another attempt.
                if(msg.arg1 ==1) {
                    showToast(getString(R.string.able_success))
                    onBackPressed()
                } else {
                    showToast(getString(R.string.transfer_fail))
                }
            }

            2 -> {
                val tempList  = msg.obj as ArrayList<*>
                // With no preset target, the first list entry is shown as the default label.
                if(!hasPresetTarget && tempList.isNotEmpty()) {
                    val childStruc  = tempList[0] as ChildStruc
                    // Only the label changes here; targetUserId and targetUserType keep their
                    // current values.
                    transferTargetUserTV.text = "${childStruc.name}[${childStruc.allDeviceCount}/${childStruc.deviceCount}]"
                }
                for (item in tempList) {
                    val childStruc = item as ChildStruc
                    childList.add(childStruc)
                }
            }

            1 -> {
                val balance = msg.obj as DealerCustomerBalance
                commonImportCountTV.text =  balance.annualImportCount
                lifeImportCountTV.text = balance.lifeImportCount
                if(!cardTypeChosen) {
                    // parseInt throws if the balance text is not a plain integer.
                    maxImportCount = Integer.parseInt(balance.annualImportCount)
                }
            }
        }
    }

    override fun initListener() {
        choseTargetUserLayout.setOnClickListener {
            // targetUserId.toString() yields "null" when the id is null.
            UserSelectListActivity.start(this, childList,targetUserId.toString(),"transfer_import_point")
        }

        choseCardTypeLayout.setOnClickListener(View.OnClickListener {
            val strList = getString(R.string.card_type)
            val popupWindow = ImportPointTypeChosePop(this,strList, cardType)
            popupWindow.setChoseListener(object : ImportPointTypeChosePop.OnChoseListener {
                override fun onClick(index: Int) {
                    cardTypeChosen = true
                    // Index 0 is annual (transferType 1) and index 1 is lifetime (transferType 2).
                    // The limit is parsed back from the balance text that message 1 displayed.
                    when(index){
                        0 -> {
                            cardType = 0
                            transferType =1
                            cardTypeNames?.let { transferTargetTypeTV.text =it[0] }
                            maxImportCount = Integer.parseInt(commonImportCountTV.text.toString())
                        }
                        1 -> {
                            cardType = 1
                            transferType =2
                            cardTypeNames?.let { transferTargetTypeTV.text =it[1] }
                            maxImportCount = Integer.parseInt(lifeImportCountTV.text.toString())
                        }
                    }

                }
            })
            popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        })

        okBtn.setOnClickListener(View.OnClickListener {
            val remark = transferRemarkET.text.toString();
            val targetUserStr = transferTargetUserTV.text.toString();
            // The label is empty only if neither a preset, message 2 nor a selection has set it.
            if(targetUserStr.isNullOrEmpty()) {
                showToast(getString(R.string.target_user_data))
                return@OnClickListener
            }

            //第一行是本账号 不允许转给自己
            if(targetUserId != null && targetUserId == ApiClient.getObjectId().toLong() ) {
                showToast(getString(R.string.transfer_can_not_self))
                return@OnClickListener
            }

            // 只允许划转给用户类型为 0 或 1 的用户
            if(targetUserType  == "0" || targetUserType  == "1") {
            } else {
                showToast(getString(R.string.user_type_no_third_auth))
                return@OnClickListener
            }

            val targetUserTypeStr = transferTargetTypeTV.text.toString();
            if(targetUserTypeStr.isNullOrEmpty()) {
                showToast(getString(R.string.card_type_data))
                return@OnClickListener
            }
            val pointCount = transferNumberET.text.toString()
            if(pointCount.isNullOrEmpty()) {
                showToast(getString(R.string.point_data))
                return@OnClickListener
            }

            // toIntOrNull returns null for text that overflows Int, such as "99999999999", so that
            // input also gets the point_data toast.
            val pointCountInt = transferNumberET.text.toString().toIntOrNull();
            if(pointCountInt == null || pointCountInt <=0) {
                showToast(getString(R.string.point_data))
                return@OnClickListener
            }
            // For example, with maxImportCount 50 an input of 60 is rejected, while 50 is allowed.
            if(pointCountInt >maxImportCount) {
                showToast(getString(R.string.transfer_max_error))
                return@OnClickListener
            }
            // The progress indicator is hidden again when message 3 or 404 arrives.
            showProgress();
            // A null targetUserId, possible from an intent without targetUserId, is sent as 0L.
            getPresenter().transfer(targetUserId?:0L,transferType,pointCountInt,remark)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so selection events reach the activity
        // for its whole lifetime, including while UserSelectListActivity is on top.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // attachView runs on every resume, but detachView runs only in onDestroy.
        getPresenter().attachView()
    }
}
