/*
 * Hosts the password-reset screen. It reads the account name and email passed in as intent extras,
 * sets the title, and on first creation places a SetNewPasswordFragment built from them into the
 * fragment container.
 */
package com.valrevan.immediateposition.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.databinding.ActivityForgetPasswordBinding;
import com.valrevan.immediateposition.ui.fragment.SetNewPasswordFragment;

@Route("ForgetPassword")
public class ForgetPasswordActivity extends BaseActivity {

    private ActivityForgetPasswordBinding binding;

    /**
     * Gives an empty string only when there is no intent; otherwise it returns whatever
     * getStringExtra gives, which is null if the "email" extra is absent.
     */
    private String getEmail() {
        Intent it = getIntent();
        return it == null ? "" : it.getStringExtra("email");
    }

    private String getUserName() {
        Intent it = getIntent();
        return it == null ? "" : it.getStringExtra("userName");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setTitle(R.string.forget_password);
        setImmersionAndStatusBarFont();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            SetNewPasswordFragment fragment = SetNewPasswordFragment.newInstance(getUserName(), getEmail());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
