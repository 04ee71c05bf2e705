package com.ixrotix.panda.market.widget.view.recycler.lifecycle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 具有生命周期的 ViewHolder，条目可以用它观察 LiveData
 * <p>
 * Each bind starts a new lifecycle, so observers added for the item shown before are removed. The
 * lifecycle is RESUMED while the item view is attached to the window and CREATED while it is not,
 * so observers of an off-screen item receive nothing until it comes back.
 */
public class BaseLifecycleViewHolder extends BaseViewHolder implements LifecycleOwner {

    public LifecycleRegistry lifecycleRegistry;

    public BaseLifecycleViewHolder(View view) {
        super(view);
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Called by the lifecycle adapters for every full bind, before their bindLiveData.
     */
    public void onBind() {
        // Destroying the old registry makes LiveData drop the observers of the previous item. It
        // is still the one getLifecycle returns while that happens, which LiveData checks.
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        // A rebind of a visible item (notifyItemChanged) comes without a new attach.
        lifecycleRegistry.setCurrentState(itemView.isAttachedToWindow()
                ? Lifecycle.State.RESUMED : Lifecycle.State.CREATED);
    }

    public void onAttached() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    public void onDetached() {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }
}
