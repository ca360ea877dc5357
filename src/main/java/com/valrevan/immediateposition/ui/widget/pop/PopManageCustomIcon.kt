/*
 * Shows a bottom sheet that previews a custom icon image with its file size and an in-use label,
 * and offers close, reupload and delete. onCreate binds the layout, then initView wires insets,
 * size, status, image and clicks. When no size text is given, the size is fetched for the image
 * URL and passed through formatFileSize into the same bindFileSize path.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.FileSizeFetcher
import com.valrevan.immediateposition.databinding.PopManageCustomIconBinding

class PopManageCustomIcon(
    context: Context,
    private val imageUrl: String?,
    private val fileName: String?,
    private val fileSizeText: String?,
    private val isCurrentInUse: Boolean
) : BottomPopupView(context) {

    private lateinit var mBinding: PopManageCustomIconBinding
    /**
     * Optional caller actions; while they are null, the matching button only closes the sheet.
     */
    private var mDeleteCallback: (() -> Unit)? = null
    private var mReuploadCallback: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.pop_manage_custom_icon

    override fun onCreate() {
        super.onCreate()
        mBinding = PopManageCustomIconBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // Extra spacing of 12 dp in pixels, e.g. 36 px at density 3.
        val extraBottomPadding = (12 * context.resources.displayMetrics.density).toInt()
        // Pad the sheet's bottom by the window inset plus a fixed extra spacing
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { view, insets ->
            val windowInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                windowInsets.bottom + extraBottomPadding
            )
            insets
        }

        bindFileSize(fileSizeText)
        // Only an absent or empty size text triggers the lookup, so a size the caller supplies is
        // kept.
        if (fileSizeText.isNullOrEmpty()) {
            loadRemoteFileSizeIfNeeded()
        }
        mBinding.tvStatus.visibility = if (isCurrentInUse) View.VISIBLE else View.GONE

        Glide.with(context)
            .load(imageUrl)
            .error(R.drawable.icon_car_default)
            .into(mBinding.ivIconPreview)

        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvReupload.setOnClickListener {
            dismiss()
            mReuploadCallback?.invoke()
        }
        mBinding.tvDelete.setOnClickListener {
            dismiss()
            mDeleteCallback?.invoke()
        }
    }

    private fun bindFileSize(fileSizeText: String?) {
        if (fileSizeText.isNullOrEmpty()) {
            mBinding.tvFileSize.visibility = View.GONE
            return
        }
        mBinding.tvFileSize.visibility = View.VISIBLE
        mBinding.tvFileSize.text = fileSizeText
    }

    private fun loadRemoteFileSizeIfNeeded() {
        FileSizeFetcher.fetchFileSize(context, imageUrl) { size ->
            if (!isShow) return@fetchFileSize
            bindFileSize(formatFileSize(size))
        }
    }

    companion object {
        fun formatFileSize(sizeBytes: Long?): String? {
            // Null, zero or negative sizes give null, which bindFileSize turns into a hidden
            // label.
            if (sizeBytes == null || sizeBytes <= 0) {
                return null
            }
            return when {
                sizeBytes < 1024L -> "${sizeBytes}B"
                // Integer division truncates, so 1536 bytes shows as 1KB, while 1023 bytes stays
                // 1023B.
                sizeBytes < 1024L * 1024L -> "${sizeBytes / 1024}KB"
                else -> {
                    // Megabytes keep one decimal, e.g. 1572864 bytes gives 1.5MB.
                    val sizeMb = sizeBytes / 1024f / 1024f
                    String.format("%.1fMB", sizeMb)
                }
            }
        }
    }

    fun setDeleteCallback(callback: () -> Unit) {
        mDeleteCallback = callback
    }

    fun setReuploadCallback(callback: () -> Unit) {
        mReuploadCallback = callback
    }
}
