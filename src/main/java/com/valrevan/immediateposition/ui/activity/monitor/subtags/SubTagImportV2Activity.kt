/*
 * Lets the user enter sub-tag IDs for a device, by typing into one multi-line box or by scanning
 * codes, and submits them through the view model. A text watcher reformats the box on every edit.
 * It uppercases the text, caps its length and line count by the device's remaining channel
 * capacity, and breaks any line longer than ID_LENGTH onto a new line. init must load the existing
 * tags before setLimitText works out how many more IDs fit. Scanning needs the camera permission,
 * and scanned IDs are appended as new lines. The import result is observed, and failed tags are
 * grouped by error code into one message.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.ui.PermissionChecker
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.sub.ChannelLimitConfig
import com.valrevan.immediateposition.data.entity.sub.FailItem
import com.valrevan.immediateposition.databinding.ActivitySubTagImportBinding
import com.valrevan.immediateposition.ui.widget.CommonTitleView
import com.valrevan.immediateposition.ui.widget.pop.NormalConfirmPopup
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity
import java.util.Locale

class SubTagImportV2Activity : BaseVMActivity<ActivitySubTagImportBinding>() {

    private var mDevice: Device? = null
    /**
     * Number of IDs still allowed. It starts at 10, and setLimitText replaces it with the channel
     * limit minus the existing tags, never below 0.
     */
    private var MAX_ID_COUNT = 10
    private val ID_LENGTH = 12
    /**
     * Re-entry guard. setText inside the watcher fires afterTextChanged again synchronously, and
     * this flag makes that nested call return without doing anything.
     */
    private var isUpdating = false
    /**
     * Caret position captured in beforeTextChanged, then clamped and restored after the box is
     * rewritten.
     */
    private var cursorPosition: Int = 0
    private var textBeforeChange: String = ""
    private var textAfterChange: String = ""
    /**
     * Tags already on the device, parsed in init. Their count lowers MAX_ID_COUNT.
     */
    private val mNowList = mutableListOf<String>()

    override fun init() {
        mDevice = intent.getParcelableExtra("device")
        // The tagId extra holds a JSON array of strings. When it is absent, the list stays empty.
        val gson = intent.getStringExtra("tagId")
        mNowList += gson?.let {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson<List<String>>(it, type)
        } ?: emptyList()
        // Must run after mNowList is filled, because the remaining count subtracts its size.
        setLimitText()
    }

    override fun initObserver() {
        mViewModel.importSubTagResult.observe(this) {
            // Only ok results are handled. Other results give no feedback from this observer.
            if (it.isOk()) {
                //根据错误code进行分组，拼接错误信息
                var errorContent = buildErrorContent(it.data.failList)
                //如果为空，则提示导入成功
                if (StringUtils.isSpace(errorContent)) {
                    errorContent = getString(R.string.import_sub_success)
                }

                //导入成功
                if (errorContent == getString(R.string.import_sub_success)) {
                    ToastUtils.showShort(R.string.command_progress_running_tip)
                    finish()
                } else {// 错误提示
                    XPopup.Builder(this)
                        .asCustom(
                            NormalConfirmPopup(
                                this, false,
                                errorContent
                            ).apply {
                                setTitleText(StringUtils.getString(R.string.reminder))
                            }
                        )
                        .show()
                }
            }
        }
    }

    override fun initView() {
        mBinding.titleView.apply {
            setTitle(getString(R.string.sub_tag_import_edit))
            showRightTick()
            setRightImage(R.mipmap.ic_scan)
            setRightImageClickListener(object : CommonTitleView.OnTickClickListener {
                override fun onTickClick() {
                    initPermission()
                }
            })
        }

        //监听输入框内容变化 自动解析内容
        mBinding.etAssociation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 获取当前光标位置，用于在内容替换后保持光标位置一致
                cursorPosition = mBinding.etAssociation.selectionStart
                textBeforeChange = s?.toString() ?: ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                handleTextChange2(s)
            }
        })

        //点击一键导入
        mBinding.tvBatchSettings.setOnClickListener {
            val content = mBinding.etAssociation.text.toString()
            // Example: the lines ' ABC123DEF456 ', '' and 'ABC123DEF456' reduce to one ID. A
            // single entry whose length is not 12 cancels the whole import with a toast.
            val distinct = content.split("\n")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .distinct()

            for (item in distinct) {// 检查输入的ID是否合法
                if (item.length != 12) {
                    ToastUtils.showShort(R.string.please_input_correct_subtag)
                    return@setOnClickListener
                }
            }

            importTag(distinct)
        }
    }

    private fun handleTextChange2(s: Editable?) {
        if (s == null) return
        var content = s.toString()
        // Maximum text length is MAX_ID_COUNT full IDs plus the newlines between them. With 10 IDs
        // of 12 characters that is 10*13-1 = 129. With MAX_ID_COUNT 0 it would be -1, which is
        // raised to 0.
        val maxCount = (MAX_ID_COUNT * (ID_LENGTH + 1) - 1).coerceAtLeast(0)
        if (content.length > maxCount) {
            content = content.substring(0, maxCount)
        }

        // The length cut above runs before this guard, but its result is only used past this
        // point, so a nested call triggered by setText changes nothing.
        if (isUpdating) {
            return
        }
        isUpdating = true
        val upperContent = content.uppercase(Locale.getDefault())

        val mutableContents = upperContent.split("\n")
        //ID 数量超过上限时截断内容
        if (mutableContents.isNotEmpty() && mutableContents.size > MAX_ID_COUNT) {
            val subStr = content.split("\n").take(MAX_ID_COUNT).joinToString("\n")
            mBinding.etAssociation.setText(subStr)
            cursorPosition = cursorPosition.coerceAtMost(subStr.length)
            mBinding.etAssociation.setSelection(cursorPosition)
            isUpdating = false
            return
        }

        val stringBuilder = StringBuilder()
        var shouldInsertCursor = false

        // Each line longer than ID_LENGTH is split once, so 'ABCDEFGHIJKLMN' becomes
        // 'ABCDEFGHIJKL' with 'MN' on the next line. A remainder that is still longer than 12
        // stays whole until a later edit, because the nested call from setText returns early.
        for (item in mutableContents) {
            val lineContent = if (item.length > ID_LENGTH) {
                shouldInsertCursor = true
                val firstPart = item.substring(0, ID_LENGTH)
                stringBuilder.append(firstPart).append("\n")
                item.substring(ID_LENGTH)
            } else {
                item
            }
            stringBuilder.append(lineContent).append("\n")
        }

        // Drops the newline appended after the last line, so the line count matches the input.
        if (stringBuilder.isNotEmpty() && stringBuilder[stringBuilder.length - 1] == '\n') {
            stringBuilder.setLength(stringBuilder.length - 1)
        }
        val resultStr = stringBuilder.toString()
        LogUtils.e(resultStr.length.toString())
        // The box is rewritten when the formatted text differs from the text before the edit, or
        // when it has reached maxCount. This way a paste cut to 129 characters is still written
        // back.
        if (resultStr != textBeforeChange || resultStr.length == maxCount) {
            // 保存替换后的内容
            textAfterChange = resultStr
            mBinding.etAssociation.setText(resultStr)

            try {
                // 设置光标位置
                cursorPosition = cursorPosition.coerceAtMost(resultStr.length)
                // A split adds one newline ahead of the caret, so the caret moves one place right.
                // If that goes past the end, setSelection throws and the catch handles it.
                if (shouldInsertCursor) {
                    mBinding.etAssociation.setSelection(cursorPosition + 1)
                } else {
                    mBinding.etAssociation.setSelection(cursorPosition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isUpdating = false
            }
        }
        isUpdating = false
    }

    /**
     * Copies the list and sends it together with the device's carId. An empty list stops here with
     * a toast instead.
     */
    private fun importTag(tagId: List<String>) {
        val ids = ArrayList(tagId)
        if (CollectionUtils.isEmpty(ids)) {
            ToastUtils.showShort(R.string.please_input_bluetooth)
            return
        }
        mViewModel.importSubTags(mDevice?.carId ?: "", ids)
    }

    private fun initPermission() {
        // Request code 100 from the dialog is answered in onRequestPermissionsResult, which then
        // opens the scanner.
        val missingPermissions = PermissionChecker.getMissingCameraPermissions(this)
        if (!missingPermissions.isNullOrEmpty()) {
            showPermissionDialog()
        } else {
            startScanActivity()
        }
    }

    /**
     * Appends one scanned ID as a new line. The scan is ignored when the box already has
     * MAX_ID_COUNT lines and the last one holds text. With MAX_ID_COUNT 3, 'A\nB\nC' blocks it,
     * while 'A\nB\n' accepts it into the empty last line. The append fires the text watcher, which
     * uppercases and formats the new text.
     */
    private fun inputResult(result: String) {
        val element = mBinding.etAssociation.text.toString().uppercase(Locale.getDefault())
        val split = element.split("\n")
        //如果上次拼接时已经拼接到最后一个id，后续无法拼接换行和id
        if (split.size >= MAX_ID_COUNT && split.last().isNotEmpty()) {
            return
        }

        // Only the last 12 characters of the scan are kept; onActivityResult has already ensured
        // the result holds at least ID_LENGTH characters. A non-empty last line gets a newline
        // first, so the scan starts a line of its own.
        val resultInput = result.substring(result.length - 12)
        mBinding.etAssociation.append(if (split.last().isNotEmpty()) "\n" + resultInput else resultInput)

    }

    private fun setLimitText() {
        mDevice?.let {
            val limit = ChannelLimitConfig.getChannelLimit(it.machineType)
            // Example: a limit of 4 with 1 existing tag leaves 3. With 5 existing tags the result
            // would be -1, which is raised to 0.
            MAX_ID_COUNT = (limit - mNowList.size).coerceAtLeast(0)
            mBinding.associationTitle.text = getString(
                R.string.sub_tag_import_limit,
                MAX_ID_COUNT.toString(),
                mNowList.size.toString()
            )

            // Limits the visible lines to the same count.
            mBinding.etAssociation.setMaxLines(MAX_ID_COUNT)
        } ?: run {
            ToastUtils.showShort(getString(R.string.err_unknown))
        }
    }

    private fun showPermissionDialog() {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle(R.string.permission_request)
            .setCanceledOnTouchOutside(false)
            .setMessage(
                """
            ${resources.getString(R.string.camera_permission)}
            ${resources.getString(R.string.camera_permission_illustrate)}
            """.trimIndent()
            )
            .addAction(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .addAction(R.string.to_authorize) { dialog, _ ->
                dialog.dismiss()
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    100
                )
            }
            .show()
    }

    private fun startScanActivity() {
        val intent = Intent(this, CaptureActivity::class.java).apply {
            putExtra("scanType", 2)
        }
        // Request code 1. onActivityResult does not compare it and branches on the returned extras
        // only.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing intent data or extras ends handling here.
        val extras = data?.extras ?: return

        // result_type 1 carries the decoded text in result_string, and 2 reports a decode failure.
        // Any other value does nothing.
        when (extras.getInt("result_type")) {
            1 -> {
                extras.getString("result_string")?.takeIf { it.isNotEmpty() }?.let { result ->
                    // 检查扫描结果长度是否足够
                    if (result.length < ID_LENGTH) {
                        // Shorter scans are dropped without feedback. This lets inputResult take
                        // the last 12 characters without a bounds check.
                        return
                    }
                    inputResult(result)
                }
            }

            2 -> {
                Toast.makeText(
                    this,
                    getString(R.string.parsing_barcode_failed),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                // Only the first grant result is checked, which matches the single CAMERA
                // permission requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanActivity()
                }
            }
        }
    }


    /**
     * 根据错误代码分组并构建展示文本
     */
    private fun buildErrorContent(failList: List<FailItem>?): String {
        // 根据错误代码分组
        val groupedErrors = classifyFailItems(failList)
        val errorsBuilder = StringBuilder()
        // Each error code with a branch adds one line listing its tags joined by '、'. Codes
        // without a branch, including the UNKNOWN key, add nothing, so a fail list made only of
        // those yields blank text and the observer reports success.
        groupedErrors.forEach { (errorCode, bluetoothList) ->
            when (errorCode) {
                "C05015" -> {
                    errorsBuilder.append(
                        getString(
                            R.string.bluetooth_exist_error,
                            bluetoothList.joinToString("、") { it.tagId.toString() }
                        )
                    ).append('\n')
                }

                "C05018" -> {
                    errorsBuilder.append(
                        getString(
                            R.string.bluetooth_configured_error,
                            bluetoothList.joinToString("、") { it.tagId.toString() }
                        )
                    ).append('\n')
                }

                "C05019" -> {
                    errorsBuilder.append(
                        getString(
                            R.string.bluetooth_configured_error2,
                            bluetoothList.joinToString("、") { it.tagId.toString() }
                        )
                    ).append('\n')
                }

                "C05016" -> {
                    errorsBuilder.append(
                        getString(
                            R.string.bluetooth_illegal_error,
                            bluetoothList.joinToString("、") { it.tagId.toString() }
                        )
                    ).append('\n')
                }
            }
        }

        // trim removes the newline after the last line.
        return errorsBuilder.toString().trim()
    }

    /**
     * 根据 errorCode 将 FailItem 列表分类
     * @return Map<errorCode, List<FailItem>>
     */
    fun classifyFailItems(failList: List<FailItem>?): Map<String, List<FailItem>> =
        if (!failList.isNullOrEmpty()) failList.groupBy { it.errorCode ?: "UNKNOWN" } else emptyMap()
}
