/*
 * Shows the about screen: the app's icon, name, a fixed version string and a support contact read
 * from manifest metadata, plus two rows that open protocol pages. BaseActivity takes the layout
 * from initContentView and later calls initView, which relies on viewBinding and context being
 * ready by then.
 */
package com.belterix.ftjj.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.belterix.ftjj.base.BaseActivity;
import com.belterix.ftjj.databinding.ActivityAboutBinding;
import com.belterix.xdwl.util.PublicUtil;
import com.yicheng.jiejing.R;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    private void showUserAgreement(View view) {
        // The number tells ProtocolActivity which document to show, so this row and the privacy
        // row must keep different values (4 here, 5 there).
        ProtocolActivity.startIntent(this, 4);
    }

    private void showPrivacyPolicy(View view) {
        ProtocolActivity.startIntent(this, 5);
    }

    private void initTitle() {
        setTitle("关于我们");
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        initTitle();
        ImageView mIvIcon = findViewById(R.id.ivIcon);
        // The icon resource id comes from the app's own ApplicationInfo, so this image always
        // matches the installed launcher icon.
        mIvIcon.setImageResource(PublicUtil.getAppInfo(context).applicationInfo.icon);
        viewBinding.tvAppName.setText(PublicUtil.getAppName(this));
        // The version text is a literal and is not read from package info.
        viewBinding.tvVersion.setText("V3.4.2");
        viewBinding.tvQq
                .setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        viewBinding.userAgreementView.setOnClickListener(view -> showUserAgreement(view));
        viewBinding.privacyPolicyView.setOnClickListener(view -> showPrivacyPolicy(view));
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow behaves like the back key, and returning true stops the
            // superclass from handling it again.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
