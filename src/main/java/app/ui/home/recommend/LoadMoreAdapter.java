/*
 * Wraps another RecyclerView adapter and adds one footer row after its items whenever it has any.
 * The footer is a recommendation row when recommendBeans is non-empty, otherwise a no-more-data
 * row. Counts, view types, holder creation, binding and attach, detach and recycle callbacks go to
 * the inner adapter for every position except the footer, which uses view types 2000 and 2001. The
 * DataObserver on the inner adapter relays its change events to this adapter, and it widens
 * inserts and removals by one so the footer appears and disappears with the list. Call
 * setInnerAdapter before this adapter is attached, because the attach, detach and view-type paths
 * use innerAdapter without a null check.
 */
package app.ui.home.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.sale.home.recommend.entity.HomeRecommendBean;
import com.ixrotix.panda.market.widget.view.recycler.HomeRecommendLayout;

import app.util.ListUtils;
import app.logger.AppLogger;

import java.util.List;

/**
 * 支持加载更多
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    public List<HomeRecommendBean> recommendBeans;

    public DataObserver observer;

    /**
     * Only the first bind of the recommendation row after construction or setRecommendBeans
     * receives true. That bind then clears it.
     */
    public boolean firstShow; //首次绑定推荐布局时为true

    public LoadMoreAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        observer = new DataObserver();
        firstShow = true;
    }

    /**
     * 推荐数据
     */
    public void setRecommendBeans(List<HomeRecommendBean> recommendBeans) {
        this.recommendBeans = recommendBeans;
        firstShow = true; //重置
    }

    /**
     * 设置原生适配器
     */
    public void setInnerAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> actualAdapter = adapter;
        RecyclerView.Adapter<RecyclerView.ViewHolder> oldAdapter = innerAdapter;
        // Unhooking the observer from the old adapter stops that adapter's changes from still
        // being relayed into this one.
        if (null != oldAdapter) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        innerAdapter = actualAdapter;
        if (null != innerAdapter) {
            innerAdapter.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public int getItemCount() {
        if (null == innerAdapter) {
            AppLogger.logWarning("LoadMoreAdapter", "内部Adapter不能为空");
            return 0;
        }
        int count = innerAdapter.getItemCount();
        // An empty inner list gives 0 rows, so no footer is shown. Five inner items give 6 rows,
        // with the footer at position 5.
        if (count != 0) {
            count += 1;
        }
        return count;
    }

    // 2000: 无更多数据的底部布局, 2001: 推荐布局
    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so it never reaches the inner adapter.
        if (position == getItemCount() - 1) {
            if (!ListUtils.isEmpty(recommendBeans)) {
                return 2001;
            }
            return 2000;
        } else {
            return innerAdapter.getItemViewType(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Left empty because the payload overload below calls it through super. All binding happens
     * there, so it runs only once per bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        int viewType = getItemViewType(position);
        if (viewType == 2001) {
            HomeRecommendLayout homeRecommendLayout = holder.itemView.findViewById(R.id.hrl_recommend);
            // This lets the layout tell its first display apart from later rebinds, such as after
            // scrolling back.
            homeRecommendLayout.bindData(recommendBeans, firstShow);
            firstShow = false;
            return;
        }

        if (viewType == 2000) {
            return;
        }

        // Inner positions map one to one, because the footer comes after all of them.
        innerAdapter.onBindViewHolder(holder, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2000) {
            View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_more_data_layout, parent, false);
            return new BaseViewHolder(footView);
        }
        if (viewType == 2001) {
            View refreshView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_for_you_layout, parent, false);
            return new BaseViewHolder(refreshView);
        }
        // All other view types go to the inner adapter, so its own view types must avoid 2000 and
        // 2001 or its rows would be taken for the footer.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        // Footer holders are created by this adapter and not by the inner one, so the inner
        // callbacks are skipped for them.
        if (viewType != 2000 && viewType != 2001) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        if (viewType != 2000 && viewType != 2001) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        int viewType = holder.getItemViewType();
        if (viewType != 2000 && viewType != 2001) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    public class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The list was empty before the insert when the new inner count equals itemCount. For
            // example, going from 0 to 3 items reports 4 inserted rows, which covers the 3 items
            // plus the footer.
            if (itemCount > 0 && innerAdapter.getItemCount() == itemCount) {
                // 从空列表插入时底部布局一同出现
                notifyItemRangeInserted(positionStart, itemCount + 1);
                return;
            }
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // Removing the last 3 inner items leaves a count of 0, so 4 rows are reported removed,
            // footer included. This keeps the reported changes in step with getItemCount.
            if (itemCount > 0 && innerAdapter.getItemCount() == 0) {
                // 全部移除时底部布局一同消失
                notifyItemRangeRemoved(positionStart, itemCount + 1);
                return;
            }
            notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

}
