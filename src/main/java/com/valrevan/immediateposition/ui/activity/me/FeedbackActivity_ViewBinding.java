/*
 * Looks up the views of a FeedbackActivity layout from a root view, stores them in the activity's
 * fields and routes text changes and clicks back to it, and unbind reverses this. Text typed into
 * the content box goes to target.onTextChanged. Every click, from the three image slots, the three
 * delete icons and the view bound only for its click, goes to the one target.onViewClicked, which
 * has only the View passed in to tell them apart. The constructor runs once on the UI thread, and
 * unbind may run only once after it.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null also marks the binding as released.
     */
    private FeedbackActivity target;

    private View viewContent;
    /**
     * Kept because a TextView can hold several watchers and removes one only when given the same
     * instance, so unbind needs this exact object.
     */
    private TextWatcher contentWatcher;
    private View viewOneImage;
    private View viewTwoImage;
    private View viewThreeImage;
    private View viewOneDelete;
    private View viewTwoDelete;
    private View viewThreeDelete;
    private View viewClickOnly;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        // Throws, naming the quoted description, if the id is absent, and castView on the next
        // line throws in the same way if the view is not an EditText.
        viewContent = Utils.findRequiredView(source, R.id.contentEt, "field 'contentEt' and method 'onTextChanged'");
        target.contentEt = Utils.castView(viewContent, R.id.contentEt, "field 'contentEt'", EditText.class);
        // Created only after castView succeeds, so a wrong view type throws before any listener is
        // attached.
        contentWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this callback forwards to the activity, passing the values as the TextView
                // reports them: typing one character at the end of "ab" gives start 2, before 0
                // and count 1.
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) viewContent).addTextChangedListener(contentWatcher);
        viewOneImage = Utils.findRequiredView(source, R.id.one_imageLv, "field 'one_imageLv' and method 'onViewClicked'");
        target.one_imageLv = Utils.castView(viewOneImage, R.id.one_imageLv, "field 'one_imageLv'", LinearLayout.class);
        // A click that arrives before the previous one is released on the main thread is dropped,
        // so a quick double tap on an image slot runs onViewClicked once.
        viewOneImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured constructor parameter, so the activity stays
                // reachable from this listener until unbind removes it.
                target.onViewClicked(v);
            }
        });
        target.one_pictureIv = Utils.findRequiredViewAsType(source, R.id.one_pictureIv, "field 'one_pictureIv'", ImageView.class);
        target.two_pictureIv = Utils.findRequiredViewAsType(source, R.id.two_pictureIv, "field 'two_pictureIv'", ImageView.class);
        target.three_pictureIv = Utils.findRequiredViewAsType(source, R.id.three_pictureIv, "field 'three_pictureIv'", ImageView.class);
        viewTwoImage = Utils.findRequiredView(source, R.id.two_imageLv, "field 'two_imageLv' and method 'onViewClicked'");
        target.two_imageLv = Utils.castView(viewTwoImage, R.id.two_imageLv, "field 'two_imageLv'", LinearLayout.class);
        viewTwoImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewThreeImage = Utils.findRequiredView(source, R.id.three_imageLv, "field 'three_imageLv' and method 'onViewClicked'");
        target.three_imageLv = Utils.castView(viewThreeImage, R.id.three_imageLv, "field 'three_imageLv'", LinearLayout.class);
        viewThreeImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewOneDelete = Utils.findRequiredView(source, R.id.one_deleteIv, "field 'one_deleteIv' and method 'onViewClicked'");
        target.one_deleteIv = Utils.castView(viewOneDelete, R.id.one_deleteIv, "field 'one_deleteIv'", ImageView.class);
        viewOneDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewTwoDelete = Utils.findRequiredView(source, R.id.two_deleteIv, "field 'two_deleteIv' and method 'onViewClicked'");
        target.two_deleteIv = Utils.castView(viewTwoDelete, R.id.two_deleteIv, "field 'two_deleteIv'", ImageView.class);
        viewTwoDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewThreeDelete = Utils.findRequiredView(source, R.id.three_deleteIv, "field 'three_deleteIv' and method 'onViewClicked'");
        target.three_deleteIv = Utils.castView(viewThreeDelete, R.id.three_deleteIv, "field 'three_deleteIv'", ImageView.class);
        viewThreeDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.contactEt = Utils.findRequiredViewAsType(source, R.id.contactEt, "field 'contactEt'", EditText.class);
        target.content_numTv = Utils.findRequiredViewAsType(source, R.id.content_numTv, "field 'content_numTv'", TextView.class);
        target.picture_numTv = Utils.findRequiredViewAsType(source, R.id.picture_numTv, "field 'picture_numTv'", TextView.class);
        target.feedback_titleEt = Utils.findRequiredViewAsType(source, R.id.feedback_titleEt, "field 'feedback_titleEt'", TextView.class);
        target.recording_time_spinner = Utils.findRequiredViewAsType(source, R.id.recording_time_spinner, "field 'recording_time_spinner'", AppCompatSpinner.class);
        // Bound for its click only, so no activity field receives it, and viewClickOnly is the
        // only reference unbind can use to detach it.
        viewClickOnly = Utils.findRequiredView(source, R.id.subTv, "method 'onViewClicked'");
        viewClickOnly.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Held in a local so the field can be cleared first while the nulling below still reaches
        // the activity.
        FeedbackActivity target = this.target;
        // A second call sees null and throws rather than touching views that were released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on, activity code that reads these fields gets null, so it must not use these
        // views after unbind.
        target.contentEt = null;
        target.one_imageLv = null;
        target.one_pictureIv = null;
        target.two_pictureIv = null;
        target.three_pictureIv = null;
        target.two_imageLv = null;
        target.three_imageLv = null;
        target.one_deleteIv = null;
        target.two_deleteIv = null;
        target.three_deleteIv = null;
        target.contactEt = null;
        target.content_numTv = null;
        target.picture_numTv = null;
        target.feedback_titleEt = null;
        target.recording_time_spinner = null;

        ((TextView) viewContent).removeTextChangedListener(contentWatcher);
        // Dropped only after the removal just above, which needed this same instance to find the
        // watcher.
        contentWatcher = null;
        viewContent = null;
        // Clearing each click listener removes the last path from these views back to the
        // activity.
        viewOneImage.setOnClickListener(null);
        viewOneImage = null;
        viewTwoImage.setOnClickListener(null);
        viewTwoImage = null;
        viewThreeImage.setOnClickListener(null);
        viewThreeImage = null;
        viewOneDelete.setOnClickListener(null);
        viewOneDelete = null;
        viewTwoDelete.setOnClickListener(null);
        viewTwoDelete = null;
        viewThreeDelete.setOnClickListener(null);
        viewThreeDelete = null;
        viewClickOnly.setOnClickListener(null);
        viewClickOnly = null;
    }
}
