package app.ui.recycler.binder;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.ixrotix.panda.market.widget.view.recycler.lifecycle.BaseLifecycleViewHolder;

/**
 * 条目可以观察 LiveData 的 ItemBinder（用于 BaseBinderAdapter）
 * <p>
 * Subclasses create the holder in onCreateViewHolder, bind static content in convert and register
 * their observers in bindLiveData, with the holder as the LifecycleOwner.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseLifecycleViewHolder> extends BaseItemBinder<T, VH> {

    /**
     * 为条目注册 LiveData 观察者
     */
    protected abstract void bindLiveData(VH holder, T item);

    /**
     * Subclasses that override convert call super.convert or bindLifecycle.
     */
    @Override
    public void convert(VH holder, T data) {
        bindLifecycle(holder, data);
    }

    /**
     * Starts a new lifecycle for the holder, which drops the previous item's observers, then
     * registers the observers for this item.
     */
    public void bindLifecycle(VH holder, T data) {
        holder.onBind();
        bindLiveData(holder, data);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttached();
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }
}
