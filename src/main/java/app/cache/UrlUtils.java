/*
 * Checks and completes URLs with java.net.URI. isHttpUrl accepts a string only when it parses and
 * its scheme is absent, or is http or https in any letter case. resolveUrl joins a relative key to
 * the scheme and host of a base URL.
 */
package app.cache;

import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Pattern;

public final class UrlUtils {
   private static final Pattern SLASH = Pattern.compile("/");

   // True for parseable URLs with no scheme or an http/https scheme.
   public static boolean isHttpUrl(String url) {
      boolean result = false;
      if(!TextUtils.isEmpty(url)) {
         URI uri = null;

         try {
            uri = new URI(url);
         } catch (URISyntaxException e) {
         }

         if(uri == null) {
            result = false;
         } else if(uri.getScheme() == null) {
            result = true;
         } else if("http".equalsIgnoreCase(uri.getScheme())) {
            result = true;
         } else if("https".equalsIgnoreCase(uri.getScheme())) {
            result = true;
         }
      }

      return result;
   }

   // Prefixes a relative URL with the scheme and host of the base URL.
   public static String resolveUrl(String key, String baseUrl) {
      if(!TextUtils.isEmpty(key)) {
         try {
            // Any parse failure returns key unchanged.
            URI uri = new URI(key);
            if(!uri.isAbsolute() && !TextUtils.isEmpty(baseUrl)) {
               uri = new URI(baseUrl);
               key = uri.getScheme() + "://" + uri.getHost() + key;
            }
         } catch (Exception e) {
         }
      }

      return key;
   }
}
