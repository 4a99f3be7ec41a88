/*
 * Holds the registration form's fields, check box and two buttons, each found once by id in the
 * constructor.
 */
package com.belterix.ftjj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.yicheng.jiejing.R;

/**
 * View binding of activity_register.xml, in the form that view binding generates.
 */
public final class ActivityRegisterBinding {
    public final EditText etUsername;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final CheckBox cbProtocol;
    public final Button btnRegister;
    public final Button btnBack;

    private ActivityRegisterBinding(LinearLayout rootView) {
        etUsername = rootView.findViewById(R.id.etUsername);
        etPassword = rootView.findViewById(R.id.etPassword);
        etConfirmPassword = rootView.findViewById(R.id.etConfirmPassword);
        cbProtocol = rootView.findViewById(R.id.cbProtocol);
        btnRegister = rootView.findViewById(R.id.btnRegister);
        btnBack = rootView.findViewById(R.id.btnBack);
    }

    /**
     * BaseActivity.bind finds this method by its name and its View parameter through reflection,
     * so it must stay public and static with that signature; the root must be a LinearLayout or
     * the cast throws.
     */
    public static ActivityRegisterBinding bind(View rootView) {
        return new ActivityRegisterBinding((LinearLayout) rootView);
    }
}
