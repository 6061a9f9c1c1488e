// Stand-in for MVPArms (com.jess.arms): only what this app calls.
package com.jess.arms.base;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Unlike MVPArms's BaseActivity, this stub never calls mPresenter.onDestroy() when the activity is
 * destroyed.
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity {
    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initData(savedInstanceState);
    }

    /** Injects mPresenter. */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /** Returns the layout id, or 0 for none. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);
}
