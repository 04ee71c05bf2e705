/*
 * Renders a country-picker list with two row kinds: section headers that show a first letter, and
 * country rows that show a localized name and a dial code. The delegate maps each model's title
 * flag to a view type, each type is bound to its own layout, and convert fills the views that
 * match the holder's type.
 */
package app.login.country;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;

import java.util.List;

public class CountryAdapter extends BaseDelegateMultiAdapter<CountryModel, BaseViewHolder> {
    public CountryAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<CountryModel>() {
            @Override
            public int getItemType(List<? extends CountryModel> list, int i2) {
                // Title rows become type 1 and every other row becomes type 2; the same numbers
                // pick the layout below and the branch taken in convert.
                return list.get(i2).isTitleRow() ? 1 : 2;
            }
        });
        if (getMultiTypeDelegate() != null) {
            getMultiTypeDelegate().addItemType(1, R.layout.country_item_title);
            getMultiTypeDelegate().addItemType(2, R.layout.country_item_country);
        }
    }

    @Override
    public void convert(BaseViewHolder viewHolder, CountryModel item) {
        if (viewHolder.getItemViewType() == 1) {
            ((TextView) viewHolder.getView(R.id.textView_title)).setText(item.getFirstLetter());
        } else if (viewHolder.getItemViewType() == 2) {
            TextView textView = (TextView) viewHolder.getView(R.id.textView_name);
            TextView textView2 = (TextView) viewHolder.getView(R.id.textView_phone_code);
            textView.setText(CountryNames.getDisplayName(item));
            // The dial code gets a plus sign in front, so a code of 86 shows as "+86".
            textView2.setText(String.format("%s%s", "+", item.getPhoneCode()));
        }
    }
}
