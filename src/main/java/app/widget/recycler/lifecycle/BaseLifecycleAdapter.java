package app.widget.recycler.lifecycle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.widget.view.recycler.lifecycle.BaseLifecycleViewHolder;

/**
 * 条目可以观察 LiveData 的 BaseQuickAdapter
 * <p>
 * Subclasses bind static content in convert and register their observers in bindLiveData, with
 * the holder as the LifecycleOwner.
 */
public abstract class BaseLifecycleAdapter<T, VH extends BaseLifecycleViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseLifecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 为条目注册 LiveData 观察者
     */
    protected abstract void bindLiveData(VH holder, T item);

    /**
     * Payload binds (notifyItemChanged with a payload) do not come here, so the observers of the
     * item stay in place for them.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        // Headers, footers, the empty view and the load-more view have no item.
        if (!isFixedViewType(holder.getItemViewType())) {
            holder.onBind();
            bindLiveData(holder, getItem(position - getHeaderLayoutCount()));
        }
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
