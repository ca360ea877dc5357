/*
 * Shows a slide-up popup with a text field for a group name: OK passes a name that is not blank to
 * the listener and closes, and Cancel only closes.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;

public class AddPoiGroupPop extends BaseWindow implements View.OnClickListener{
    private EditText add_groupEt;
    private AddPoiGroupListener listener;
    public interface AddPoiGroupListener {
        void onClick(String name);
    }
    public AddPoiGroupPop(FragmentActivity context, AddPoiGroupListener listener){
        super(context);
        setLayout(R.layout.add_poi_group);
        add_groupEt = mainView.findViewById(R.id.add_groupEt);
        TextView cancelBtn = mainView.findViewById(R.id.cancelBtn);
        TextView okBtn = mainView.findViewById(R.id.okBtn);
        // The text field sends its taps here as well, but its id matches neither branch, so
        // tapping it does nothing extra.
        add_groupEt.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.cancelBtn == id){
            dismiss();
        }else if(R.id.okBtn == id){
            // isSpace is true for empty or whitespace-only text, so "  " gets a toast and the
            // popup stays open; accepted text reaches the listener untrimmed, so " Home " keeps
            // its spaces.
            String editText = add_groupEt.getText().toString();
            if(StringUtils.isSpace(editText)){
                ToastUtils.showShort(R.string.input_cannot_be_empty);
                return;
            }
            listener.onClick(editText);
            dismiss();
        }
    }
}
