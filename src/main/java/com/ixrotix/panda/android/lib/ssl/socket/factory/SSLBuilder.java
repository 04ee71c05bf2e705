/*
 * Builds SSL objects from a keystore in a raw resource by delegating to one lazily created
 * SslKeyStoreLoader. c returns a socket factory paired with its trust manager, and cpc returns a
 * private key paired with its certificate chain.
 */
package com.ixrotix.panda.android.lib.ssl.socket.factory;

import android.content.Context;
import android.util.Pair;

import app.security.ssl.SslKeyStoreLoader;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLBuilder {
    public SslKeyStoreLoader socketFactoryHelper;

    public final SslKeyStoreLoader getSocketFactoryHelper() {
        if (socketFactoryHelper == null) {
            socketFactoryHelper = new SslKeyStoreLoader();
        }
        return socketFactoryHelper;
    }

    /**
     * Both methods synchronize on this builder, so calls on one instance, including the lazy
     * creation of the loader, run one at a time.
     */
    public synchronized Pair<SSLSocketFactory, X509TrustManager> c(
            Context context, int rawResourceId, String password) {
        return getSocketFactoryHelper().createSocketFactory(context, rawResourceId, password);
    }

    public synchronized Pair<PrivateKey, X509Certificate[]> cpc(
            Context context, int rawResourceId, String password) {
        return getSocketFactoryHelper().loadPrivateKeyPair(context, rawResourceId, password);
    }

}
