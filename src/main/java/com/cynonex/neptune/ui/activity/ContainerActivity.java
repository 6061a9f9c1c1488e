/*
 * Hosts a single fragment chosen at launch, either from the host of a deep-link URI or from an
 * integer page code extra. getFragment works out the page code and passes it with the URI path to
 * loadPage, which builds the matching fragment into currentFragment. getFragment then returns that
 * fragment, and getFragmentContentId names the container it belongs in.
 */
package com.cynonex.neptune.ui.activity;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.cynonex.neptune.ui.mvp.BaseRxActivity;
import com.cynonex.neptune.ui.mvp.downloadpro.DownloadListFragment;
import com.cynonex.neptune.ui.mvp.me.ProfileMeFragment;
import com.cynonex.neptune.ui.mvp.prodetail.ProDetailFragment;
import com.cynonex.neptune.ui.mvp.tagproductlist.TagProductsListFragment;
import com.pasaruang.kid.duanchun.R;

import com.orhanobut.logger.Logger;

public final class ContainerActivity extends BaseRxActivity {
    /*   当前页面
     */
    public Fragment currentFragment;

    @Override
    public int getFragmentContentId() {
        return R.id.container_layout;
    }

    @Override
    public Fragment getFragment() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        String host = data != null ? data.getHost() : null;
        String path = data != null ? data.getPath() : null;
        Logger.d("data:" + data + " host:" + host + " path:" + path);
        int pageCode;
        // A host of me, tags or products maps straight to a page. Any other host, or no URI at
        // all, falls back to the PAGE_CODE extra, which is -1 when absent. For example, a URI with
        // host tags and path /7 gives 1001 and passes /7 on to the tag list fragment.
        if (host != null) {
            switch (host) {
                case "me":
                    pageCode = PAGE_ME;
                    break;
                case "tags":
                    pageCode = PAGE_TAGS;
                    break;
                case "products":
                    pageCode = PAGE_PRO_DETAIL;
                    break;
                default:
                    pageCode = getIntent().getIntExtra(Companion.getPageCodeKey(), -1);
                    break;
            }
        } else {
            pageCode = getIntent().getIntExtra(Companion.getPageCodeKey(), -1);
        }
        loadPage(pageCode, path);
        return currentFragment;
    }

    /**
     * An unknown code such as -1 matches no case and leaves currentFragment as it was, which is
     * null on first use, so getFragment then returns null. Only the detail and tag pages use the
     * path argument.
     */
    public final void loadPage(int pageCode, String path) {
        switch (pageCode) {
            case PAGE_PRO_DETAIL:
                currentFragment = ProDetailFragment.Companion.newInstance(path);
                break;
            case PAGE_TAGS:
                currentFragment = TagProductsListFragment.Companion.newInstance(path);
                break;
            case PAGE_ME:
                currentFragment = new ProfileMeFragment();
                break;
            // No URI host maps to this page, so it is reached only through the page code extra; it
            // also sets the toolbar title.
            case PAGE_DOWNLOAD:
                currentFragment = new DownloadListFragment();
                setToolTitle(getString(R.string.txt_profile_download));
                break;
        }
    }

    private static final int PAGE_PRO_DETAIL = 1003;
    private static final int PAGE_TAGS = 1001;
    private static final int PAGE_ME = 1002;
    private static final int PAGE_DOWNLOAD = 1004;

    @Override
    public int getLayout() {
        return R.layout.activity_container;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final String getPageCodeKey() {
            return "PAGE_CODE";
        }

        public final int getDownloadPageCode() {
            return PAGE_DOWNLOAD;
        }
    }
}
