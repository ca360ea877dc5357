/*
 * Lets a user move renewal points of one of two card types to another user, and shows the current
 * balance of each type. The presenter's results arrive in handleMessage by message code: the
 * balance, a list of child users, the transfer outcome, or a network failure. A target user comes
 * either from the launching intent or from a SelectedUserTypeEvent tagged "transfer_renewal_point"
 * after the user list screen is opened. The chosen card type decides both the transferType that is
 * sent and maxCount, the upper bound the OK handler checks the entered count against.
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
import com.valrevan.immediateposition.presenter.assetmanagement.TransferRenewalPointPresenter
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity
import com.valrevan.immediateposition.ui.widget.pop.RenewalPointTypeChosePop
import com.valrevan.immediateposition.ui.widget.view.GradientTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 转让充值点
class TransferRenewalPointKotlinActivity : CustomBaseMPActivity<TransferRenewalPointPresenter>() {

    /**
     * Index of the chosen card type, 0 or 1. It is handed to the type picker so the pop opens on
     * the current choice.
     */
    private var selectedType = 0
    private lateinit var yearCardCountView: GradientTextView
    private lateinit var lifeCardCountView: GradientTextView
    /**
     * Loaded in initView from a string array; entries 0 and 1 label the two card types.
     */
    private var cardTypeNames: Array<String>? = null
    private lateinit var transferTargetTypeView: TextView
    /**
     * Once true, later balance messages stop resetting maxCount to the annual count, so a
     * life-card choice keeps its own limit.
     */
    private var typeChosen = false
    /**
     * Largest count the OK handler accepts. It follows the annual count until a type is picked,
     * then follows the count of the picked type as read from its view.
     */
    private var maxCount = 0
    private lateinit var transferNumberEdit: EditText
    private lateinit var transferRemarkEdit: EditText
    private lateinit var okButton: Button
    private lateinit var choseTargetUserLayout: LinearLayout
    private lateinit var choseTargetCardTypeLayout: LinearLayout

    private var selectedChild: ChildStruc? = null

    private var targetUserName = ""
    /**
     * Starts as the logged-in user's id, so the self-transfer check in the OK handler refuses
     * submission until a target comes from the intent or from the selection event.
     */
    private var targetUserId: Long? = ApiClient.getObjectId().toLong()
    /**
     * Sent to the presenter as the transfer kind: 3 goes with type index 0 and 4 goes with index
     * 1, matching the default that initView shows.
     */
    private var transferType = 3
    private var targetUserType = ""
    /**
     * Set when the intent supplied a target, so a child list message does not overwrite the
     * displayed name.
     */
    private var targetPreset = false
    lateinit var transferTargetUserView: TextView
    /**
     * Collects every child list message and is passed to the user list screen for picking.
     */
    private val childList = ArrayList<ChildStruc>()

    override fun getLayoutRes(): Int = R.layout.activity_transform_renewal_point

    override fun createPresenter(): TransferRenewalPointPresenter = TransferRenewalPointPresenter()

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealWithUserSelectEvent(event: SelectedUserTypeEvent) {
        // Only events tagged with this screen's type string are taken; all others are ignored.
        if (event.type == "transfer_renewal_point") {
            val child = event.selectedUser
            targetUserType = child.userType.toString()
            targetUserId = child.id.toLong()
            // The label is the name followed by both device counts. For example, allDeviceCount 10
            // and deviceCount 4 read as "name[10/4]".
            targetUserName = child.name + "[" + child.allDeviceCount + "/" + child.deviceCount + "]"
            transferTargetUserView.text = targetUserName
            selectedChild = child
        }
    }

    /**
     * Reads a preset target from the intent extras; the targetUserName extra alone decides whether
     * any of them are read.
     */
    private fun initTargetFromIntent() {
        val intent = intent
        if (null != intent && null != intent.getStringExtra("targetUserName")) {
            targetUserName = intent.getStringExtra("targetUserName") ?: ""
            // The id travels as a string. If it is absent the id becomes null, and the OK handler
            // then sends 0.
            targetUserId = intent.getStringExtra("targetUserId")?.toLong()
            targetUserType = intent.getStringExtra("targetUserType") ?: ""
            targetPreset = true
            transferTargetUserView.text = targetUserName
        }
    }

    /**
     * The intent target is read before the presenter load starts, so targetPreset is already
     * decided when a child list is handled.
     */
    override fun initData() {
        initTargetFromIntent()
        presenter.loadBalance()
    }

    override fun initView() {
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = getString(R.string.prompt_transitie_renewal_point)
        val back = findViewById<ImageView>(R.id.iv_back)
        back.visibility = View.VISIBLE
        back.setOnClickListener { onBackPressed() }
        yearCardCountView = findViewById(R.id.tv_year_renewal_point)
        lifeCardCountView = findViewById(R.id.tv_life_renewal_point)
        transferTargetUserView = findViewById(R.id.tv_transform_target_user)
        transferTargetTypeView = findViewById(R.id.tv_transform_target_card_type)
        transferNumberEdit = findViewById(R.id.et_transform_renewal_point)
        transferRemarkEdit = findViewById(R.id.et_transform_remark)
        okButton = findViewById(R.id.bt_ok)
        choseTargetUserLayout = findViewById(R.id.ll_transform_target_user)
        choseTargetCardTypeLayout = findViewById(R.id.ll_transform_target_card_type)
        cardTypeNames = resources.getStringArray(R.array.string_renewal_point_type)
        // Shows the first type as the default, matching selectedType 0 and transferType 3.
        transferTargetTypeView.text = cardTypeNames!![0]
    }

    override fun initListener() {
        // The current target id goes along as a string, together with the tag that the event
        // handler filters on.
        choseTargetUserLayout.setOnClickListener {
            UserSelectListActivity.start(
                this,
                childList,
                targetUserId.toString(),
                "transfer_renewal_point"
            )

        }
        choseTargetCardTypeLayout.setOnClickListener {
            val cardType = getString(R.string.card_type)
            // The pop is rebuilt on every tap with the current selectedType.
            val pop = RenewalPointTypeChosePop(this, cardType, selectedType)
            pop.setChoseListener(object : RenewalPointTypeChosePop.OnChoseListener {
                override fun onClick(pos: Int) {
                    typeChosen = true
                    // Positions other than 0 and 1 change nothing but typeChosen.
                    when (pos) {
                        0 -> {
                            selectedType = 0
                            transferType = 3
                            if (null != cardTypeNames) {
                                transferTargetTypeView.text = cardTypeNames!![0]
                            }
                            // maxCount is parsed from the count view's text, so it reflects the
                            // last balance shown. For example, with annual "12" and life "5",
                            // picking position 1 sets maxCount to 5.
                            maxCount = yearCardCountView.text.toString().toInt()
                        }
                        1 -> {
                            selectedType = 1
                            transferType = 4
                            if (null != cardTypeNames) {
                                transferTargetTypeView.text = cardTypeNames!![1]
                            }
                            maxCount = lifeCardCountView.text.toString().toInt()
                        }
                    }
                }
            })
            pop.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
        okButton.setOnClickListener {
            val remark = transferRemarkEdit.text.toString()
            // The checks run in order; the first one that fails shows its toast and stops the
            // handler, so nothing is sent unless all pass.
            if (transferTargetUserView.text.toString().isEmpty()) {
                showToast(getString(R.string.string_choose_transform_target_user))
                return@setOnClickListener
            }
            val selfId = ApiClient.getObjectId().toLong()
            if (targetUserId == selfId) {
                showToast(getString(R.string.tooltip_transfer_self))
                return@setOnClickListener
            }

            // Only target user types "0" and "1" may receive points. An empty type, as when no
            // target was set, is refused here as well.
            if (targetUserType != "0" && targetUserType != "1") {
                showToast(getString(R.string.string_dealer_tips_transfer_user_type))
                return@setOnClickListener
            }
            if (transferTargetTypeView.text.toString().isEmpty()) {
                showToast(getString(R.string.string_choose_transform_renewal_point_type))
                return@setOnClickListener
            }
            if (transferNumberEdit.text.toString().isEmpty()) {
                showToast(getString(R.string.string_choose_transform_renewal_point_count))
                return@setOnClickListener
            }
            // The text was checked for emptiness just above; text that is not a valid int is rejected here.
            val count = transferNumberEdit.text.toString().toIntOrNull()
            if (count == null || count <= 0) {
                showToast(getString(R.string.string_choose_transform_renewal_point_count))
                return@setOnClickListener
            }
            // Following the example above, entering 6 after choosing the life type exceeds
            // maxCount 5 and is refused.
            if (count > maxCount) {
                showToast(getString(R.string.string_renewal_point_not_enough))
                return@setOnClickListener
            }
            // The progress shown here is hidden again by message 3 or 404.
            showProgress()
            presenter.transferRenewalPoint(targetUserId ?: 0L, transferType, count, remark)
        }
    }

    /**
     * Message codes from the presenter: 1 is the balance, 2 the child users, 3 the transfer result
     * with arg1 equal to 1 for success, and 404 a network failure.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                val balance = msg.obj as DealerCustomerBalance
                yearCardCountView.text = balance.annualRenewCardCount
                lifeCardCountView.text = balance.lifeRenewCardCount
                // Before a type is picked, the limit follows the annual count, which belongs to
                // the default type.
                if (!typeChosen) {
                    maxCount = balance.annualRenewCardCount.toInt()
                }
            }
            2 -> {
                val list = msg.obj as ArrayList<ChildStruc>
                // Without a preset target, the first child's label is shown. Only the text is set
                // here; the id and type used for the transfer come from the intent or the
                // selection event.
                if (!targetPreset && list.isNotEmpty()) {
                    val child = list[0]
                    transferTargetUserView.text =
                        child.name + "[" + child.allDeviceCount + "/" + child.deviceCount + "]"
                }
                // Items are appended, so repeated messages add to the list rather than replace it.
                list.forEach {
                    childList.add(it)
                }
            }
            3 -> {
                hideProgress()
                // On success the screen closes; otherwise it stays open with the input kept.
                if (msg.arg1 == 1) {
                    showToast(getString(R.string.tooltip_transfer_success))
                    onBackPressed()
                } else {
                    showToast(getString(R.string.string_fail_to_transform))
                }
            }
            404 -> {
                hideProgress()
                showToast(getString(R.string.tips_net_fail))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before any SelectedUserTypeEvent is posted. It is paired with the
        // unregister in onDestroy.
        EventBusUtils.register(this)
    }

    /**
     * Unsubscribing here pairs with the subscribe done on each onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Subscribes on every resume, while unsubscribing happens only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        presenter.subscribe()
    }

}
