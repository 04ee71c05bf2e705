/*
 * Shows an order's progress steps as a timeline, with position 0 drawn as the current step and
 * every later row in the past-step colours and marker. Each row's view type is derived from its
 * position and the item count. That type is handed to the TimelineView once, when the holder is
 * created, so the line setup is fixed per type. Text, colours and marker are set again on every
 * bind.
 */
package app.order.details.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressBean;
import com.ixrotix.panda.market.widget.view.TimelineView;

import java.util.List;

public class OrderProgressAdapter extends BaseQuickAdapter<OrderProgressBean, BaseViewHolder> {

    public OrderProgressAdapter(List<OrderProgressBean> data) {
        super(R.layout.item_order_progress, data);
    }

    // The view type encodes where the item sits on the timeline
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimelineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class inflates the row first, so the timeline view exists before initLine is
        // given this view type. Holders are reused only for rows of the same type.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        ((TimelineView) viewHolder.getView(R.id.timelineView)).initLine(viewType);
        return viewHolder;
    }

    @Override
    public void convert(BaseViewHolder holder, OrderProgressBean item) {
        holder.setText(R.id.tvCreateTime, item.getProgressTime());
        holder.setText(R.id.tvOrderProgress, item.getProgress());
        // The position is read at bind time, so the highlight follows whichever row currently sits
        // at position 0.
        holder.setTextColor(R.id.tvCreateTime, ContextCompat.getColor(getContext(), holder.getAdapterPosition() == 0 ? R.color.color_price_highlight : R.color.order_progress_text_other));
        holder.setTextColor(R.id.tvOrderProgress, ContextCompat.getColor(getContext(), holder.getAdapterPosition() == 0 ? R.color.color_price_highlight : R.color.order_progress_desc_other));
        ((TimelineView) holder.getView(R.id.timelineView)).setMarker(ContextCompat.getDrawable(getContext(), holder.getAdapterPosition() == 0 ? R.drawable.ic_order_progress_current : R.drawable.ic_order_progress_past));
    }
}
