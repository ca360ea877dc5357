/*
 * Offers two ways to share a voice recording URL: sending it as plain text to one chat app's
 * package, or copying it to the clipboard. Each grid item has a matching entry in shareNames,
 * shareIcons and shareValue. A click uses its position to look up the action code in shareValue.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.ui.widget.view.horizontalGV.HorizontalGridView

class VoiceSharePop(cxt: FragmentActivity, voiceUrl: String, deviceName: String) :
    BaseWindow(cxt) {

    init {
        setLayout(R.layout.st_share_dialog)

        val shareGridView: HorizontalGridView = mainView.findViewById(R.id.hgvShare)
        val tvCancel: TextView = mainView.findViewById(R.id.tvCancel)
        tvCancel.setOnClickListener { dismiss() }

        val shareNames = arrayListOf<String>()
        val shareIcons = arrayListOf<Int>()
        // Action codes are kept in the same order as the names and icons, and the when below
        // switches on them. Adding an item means adding to all three lists together.
        val shareValue = arrayListOf<Int>()

        shareNames.add(cxt.getString(R.string.wx_friend))
        shareIcons.add(R.drawable.ic_share_wx)
        shareValue.add(2)

        shareNames.add(cxt.getString(R.string.copy_link))
        shareIcons.add(R.drawable.ic_share_copy)
        shareValue.add(3)

        shareGridView.setItems(
            shareIcons.toIntArray(),
            shareNames.toTypedArray(),
            1,
            4
        )
        val messageFormat = cxt.getString(R.string.who_is_voice_belong_to)
        val message = String.format(messageFormat, deviceName)
        shareGridView.setOnItemClickListener(object : HorizontalGridView.OnItemClickListener {
            override fun onItemClick(parent: GridView?, view: View?, position: Int) {
                when (shareValue[position]) {
                    // startActivity throws when no activity handles the intent, as when the target
                    // app is not installed. In that case a toast is shown instead.
                    2 -> try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.setPackage("com.whatsapp")
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, voiceUrl)
                        cxt.startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(cxt, cxt.getString(R.string.app_not_installed), Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    }

                    3 -> {
                        // The URL is copied as it is. The sheet is not dismissed after either
                        // action.
                        StringFormatUtils.copyToClipboard(cxt, voiceUrl)
                    }

                }
            }
        })
    }
}
