/*
 * Shows a confirmation popup on BaseWindow whose title and message switch between a
 * delete-customer prompt and a reset-password prompt, chosen by the tag given to the constructor.
 * The constructor inflates the layout through setLayout, finds the four text views in mainView and
 * routes both buttons to onClick. Confirming dismisses the popup and then calls the
 * DeleteCustomListener registered through onDeleteCustom.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;

public class DeleteCustormPop extends BaseWindow implements View.OnClickListener {
    private FragmentActivity context;
    private DeleteCustomListener listener;
    private TextView cancelTv;
    private TextView determineTv;
    private TextView delete_titleTv;
    private TextView delete_contentTv;

    public DeleteCustormPop(FragmentActivity context, String tag) {
        super(context);
        this.context = context;
        setLayout(R.layout.delete_custorm);
        delete_titleTv = mainView.findViewById(R.id.delete_titleTv);
        cancelTv = mainView.findViewById(R.id.cancelTv);
        determineTv = mainView.findViewById(R.id.determineTv);
        delete_contentTv = mainView.findViewById(R.id.delete_contentTv);
        cancelTv.setOnClickListener(this);
        determineTv.setOnClickListener(this);
        initView(tag);
    }

    /**
     * Only the exact tag "delete" selects the delete texts; any other non-null tag, such as
     * "reset", gets the reset-password texts, and tag must be non-null because equals is called on
     * it.
     */
    private void initView(String tag) {
        if (tag.equals("delete")) {
            delete_titleTv.setText(R.string.delete_customer);
            delete_contentTv.setText(R.string.want_to_delete);
        } else {
            delete_titleTv.setText(R.string.reset_password);
            delete_contentTv.setText(R.string.determine_reset_password_to_123456);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.determineTv:
                dismiss();
                listener.deleteCustomListener();
                break;
        }
    }

    public void onDeleteCustom(DeleteCustomListener listener) {
        this.listener = listener;
    }

    public interface DeleteCustomListener {
        void deleteCustomListener();
    }
}
