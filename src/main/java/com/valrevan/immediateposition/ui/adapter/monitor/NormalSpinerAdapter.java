/*
 * Spinner adapter over plain strings, passing the context straight to AbstractSpinerAdapter.
 */
package com.valrevan.immediateposition.ui.adapter.monitor;

import android.content.Context;

import com.valrevan.immediateposition.ui.adapter.AbstractSpinerAdapter;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

    public NormalSpinerAdapter(Context context) {
        super(context);
    }
}
