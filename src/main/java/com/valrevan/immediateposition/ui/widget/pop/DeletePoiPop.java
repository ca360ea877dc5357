/*
 * Offers a delete action and a dismiss action in a BaseWindow popup. The constructor inflates the
 * layout via setLayout, finds the delete row and the dismiss text in mainView and routes both taps
 * to onClick.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;

public class DeletePoiPop extends BaseWindow implements View.OnClickListener {
    private FragmentActivity activity;
    private DeletePoiListener listener;
    private LinearLayout deleteLv;
    private TextView disTv;

    public DeletePoiPop(FragmentActivity context) {
        super(context);
        activity = context;
        setLayout(R.layout.delete_poi);
        deleteLv = mainView.findViewById(R.id.deleteLv);
        disTv = mainView.findViewById(R.id.disTv);
        deleteLv.setOnClickListener(this);
        disTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteLv:
                // The DeletePoiListener set through onDeletePoi is called before the popup closes;
                // the dismiss text only closes it.
                listener.onClick();
                dismiss();
                break;
            case R.id.disTv:
                dismiss();
                break;
        }
    }

    public void onDeletePoi(DeletePoiListener listener) {
        this.listener = listener;
    }

    public interface DeletePoiListener {
        void onClick();
    }
}
