/*
 * Dagger factory that builds a HomeAdapter from a provided list of tag product items. get() asks
 * the provider for a list and passes it to newInstance, and create() and newInstance() let callers
 * build the factory or the adapter directly.
 */
package com.cynonex.neptune.adapter;

import com.cynonex.neptune.bean.TagProductItemBean;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

public final class HomeAdapter_Factory implements Factory<HomeAdapter> {
    public final Provider<List<TagProductItemBean>> dataProvider;

    public HomeAdapter_Factory(Provider<List<TagProductItemBean>> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public HomeAdapter get() {
        // The provider is queried on every get(), so each adapter gets whatever list the provider
        // supplies at that moment.
        return newInstance(this.dataProvider.get());
    }

    public static HomeAdapter_Factory create(Provider<List<TagProductItemBean>> dataProvider) {
        return new HomeAdapter_Factory(dataProvider);
    }

    public static HomeAdapter newInstance(List<TagProductItemBean> list) {
        return new HomeAdapter(list);
    }
}
