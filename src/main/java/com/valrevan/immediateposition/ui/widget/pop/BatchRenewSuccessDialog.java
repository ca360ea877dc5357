/*
 * Popup that summarizes a batch operation: a header built from the success count, a label picked
 * by activityType, and the failimei entries one per line, closed by a single button. All texts are
 * filled once, in the constructor, from the values passed in.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;

import java.util.List;

/**
 * 批量续费错误提示
 */
public class BatchRenewSuccessDialog extends BaseWindow implements View.OnClickListener{
   private FragmentActivity activity;
   private int successful;
   private List failimei;
   private TextView error_tipTv,sucessfulTv, add_failTv;
   private Button error_tipBt;
   private int activityType;
   public BatchRenewSuccessDialog(FragmentActivity activity, int successful, List failimei, int activityType){
      super(activity);
      this.activity=activity;
      this.successful=successful;
      this.failimei=failimei;
      this.activityType = activityType;
      setLayout(R.layout.error_dialog_tip);
      error_tipTv=mainView.findViewById(R.id.error_tipTv);
      sucessfulTv=mainView.findViewById(R.id.sucessfulTv);
      error_tipBt=mainView.findViewById(R.id.error_tipBt);
      add_failTv = mainView.findViewById(R.id.add_failTv);
      error_tipBt.setOnClickListener(this);
      initView();
   }

   private void initView() {
      // Types 7, 5 and 6 each format the success count into their own header string and set a
      // matching label over the failure list. Type 4 shows a warning header and appends the
      // renewal-success text to the count, so 3 gives "3" followed by that text. Any other value
      // leaves both views as the layout set them.
      if(activityType == 7) {
         sucessfulTv.setText(String.format(activity.getString(R.string.successfully_imported), successful + ""));
         add_failTv.setText(R.string.add_fail_imei);
      }else if(activityType == 4) {
         sucessfulTv.setText(R.string.warn_prompt);
         add_failTv.setText(successful + activity.getString(R.string.tips_renewal_success));
      } else if(activityType == 5) {
         sucessfulTv.setText(String.format(activity.getString(R.string.successful_sales), successful + ""));
         add_failTv.setText(R.string.sales_false_imei);
      } else if(activityType == 6) {
         sucessfulTv.setText(String.format(activity.getString(R.string.transfer_successfully), successful + ""));
         add_failTv.setText(R.string.transfer_failed_imei);
      }

      String error="";
      // Each entry is followed by a newline, so ["a", "b"] gives "a\nb\n", and an empty list
      // leaves the text empty.
      for (int i=0;i<failimei.size();i++){
         error+=failimei.get(i)+ "\n";
      }
      error_tipTv.setText(error);
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      if(R.id.error_tipBt == id){
         dismiss();
      }
   }
}
