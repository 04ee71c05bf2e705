/*
 * Reuses request option objects: acquire() takes a pooled instance or builds one with create(),
 * and release() resets the instance before handing it back to the pool.
 */
package app.image.options;

import androidx.core.util.Pools.SimplePool;

/**
 * 对象可复用缓存池
 */
public abstract class RecyclablePool<T extends BaseRequestOptions> {
    public SimplePool<T> pool;

    public RecyclablePool(int initSize) {
        if (pool == null) {
            pool = new SimplePool<>(initSize);
        }
    }

    public abstract T create();

    public T acquire() {
        T ins = pool.acquire();
        if (ins != null) {
            return ins;
        }
        return create();
    }

    public void release(T instance) {
        // Resetting first means the next acquire() gets an object with cleared options; SimplePool
        // keeps at most initSize instances and simply does not keep extras.
        instance.reset();
        pool.release(instance);
    }
}
