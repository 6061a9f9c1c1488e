package app.analytics;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.text.StringsKt;

import app.dialog.DownloadDialog;

public final class MarketNavigator {
    /**
     * The class has no other fields, so callers share this one instance.
     */
    public static final MarketNavigator instance = new MarketNavigator();

    public void openUri(Context context, String scheme, DialogInterface.OnDismissListener onCloseScheme, boolean install, String source) {
        try {
            // A null scheme gives null here, and the NullPointerException thrown next is caught by
            // the generic catch at the end, so nothing is opened.
            Boolean isApkLink = scheme != null ? scheme.startsWith("pasaruang_apk:") : null;
            if (isApkLink == null) {
                throw new NullPointerException();
            }
            String url = null;
            if (isApkLink) {
                url = scheme.replace("pasaruang_apk:", "");
            } else {
                Uri uri = Uri.parse(scheme);
                if (scheme.startsWith("pasaruang_h5")) {
                    String innerUrl = scheme.substring(scheme.indexOf(":") + 1);
                    if (hasSource(innerUrl)) {
                        Uri innerUri = Uri.parse(innerUrl).buildUpon().appendQueryParameter("source", source).build();
                        uri = Uri.parse("pasaruang_h5:" + innerUri.toString());
                        Log.i("market", "innerH5|" + uri.toString() + ",params:" + innerUri.getQueryParameter("source"));
                    }
                } else {
                    // Store detail links skip the VIEW intent below, because openMarket rewrites
                    // them and chooses between the store app and the web page.
                    if (scheme.startsWith("pasaruang://details?id=")) {
                        openMarket(context, scheme);
                        return;
                    }
                    String str = uri.toString();
                    if (hasSource(str)) {
                        uri = uri.buildUpon().appendQueryParameter("source", source).build();
                        Log.i("market", uri.toString()+",params:"+uri.getQueryParameter("source"));
                    }
                }

                // With a null context nothing starts. If no app handles the URI, the
                // ActivityNotFoundException is caught and logged.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                if (context != null) context.startActivity(intent);
                return;
            }
            Context context2 = context;
            if (context2 == null) { throw new NullPointerException(); }
            // Only APK links reach this point. The dialog gets the stripped URL and the install
            // flag, and onCloseScheme runs when the dialog is dismissed.
            Dialog downloadDialog = new DownloadDialog(context2, url, install);
            downloadDialog.setOnDismissListener(onCloseScheme);
            downloadDialog.show();

        } catch (ActivityNotFoundException e) {
            Log.e("market","scheme:" + scheme + " 无法找到目标页面");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openWithSource(Context context, String scheme, String source) {
        if (scheme == null || "".equals(scheme)) {
            return;
        }
        openUri(context, scheme, (DialogInterface.OnDismissListener)null, false, source);
    }

    public String getPackageName(String scheme) {
        String packageName = "";
        try {
            Uri uri = Uri.parse(scheme);
            String ex = uri.getQueryParameter("id");
            if (ex != null && !"".equals(ex)) {
                packageName = ex;
            }
        } catch (Exception e) {
            Log.e("market", " 获取package name失败:" + scheme);
        }
        return packageName;
    }

    public void openMarket(Context context, String scheme) {
        try {
            if (StringsKt.isBlank(scheme)) return;
            scheme = scheme.replace("pasaruang", "market");
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(scheme);
            intent.setData(uri);
            // The intent is limited to the store app's package. If no activity resolves, the code
            // falls back to the web details page for the same id, and it returns without launching
            // when the id is empty or the page cannot resolve either.
            intent.setPackage("com.android.vending");
            if (context != null) {
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    if (getPackageName(scheme).length() == 0) return;
                    intent = new Intent("android.intent.action.VIEW");
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName(scheme));
                    intent.setData(uri);
                    if (intent.resolveActivity(context.getPackageManager()) == null) return;
                }
                context.startActivity(intent);
                return;
            }
            // A null context ends here, and the empty catch swallows the exception, so callers get
            // no failure signal.
            throw new NullPointerException();
        } catch (Exception ignored) {
        }
    }
    /**
     * 是否需要追加source参数
     */
    public boolean hasSource(String scheme) {
        // Returns true when has_source equals "1"; otherwise returns true only for a "pasaruang:"
        // prefix. Parse errors are logged and give false.
        boolean result = false;
        try {
            String ex = Uri.parse(scheme).getQueryParameter("has_source");
            if (ex != null && "1".equals(ex)) {
                result = true;
            } else if (scheme.startsWith("pasaruang:")) {
                result = true;
            }
        } catch (Exception e) {
            Log.e("market", "服务器连接 获取has_source失败:" + scheme);
        }
        return result;
    }
}
