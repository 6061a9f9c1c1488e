/*
 * Fragment pager adapter that pairs a list of page titles with a list of fragments by index.
 * getCount uses the size of the title list, so every position below that count must also exist in
 * the fragment list, or getItem throws. The constructor checks all three arguments before the
 * superclass constructor runs, and both setters reject null replacements.
 */
package com.cynonex.neptune.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewsViewPageAdapter extends FragmentPagerAdapter {
    public List<Fragment> flist;
    public List<String> title;

    @Override
    public int getCount() {
        // The count follows the titles: with 3 titles and 2 fragments, position 2 is reported, but
        // getItem(2) throws IndexOutOfBoundsException.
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

    public NewsViewPageAdapter(FragmentManager fragmentManager, List<String> title, List<Fragment> flist) {
        super(requireArguments(fragmentManager, title, flist));
        this.title = title;
        this.flist = flist;
    }

    // Argument checks have to run before the superclass constructor
    private static FragmentManager requireArguments(FragmentManager fragmentManager, List<String> title, List<Fragment> flist) {
        // Checks the manager, then the titles, then the fragments; the first null one makes
        // checkNotNullParameter throw with that parameter's name. The manager is returned for
        // super() only when all three are non-null.
        if (fragmentManager == null) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            throw null;
        } else if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        } else if (flist != null) {
            return fragmentManager;
        } else {
            Intrinsics.checkNotNullParameter(flist, "flist");
            throw null;
        }
    }

    public final List<String> getTitle() {
        return this.title;
    }

    /**
     * Rejects null. Replacing the titles changes getCount, so the fragment list must cover the new
     * count.
     */
    public final void setTitle(List<String> list) {
        if (list != null) {
            this.title = list;
        } else {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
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
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            throw null;
        }
    }
}
