/*
 * Shows a centered XPopup reporting how many items were imported, renewed or updated, with the
 * count drawn in a highlight color. onCreate binds the inflated popupImplView to the generated
 * binding before setText and the click handlers use it. Both buttons only invoke callBack, with 1
 * for confirm and 2 for the product-service link. The handlers here do not call dismiss.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.databinding.XpopupImportSuccessBinding

/**
 * 导入成功弹窗
 * @param count 导入数量
 * @param type 导入类型  1：导入  2：续费  其他：更新
 */
class ImportSuccessXpopup(
    context: Context,
    private val count: Int,
    private val type: Int,
    private val callBack: (Int) -> Unit
) : CenterPopupView(context) {
    private lateinit var mBinding: XpopupImportSuccessBinding


    override fun getImplLayoutId() = R.layout.xpopup_import_success

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener() {
        mBinding.tvConfirm.setOnClickListener { callBack(1) }
        mBinding.tvProductService.setOnClickListener { callBack(2) }
    }

    private fun initView() {
        mBinding = XpopupImportSuccessBinding.bind(popupImplView)

        setText()
    }

    private fun setText() {
        // 根据不同的类型设置弹窗的文案
        val tip = when (type) {
            1 -> {//导入
                // Any type other than 1 or 2 falls through to the update text below.
                StringUtils.getString(R.string.import_success)!!
            }
            2 -> {
                //续费
                StringUtils.getString(R.string.renewal_success)!!
            }
            else -> {
                StringUtils.getString(R.string.update_success)!!
            }
        }

        // The chosen localized template takes count as its format argument, so with count 5 the
        // content holds "5" where the template places it.
        val content = String.format(tip, count)
        val countStr = count.toString()

        // 数量部分单独着色
        val countFirst = content.indexOf(countStr)
        // The text is split into three spans around the first match of the count digits: before,
        // the colored count, and after. If the same digits occur earlier in the template, that
        // earlier match is the one colored.
        val spannableString = SpanUtils().run {
            append(content.substring(0, countFirst))
            append(countStr).setForegroundColor(ColorUtils.getColor(R.color.color_406CFF))
            append(content.substring(countFirst + countStr.length))
        }.create()

        mBinding.tvContent.text = spannableString
    }
}
