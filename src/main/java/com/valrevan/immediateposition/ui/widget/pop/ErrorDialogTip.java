/*
 * Summarizes a batch operation in a BaseWindow popup: how many items succeeded and which IMEIs
 * failed. The constructor stores the count, the failure list and an activityType code, inflates
 * the layout and calls initView, which picks the success and failure texts by that code and fills
 * the error text with the failed IMEIs one per line. Its single button dismisses the popup and
 * finishes the activity held in context unless it is already finishing.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;

import java.util.List;

public class ErrorDialogTip extends BaseWindow implements View.OnClickListener {
    private FragmentActivity activity;
    private int successful;
    /**
     * Raw List; each element is turned into text by string concatenation, so any element type can
     * be shown.
     */
    private List failimei;
    private int activityType;
    private TextView error_tipTv;
    private TextView sucessfulTv;
    private TextView add_failTv;
    private Button error_tipBt;


    public ErrorDialogTip(FragmentActivity context, int successful, List failimei, int activityType) {
        super(context);
        activity = context;
        this.successful = successful;
        this.failimei = failimei;
        this.activityType = activityType;

        setLayout(R.layout.error_dialog_tip);
        error_tipTv = mainView.findViewById(R.id.error_tipTv);
        sucessfulTv = mainView.findViewById(R.id.sucessfulTv);
        error_tipBt = mainView.findViewById(R.id.error_tipBt);
        add_failTv = mainView.findViewById(R.id.add_failTv);
        error_tipBt.setOnClickListener(this);
        initView();


    }

    private void initView() {
        //成功有多少个，失败了多少个，失败的imei 换行显示


        if (activityType == 7) {        //添加
            // successful + "" turns the count into a String before it is formatted into the
            // resource text, so 3 becomes "3"; codes other than 7, 4, 5 and 6 leave both texts as
            // the layout defines them.
            sucessfulTv.setText(String.format(activity.getString(R.string.successfully_imported), successful + ""));
            add_failTv.setText(R.string.add_fail_imei);
        } else if (activityType == 4) {     //续费

            sucessfulTv.setText(String.format(activity.getString(R.string.successful_renewal), successful + ""));
            add_failTv.setText(R.string.failed_renewal_imei);

        } else if (activityType == 5) {       //销售

            sucessfulTv.setText(String.format(activity.getString(R.string.successful_sales), successful + ""));
            add_failTv.setText(R.string.sales_false_imei);

        } else if (activityType == 6) {        //转移

            sucessfulTv.setText(String.format(activity.getString(R.string.transfer_successfully), successful + ""));
            add_failTv.setText(R.string.transfer_failed_imei);
        }


        // error_tipTv is replaced only when CollectionUtils.isNotEmpty accepts the list; otherwise it keeps its layout
        // text.
        if (CollectionUtils.isNotEmpty(failimei)) {
            // Each IMEI is followed by a newline, so a list of "A" and "B" yields "A\nB\n" with a
            // trailing line break.
            String device = "";
            for (int i = 0; i < failimei.size(); i++) {

                device += failimei.get(i) + "\n";
            }
            error_tipTv.setText(device);
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_tipBt:
                dismiss();
                // Finish is skipped when the activity is already finishing.
                if (!context.isFinishing())
                    context.finish();
                break;
        }
    }
}
