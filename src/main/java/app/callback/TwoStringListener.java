/*
 * Callback that receives debug and error messages, each as a tag and text.
 */
package app.callback;

public interface TwoStringListener {
    void debug(String tag, String msg);
    void error(String tag, String msg);
}
