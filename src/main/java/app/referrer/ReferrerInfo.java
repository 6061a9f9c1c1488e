/*
 * Reads the current user's stored referrer query string and extracts UTM values from it. The user
 * comes from JSON saved under "USER" in shared preferences, and that user's uid keys the referrer
 * in the disk cache. Each getter falls back to "0" when data is missing.
 */
package app.referrer;

import android.net.Uri;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import com.cynonex.neptune.bean.UserDataBean;

import kotlin.text.StringsKt;

public final class ReferrerInfo {
    public static final ReferrerInfo INSTANCE = new ReferrerInfo();

    public final int getUid() {
        UserDataBean userBean = getUserBean();
        return userBean != null ? userBean.getUid() : 0;
    }

    public final UserDataBean getUserBean() {
        String json = SPUtils.getInstance().getString("USER", null);
        // Gson returns null for a missing entry, which makes getUid return 0.
        return new Gson().fromJson(json, UserDataBean.class);
    }

    public final String getReferrer() {
        // Keyed by the uid as a string, so it is "0" when no user is stored; a missing entry also
        // gives "0".
        String referrer = CacheDiskUtils.getInstance().getString(String.valueOf(getUid()), "0");
        return referrer;
    }

    // The referrer is stored as a query string; unset values map to "0".
    public final String getUtmSource() {
        String referrer = Uri.decode(getReferrer());
        if (referrer != null && !StringsKt.isBlank(referrer)) {
            // A fixed http prefix lets Uri parse the referrer as a query:
            // "utm_source=ads&utm_content=x" gives utm_source "ads".
            Uri parse = Uri.parse("http://www.baidu.com?" + referrer);
            final String queryParameter = parse.getQueryParameter("utm_source");
            // Blank, absent or "(not set)" values, raw or still percent-encoded, become "0".
            return queryParameter != null && !StringsKt.isBlank(queryParameter) ? ((!queryParameter.equals("(not set)") && !queryParameter.equals("(not%20set)")) ? queryParameter : "0") : "0";
        }
        return "0";
    }

    public final String getUtmContent() {
        String referrer = Uri.decode(getReferrer());
        if (referrer != null && !StringsKt.isBlank(referrer)) {
            Uri parse = Uri.parse("http://www.baidu.com?" + referrer);
            final String queryParameter = parse.getQueryParameter("utm_content");
            return queryParameter != null && !StringsKt.isBlank(queryParameter) ? ((!queryParameter.equals("(not set)") && !queryParameter.equals("(not%20set)")) ? queryParameter : "0") : "0";
        }
        return "0";
    }
}
