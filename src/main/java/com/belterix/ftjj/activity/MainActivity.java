/*
 * Hosts HomeFragment as the whole content of the launcher screen, with no layout of its own.
 */
package com.belterix.ftjj.activity;

import android.app.Activity;
import android.os.Bundle;

import com.belterix.ftjj.fragment.HomeFragment;

/**
 * The launcher: the home map, full screen.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the fragment, and
        // replacing it here would throw away the restored one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
