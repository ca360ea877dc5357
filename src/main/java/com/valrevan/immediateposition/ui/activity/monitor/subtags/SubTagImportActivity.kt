/*
 * Edits a list of up to ten 12-character sub-tag codes and sends them as one device command. The
 * launching intent supplies the tags as JSON, and they are preloaded into a single multiline
 * field. A TextWatcher passes every edit through formatInput, which uppercases the text, breaks
 * lines at 12 characters and caps the line count. Scanning adds codes too: it goes through a
 * camera permission dialog (request code 100), then CaptureActivity (request code 1), and the
 * result is appended. The batch-settings button checks the lines and sends them via sendCommand2.
 * The outcome comes back in onCommandResult, whose popup can close the screen with RESULT_OK after
 * 500 ms.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.command.Command
import com.valrevan.immediateposition.databinding.ActivitySubTagImportBinding
import com.valrevan.immediateposition.ui.activity.command.BaseCommandActivity
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.pop.NormalConfirmPopup
import java.util.Locale

class SubTagImportActivity : BaseCommandActivity() {

    /**
     * Selection start captured in beforeTextChanged, so it is the cursor from before the edit;
     * formatInput clamps and moves it after reformatting.
     */
    private var cursorPosition: Int = 0
    private val maxLineCount = 10
    private val subTagLength = 12
    private lateinit var mBinding: ActivitySubTagImportBinding
    private var commands: List<Command> = arrayListOf()
    private var lastText = ""
    private var formattedText = ""
    /**
     * Re-entry guard for formatInput. It is true only while formatInput writes text back to the
     * field.
     */
    private var updating = false
    /**
     * Added in onCreate and removed in onDestroy, so the clipboard service does not keep a
     * listener after the screen is gone.
     */
    private val clipListener = ClipboardManager.OnPrimaryClipChangedListener {
        onClipboardChanged()
    }

    private fun formatInput(s: Editable?) {
        s?.let {
            // The cap is 12 * 10 + 10 = 130. Input of 130 or more characters is cut to its first
            // 129, which is ten 12-character lines joined by nine newlines.
            var input = s.toString().takeIf { it.length < 12 * maxLineCount + maxLineCount } ?: run {
                s.toString().substring(0, 12 * maxLineCount + maxLineCount - 1)
            }

            // setText and setSelection below fire afterTextChanged again on the same watcher. This
            // early return stops that nested call from formatting the text a second time.
            if (updating) {
                return
            }

            updating = true
            val text = input.uppercase(Locale.getDefault())
            var splitString = text.split("\n")
            // With more than maxLineCount lines, the field keeps its first maxLineCount lines, and
            // the cursor is clamped to their length.
            if (splitString.isNotEmpty() && splitString.size > maxLineCount) {
                input = input.split("\n").take(maxLineCount).joinToString("\n")
                mBinding.etAssociation.setText(input)
                cursorPosition = minOf(input.length, cursorPosition)
                mBinding.etAssociation.setSelection(cursorPosition)
                updating = false
                return
            }

            val formattedStrBuilder = StringBuilder()
            var hasNewline = false
            var hasInsert: Boolean
            // A line longer than 12 is split once, at 12: "ABCDEFGHIJKLM" becomes "ABCDEFGHIJKL"
            // and "M". A remainder still over 12 keeps its length until the next edit, because the
            // nested call from setText returns early.
            for (i in splitString.indices) {
                if (splitString[i].length > subTagLength) {
                    formattedStrBuilder.append(splitString[i].substring(0, subTagLength))
                    formattedStrBuilder.append("\n")
                    formattedStrBuilder.append(splitString[i].substring(subTagLength))
                    hasInsert = true
                    hasNewline = hasInsert
                } else {
                    formattedStrBuilder.append(splitString[i])
                }
                formattedStrBuilder.append("\n")
            }
            // 移除末尾多余的换行符（如果有的话）
            if (formattedStrBuilder.toString().endsWith("\n")) {
                formattedStrBuilder.setLength(formattedStrBuilder.length - 1)
            }
            var formatted = formattedStrBuilder.toString()

            LogUtils.e(formatted.length.toString())
            // If formatting yields the pre-edit text, nothing is written back. The exception is a
            // length of 129: then the text is still set, which removes a character typed past the
            // cap from the field.
            if (formatted == lastText && formatted.length != 12 * maxLineCount + maxLineCount - 1) {
                updating = false
                return
            }

            formattedText = formatted

            mBinding.etAssociation.setText(formatted)
            try {
                // After a split, the cursor goes one position past the clamped pre-edit position
                // to account for the inserted newline. If that lands beyond the end, setSelection
                // throws, and the catch clears updating so later edits are still formatted.
                cursorPosition =
                    if (cursorPosition > formatted.length) formatted.length else cursorPosition

                if (hasNewline) {
                    mBinding.etAssociation.setSelection(cursorPosition + 1)
                } else {
                    mBinding.etAssociation.setSelection(cursorPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                updating = false
                return
            }

            updating = false
        }
    }

    private fun checkCameraAndScan() {
        if (PermissionChecker.getMissingCameraPermissions(this).isNotEmpty()) {
            showCameraPermissionDialog()
        } else {
            startActivityForResult(
                Intent(
                    this,
                    com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity::class.java
                ), 1
            )
        }
    }

    private fun onBatchSettingsClick(it: View) {
        // Only the command with sort 1 is sent. If the list has none, the keys are still checked
        // but nothing is sent.
        command =
            commands.firstOrNull { com -> com.sort == 1 }

        // Blank lines are dropped, and every remaining line must be exactly 12 characters, or a
        // toast is shown and nothing is sent. An empty field passes this check and sends an empty
        // list.
        val keys = mBinding.etAssociation.text.toString().split("\n").map { it.trim() }.filter {
            it.isNotEmpty()
        }
        keys.any { it.length != 12 }.takeIf { it }?.let {
            ToastUtils.showShort(R.string.please_input_correct_subtag)
            return
        }

        command?.let { command ->
            // sendCommand2 adds the command's orderId and the carId; num goes in parameterMap.
            val map = HashMap<String, Any>()
            map["num"] = keys

            sendCommand2(map)
        }
    }

    private fun appendScannedSubTag(subTag: String) {
        // The uppercasing here serves only the checks below. The appended scan is uppercased by
        // formatInput, because append fires the TextWatcher.
        val lines = mBinding.etAssociation.text.toString().uppercase(Locale.getDefault()).split("\n")

        // Scans are ignored once 10 lines exist and the last one holds text.
        if (lines.size == maxLineCount && lines.last().isNotEmpty()) {
            return
        }

        // Only the last 12 characters of the scan are kept; the caller ensures it is longer than
        // 12. A non-empty last line gets a newline first, so the scan starts a line of its own.
        val scanResult = subTag.substring(subTag.length - 12)
        mBinding.etAssociation.append(if (lines.last().isNotEmpty()) "\n" + scanResult else scanResult)
    }

    private fun onClipboardChanged() {
        // 剪贴板变化不做处理
    }

    private fun showCameraPermissionDialog() {
        // Outside touches are disabled, so the dialog closes only through its cancel or authorize
        // buttons.
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle(R.string.permission_request)
            .setCanceledOnTouchOutside(false)
            .setMessage(
                """
            ${resources.getString(R.string.camera_permission)}
            ${resources.getString(R.string.camera_permission_illustrate)}
            """.trimIndent()
            )
            .addAction(
                R.string.cancel
            ) { dialog: QMUIDialog, index: Int -> onPermissionDialogCancel(dialog, index) }
            .addAction(
                R.string.to_authorize
            ) { dialog: QMUIDialog, index: Int -> onPermissionDialogAuthorize(dialog, index) }
            .show()
    }

    private fun onPermissionDialogAuthorize(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        // Request code 100 is matched in onRequestPermissionsResult, which starts the scanner once
        // access is granted.
        ActivityCompat.requestPermissions(
            this@SubTagImportActivity,
            arrayOf(Manifest.permission.CAMERA), 100
        )
    }

    private fun onPermissionDialogCancel(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }

    private fun finishAfterTimeout() {
        // 批量设置接口超时，关闭页面
        mBinding.tvBatchSettings.postDelayed({
            finishWithResultOk()
        }, 500)

    }

    private fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun finishAfterSuccess() {
        mBinding.tvBatchSettings.postDelayed({
            finishActivityOk()
        }, 500)
    }

    private fun finishActivityOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    private fun initView() {
        mBinding.titleView.setTitle(getString(R.string.sub_tag_import_edit))
        mBinding.titleView.showRightTick()

        mBinding.titleView.setRightImage(R.mipmap.ic_scan)
        // The title's right image doubles as the scan button, going through the permission check
        // first.
        mBinding.titleView.setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
            override fun onTickClick() {
                checkCameraAndScan()
            }
        })

        mBinding.etAssociation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Cursor and previous text are captured before every change; formatInput reads
                // both after the change.
                cursorPosition = mBinding.etAssociation.selectionStart
                lastText = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                formatInput(s)
            }
        })

        mBinding.tvBatchSettings.setOnClickListener {
            onBatchSettingsClick(it)
        }
    }

    override fun onCommandResult(isSuccess: Boolean, resCode: Int) {
        showResultPopup(isSuccess, resCode)
    }

    protected fun showResultPopup(isSuccess: Boolean, resCode: Int) {
        val popup = NormalConfirmPopup(this, false)
        // Code 10 (success) and code 1 (timeout) attach a callback that closes the screen with
        // RESULT_OK after the delay. Codes 11 and 2 show the failure title and leave the screen
        // open. Any other code shows the timeout text with no callback, so the screen also stays
        // open.
        when (resultCode) {
            // 成功
            10 -> {
                popup.setTitleText(StringUtils.getString(R.string.import_sub_success))
                popup.setCallBack {
                    finishAfterSuccess()
                }
                XPopup.Builder(this).isCenterHorizontal(false).asCustom(popup).show()
            }

            11 -> {
                popup.setTitleText(StringUtils.getString(R.string.import_sub_fail))
                XPopup.Builder(this).isCenterHorizontal(false).asCustom(popup).show()
            }

            2 -> {
                popup.setTitleText(StringUtils.getString(R.string.import_sub_fail))
                XPopup.Builder(this).isCenterHorizontal(false).asCustom(popup).show()
            }

            // 超时
            1 -> {
                popup.setTitleText(StringUtils.getString(R.string.toast_send_command_timeout))
                popup.setCallBack {
                    finishAfterTimeout()
                }
                XPopup.Builder(this).isCenterHorizontal(false).asCustom(popup).show()
            }

            else -> {
                popup.setTitleText(StringUtils.getString(R.string.toast_send_command_timeout))
                XPopup.Builder(this).isCenterHorizontal(false).asCustom(popup).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any returned result with extras is handled here.
        // result_type 1 carries the scanned text, and it is appended only when longer than 12
        // characters; only its last 12 are kept. Type 2 reports a decode failure.
        if (data == null) return
        val bundle = data.extras ?: return
        if (bundle.getInt("result_type") == 1) {
            val result =
                bundle.getString("result_string")
            if (null != result && result.isNotEmpty() && result.length > subTagLength) {
                appendScannedSubTag(result)
            }
        } else if (bundle.getInt("result_type") == 2) {
            Toast.makeText(this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivitySubTagImportBinding.inflate(layoutInflater)

        device = intent.getParcelableExtra<Device>("device")
        // Command outcomes come back through onCommandResult.
        callbackMode = true
        val subTagStr = intent.getStringExtra("tagId")
        val commandJson = intent.getStringExtra("command")
        // tagId is a JSON array of strings. A missing extra makes Gson return null, which becomes
        // an empty list.
        val subTagList = Gson().fromJson<List<String>>(subTagStr, object : TypeToken<List<String>>() {}.type) ?: listOf()
        // commands stays empty when the extra is blank. In that case the batch button finds no
        // command and sends nothing.
        if (!StringUtils.isSpace(commandJson)) {
            commands = Gson().fromJson(
                commandJson,
                object : TypeToken<List<Command>>() {}.type
            )
        }
        setContentView(mBinding.root)

        initView()
        // Tags are appended after initView, so each append goes through formatInput. Every tag
        // except the last is followed by a newline, so ["A","B"] yields "A\nB".
        subTagList.forEachIndexed { index, subTag ->
            val builder = StringBuilder()
            if (index != subTagList.size - 1) {
                builder.append(subTag + "\n")
            } else {
                builder.append(subTag)
            }

            mBinding.etAssociation.append(builder)
        }
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)?.addPrimaryClipChangedListener(clipListener)
    }

    override fun onDestroy() {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)?.removePrimaryClipChangedListener(clipListener)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 100 with a granted first result starts CaptureActivity, with request code 1
        // as in checkCameraAndScan. A denial does nothing.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(
                Intent(
                    this,
                    com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity::class.java
                ), 1
            )
        }
    }
}
