/*
 * Adapts the library base fragment to a layout-id pattern: initView inflates getLayout() into the
 * container without attaching it, onViewCreated passes that root to the abstract initView(View),
 * and the library's initData(Bundle) calls the no-argument initData, dropping the bundle.
 */
package com.cynonex.neptune.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.mvp.IPresenter;

public abstract class BaseFragment<P extends IPresenter> extends com.jess.arms.base.BaseFragment<P> {
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayout(), container, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void initData(Bundle bundle) {
        initData();
    }

    public abstract void initData();

    public abstract void initView(View rootView);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract int getLayout();

}
