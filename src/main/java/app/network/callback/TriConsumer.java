package app.network.callback;

/**
 * Three-argument callback whose accept may throw; the caller handles any exception.
 */
public interface TriConsumer<T1, T2, T3> {
    /**
     * 调用方法
     * <p>
     * 处理过程中发生的异常会抛出，由外部调用自己去处理
     *
     * @param t1 参数
     * @param t2 参数
     * @param t3 参数
     */
    void accept(T1 t1, T2 t2, T3 t3) throws Exception;
}
