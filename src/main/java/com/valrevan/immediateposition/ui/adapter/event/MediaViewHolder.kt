/*
 * Holds the image view and the video player for one banner page. Every holder has both, and the
 * adapter switches between them by visibility.
 */
package com.valrevan.immediateposition.ui.adapter.event

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.ui.widget.MultiGSYVideoPlayer

class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_image)
    val videoPlayer: MultiGSYVideoPlayer = itemView.findViewById(R.id.video_player)
}
