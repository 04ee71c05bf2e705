package app.security.ssl;

import android.content.Context;
import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds TLS client material from a keystore held in an Android raw resource. createSocketFactory
 * loads the store through loadKeyStore, then combines key managers from createKeyManagers with a
 * platform X509 trust manager into an SSLSocketFactory. loadPrivateKeyPair loads the same kind of
 * store but returns the first alias's private key and certificate instead. Both entry points pass
 * the password, the store type and the protocol name through decodeSpacedNumbers before using
 * them. Any exception is printed and turned into a null result, and the resource stream is closed
 * in a finally block however the method exits.
 */
public class SslKeyStoreLoader {
    /**
     * Returns the factory paired with the same trust manager that was installed in it, so a caller
     * can hand both to a client that needs them together; returns null on any failure.
     */
    public Pair<SSLSocketFactory, X509TrustManager> createSocketFactory(Context context, int p12ResourceId, String p12Password) {
        InputStream p12Stream = null;
        try {
            // The caller's password must arrive in the spaced-number form, and the decoded chars
            // unlock both the store and the keys inside it.
            char[] passwordChars = decodeSpacedNumbers(p12Password).toCharArray();
            p12Stream = context.getResources().openRawResource(p12ResourceId);
            String keyStoreType = decodeSpacedNumbers("240 225 201 249 147 150");
            KeyStore keyStore = loadKeyStore(p12Stream, keyStoreType, passwordChars);
            X509TrustManager trustManager = createTrustAllManager();
            SSLSocketFactory socketFactory = createSslSocketFactory(passwordChars, keyStore, trustManager, decodeSpacedNumbers("252 228 249"));
            Pair<SSLSocketFactory, X509TrustManager> pair = new Pair<>(socketFactory, trustManager);
            return pair;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and on failure; the stream is still null if decoding the password
            // threw before the resource was opened.
            closeQuietly(p12Stream);
        }
    }

    public Pair<PrivateKey, X509Certificate[]> loadPrivateKeyPair(Context context, int p12ResourceId, String p12Password) {
        InputStream p12Stream = null;
        try {
            char[] passwordChars = decodeSpacedNumbers(p12Password).toCharArray();
            p12Stream = context.getResources().openRawResource(p12ResourceId);
            String keyStoreType = decodeSpacedNumbers("240 225 201 249 147 150");
            KeyStore keyStore = loadKeyStore(p12Stream, keyStoreType, passwordChars);
            // Only the first alias is read, and an empty store makes nextElement throw, which ends
            // in the null return.
            String alias = (String) keyStore.aliases().nextElement();
            Key candidateKey = keyStore.getKey(alias, passwordChars);
            // A certificate-only entry yields a null or non-private key, so the method returns
            // null instead of a pair.
            if (!(candidateKey instanceof PrivateKey)) {
                return null;
            }
            Pair<PrivateKey, X509Certificate[]> pair = pairKeyWithCertificate((PrivateKey) candidateKey, keyStore.getCertificate(alias));
            return pair;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(p12Stream);
        }
    }

    public final Pair<PrivateKey, X509Certificate[]> pairKeyWithCertificate(PrivateKey privateKey, Certificate certificate) {
        // Wraps the single certificate as a one-element chain; a null certificate gives an array
        // holding null, and a non-X509 certificate throws ClassCastException.
        return new Pair<>(privateKey, new X509Certificate[]{(X509Certificate) certificate});
    }

    /**
     * Decodes space-separated numbers, each being a character code multiplied by three.
     */
    public final String decodeSpacedNumbers(String encodedChars) {
        // Splitting on a single space means doubled spaces produce empty tokens, which fail to
        // parse and take the fallback value.
        String[] values = encodedChars.trim().split(" ");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // Integer division drops remainders: for example, "195 198" gives 65 and 66, which is
            // "AB", and "196" also gives 65.
            builder.append((char) (parseSafeInt(values[i]) / 3));
        }
        return builder.toString();
    }

    public final int parseSafeInt(String intString) {
        try {
            return Integer.parseInt(intString);
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback is used for any token that is not an integer and is divided by three
            // like the rest, so a bad token still adds one character instead of stopping the
            // decode.
            return 336;
        }
    }

    public final KeyStore loadKeyStore(InputStream inputStream, String type, char[] password) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(type);
        // load reads the whole stream and checks it with the password, so a wrong password throws
        // here.
        keyStore.load(inputStream, password);
        return keyStore;
    }

    public final KeyManager[] createKeyManagers(KeyStore keyStore, char[] password) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        // The store password is also used to recover keys, so every key entry must share it.
        keyManagerFactory.init(keyStore, password);
        return keyManagerFactory.getKeyManagers();
    }

    public final SSLSocketFactory createSslSocketFactory(char[] password, KeyStore keyStore, TrustManager trustManager, String protocol) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        SSLContext sslContext = SSLContext.getInstance(protocol);
        // A fresh SecureRandom seeds the context, and the single-element trust manager array
        // decides which server chains are accepted.
        sslContext.init(createKeyManagers(keyStore, password), new TrustManager[]{trustManager}, new SecureRandom());
        return sslContext.getSocketFactory();
    }

    /**
     * Returns the platform's default trust manager, which validates certificate chains against the system trust store.
     */
    public final X509TrustManager createTrustAllManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's system CA store.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    // The first X509 manager found is returned, and the throw after the loop
                    // covers a factory that offers none.
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public final void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                // A failure to close is only printed, so cleanup never replaces the method's own
                // result.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
