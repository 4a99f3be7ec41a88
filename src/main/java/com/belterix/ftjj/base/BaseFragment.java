/*
 * Inflates the fragment's layout, binds it through the same reflection as BaseActivity, then runs
 * initView and initData, both of which may use binding and context. Permission answers are
 * forwarded to PermissionHelper.
 */
package com.belterix.ftjj.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belterix.ftjj.util.PermissionHelper;

/**
 * A fragment with a view binding of type VB.
 */
public abstract class BaseFragment<VB> extends Fragment {
    protected Context context;
    protected View rootView;
    protected VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
        binding = BaseActivity.bind(getClass(), rootView);
        initView();
        initData();
        return rootView;
    }

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected abstract void initData();

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code is passed on; PermissionHelper checks the permission again itself,
        // so permissions and grantResults are not needed.
        PermissionHelper.onRequestPermissionsResult(context, requestCode);
    }
}
