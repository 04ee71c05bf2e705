/*
 * Declares a single no-argument completion callback that carries no result.
 */
package webview.protocol.callback;

public interface ProtocolCallback {
    void onComplete();
}
