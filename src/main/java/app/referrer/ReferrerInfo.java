package app.referrer;

import android.net.Uri;

import c.c.a.b.c_2;
import c.c.a.b.f_2;
import c.i.b.j_2;

import com.cynonex.neptune.bean.UserDataBean;

import g.i.e_2;

public final class ReferrerInfo {
    public static final ReferrerInfo INSTANCE = new ReferrerInfo();

    public final int getUid() {
        UserDataBean userBean = getUserBean();
        // With no stored user the uid is 0.
        return userBean != null ? userBean.getUid() : 0;
    }

    public final UserDataBean getUserBean() {
        String json = f_2.a().a("USER", null);
        return new j_2().a(json, UserDataBean.class);
    }

    public final String getReferrer() {
        // The referrer is keyed by uid as text. A missing entry yields "0", and with no user the
        // lookup uses key "0".
        String referrer = c_2.a().a(String.valueOf(getUid()), "0");
        return referrer;
    }

    // The referrer is stored as a query string; unset values map to "0".
    public final String getUtmSource() {
        // The value is decoded first so an encoded query string splits into its parameters.
        String referrer = Uri.decode(getReferrer());
        if (referrer != null && !e_2.b(referrer)) {
            // Prefixing a URL lets Uri parse the referrer as a query; no request is made.
            Uri parse = Uri.parse("http://www.baidu.com?" + referrer);
            final String queryParameter = parse.getQueryParameter("utm_source");
            // A missing or empty value, or "(not set)" in raw or encoded form, yields "0".
            return queryParameter != null && !e_2.b(queryParameter) ? ((!queryParameter.equals("(not set)") && !queryParameter.equals("(not%20set)")) ? queryParameter : "0") : "0";
        }
        return "0";
    }

    public final String getUtmContent() {
        String referrer = Uri.decode(getReferrer());
        if (referrer != null && !e_2.b(referrer)) {
            Uri parse = Uri.parse("http://www.baidu.com?" + referrer);
            // Same rules as getUtmSource, applied to utm_content.
            final String queryParameter = parse.getQueryParameter("utm_content");
            return queryParameter != null && !e_2.b(queryParameter) ? ((!queryParameter.equals("(not set)") && !queryParameter.equals("(not%20set)")) ? queryParameter : "0") : "0";
        }
        return "0";
    }
}
