/*
 * A confirmation popup built on BaseWindow. Its cancel button just dismisses, while its confirm
 * button calls the registered onClickDetermine and then dismisses.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.immediateposition.R;

public class DeleteGroupPop extends BaseWindow implements View.OnClickListener {

    private TextView cancelTv, determineTv;
    private onClickDetermine listener;

    public DeleteGroupPop(FragmentActivity activity) {
        super(activity);
        // The lookups below read mainView, so they come after setLayout.
        setLayout(R.layout.delete_group_pop);
        cancelTv = mainView.findViewById(R.id.bt_cancel);
        determineTv = mainView.findViewById(R.id.tv_confirm);
        cancelTv.setOnClickListener(this);
        determineTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                listener.onClick();
                dismiss();
                break;
        }
    }

    /**
     * Must be called before confirm is tapped, since onClick invokes the listener without a null
     * check.
     */
    public void onItemClickListener(onClickDetermine _listener) {
        listener = _listener;
    }

    public interface onClickDetermine {
        void onClick();
    }

}
