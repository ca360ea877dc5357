/*
 * A dialog for editing start–end time periods for three day groups, chosen by index 0, 1 or 2 from
 * a mode list read from a string array, showing one group at a time in a RecyclerView. Each group
 * keeps its periods in its own list, while adapterList is the single list the adapter shows.
 * Switching groups first saves the rows into the old group's list and then loads the new group's
 * list into adapterList. loadHistory fills the three lists from a fetched JSON result, and confirm
 * saves the shown rows and passes all three lists and the selected index to the listener.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.SpinnerPopup
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.data.entity.command.StartAndEnd
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter
import com.valrevan.immediateposition.ui.adapter.command.PeriodAdapter
import org.json.JSONArray
import org.json.JSONObject

class PeriodModeSettingDialogFragment: DialogFragment() {
    private lateinit var btnCancel: TextView
    private lateinit var btnConfirm: TextView
    /**
     * When this is null, the confirm button neither reports nor dismisses the dialog.
     */
    private var listener: OnClickerListener? = null
    private lateinit var rvView: RecyclerView
    private var periodAdapter: PeriodAdapter? = null

    /**
     * Each index matches a group in the when branches below: 0 is workday, 1 is saturday, 2 is
     * sunday.
     */
    val modeList = arrayListOf<String>()
    lateinit var tvDateMode: TextView
    /**
     * Index of the group being shown. It is also the mode index reported on confirm.
     */
    var currentPosition = 0

    /**
     * The adapter is handed this same list, and the rows write picked times into it, so the times
     * are read back from here.
     */
    private val adapterList = arrayListOf<StartAndEnd>()
    private val workDayList = arrayListOf<StartAndEnd>()
    private val saturdayList = arrayListOf<StartAndEnd>()
    private val sundayList = arrayListOf<StartAndEnd>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title is removed and the window background made transparent before the layout is
        // inflated, so only the layout's own shape is drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_fragment_period_setting, container, false)
        // This must run before initView, which reads modeList[currentPosition] to set the mode
        // label.
        initData()
        initView(view)
        return view
    }


    // Pads the shown list with empty entries so at least three rows are displayed
    private fun assignmentAdapterList(list: ArrayList<StartAndEnd>) {
        adapterList.clear()
        adapterList.addAll(list)

        // For example, a group with one period gets two empty entries, making three rows; a group
        // with three or more periods is shown unchanged.
        if (adapterList.size < 3) {
            val index = 3 - adapterList.size
            for (i in 0 until index) {
                adapterList.add(StartAndEnd("", ""))
            }
        }

        periodAdapter?.setData(adapterList)
        periodAdapter?.notifyDataSetChanged()
    }

    /**
     * Each command string is encoded and added to ParamBuffer, then the collected names are taken
     * as JSON for the request.
     */
    fun loadHistory(carId: String, commandStrings: ArrayList<String>, terminalService: Int) {
        for (str in commandStrings) {
            ParamBuffer.addName(EnvHelper3.encode(str))
        }
        CommandLogLoader.fetchLastCommand(
            carId,
            ParamBuffer.takeNamesJson(),
            terminalService,
            object : CommandLogLoader.CommandLogCallback {
                override fun onSuccess(
                    vehNo: Int,
                    result: JSONObject?
                ) {
                    // A null result leaves all three group lists as they were.
                    result?.let {
                        // All three lists are cleared first, so a key missing from the result
                        // leaves that group empty rather than keeping old periods.
                        workDayList.clear()
                        saturdayList.clear()
                        sundayList.clear()

                        if (it.has("workday")) {
                            val workDayStr = it.getString("workday")
                            workDayList.addAll(parseJsonArrayString(workDayStr))
                        }

                        if (it.has("saturday")) {
                            val saturdayStr = it.getString("saturday")
                            saturdayList.addAll(parseJsonArrayString(saturdayStr))
                        }

                        if (it.has("sunday")) {
                            val sundayStr = it.getString("sunday")
                            sundayList.addAll(parseJsonArrayString(sundayStr))
                        }

                        // Only the group being shown is redrawn; the other groups appear when they
                        // are selected.
                        changeViewDataByPosition(currentPosition)
                    }
                }

                // On failure the group lists keep their earlier contents.
                override fun onFailure(throwable: Throwable?) {}
            })
    }

    /**
     * Each array element is a "start-end" string split on "-". For example, "08:00-12:00" becomes
     * StartAndEnd("08:00", "12:00"), while "00:00-08:00" is dropped because one side equals
     * "00:00".
     */
    private fun parseJsonArrayString(arrayString: String): ArrayList<StartAndEnd> {
        val jsonArray = JSONArray(arrayString)
        val list = arrayListOf<StartAndEnd>()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val element = jsonArray.get(i) as String
            val strArr = element.split("-")
            if (strArr[0] != "00:00" && strArr[1] != "00:00") {
                list.add(StartAndEnd(strArr[0], strArr[1]))
            }
        }
        return list
    }

    /**
     * Reads the times of every row from adapterList, which the rows write each picked time into, so
     * rows scrolled off screen count too. Rows missing a start or end time are skipped.
     */
    private fun getRecyclerViewResultList(): ArrayList<StartAndEnd> {
        val list = arrayListOf<StartAndEnd>()
        for (row in adapterList) {
            if (!TextUtils.isEmpty(row.startTime) && !TextUtils.isEmpty(row.endTime)) {
                list.add(StartAndEnd(row.startTime, row.endTime))
            }
        }
        return list
    }

    /**
     * Replaces the chosen group's list with the filled rows now shown. A position outside 0–2
     * changes nothing.
     */
    private fun updateListByPosition(position: Int) {
        when (position) {
            0 -> {
                workDayList.clear()
                workDayList.addAll(getRecyclerViewResultList())
            }

            1 -> {
                saturdayList.clear()
                saturdayList.addAll(getRecyclerViewResultList())
            }

            2 -> {
                sundayList.clear()
                sundayList.addAll(getRecyclerViewResultList())
            }
        }
    }

    /**
     * Loads the chosen group's periods into the shown rows, padded to three. A position outside
     * 0–2 leaves the rows unchanged.
     */
    fun changeViewDataByPosition(position: Int) {
        when (position) {
            0 -> {
                assignmentAdapterList(workDayList)
            }

            1 -> {
                assignmentAdapterList(saturdayList)
            }

            2 -> {
                assignmentAdapterList(sundayList)
            }
        }
    }

    private fun initData() {
        modeList.clear()
        modeList.addAll(resources.getStringArray(R.array.s309_date_range))
        // The dialog opens with three blank rows before any history is loaded.
        adapterList.add(StartAndEnd("", ""))
        adapterList.add(StartAndEnd("", ""))
        adapterList.add(StartAndEnd("", ""))
    }

    private fun initView(v: View) {
        rvView = v.findViewById(R.id.rv_view)
        tvDateMode = v.findViewById(R.id.tv_mode)
        btnConfirm = v.findViewById(R.id.okBtn)
        btnCancel = v.findViewById(R.id.cancelBtn)

        tvDateMode.text = modeList[currentPosition]

        tvDateMode.setOnClickListener {
            context?.let { cx ->
                val adapter = CommandSpinnerAdapter(cx, modeList)
                adapter.setSelectedPosition(currentPosition)
                SpinnerPopup.showSpinnerPopup(
                    context,
                    tvDateMode,
                    120,
                    adapter,
                    object : SpinnerPopup.ItemClickListener {
                        // For example, while workday (0) is shown, picking Sunday (2) saves the
                        // rows to workDayList, sets currentPosition to 2 and then shows
                        // sundayList.
                        override fun onClick(position: Int) {
                            tvDateMode.text = modeList[position]
                            adapter.setSelectedPosition(position)
                            // The rows must be saved under the old index before currentPosition
                            // changes. Done the other way round, the old group's edits would
                            // overwrite the new group's list.
                            updateListByPosition(currentPosition)
                            currentPosition = position
                            changeViewDataByPosition(currentPosition)
                        }
                    })
            }
        }

        btnConfirm.setOnClickListener {
            listener?.let {
                // Only the shown group needs saving here, since the other groups were saved when
                // the user switched away from them.
                updateListByPosition(currentPosition)

                // The fragment's own list fields are passed, not copies.
                it.onClicked(
                    workDayList,
                    saturdayList,
                    sundayList,
                    currentPosition
                )
                dismissAllowingStateLoss()
            }
        }
        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        rvView.layoutManager = linearLayoutManager
        periodAdapter = PeriodAdapter()
        periodAdapter?.let { adapter ->
            adapter.setFragmentManager(fragmentManager)
            adapter.setContext(context)
            adapter.setData(adapterList)
            adapter.setOnAddedListener(object : PeriodAdapter.OnAddedListener {
                override fun onAdded(position: Int) {
                    // Scrolls to the row just before the position the adapter reports.
                    rvView.smoothScrollToPosition(position - 1)
                }
            })
            rvView.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Until this is called, confirm has no effect.
     */
    fun setListener(listener: OnClickerListener) {
        this.listener = listener
    }

    /**
     * Receives the workday, saturday and sunday periods, each holding only rows with both times
     * set, plus the selected mode index.
     */
    interface OnClickerListener {
        fun onClicked(
            workDayList: ArrayList<StartAndEnd>,
            saturdayList: ArrayList<StartAndEnd>,
            sundayList: ArrayList<StartAndEnd>,
            modePosition : Int
        )
    }
}
