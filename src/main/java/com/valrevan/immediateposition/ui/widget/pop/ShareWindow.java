/*
 * Offers a fixed store link for sharing through a BaseWindow popup. The constructor loads the
 * window_share layout into mainView, looks up four views and sends all their clicks to this
 * object's onClick. Depending on the view clicked, onClick sends the link to a chat app, opens it
 * through a custom URI, copies it to the clipboard or closes the window. The activity is kept so
 * the share intents can be started from it.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
public class ShareWindow extends BaseWindow implements View.OnClickListener {
    private FragmentActivity activity;
    private LinearLayout whatsappLy, copyLy, lineLy;
    private TextView disTv;
    private final String url = "https://play.google.com/store/apps/details?id=com.example.tracker";


    public ShareWindow(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        setLayout(R.layout.window_share);

        whatsappLy = mainView.findViewById(R.id.whatsappLy);
        lineLy = mainView.findViewById(R.id.lineLy);
        copyLy = mainView.findViewById(R.id.copyLy);
        disTv = mainView.findViewById(R.id.disTv);

        whatsappLy.setOnClickListener(this);
        copyLy.setOnClickListener(this);
        lineLy.setOnClickListener(this);
        disTv.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.whatsappLy:
                try {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    // setPackage limits the send to the one app with that package; if it is not
                    // installed, startActivity throws ActivityNotFoundException, which the catch
                    // turns into the no_fbm toast.
                    waIntent.setPackage("com.whatsapp");
                    waIntent.setType("text/plain");
                    String tex = url;
                    waIntent.putExtra(Intent.EXTRA_TEXT, tex);
                    activity.startActivity(waIntent);
                } catch (Exception e) {
                    ToastUtils.showLong(R.string.no_fbm);
                    e.printStackTrace();
                }
                break;
            case R.id.lineLy:
                try {
                    // The link is encoded and appended to this custom-scheme URI. If no app
                    // handles the scheme, the same toast is shown.
                    Uri uri = Uri.parse("line://msg/text/" + Uri.encode(url));
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    ToastUtils.showLong(R.string.no_fbm);
                    e.printStackTrace();
                }
                break;
            case R.id.copyLy:
                // Copying does not close the window; only the disTv click dismisses it.
                StringFormatUtils.copyToClipboard(activity, url);
                break;
            case R.id.disTv:
                dismiss();
                break;
        }
    }

    public interface ShareWindowListener {

        void onClick(String tag, int position);
    }
}
