/*
 * Shows a registration form that checks the username, password, confirmation and agreement
 * checkbox locally. Only when every check passes does it send the name and password to the
 * server's register call through HttpHelper. register reads the fields fresh on each click, so no
 * form state is kept between attempts.
 */
package com.belterix.ftjj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.belterix.ftjj.base.BaseActivity;
import com.belterix.ftjj.databinding.ActivityRegisterBinding;
import com.belterix.ftjj.util.ToastUtil;
import com.belterix.ftjj.util.http.ResponseCallback;
import com.belterix.ftjj.util.http.HttpHelper;
import com.belterix.xdwl.ApiResponse;
import com.belterix.xdwl.common.dto.RegisterUserDto;
import com.yicheng.jiejing.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    private void onRegisterClick(View view) {
        register();
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * True if str contains any character other than a letter or a digit, using find() so a single
     * match anywhere is enough.
     */
    private Boolean hasSpecialCharacter(String str) {
        String regEx = "[^A-Za-z0-9]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    private void initProtocol() {

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("同意《用户协议》和《隐私政策》");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startIntent(context, 1);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startIntent(context, 2);
            }
        };

        // The label has 15 characters. Offsets 2 to 8 cover 《用户协议》 (indices 2 to 7), and 9 to the
        // end cover 《隐私政策》. Each bracketed title therefore opens ProtocolActivity with argument 1
        // or 2.
        spannableStringBuilder.setSpan(userAgreementSpan, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicySpan, 9, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.cbProtocol.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3D5AFE")), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3D5AFE")), 9, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod dispatches touches on the text to the ClickableSpans; without it the
        // spans get no clicks.
        viewBinding.cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // setText runs again after the colour spans are added, so the text shown carries both the
        // links and their colour.
        viewBinding.cbProtocol.setText(spannableStringBuilder);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so one
     * message appears per click. Lengths are measured after trim: the name must be 3 to 11
     * characters and the password 6 to 16, so " ab " fails as length 2.
     */
    private void register() {
        String name = viewBinding.etUsername.getText().toString().trim();
        String pwd = viewBinding.etPassword.getText().toString().trim();
        String rePwd = viewBinding.etConfirmPassword.getText().toString().trim();
        if (name.length() < 3 || name.length() > 11) {
            ToastUtil.showToast("请输入3-11位的用户名");
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtil.showToast("请输入6-16位的密码");
            return;
        }
        // Any character outside A–Z, a–z and 0–9 rejects the password, non-ASCII letters included.
        // For example, "abc12!" passes the length check with 6 characters but fails here.
        if (hasSpecialCharacter(pwd)) {
            ToastUtil.showToast("密码只能输入字母和数字");
            return;
        }
        if (!pwd.equals(rePwd)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        if (!viewBinding.cbProtocol.isChecked()) {
            ToastUtil.showToast("请先勾选同意用户协议和隐私政策");
            return;
        }
        // Only name and password are sent; the confirmation and checkbox are local checks. On
        // success a toast is shown and this screen closes.
        HttpHelper.request(context, true, HttpHelper.getApi().register(new RegisterUserDto(name, pwd)), new ResponseCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                ToastUtil.showToast("注册成功！");
                RegisterActivity.this.finish();
            }
        });
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitle("用户注册");
        initProtocol();
        viewBinding.btnRegister.setOnClickListener(this::onRegisterClick);
        viewBinding.btnBack.setOnClickListener(this::onCancelClick);
    }
}
