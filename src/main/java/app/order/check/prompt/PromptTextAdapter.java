/*
 * Shows a list of prompt strings as rows, one text row per string. Each string is written
 * unchanged into the row's text view.
 */
package app.order.check.prompt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;

import java.util.List;

public class PromptTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PromptTextAdapter(List<String> promptTextList) {
        super(R.layout.layout_re_order_check_00_prompt_item_00, promptTextList);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.layout_re_order_check_00_prompt_item_00_tv_text, item);
    }
}
