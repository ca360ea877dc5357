/*
 * Keeps DialogFragments in first-in, first-out order and shows them only while started is true.
 * pause and clear stop display, and clear also empties the list. resume shows at most one queued
 * dialog per call.
 */
package com.valrevan.immediateposition.core.util.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedList;
import java.util.List;

public class DialogQueue {
    private FragmentManager fragmentManager;
    private List<DialogFragment> queue;
    private boolean started = false;

    public DialogQueue(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        queue = new LinkedList<>();
    }

    private void showNext() {
        if (!started || queue.size() == 0)
            return;
        // The head is removed before the isAdded check, so a dialog that is already added is
        // dropped from the queue without being shown again.
        DialogFragment dialog = queue.remove(0);
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, null);
        }
    }

    public void clear() {
        started = false;
        queue.clear();
    }

    public void pause() {
        started = false;
    }

    public void resume() {
        started = true;
        showNext();
    }
}
