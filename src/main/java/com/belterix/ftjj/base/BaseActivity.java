/*
 * Sets up a screen in a fixed order: action bar up arrow, layout from initContentView, binding of
 * that layout, optional ad helper, then initView. bind finds the binding class by reflection from
 * the subclass's type argument, so initView may already use viewBinding, context and adControl.
 */
package com.belterix.ftjj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.yingyongduoduo.ad.AdHelper;

import java.lang.reflect.ParameterizedType;

/**
 * A screen with a view binding of type VB and the action bar's up arrow.
 */
public abstract class BaseActivity<VB> extends Activity {
    protected Context context;
    protected VB viewBinding;
    protected AdHelper adControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(initContentView(savedInstanceState));
        // setContentView puts the inflated layout in as the only child of android.R.id.content, so
        // child 0 is its root.
        viewBinding = bind(getClass(), ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        if (isUserADControl()) {
            adControl = new AdHelper();
        }
        initView();
    }

    protected abstract int initContentView(Bundle savedInstanceState);

    protected abstract void initView();

    public boolean isUserADControl() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and just closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Binds root with the binding class that the screen class gives as its type argument. */
    @SuppressWarnings("unchecked")
    static <VB> VB bind(Class<?> screen, View root) {
        // The screen class must directly extend BaseActivity or BaseFragment with a concrete
        // binding class as the argument, e.g. a class declared as extends
        // BaseActivity<ActivityAboutBinding>; otherwise this cast fails.
        Class<?> binding = (Class<?>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the binding's static bind(View), which is why the receiver is null.
            return (VB) binding.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
