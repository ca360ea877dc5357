/*
 * Shows a dialog where the user picks a time unit from a popup list and types a number. The number
 * is checked against limits that depend on both the chosen unit and the tracking type, and an
 * accepted number goes to the registered listener with a one-letter unit code. The tracking type
 * must be set with setTrackingType before the view is created, because initView uses it to choose
 * which string array fills listData. mPosition is the shared index into listData that the popup,
 * the hint, the confirm check and loadHistoryStatus all read and write. loadHistoryStatus and
 * setTitle touch the views, so onCreateView must have run first.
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
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.SpinnerPopup
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.core.util.env.EnvHelper3
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.command.CommandSpinnerAdapter

import org.json.JSONObject

class S16LTrackingModeDialog : DialogFragment() {
    /**
     * Receives the accepted value; when it is unset, a valid confirm still closes the dialog but
     * reports nothing.
     */
    private var mListener: OnTrackingModeClickListener? = null
    lateinit var spinnerTv: TextView
    private lateinit var titleTv: TextView
    private lateinit var etNum: EditText
    /**
     * Index into listData of the selected unit; it starts at 0, the first entry, and the confirm
     * check and hint act only on 0, 1 and 2.
     */
    internal var mPosition = 0
    /**
     * Tracking-type codes; callers read them through the getters below and pass one to
     * setTrackingType.
     */
    private val REAL_TRACK = 0 //实时跟踪
    private val NORMAL_TRACK = 1//正常跟踪
    private val INTRVAL_TRACK = 2//间隔跟踪

    var listData = listOf<String>()
    private var mDeviceType = 96
    /**
     * Defaults to real-time tracking when setTrackingType is never called.
     */
    private var mTrackingType = REAL_TRACK


    /**
     * Binds the views, fills listData from the array that matches mTrackingType, shows the entry
     * at mPosition and wires the popup, confirm and cancel actions.
     */
    private fun initView(view: View) {
        titleTv = view.findViewById<TextView>(R.id.titleTv)
        etNum = view.findViewById(R.id.etNum)
        spinnerTv = view.findViewById(R.id.spinnerTv)

        //默认展示实时跟踪的界面
        val time_unit_s_real =
            resources.getStringArray(R.array.s13_time_return_type)
        val time_unit_s_intrval_track =
            resources.getStringArray(R.array.unit_m_s_d)


        // Real-time and normal tracking share one unit array, and interval tracking uses another.
        // Any other mTrackingType leaves listData empty, so the lookup below throws; only the
        // three constants are valid.
        if (mTrackingType == REAL_TRACK) {
            listData = time_unit_s_real.toList()
        } else if (mTrackingType == NORMAL_TRACK) {
            listData = time_unit_s_real.toList()
        } else if (mTrackingType == INTRVAL_TRACK) {
            listData = time_unit_s_intrval_track.toList()
        }





        spinnerTv.text = listData[mPosition]
        updateEditTextHint(mPosition)

        spinnerTv.setOnClickListener { v: View ->
            val listDatas = ArrayList(listData)
            // The adapter gets its own copy of the list, but the chosen text is still read from
            // listData by index.
            val adapter = CommandSpinnerAdapter(context!!, listDatas)
            adapter.setSelectedPosition(mPosition)
            // The callback updates the label, the adapter highlight, mPosition and the hint
            // together, so the confirm check always uses the unit shown on screen.
            SpinnerPopup.showSpinnerPopup(
                context, spinnerTv, 90, adapter
            ) { position: Int ->
                spinnerTv.text = listData[position]
                adapter.setSelectedPosition(position)
                mPosition = position
                //根据选中的值处理不同的逻辑
                updateEditTextHint(mPosition)
            }
        }

        view.findViewById<TextView>(R.id.confirm_tv).setOnClickListener {
            val num = etNum.text.toString()
            if (TextUtils.isEmpty(num)) {
                Toast.makeText(context, getString(R.string.please_num), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //判断最大值，最小值
            val int_num = num.toIntOrNull() ?: Int.MAX_VALUE
            // Limits and unit codes by position: 0 is 10–86400 as "s" for real-time and normal, or
            // 5–43200 as "m" for interval; 1 is 1–1440 as "m", or 1–720 as "h" for interval; 2 is
            // 1–24 as "h", or 1–30 as "d" for interval. The typed text is sent, not the parsed
            // number.
            when (mPosition) {
                0 -> {
                    if (mTrackingType == REAL_TRACK) {
                        if (10 > int_num || 86400 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_seconds_real), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "s")
                        dismiss()
                    } else if (mTrackingType == NORMAL_TRACK) {
                        if (10 > int_num || 86400 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_seconds_real), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "s")
                        dismiss()
                    } else if (mTrackingType == INTRVAL_TRACK) {
                        // This branch uses else instead of an early return, with the same result:
                        // an out-of-range value keeps the dialog open.
                        if (5 > int_num || 43200 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_seconds_inertval), Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            mListener?.onResult(num, "m")
                            dismiss()
                        }
                    }
                }
                1 -> {
                    if (mTrackingType == REAL_TRACK) {
                        if (1 > int_num || 1440 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_minutes_real), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "m")
                        dismiss()
                    } else if (mTrackingType == NORMAL_TRACK) {
                        if (1 > int_num || 1440 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_minutes_real), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "m")
                        dismiss()
                    } else if (mTrackingType == INTRVAL_TRACK) {
                        // Example: with interval tracking and position 1, input 800 fails because
                        // 800 > 720, while input 12 sends ("12", "h") and closes the dialog.
                        if (1 > int_num || 720 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_minutes_inertval), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "h")
                        dismiss()
                    }

                }
                2 -> {
                    if (mTrackingType == REAL_TRACK) {
                        if (1 > int_num || 24 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_hours_real), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "h")
                        dismiss()
                    } else if (mTrackingType == NORMAL_TRACK) {
                        if (1 > int_num || 24 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_hours_real), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "h")
                        dismiss()
                    } else if (mTrackingType == INTRVAL_TRACK) {
                        if (1 > int_num || 30 < int_num) {
                            Toast.makeText(
                                context, getString(R.string.num_days), Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        mListener?.onResult(num, "d")
                        dismiss()
                    }
                }
            }
        }

        view.findViewById<TextView>(R.id.cancel_tv).setOnClickListener {
            // Closes without reporting anything to the listener.
            dismissAllowingStateLoss()
        }

    }

    /**
     * 根据选择的单位动态修改输入框的提示文字
     */
    fun updateEditTextHint(selectedPosition: Int) {
        //根据选择的单位动态修改输入框的提示文字
        when (selectedPosition) {
            // Real-time and normal tracking get the same hint for each position, and interval
            // tracking gets its own. A position outside 0–2 leaves the hint unchanged.
            0 -> {
                if (mTrackingType == REAL_TRACK) {
                    etNum.hint = getString(R.string.seconds)
                } else if (mTrackingType == NORMAL_TRACK) {
                    etNum.hint = getString(R.string.seconds)
                } else if (mTrackingType == INTRVAL_TRACK) {
                    etNum.hint = getString(R.string.type_below_minutes)
                }
            }
            1 -> {
                if (mTrackingType == REAL_TRACK) {
                    etNum.hint = getString(R.string.minutes)
                } else if (mTrackingType == NORMAL_TRACK) {
                    etNum.hint = getString(R.string.minutes)
                } else if (mTrackingType == INTRVAL_TRACK) {
                    etNum.hint = getString(R.string.type_below_hours)
                }
            }
            2 -> {
                if (mTrackingType == REAL_TRACK) {
                    etNum.hint = getString(R.string.hours)
                } else if (mTrackingType == NORMAL_TRACK) {
                    etNum.hint = getString(R.string.hours)
                } else if (mTrackingType == INTRVAL_TRACK) {
                    etNum.hint = getString(R.string.type_below_days)
                }
            }
        }
    }

    /**
     * These three getters expose the private tracking-type codes so callers can pass them to
     * setTrackingType.
     */
    fun getREAL_TRACK(): Int {
        return REAL_TRACK
    }

    fun getNORMAL_TRACK(): Int {
        return NORMAL_TRACK
    }

    fun getINTRVAL_TRACK(): Int {
        return INTRVAL_TRACK
    }

    /**
     * 加载历史状态
     */
    fun loadHistoryStatus(sessionKey: String?, queryCommandList: List<String>, mDeviceType: Int) {
        // Each query name is encoded and queued in ParamBuffer; takeNamesJson then supplies the
        // queued names to the request.
        for (comm in queryCommandList) {
            ParamBuffer.addName(EnvHelper3.encode(comm))
        }

        // Stores the device type; the request below uses the parameter directly.
        this.mDeviceType = mDeviceType

        //执行
        CommandLogLoader.fetchLastCommand(sessionKey,
            ParamBuffer.takeNamesJson(),
            mDeviceType,
            object : CommandLogLoader.CommandLogCallback {
                override fun onSuccess(resultCode: Int, resultData: JSONObject) {
                    // The saved values are applied only when the reply has a sel_type key in
                    // either spelling; getString then throws JSONException if time or timeType is
                    // missing.
                    if (resultData.has("sel_type") || resultData.has("Sel_type")) {
                        val time = resultData.getString("time")
                        val timeType = resultData.getString("timeType")
                        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(timeType)) {
                            etNum.setText(time)
                            // Maps the saved unit code back to a list position, the reverse of the
                            // confirm mapping. "m" is position 1 for real-time and normal but 0
                            // for interval, and "h" is 2 or 1. "s" is always 0, and "d" is used
                            // only for interval tracking. An unknown code keeps the current
                            // mPosition.
                            when (timeType) {
                                "m" -> {
                                    if (mTrackingType == REAL_TRACK) {
                                        mPosition = 1
                                    } else if (mTrackingType == NORMAL_TRACK) {
                                        mPosition = 1
                                    } else if (mTrackingType == INTRVAL_TRACK) {
                                        mPosition = 0
                                    }
                                }
                                "h" -> {
                                    if (mTrackingType == REAL_TRACK) {
                                        mPosition = 2
                                    } else if (mTrackingType == NORMAL_TRACK) {
                                        mPosition = 2
                                    } else if (mTrackingType == INTRVAL_TRACK) {
                                        mPosition = 1
                                    }
                                }
                                "s" -> {
                                    mPosition = 0
                                }
                                "d" -> {
                                    if (mTrackingType == INTRVAL_TRACK) {
                                        mPosition = 2
                                    }
                                }
                            }

                        }
                    }
                    // Runs on every successful reply, even one without saved values, so the label
                    // and hint always match mPosition. etNum and spinnerTv must already be bound,
                    // which needs the view to exist before the reply arrives.
                    spinnerTv.text = listData[mPosition]
                    updateEditTextHint(mPosition)
                }

                override fun onFailure(t: Throwable) {

                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Removes the window title and makes the window background transparent before inflating,
        // so only the layout's own background shows.
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        if (dialog?.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_s16l_tracking_mode, container, false)
        // initView runs here, so setTrackingType must be called before the dialog is shown.
        initView(view)
        return view
    }

    fun setListener(listener: OnTrackingModeClickListener) {
        mListener = listener
    }

    /**
     * titleTv is bound in initView, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun setTitle(title: String) {
        titleTv.text = title
    }

    /**
     * Setting the type after the view exists does not rebuild listData, though the hint, the
     * confirm check and loadHistoryStatus will read the new value.
     */
    fun setTrackingType(mTrackingType: Int) {
        this.mTrackingType = mTrackingType
    }

    interface OnTrackingModeClickListener {
        /**
         * time is the text as typed, and type is the unit code s, m, h or d that the confirm check
         * chose.
         */
        fun onResult(time: String, type: String)
    }
}
