/*
 * Renames a group in a BaseWindow popup: it pre-fills an edit field with the current name and, on
 * OK, hands the group id given at construction together with the edited text to the
 * onClickDetermine listener. Cancel only dismisses.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;

public class EditGroupNamePop extends BaseWindow implements View.OnClickListener {

    private Context context;
    private EditText nameEt;
    private TextView cancelTv;
    private TextView determineTv;

    private onClickDetermine listener;
    private int placeGroupId;
    private String groupName;

    public EditGroupNamePop(FragmentActivity context, int placeGroupId, String groupName) {
        super(context);
        this.context = context;
        this.placeGroupId = placeGroupId;
        this.groupName = groupName;

        setLayout(R.layout.edit_group_name_pop);
        nameEt = mainView.findViewById(R.id.nameEt);
        cancelTv = mainView.findViewById(R.id.cancelBtn);
        determineTv = mainView.findViewById(R.id.okBtn);


        nameEt.setText(groupName);
        // Places the cursor after the last character of the pre-filled name; groupName must be
        // non-null because its length is read here.
        nameEt.setSelection(groupName.length());

        cancelTv.setOnClickListener(this);
        determineTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.okBtn:
                // The popup is dismissed before the listener runs, and the text is passed without
                // checks, so an empty or unchanged name still reaches the listener.
                dismiss();
                listener.onClick(placeGroupId, nameEt.getText().toString());
                break;
        }
    }


    public void onClickDetermine(onClickDetermine listener) {
        this.listener = listener;
    }

    public interface onClickDetermine {
        void onClick(int placeGroupId, String groupName);
    }

}
