package com.ixrotix.panda.market.ui.account.cart.prompt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.cart.prompt.entity.CartPromptViewParams;

import app.cart.prompt.CartPromptViewModel;
import app.dialog.CommonDialogFragment;
import app.ui.emptylist.ShortStockAdapter;
import app.util.ViewUtils;

/**
 * Goods short of stock at settlement: each with the stock left. The positive button answers 102
 * (settle again with the counts cut to the stock), the negative one 1002 (back to the cart).
 * onlyShowOneBtn leaves only the positive button.
 */
public class CartPromptDialogFragment extends CommonDialogFragment<CartPromptViewParams, CartPromptViewModel> {
    @BindView(R.id.tv_cart_prompt_title)
    public TextView tvCartPromptTitle;
    @BindView(R.id.rv_cart_prompt)
    public RecyclerView rvCartPrompt;
    @BindView(R.id.tv_cart_prompt_negative)
    public TextView tvCartPromptNegative;
    @BindView(R.id.tv_cart_prompt_positive)
    public TextView tvCartPromptPositive;

    @Override
    public Class<CartPromptViewModel> getViewModelClass() {
        return CartPromptViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_cart_prompt;
    }

    @Override
    public void onSaveState(Bundle outState) {
        setClickListeners(tvCartPromptNegative, tvCartPromptPositive);
    }

    @Override
    public void onShow(Bundle arguments) {
        // A title resource of 0 means none was given: the short-stock title is shown.
        tvCartPromptTitle.setText(getParams().getTitleStringRes() != 0
                ? getParams().getTitleStringRes() : R.string.prompt_cart_shortStockTitle);
        rvCartPrompt.setAdapter(new ShortStockAdapter(getParams().getShortStockGoods(), R.string.cart_prompt_stock));
        ViewUtils.setVisibility(getParams().isOnlyShowOneBtn() ? View.GONE : View.VISIBLE, tvCartPromptNegative);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cart_prompt_negative:
                dismissWithResult(1002, null);
                break;
            case R.id.tv_cart_prompt_positive:
                dismissWithResult(102, null);
                break;
            default:
                break;
        }
    }
}
