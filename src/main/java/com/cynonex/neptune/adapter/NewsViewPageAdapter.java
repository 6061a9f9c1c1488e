package com.cynonex.neptune.adapter;

import a.l.a.g_2;
import a.l.a.m;

import androidx.fragment.app.Fragment;

import g.e.b.e_2;

import java.util.List;

public final class NewsViewPageAdapter extends m {
    public List<Fragment> flist;
    public List<String> title;

    @Override
    public int getCount() {
        return this.title.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.flist.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.title.get(position);
    }

    public NewsViewPageAdapter(g_2 fragmentManager, List<String> title, List<Fragment> flist) {
        super(requireArguments(fragmentManager, title, flist));
        this.title = title;
        this.flist = flist;
    }

    // Argument checks have to run before the superclass constructor
    private static g_2 requireArguments(g_2 fragmentManager, List<String> title, List<Fragment> flist) {
        if (fragmentManager == null) {
            e_2.a("fragmentManager");
            throw null;
        } else if (title == null) {
            e_2.a("title");
            throw null;
        } else if (flist != null) {
            return fragmentManager;
        } else {
            e_2.a("flist");
            throw null;
        }
    }

    public final List<String> getTitle() {
        return this.title;
    }

    public final void setTitle(List<String> list) {
        if (list != null) {
            this.title = list;
        } else {
            e_2.a("<set-?>");
            throw null;
        }
    }

    public final List<Fragment> getFlist() {
        return this.flist;
    }

    public final void setFlist(List<Fragment> list) {
        if (list != null) {
            this.flist = list;
        } else {
            e_2.a("<set-?>");
            throw null;
        }
    }
}
