/*
 * Feeds a banner with media items, showing each one as either an image or a video player inside
 * the same holder. For mediaType 1 it loads the image with Glide and opens a viewer on tap. For
 * mediaType 2 it hides the image, sets a cover and starts playback immediately. Each distinct
 * video player that is bound is kept in players, so code holding the adapter can reach them after
 * binding.
 */
package com.valrevan.immediateposition.ui.adapter.event

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.ui.PermissionHelper
import com.valrevan.immediateposition.data.entity.event.MediaBean
import com.valrevan.immediateposition.ui.widget.MultiGSYVideoPlayer
import com.youth.banner.adapter.BannerAdapter
import java.util.ArrayList

class EventMediaBannerAdapter(private val context: Context, data: ArrayList<MediaBean>) :
    BannerAdapter<MediaBean, MediaViewHolder>(data) {

    /**
     * Grows as video items are bound and is never cleared here; onBindView skips players already
     * in the list.
     */
    val players = ArrayList<MultiGSYVideoPlayer>()

    override fun onBindView(holder: MediaViewHolder, data: MediaBean, position: Int, size: Int) {
        // Other mediaType values change nothing, so a recycled holder keeps the previous item's
        // visibility and content.
        if (data.mediaType == 1) {
            holder.imageView.visibility = View.VISIBLE
            holder.videoPlayer.visibility = View.GONE
            Glide.with(context).load(data.mediaUrl)
                .error(R.mipmap.ic_event_default)
                .centerCrop()
                .into(holder.imageView)
            holder.imageView.setOnClickListener {
                // The viewer opens only for a non-blank URL and only when the context is an
                // Activity; otherwise the tap does nothing.
                if (!StringUtils.isSpace(data.mediaUrl)) {
                    val activity = if (context is Activity) context else null
                    if (activity != null) {
                        PermissionHelper.showImageViewer(
                            activity,
                            holder.imageView,
                            data.mediaUrl
                        )
                    }
                }
            }
        } else if (data.mediaType == 2) {
            holder.imageView.visibility = View.GONE
            holder.videoPlayer.visibility = View.VISIBLE
            //增加封面
            val imageView = ImageView(context)
            Glide.with(context).asBitmap().load(data.mediaUrl)
                .thumbnail(Glide.with(context).asBitmap().load(data.mediaUrl))
                .apply(RequestOptions().centerCrop()).into(imageView)
            holder.videoPlayer.thumbImageView = imageView

            holder.videoPlayer.isThumbPlay = true
            // Passing true asks the player to cache while playing; the title is empty, and its
            // view is hidden just below.
            holder.videoPlayer.setUp(data.mediaUrl, true, "")
            holder.videoPlayer.titleTextView.visibility = View.GONE
            holder.videoPlayer.backButton.visibility = View.GONE
            holder.videoPlayer.fullscreenButton.setOnClickListener {
                holder.videoPlayer.startWindowFullscreen(context, true, true)
            }
            holder.videoPlayer.setPlayPosition(position)
            holder.videoPlayer.isReleaseWhenLossAudio = false
            holder.videoPlayer.setShowFullAnimation(false)
            holder.videoPlayer.speed = 1f
            // Playback starts at bind time, not on a tap.
            holder.videoPlayer.startPlayLogic()
            val find = players.find {
                it == holder.videoPlayer
            }
            if (find == null) {
                players.add(holder.videoPlayer)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_event_media, parent, false)
        return MediaViewHolder(view)
    }
}
