/*
 * Binds each CountryModel to a row with a radio button. A row is checked when its code matches the
 * code chosen in the adapter, or the user's saved code when none has been chosen.
 */
package app.account.country;

import android.widget.RadioButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;

import app.login.country.CountryNames;
import app.util.StringUtils;
import app.user.UserConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CountryListAdapter extends BaseQuickAdapter<CountryModel, BaseViewHolder> {

    public CountryListAdapter(List<CountryModel> list) {
        super(R.layout.item_select_country, list);
    }

    @Override
    public void convert(BaseViewHolder helper, CountryModel item) {
        helper.setText(R.id.tv_country, CountryNames.getDisplayName(item));
        // setSelectedCode does not redraw rows, so the caller must notify the adapter before the
        // check moves.
        boolean checked = StringUtils.isEqual(item.getCountryCode(), resolveSelectedCode());
        ((RadioButton) helper.getView(R.id.cb_select)).setChecked(checked);
        // Hides the divider only on the last row: with 5 items, position 4 equals getItemCount() -
        // 1.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() == getItemCount() - 1);
    }

    public String selectedCode;

    public final String resolveSelectedCode() {
        return StringUtils.isNotEmpty(selectedCode) ? selectedCode : UserConfig.getInstance().getCountryCode();
    }

    public void setSelectedCode(String code) {
        this.selectedCode = code;
    }
}
