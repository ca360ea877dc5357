/*
 * Lets the user pick which backend the API client talks to: one of six preset options, or a custom
 * address typed into the URL field. On opening, the screen reads the stored "server_address" key
 * and highlights and locks the matching option. Each tap on an option updates the highlight, the
 * field text and the pending serverType, but stores nothing. Saving from the title bar writes the
 * key to preferences, plus the URL when the choice is custom. It then points ApiClient at the URL
 * and rebuilds its service.
 */
package com.valrevan.immediateposition.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.databinding.ActivityUrlSettingBinding;
import com.valrevan.immediateposition.net.ApiClient;

public class UrlSettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUrlSettingBinding binding;
    /**
     * Key of the chosen server, seeded from the stored value. Saving without tapping an option
     * reapplies the stored key with whatever the field holds. An empty value means Save applies
     * nothing.
     */
    private String serverType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    private void initContent() {
        binding = ActivityUrlSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionAndStatusBarFont();
        binding.title.setRightText(R.string.save);
        // The field starts with the address the API client uses right now, not the preset URL of
        // the stored option.
        binding.etUrl.setText(ApiClient.BASE_URL);
        String serverAddress = SpUtils.getString("server_address");
        serverType = SpUtils.getString("server_address");
        // With nothing stored, the debug option is highlighted, but serverType stays empty, so
        // Save only closes the screen.
        if (!StringTextUtils.isNotEmpty(serverAddress)) {
            binding.tvDebug.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
        } else {
            // Only "custom" leaves the field editable. A stored value not listed here highlights
            // nothing and leaves the field as laid out.
            switch (serverAddress) {
                case "online":
                    binding.tvOnline.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
                    binding.etUrl.setEnabled(false);
                    break;
                case "online_abroad":
                    binding.tvOnlineAbroad.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
                    binding.etUrl.setEnabled(false);
                    break;
                case "pre":
                    binding.tvPreOnline.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
                    binding.etUrl.setEnabled(false);
                    break;
                case "pre_abroad":
                    binding.tvPreOnlineAbroad.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
                    binding.etUrl.setEnabled(false);
                    break;
                case "debug":
                    binding.tvDebug.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
                    binding.etUrl.setEnabled(false);
                    break;
                case "debug_dev":
                    binding.tvDebugDev.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
                    binding.etUrl.setEnabled(false);
                    break;
                case "custom":
                    binding.tvCustom.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
                    binding.etUrl.setEnabled(true);
                    break;
            }
        }

        binding.title.setRightClickListener(() -> saveServerAddress());

        binding.tvCustom.setOnClickListener(this);
        binding.tvOnline.setOnClickListener(this);
        binding.tvOnlineAbroad.setOnClickListener(this);
        binding.tvPreOnlineAbroad.setOnClickListener(this);
        binding.tvPreOnline.setOnClickListener(this);
        binding.tvDebug.setOnClickListener(this);
        binding.tvDebugDev.setOnClickListener(this);
    }


    // The selection is only applied when an option has been selected or stored
    private void saveServerAddress() {
        if (StringTextUtils.isNotEmpty(serverType)) {
            String url = binding.etUrl.getText().toString();
            // Example: text ending in "/app" is rejected with a toast and the screen stays open,
            // while "/app/" passes and is applied.
            if (!url.endsWith("/")) {
                ToastUtils.showShort(getResources().getString(R.string.switch_server_error));
                return;
            }

            // The key is persisted first. Replacing the base URL and rebuilding the service then
            // makes later requests use the new address.
            SpUtils.putString("server_address", serverType);
            if (serverType.equals("custom")) {
                // Only the custom option remembers its URL, so the next tap on custom restores it.
                SpUtils.putString("custom_server_address", url);
            }
            ApiClient.BASE_URL = url;
            ApiClient.initApiService();
        }
        // Also reached when serverType is empty, which closes the screen without changing
        // anything.
        finish();
    }

    /**
     * Clears all seven highlights so that only the option marked right after this call stays
     * highlighted.
     */
    private void resetServerButtons() {
        binding.tvOnline.setBackground(null);
        binding.tvOnlineAbroad.setBackground(null);
        binding.tvDebug.setBackground(null);
        binding.tvDebugDev.setBackground(null);

        binding.tvPreOnline.setBackground(null);
        binding.tvPreOnlineAbroad.setBackground(null);
        binding.tvCustom.setBackground(null);
    }

    @Override
    public void onClick(View view) {
        // Each preset branch follows the same steps: clear the highlights, mark its own option,
        // load its fixed URL, lock the field and record its key. Nothing is persisted until Save.
        int id = view.getId();
        if (R.id.tv_online == id) {
            resetServerButtons();
            binding.tvOnline.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
            binding.etUrl.setText("https://www.primary-server.example/app/api/");
            binding.etUrl.setEnabled(false);
            serverType = "online";
        } else if (R.id.tv_online_abroad == id) {
            resetServerButtons();
            binding.tvOnlineAbroad.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
            binding.etUrl.setText("https://www.abroad-server.example/app/api/");
            binding.etUrl.setEnabled(false);
            serverType = "online_abroad";
        } else if (R.id.tv_pre_online == id) {
            resetServerButtons();
            binding.tvPreOnline.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
            binding.etUrl.setText("https://pre.primary-server.example/app/api/");
            binding.etUrl.setEnabled(false);
            serverType = "pre";
        } else if (R.id.tv_pre_online_abroad == id) {
            resetServerButtons();
            binding.tvPreOnlineAbroad.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
            binding.etUrl.setText("https://pre.abroad-server.example/app/api/");
            binding.etUrl.setEnabled(false);
            serverType = "pre_abroad";
        } else if (R.id.tv_debug == id) {
            resetServerButtons();
            binding.tvDebug.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
            binding.etUrl.setText("http://192.168.100.87:9080/gpstrack/test/app/");
            binding.etUrl.setEnabled(false);
            serverType = "debug";
        } else if (R.id.tv_debug_dev == id) {
            resetServerButtons();
            binding.tvDebugDev.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
            binding.etUrl.setText("http://192.168.100.87:9080/gpstrack/dev/app/");
            binding.etUrl.setEnabled(false);
            serverType = "debug_dev";
        } else if (R.id.tv_custom == id) {
            resetServerButtons();
            binding.etUrl.setEnabled(true);
            binding.tvCustom.setBackground(AppCompatResources.getDrawable(this, R.drawable.white_rounded_rectangle_bg));
            String customServer = SpUtils.getString("custom_server_address");
            // isSpace treats null, empty and whitespace-only values as blank. In that case the
            // field falls back to the same URL that the debug preset loads.
            if (StringUtils.isSpace(customServer)) {
                binding.etUrl.setText("http://192.168.100.87:9080/gpstrack/test/app/");
            } else {
                binding.etUrl.setText(customServer);
            }
            binding.etUrl.setEnabled(true);
            serverType = "custom";
        }
    }
}
