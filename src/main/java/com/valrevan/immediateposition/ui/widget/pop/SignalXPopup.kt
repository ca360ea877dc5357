/*
 * A centered popup that explains the current signal level. The popup spans the full screen width
 * and shows a title, a tip text and a confirm button that closes it. onCreate binds the layout and
 * picks the title and tip for the level string given at construction.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.PopSignalBinding

class SignalXPopup(context: Context, var signalLevel: String) :
    CenterPopupView(context) {
    private var mBinding: PopSignalBinding? = null
    /**
     * The popup library inflates this layout as popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_signal
    }

    /**
     * Uses the full display width in pixels.
     */
    override fun getPopupWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun onCreate() {
        mBinding = PopSignalBinding.bind(popupImplView)
        // The level strings are offset by one: "1" shows the signal_level_0 texts and "5" shows
        // signal_level_4. Any other value leaves the title and content unset.
        when (signalLevel) {
            "1" -> {
                setTitle(StringUtils.getString(R.string.signal_level_0))
                mBinding?.tvContent?.text = StringUtils.getString(R.string.signal_level_0_tips)
                setTitleDrawableEnd(ResourceUtils.getDrawable(R.mipmap.icon_gps_sign_0))
            }
            "2" -> {
                setTitle(StringUtils.getString(R.string.signal_level_1))
                mBinding?.tvContent?.text = StringUtils.getString(R.string.signal_level_1_tips)
                setTitleDrawableEnd(ResourceUtils.getDrawable(R.mipmap.icon_gps_sign_1))
            }
            "3" -> {
                setTitle(StringUtils.getString(R.string.signal_level_2))
                mBinding?.tvContent?.text = StringUtils.getString(R.string.signal_level_2_tips)
                setTitleDrawableEnd(ResourceUtils.getDrawable(R.mipmap.icon_gps_sign_2))
            }
            "4" -> {
                setTitle(StringUtils.getString(R.string.signal_level_3))
                mBinding?.tvContent?.text = StringUtils.getString(R.string.signal_level_3_tips)
                setTitleDrawableEnd(ResourceUtils.getDrawable(R.mipmap.icon_gps_sign_3))
            }
            "5" -> {
                setTitle(StringUtils.getString(R.string.signal_level_4))
                mBinding?.tvContent?.text = StringUtils.getString(R.string.signal_level_4_tips)
                setTitleDrawableEnd(ResourceUtils.getDrawable(R.mipmap.icon_gps_sign_4))
            }
        }
        mBinding?.tvConfirm?.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String) {
        // Prefixes the current_network string and a space to the given title.
        mBinding?.tvTitle?.text = StringUtils.getString(R.string.current_network) + " " + title
    }

    fun setTitleDrawableEnd(drawable: Drawable?) {
    }
}
