package com.cynonex.neptune.adapter;

import com.cynonex.neptune.bean.TagProductItemBean;

import d.d.b_2;

import f.a.a_2;

import java.util.List;

public final class HomeAdapter_Factory implements b_2<HomeAdapter> {
    public final a_2<List<TagProductItemBean>> dataProvider;

    public HomeAdapter_Factory(a_2<List<TagProductItemBean>> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public HomeAdapter get() {
        return newInstance(this.dataProvider.get());
    }

    public static HomeAdapter_Factory create(a_2<List<TagProductItemBean>> dataProvider) {
        return new HomeAdapter_Factory(dataProvider);
    }

    public static HomeAdapter newInstance(List<TagProductItemBean> list) {
        return new HomeAdapter(list);
    }
}
