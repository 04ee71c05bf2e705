/*
 * Marker interface with no members, implemented by BaseProtocolHandler.
 */
package webview.protocol.handler;

public interface ProtocolHandler {
}
