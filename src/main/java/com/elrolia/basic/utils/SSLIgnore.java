package com.elrolia.basic.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import java.net.URL;

/**
 * File store links are served under a shared certificate of another host name: a connection
 * to such a link accepts the host name of the link itself; the certificate chain is still
 * checked as usual.
 */
public final class SSLIgnore {
    private SSLIgnore() {
    }

    public static void check(String url, HttpsURLConnection connection) {
        final String host;
        try {
            host = new URL(url).getHost();
        } catch (Exception e) {
            // A url that doesn't parse leaves the connection's current verifier in place.
            return;
        }
        // Taken at this call, so a later change of the default verifier doesn't reach this
        // connection.
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        connection.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return defaultVerifier.verify(hostname, session) || host.equalsIgnoreCase(hostname);
            }
        });
    }
}
