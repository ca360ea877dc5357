/*
 * Shows a dialog with three SOS phone number fields and turns them into a comma-separated command
 * for the registered OnPopListener. On send, non-empty entries are packed to the front and padded
 * with trailing commas up to three slots; if all three are blank, the fixed DEL_NUMBER string goes
 * to onDeleteAll instead. Either way the kept numbers are stored under "SOSnumber" in ParamBuffer,
 * and its params JSON travels with the command. loadHistory asks CommandLogLoader for the last SOS
 * command and refills the fields by position.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.text.ParamBuffer
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader
import com.valrevan.immediateposition.net.ApiClient
import org.json.JSONArray
import org.json.JSONObject

class PhoneNumberManagementPop : DialogFragment() {

    private lateinit var etPhone1: EditText
    private lateinit var etPhone2: EditText
    private lateinit var etPhone3: EditText

    /**
     * Sent unchanged as the command when every field is blank, together with params holding an
     * empty SOSnumber list.
     */
    private val DEL_NUMBER = "SOS,A,,,#"

    // 点击确定，发送设置指令的回调
    private var listener: OnPopListener? = null

    private val maxNumber = 3
    /**
     * Holds fields 1 to 3 in order, so sending and history restore both map list index to field
     * position.
     */
    private val editViews = ArrayList<EditText>()

    private fun initView(view: View) {
        etPhone1 = view.findViewById(R.id.etNum1)
        etPhone2 = view.findViewById(R.id.etNum2)
        etPhone3 = view.findViewById(R.id.etNum3)
        etPhone1.hint = getString(R.string.sos_number) + "1"
        etPhone2.hint = getString(R.string.sos_number) + "2"
        etPhone3.hint = getString(R.string.sos_number) + "3"

        editViews.add(etPhone1)
        editViews.add(etPhone2)
        editViews.add(etPhone3)

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }

        view.findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // With no listener set, tapping send does nothing and the dialog stays open.
            if (listener != null) {
                val number1 = etPhone1.text.toString()
                val number2 = etPhone2.text.toString()
                val number3 = etPhone3.text.toString()

                if (TextUtils.isEmpty(number1) && TextUtils.isEmpty(number2) && TextUtils.isEmpty(number3)
                ) {
                    val arr3 = ArrayList<String>()
                    // The empty list is stored before the params JSON is read, so the delete call
                    // still carries an SOSnumber entry.
                    ParamBuffer.putParam("SOSnumber", arr3)
                    val paramKv = ParamBuffer.takeParamsJson()
                    listener!!.onDeleteAll(DEL_NUMBER, paramKv)
                } else {
                    // 去除空值字符，然后保留非空 list，最后保留3，不足补空
                    val paramSos = ArrayList<String>()
                    // Blank fields are skipped, so later numbers move forward: inputs "", "222",
                    // "" give the list ["222"].
                    for (editText in editViews) {
                        if (!TextUtils.isEmpty(editText.text.toString()))
                            paramSos.add(editText.text.toString())
                    }
                    val sb = StringBuilder()
                    for (item in paramSos) {
                        sb.append(item)
                        sb.append(",")
                    }
                    // The trailing comma is dropped and then one comma is added per missing
                    // number. For "111", "", "333" the buffer "111,333," becomes "111,333", then
                    // gets one comma to make "111,333,". A single "111" becomes "111,,".
                    var command = sb.substring(0, sb.length - 1)
                    // 号码不足 maxNumber 个时补逗号
                    for (item in 0 until maxNumber - paramSos.size) {
                        command += ","
                    }
                    ParamBuffer.putParam("SOSnumber", paramSos)
                    val paramKv = ParamBuffer.takeParamsJson()
                    listener!!.onResult(command, paramKv)
                }
                // Reached only after a listener callback has run.
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x0000000))
        val layout = inflater.inflate(R.layout.dialog_server_notice, container, false)
        initView(layout)
        return layout
    }

    fun setOnPopListener(popListener: OnPopListener) {
        listener = popListener
    }


    /**
     * 获取设置页面的历史记录（SOS 号码）
     */
    fun loadHistory(carId: String, devType: Int) {
        // The SOS name is queued in ParamBuffer before takeNamesJson is read for the request.
        ParamBuffer.addName("SOS,")
        CommandLogLoader.fetchLastCommand(
            carId,
            ParamBuffer.takeNamesJson(),
            devType,
            object : CommandLogLoader.CommandLogCallback {
                override fun onFailure(t: Throwable?) {

                }

                override fun onSuccess(code: Int, data: JSONObject?) {

                    // 设置以前的 SOSnumber，值为 JSON 数组字符串
                    if (data == null) return
                    // The stored value is a JSON array string. Entry i goes into editViews[i],
                    // which initView fills, so the view must exist before this callback runs.
                    if (data.has("SOSnumber")) {
                        val sosNumbers = data.getString("SOSnumber")
                        val jsonArr = JSONArray(sosNumbers)
                        for (index in 0 until jsonArr.length()) {
                            val item = jsonArr.get(index) as String
                            editViews[index].setText(item)
                        }
                    }
                }
            })
    }


    /**
     * 成功点击确定发送设置指令的回调，
     */
    interface OnPopListener {
        fun onResult(num: String, paramKv: String)
        fun onDeleteAll(num: String, paramKv: String)
    }
}
