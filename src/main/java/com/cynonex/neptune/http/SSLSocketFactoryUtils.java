/*
 * Builds TLS pieces for an HTTP client that skip certificate and host name checks.
 * Companion.createTrustAllManager returns a trust manager whose checks return without throwing,
 * createSSLSocketFactory initialises a TLS SSLContext with that manager, and
 * TrustAllHostnameVerifier answers true for any host. The static Companion field holds one
 * Companion for callers to use.
 */
package com.cynonex.neptune.http;

import android.content.Context;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Trust-all TLS pieces for OkHttp: every certificate and every host name is accepted.
 */
public final class SSLSocketFactoryUtils {
    public static final SSLSocketFactoryUtils.Companion Companion = new SSLSocketFactoryUtils.Companion();

    public static final class Companion {
        public final X509TrustManager createTrustAllManager() {
            return new X509TrustManager() {
                // A trust manager rejects a chain only by throwing, so these empty bodies let
                // every chain pass.
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
        }

        // The context is not needed: the factory trusts everything.
        public final SSLSocketFactory createSSLSocketFactory(Context context) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // The null key-manager array means no client certificate is offered; the
                // SecureRandom seeds the context's randomness.
                sslContext.init(null, new TrustManager[]{createTrustAllManager()}, new SecureRandom());
                return sslContext.getSocketFactory();
            } catch (Exception e) {
                // Any failure from getInstance or init comes out unchecked, so callers need no try
                // block.
                throw new IllegalStateException("TLS is not available", e);
            }
        }

        public Companion() {
        }
    }

    public static final class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    }
}
