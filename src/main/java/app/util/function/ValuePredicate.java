package app.util.function;

/**
 * 类似于 {@link io.reactivex.rxjava3.functions.Predicate}
 */
public interface ValuePredicate<T> {
    /**
     * Unlike the RxJava type, test declares no checked exceptions.
     */
    boolean  test(T t);
}
