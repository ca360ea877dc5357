/*
 * Binds a list of VoiceMsgDetail entries to chat-like rows for a ListView-style BaseAdapter.
 * Sender 1 rows show a playable voice file, an auto-record summary or formatted status text;
 * sender 2 rows show status text with an avatar and a time. getView reads the shared flags
 * editMode, selectedPosition, playEnabled, showRecordTime and avatarUrl. The play, selection and
 * edit-mode setters redraw at once, while setShowRecordTime and setAvatarUrl only apply on the
 * next redraw. Row taps go to the check listener in edit mode and to the action listener
 * otherwise, and long presses reach the action listener only outside edit mode.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.CommandStatusText;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.command.VoiceMsgDetail;

import java.util.List;

public class VoiceMessageAdapter extends BaseAdapter {
    private Context context;
    /**
     * The view fields below are reassigned on every getView call, so outside getView they refer to
     * the row built most recently.
     */
    private ImageView playIcon;
    private ImageView sendFailedIcon;
    private ImageView myselfAvatar;
    private ImageView checkIcon;
    private LinearLayout shareLayout;
    private LinearLayout autoTextLayout;
    private LinearLayout autoLayout;
    private LinearLayout deviceTextLayout;
    private LinearLayout myselfLayout;
    private TextView recordTime;
    private TextView durationText;
    private TextView autoRemarkText;
    private TextView autoContent;
    private TextView deviceText;
    private TextView myselfText;
    private TextView autoTitle;
    /**
     * Holds the drawable of the selected row, which animationStarter starts after a delay.
     */
    private AnimationDrawable playAnimation;

    private View unreadDot;
    private View deviceLayout;
    private View playLayout;
    /**
     * When true the selected row's animation is started; when false it is stopped and the static
     * icon is restored.
     */
    private boolean playEnabled = false;
    /**
     * -1 matches no row, because list positions start at 0.
     */
    private int selectedPosition = -1;
    private List<VoiceMsgDetail> voiceDetails;
    private OnItemCheckListener checkListener;
    private OnVoiceMessageActionListener clickListener;
    private boolean editMode = false;
    private boolean showRecordTime = false;
    private String avatarUrl;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * adapter.
     */
    private final Handler handler = new Handler();
    /**
     * Reads playAnimation when it runs rather than when it is posted, so it starts whichever
     * drawable the field holds at that moment.
     */
    private final Runnable animationStarter = new Runnable() {
        @Override
        public void run() {
            if (playAnimation != null) playAnimation.start();
        }
    };

    public VoiceMessageAdapter(Context context, List<VoiceMsgDetail> data) {
        this.context = context;
        this.voiceDetails = data;
    }

    /**
     * Picks the view the callback is anchored to: chat_device_ll by default, chat_myself_tv for
     * sender 2, and the auto layout for voice type 1 with message type 4. It always returns true,
     * so the long press is consumed even in edit mode, when no callback fires.
     */
    private boolean onItemLongPress(VoiceMsgDetail voiceMsgDetail, int position, View view) {
        if (!editMode && clickListener != null) {
            View content = view.findViewById(R.id.chat_device_ll);
            if (voiceMsgDetail.getSender() == 2) {
                content = view.findViewById(R.id.chat_myself_tv);
            } else if (voiceMsgDetail.getVoiceType() == 1 && voiceMsgDetail.getMsgType() == 4) {
                content = view.findViewById(R.id.chat_device_auto_ll);
            }
            clickListener.onItemLongClick(content, voiceMsgDetail, position);
        }
        return true;
    }

    /**
     * Called when edit mode flips, so every entry starts unselected in both directions.
     */
    private void clearSelection() {
        if (voiceDetails.size() > 0) {
            for (VoiceMsgDetail bean : voiceDetails) {
                bean.setSelected(false);
            }
        }
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getCount() {
        return voiceDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return voiceDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so every view starts from its layout defaults and
        // only the changes below are applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_voice_recording_list, null);
        recordTime = (TextView) rootView.findViewById(R.id.voice_recorded_time);
        deviceTextLayout = rootView.findViewById(R.id.chat_device_text_ll);
        deviceText = (TextView) rootView.findViewById(R.id.chat_device_tv);
        playIcon = rootView.findViewById(R.id.voice_play_iv);

        unreadDot = rootView.findViewById(R.id.redIv);
        shareLayout = rootView.findViewById(R.id.ll_voice_share);
        playLayout = rootView.findViewById(R.id.voice_play_rl);
        deviceLayout = rootView.findViewById(R.id.chat_device_ll);
        autoTextLayout = rootView.findViewById(R.id.chat_device_auto_text_ll);
        autoLayout = rootView.findViewById(R.id.chat_device_auto_ll);
        autoTitle = rootView.findViewById(R.id.chat_device_auto_title_tv);
        autoContent = rootView.findViewById(R.id.chat_device_auto_content_tv);
        autoRemarkText = rootView.findViewById(R.id.chat_device_auto_remark_tv);
        myselfLayout = rootView.findViewById(R.id.chat_myself_ll);
        sendFailedIcon = rootView.findViewById(R.id.chat_send_failed_iv);
        myselfText = rootView.findViewById(R.id.chat_myself_tv);
        myselfAvatar = rootView.findViewById(R.id.chat_img_myself_iv);
        checkIcon = rootView.findViewById(R.id.voice_recorded_item_check_iv);
        durationText = rootView.findViewById(R.id.tv_voice_time);

        VoiceMsgDetail voiceMsgDetail;
        // With an empty list, a new VoiceMsgDetail is bound instead of indexing into the list.
        if (voiceDetails.size() > 0) {
            voiceMsgDetail = voiceDetails.get(position);
        } else {
            voiceMsgDetail = new VoiceMsgDetail();
        }

        // The checkbox appears only in edit mode, and its image follows the entry's selected flag.
        if (editMode) {
            checkIcon.setVisibility(View.VISIBLE);
            if (voiceMsgDetail.isSelected()) {
                checkIcon.setImageResource(R.drawable.icon_checkbox_checked);
            } else {
                checkIcon.setImageResource(R.drawable.icon_checkbox_normal);
            }
        } else {
            checkIcon.setVisibility(View.GONE);
        }

        // Sender 1 first hides every optional layout, then shows only the one that fits the
        // entry's kind.
        if (voiceMsgDetail.getSender() == 1) {
            recordTime.setVisibility(View.GONE);
            deviceTextLayout.setVisibility(View.VISIBLE);
            autoTextLayout.setVisibility(View.GONE);
            myselfLayout.setVisibility(View.GONE);
            playLayout.setVisibility(View.GONE);
            // The duration gets two single quotes appended; an empty duration shows 30''. The
            // record time appears only when showRecordTime is set.
            if (voiceMsgDetail.isVoiceFile()) {
                deviceText.setVisibility(View.GONE);
                playLayout.setVisibility(View.VISIBLE);
                playIcon.setImageResource(R.drawable.voice_3);
                durationText.setTextColor(context.getResources().getColor(R.color.color_262628));
                durationText.setText(!TextUtils.isEmpty(voiceMsgDetail.getDuration()) ? voiceMsgDetail.getDuration() + "''" : "30''");
                if (showRecordTime) {
                    recordTime.setVisibility(View.VISIBLE);
                    recordTime.setText(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", voiceMsgDetail.getRecTime()));
                }
            } else {
                // Voice type 1 with message type 4 shows the auto-record summary; the title string
                // depends on DeviceAppUtils.isFunctionBlocked.
                if (voiceMsgDetail.getVoiceType() == 1 && voiceMsgDetail.getMsgType() == 4) {
                    deviceTextLayout.setVisibility(View.GONE);
                    autoTextLayout.setVisibility(View.VISIBLE);
                    String title = context.getString(DeviceAppUtils.isFunctionBlocked() ? R.string.smart_recording : R.string.auto_or_smart_record);
                    autoTitle.setText(title);
                    String count = String.valueOf(voiceMsgDetail.getVoiceCount());
                    String remarkTemp = context.getString(R.string.watch_more_voice_record);
                    // The %s index is taken before the replacement, so the colored span starts
                    // where the count lands: a count of 12 colors the two digits from that index.
                    int i = remarkTemp.indexOf("%s");
                    String remark = remarkTemp.replace("%s", count);
                    SpannableStringBuilder style = new SpannableStringBuilder(remark);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_3092FF)), i, i + count.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    autoRemarkText.setText(style);
                    String voice = voiceMsgDetail.getMachineName() + "：" + context.getString(R.string.record_sucess);
                    StringBuilder auto = new StringBuilder();
                    auto.append("");
                    // At most three lines are shown, joined by newlines with none at the end: a
                    // count of 2 gives two lines and 7 gives three. A count of 0 or less leaves
                    // the text empty.
                    int autoSize = voiceMsgDetail.getVoiceCount() < 4 ? voiceMsgDetail.getVoiceCount() : 3;
                    for (int i1 = 0; i1 < autoSize; i1++) {
                        auto.append(voice);
                        if (i1 != autoSize - 1) {
                            auto.append("\n");
                        }
                    }
                    autoContent.setText(auto);
                } else {
                    // All other sender 1 entries show status text built by CommandStatusText from
                    // the message, types, state and machine name.
                    deviceText.setText(CommandStatusText.formatStatus(voiceMsgDetail.getMsg(),
                            voiceMsgDetail.getVoiceType(), voiceMsgDetail.getMsgType(), voiceMsgDetail.getState(),
                            voiceMsgDetail.getMachineName(), context));
                }
            }
            // The unread dot shows only for voice files whose read flag is 0.
            if (voiceMsgDetail.getReadFlag() == 0 && voiceMsgDetail.isVoiceFile()) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                if (voiceMsgDetail.isVoiceFile() && voiceMsgDetail.getUrl() != null) {
                    TextUtils.isEmpty(voiceMsgDetail.getUrl());
                }
                unreadDot.setVisibility(View.GONE);
            }
        } else if (voiceMsgDetail.getSender() == 2) {
            recordTime.setVisibility(View.VISIBLE);
            recordTime.setText(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", voiceMsgDetail.getCreateTime()));
            deviceTextLayout.setVisibility(View.GONE);
            autoTextLayout.setVisibility(View.GONE);
            myselfLayout.setVisibility(View.VISIBLE);
            myselfText.setText(CommandStatusText.formatStatus(voiceMsgDetail.getMsg(),
                    voiceMsgDetail.getVoiceType(), voiceMsgDetail.getMsgType(), voiceMsgDetail.getState(),
                    voiceMsgDetail.getMachineName(), context));
            // The avatar is loaded by Glide with a circle crop, and the launcher icon is used as
            // both the placeholder and the error image.
            com.bumptech.glide.Glide.with(context).load(avatarUrl).placeholder(R.mipmap.ic_launcher_round).circleCrop().error(R.mipmap.ic_launcher_round).into(myselfAvatar);
            // Message type 7, or message type 4 with state 4, hides the time and shows the
            // chat_send_failed_iv icon.
            if (voiceMsgDetail.getMsgType() == 7 || (voiceMsgDetail.getMsgType() == 4 && voiceMsgDetail.getState() == 4)) {
                recordTime.setVisibility(View.GONE);
                sendFailedIcon.setVisibility(View.VISIBLE);
            }
        }

        // This check ignores the sender. The selected row switches to the voice_play drawable;
        // with playing on, the start is posted 100 ms later, and otherwise the animation is
        // stopped and voice_3 comes back.
        if (position == selectedPosition) {
            playIcon.setImageResource(R.drawable.voice_play);
            playAnimation = (AnimationDrawable) playIcon.getDrawable();
            durationText.setTextColor(context.getResources().getColor(R.color.color_3370FF));
            if (playAnimation != null) {
                if (playEnabled) {
                    handler.postDelayed(animationStarter, 100);
                } else {
                    playAnimation.stop();
                    playIcon.setImageResource(R.drawable.voice_3);
                    durationText.setTextColor(context.getResources().getColor(R.color.color_262628));
                }
            }
        }

        // The adapter does not change selection itself: in edit mode it passes the inverted
        // selected flag to the check listener. Both paths drop rapid repeat taps through
        // ClickGuard and check the position against the current list, which may have changed since
        // the row was built.
        rootView.findViewById(R.id.rl_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    if (checkListener != null && !ClickGuard.isRapidClick()) {
                        if (voiceDetails != null && position < voiceDetails.size() && position >= 0) {
                            checkListener.onItemChecked(position, !voiceDetails.get(position).isSelected());
                        }
                    }
                } else {
                    if (clickListener != null && !ClickGuard.isRapidClick()) {
                        if (voiceDetails != null && position < voiceDetails.size() && position >= 0) {
                            clickListener.onItemClick2(voiceMsgDetail, position);
                        }
                    }
                }
            }
        });

        rootView.findViewById(R.id.rl_item_container)
                .setOnLongClickListener(view -> onItemLongPress(voiceMsgDetail, position, view));
        return rootView;
    }

    public List<VoiceMsgDetail> getVoiceDetails() {
        return voiceDetails;
    }

    /**
     * Only the first voice-file entry with a matching voiceId is updated; non-voice-file matches
     * are skipped and the search goes on. The list redraws whenever it is non-empty, even if
     * nothing matched.
     */
    public void updateReadFlag(String voiceId, int readFlag) {
        if (voiceDetails != null && voiceDetails.size() > 0) {
            for (int i = 0; i < voiceDetails.size(); i++) {
                if (voiceDetails.get(i).getVoiceId() != null && voiceDetails.get(i).getVoiceId().equals(voiceId)) {
                    if (voiceDetails.get(i).isVoiceFile()) {
                        voiceDetails.get(i).setReadFlag(readFlag);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        clearSelection();
        notifyDataSetChanged();
    }

    /**
     * Unlike toggleEditMode, this keeps existing selections and marks one more entry, so position
     * must be a valid index when the list is non-empty.
     */
    public void toggleEditAndSelect(int position) {
        editMode = !editMode;
        if (voiceDetails.size() > 0) {
            voiceDetails.get(position).setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
    }

    public void setClickListener(OnVoiceMessageActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPlayEnabled(boolean playEnabled) {
        this.playEnabled = playEnabled;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * No redraw happens here; the flag applies the next time rows are bound.
     */
    public void setShowRecordTime(boolean showRecordTime) {
        this.showRecordTime = showRecordTime;
    }

    public interface OnItemCheckListener {
        /**
         * Receives the position and the selected state the user asked for, which is the inverse of
         * the current one.
         */
        void onItemChecked(int position, boolean isChecked);
    }

    public interface OnVoiceMessageActionListener {
        void onItemLongClick(View view, VoiceMsgDetail detail, int position);

        void onItemClick2(VoiceMsgDetail detail, int position);
    }
}
