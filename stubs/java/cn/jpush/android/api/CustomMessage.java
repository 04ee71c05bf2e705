// Stand-in for the JPush push SDK, which no registry serves here. A custom (in-app, not shown) push message; the
// app's receiver takes it and ignores it, so it carries nothing.
package cn.jpush.android.api;

/**
 * A custom push message.
 */
public class CustomMessage {
}
