/*
 * Routes deep-link URI strings to parsers keyed by the URI's authority. The parser map is built on
 * first use, when the initializer is called once with this manager to register parsers. Dispatch
 * checks the scheme prefix, looks up the parser and calls parseUri; each failure shows a coded
 * message and stops.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import app.ui.dialog.ProgressDialogs;
import app.logger.AppLogger;
import app.deeplink.parser.DeepLinkParser;
import webview.protocol.ProtocolUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * DeepLink manager
 */
public class DeepLinkManager {

    public DeepLinkInitializer initializer;
    public Map<String, DeepLinkParser> parsers;

    public DeepLinkManager(DeepLinkInitializer initializer) {
        this.initializer = initializer;
    }

    public synchronized void registerParser(DeepLinkParser parser) {
        String hostName = parser.getHostName();
        if (TextUtils.isEmpty(hostName)) {
            ProgressDialogs.showMessageIfLoggedIn("DeepLink Name Error![Code=150]");
            return;
        }
        // A parser whose host name is already registered replaces the earlier one.
        getParsers().put(hostName, parser);
    }

    public synchronized void dispatchUri(String uriString) {
        if (!isSchemeValid(uriString)) {
            ProgressDialogs.showMessageIfLoggedIn("DeepLink Content Error![Code=151]");
            return;
        }
        Uri uri = Uri.parse(uriString);
        // Authority keeps any port: for authority home:8080 the key is "home:8080", and a parser
        // registered as "home" is not found.
        String hostName = uri.getAuthority();
        DeepLinkParser parser = getParsers().get(hostName);
        if (parser == null) {
            ProgressDialogs.showMessageIfLoggedIn("No DeepLink Parser![Code=152]");
            return;
        }
        try {
            parser.parseUri(uri);
        } catch (Exception e) {
            ProgressDialogs.showMessageIfLoggedIn("DeepLink Parser Error![Code=153][" + hostName + "]");
            AppLogger.logException(DeepLinkManager.class.getSimpleName(), null, e);
        }
    }

    public final Map<String, DeepLinkParser> getParsers() {
        if (parsers == null) {
            // Assigned before initialize runs, so an initializer that registers parsers gets this
            // map instead of starting another initialization.
            parsers = new HashMap<>(1);
            initializer.initialize(this);
        }
        return parsers;
    }

    public final boolean isSchemeValid(String uriString) {
        return uriString != null
                && uriString.startsWith(ProtocolUtils.getScheme());
    }
}
