/*
 * Receives a single asynchronous result of type T through onResult.
 */
package app.location.callback;

public interface Callback<T> {

    void onResult(T result);

}
