package app.util.function;

/**
 * 类似于 {@link io.reactivex.rxjava3.functions.BiConsumer}
 */
public interface PairConsumer<T, U> {
    /**
     * Unlike the RxJava type, accept declares no checked exceptions.
     */
    void accept(T t, U u);
}
