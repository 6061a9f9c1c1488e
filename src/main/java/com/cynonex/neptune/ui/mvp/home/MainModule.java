/*
 * Supplies the home screen's bindings from the view and Context passed at construction. They are
 * the view itself, HomeModel bound as the Model contract, an empty product list and vertical
 * layout managers.
 */
package com.cynonex.neptune.ui.mvp.home;

import android.content.Context;

import com.cynonex.neptune.bean.TagProductItemBean;
import com.cynonex.neptune.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public  final class MainModule {
    public Context context;
    public HomeContract.HomeView homeView;

    public MainModule(HomeContract.HomeView view, Context context) {
        this.context = context;
        this.homeView = view;
    }

    public final WrapContentLinearLayoutManager provideLinea() {
        // 1 = vertical orientation
        return new WrapContentLinearLayoutManager(context, 1, false);
    }

    /**
     * Binds the concrete HomeModel to the HomeContract.Model interface by returning it unchanged.
     */
    public final HomeContract.Model provideModel(HomeModel homeModel) {
        return homeModel;
    }

    public final HomeContract.HomeView provideMainView() {
        return homeView;
    }


    public final WrapContentLinearLayoutManager provideVertocalLinea() {
        // 1 = vertical orientation
        return new WrapContentLinearLayoutManager(context, 1, false);
    }

    /**
     * Returns a new empty ArrayList on every call; DaggerMainComponent caches it, so the adapter
     * and the fragment share one list.
     */
    public final List<TagProductItemBean> provideProductList() {
        return new ArrayList<TagProductItemBean>();
    }
}
