/*
 * Shows the settings layout and opens the About or registration screen when its row is tapped;
 * nothing is stored here.
 */
package com.belterix.ftjj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yicheng.jiejing.R;

/**
 * Settings, from home's menu: the way to the About and registration screens.
 */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        // Each tap starts a new screen on top, and this screen stays in the back stack.
        findViewById(R.id.tvAbout).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.tvRegister).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }
}
