/*
 * Backs a list of recorded voices and keeps them sorted and free of duplicates through a TreeSet,
 * from which the visible list is rebuilt. Each row shows the record time converted from UTC and
 * hides redIv when state is 1. Its play icon animates for the playing row, and in edit mode a
 * radio button mirrors the voice's del flag. Deletion takes two steps: getSelectedVoices collects
 * the voices whose del is true, then deleteSelected removes those from both collections. Radio
 * taps are only reported to the listener; the adapter never changes del itself.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.command.Voice;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class VoiceAdapter extends BaseAdapter {
    private boolean editMode = false;
    private List<Voice> voices;
    private List<Voice> selectedVoices;
    /**
     * Ordered by Voice's natural ordering, so Voice must be Comparable; two voices that compare
     * equal are kept only once.
     */
    private TreeSet<Voice> sortedVoices;
    private Context context;
    private OnVoiceCheckListener listener;
    private boolean playing = false;
    /**
     * -1 means no row is playing, since it matches no position.
     */
    private int playingPosition = -1;

    public VoiceAdapter(Context context) {
        this.context = context;
        voices = new ArrayList<>();
        selectedVoices = new ArrayList<>();
        sortedVoices = new TreeSet<>();
    }

    public void setOnVoiceCheckListener(OnVoiceCheckListener l) {
        listener = l;
    }

    /**
     * Merges into the sorted set, then rebuilds voices from it. If A < B < C, adding [B, A] to [C]
     * yields [A, B, C]. A null or empty list changes nothing but still refreshes.
     */
    public void addVoices(List<Voice> list) {
        if (list != null && list.size() > 0) {
            sortedVoices.addAll(list);
            voices.clear();
            voices.addAll(sortedVoices);
        }

        notifyDataSetChanged();
    }

    public List<Voice> getVoices() {
        return voices;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    public void setPlayingPosition(int position) {
        this.playingPosition = position;
        notifyDataSetChanged();
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    /**
     * Uses whatever selectedVoices holds, so getSelectedVoices must be called first; removeAll
     * matches by equals while TreeSet.remove matches by compareTo.
     */
    public void deleteSelected() {
        voices.removeAll(selectedVoices);
        for (Voice voice : selectedVoices) {
            sortedVoices.remove(voice);
        }
        selectedVoices.clear();
        notifyDataSetChanged();
    }

    public List<Voice> getSelectedVoices() {
        // Rebuilt from the del flags on each call, and the same list object is returned, so later
        // calls change what earlier callers hold.
        selectedVoices.clear();
        if (voices != null && voices.size() > 0) {
            for (Voice voice : voices) {
                if (voice.del) {
                    selectedVoices.add(voice);
                }
            }
        }
        return selectedVoices;
    }

    /**
     * Sets state on every voice whose voiceId matches, and refreshes only if the list is
     * non-empty.
     */
    public void setVoiceState(String voiceId, int state) {
        if (voices != null && voices.size() > 0) {
            for (int i = 0; i < voices.size(); i++) {
                if (voices.get(i).voiceId.equals(voiceId)) {
                    voices.get(i).state = state;
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return voices == null ? 0 : voices.size();
    }

    @Override
    public Object getItem(int position) {
        return getVoice(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Voice getVoice(int position) {
        return voices.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.voice_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (editMode) {
            viewHolder.leftRb.setVisibility(View.VISIBLE);
            viewHolder.leftRb.setChecked(voices.get(position).del);
        } else {
            viewHolder.leftRb.setVisibility(View.GONE);
        }

        // Reattached on every getView so the click reports this row's position, not that of the
        // row the view last showed.
        viewHolder.leftRb.setOnClickListener(v -> onLeftRadioClick(position, v));

        if (voices.get(position).state == 1) {
            viewHolder.redIv.setVisibility(View.GONE);
        } else {
            viewHolder.redIv.setVisibility(View.VISIBLE);
        }

        viewHolder.dateTv.setText(DateUtils.convertUtcToLocal(voices.get(position).recTime));
        // Reset first so a recycled view does not keep another row's animation or stopped frame.
        viewHolder.playIv.setImageResource(R.drawable.voice_play);
        if (position == playingPosition) {
            // The cast only works if voice_play is an AnimationDrawable; otherwise it throws.
            AnimationDrawable playingVoiceAnim = (AnimationDrawable) viewHolder.playIv.getDrawable();
            if (playing) {
                playingVoiceAnim.start();
            } else {
                playingVoiceAnim.stop();
                // When paused, the playing row shows the voice_3 image instead of the animation.
                viewHolder.playIv.setImageResource(R.drawable.voice_3);
            }
        }

        viewHolder.timeTv.setText("30\"");
        return convertView;
    }

    private void onLeftRadioClick(int position, View v) {
        if (listener != null && !ClickGuard.isRapidClick()) {
            // Sends the opposite of the current del flag; the radio only shows a change once del
            // is updated and the list is redrawn.
            listener.onItemChecked(position, !voices.get(position).del);
        }
    }

    static class ViewHolder {
        @BindView(R.id.leftLy)
        LinearLayout leftLy;
        @BindView(R.id.leftRb)
        RadioButton leftRb;
        @BindView(R.id.redIv)
        ImageView redIv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.playIv)
        ImageView playIv;
        @BindView(R.id.timeTv)
        TextView timeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnVoiceCheckListener {
        void onItemChecked(int position, boolean checked);
    }
}
