package app.address.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import i.f.a.a.a.g.a;

/**
 * Rows that show a plain String item as is.
 */
public class StringItemAdapter extends a<String, BaseViewHolder> {

    @Override
    public BaseViewHolder m(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the row is not added to parent here.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131493080, parent, false));
    }

    @Override
    public void a(BaseViewHolder holder, String item) {
        holder.setText(2131297855, item);
    }
}
