package app.util.function;

/**
 * 类似于 {@link io.reactivex.rxjava3.functions.Consumer}
 */
public interface SingleConsumer<T> {
    /**
     * Unlike the RxJava type, accept declares no checked exceptions.
     */
    void accept(T t);
}
