/*
 * Shows the signed-in user's saved bank cards for one channel and lets the user pick, add or
 * delete a card. Cards come from a local database query that is observed as LiveData and pushed
 * into the adapter on each change. The footer opens the add-card screen with the same channel.
 * Tapping a card returns it to the caller with result code 1012, except when launched from view
 * code 20017. A long press opens a confirm prompt whose result goes to BankCardDeleteListener.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.common.database.AppDatabase;
import com.ixrotix.panda.market.common.database.entity.BankCardModel;
import pay.bankcard.list.BankCardAdapter;
import pay.bankcard.list.BankCardDeleteListener;
import pay.bankcard.list.BankCardListViewModel;
import app.user.UserConfig;
import app.util2.ToolbarHelper;
import app.ui.base.PresenterHooks;
import com.ixrotix.panda.market.ui.order.pay.bank.add.entity.AddBankCardViewParams;
import com.ixrotix.panda.market.ui.order.pay.bank.list.entity.BankCardListViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class BankCardListActivity extends BaseAnalyticsActivity<BankCardListViewParams, BankCardListViewModel> {

    @BindView(R.id.rv_bank_card)
    public RecyclerView rvBankCard;

    public BankCardAdapter bankCardAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    public String getTitle2() {
        return "我的银行卡页";
    }

    @Override
    public int getContainerViewResId() {
        return 20038;
    }

    @Override
    public Class<BankCardListViewModel> getViewModelClass() {
        return BankCardListViewModel.class;
    }

    @Override
    public void onCreated(Bundle savedState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.title_bank_card_list);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // The adapter starts with no data; the observer registered in onShow fills it.
        bankCardAdapter = new BankCardAdapter(null);
        rvBankCard.setAdapter(bankCardAdapter);
        View view = getLayoutInflater().inflate(R.layout.footer_add_bank_card, null);
        bankCardAdapter.setFooterView(view);
        // The footer acts as the add button and passes this screen's channel on to the add-card
        // screen.
        view.setOnClickListener(v -> {
            getProgressHost().navigateWithParams("/app/ui/order/pay/bank/add/AddBankCardActivity",
                    new AddBankCardViewParams(getParams().getChannel()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bankCardAdapter.setOnItemClickListener(this::onItemClick);
        bankCardAdapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // The query is filtered by channel and current user id, and observing with this activity
        // as the lifecycle owner stops updates once the activity is destroyed.
        AppDatabase.getInstance()
                .bankCardDao()
                .getBankCards(getParams().getChannel(), UserConfig.getInstance().getUserId())
                .observe(this,
                        bankCardModels -> bankCardAdapter.setNewInstance(bankCardModels));
    }

    @Override
    public void onHide(Bundle savedInstanceState) {
        // Runs the same query and observer registration again.
        onShow(savedInstanceState);
    }

    @Override
    public boolean isLoginRequired() {
        // A logged-in user is required because the card query uses the current user id.
        return true;
    }

    @Override
    public void onViewClick(View v) {
        PresenterHooks.onViewCreated(this, v);
    }

    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // When launched from view code 20017 the list is view-only, and tapping a card returns
        // nothing.
        if (getLauncherViewCode() == 20017) {
            return;
        }
        BankCardModel model = bankCardAdapter.getItem(position);
        Intent data = new Intent();
        data.putExtra("key_bank_card", model);
        getProgressHost().finishWithResult(1012, data);
    }

    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The card picked here is handed to BankCardDeleteListener, which receives the prompt's
        // result when the dialog shows with request code 1.
        BankCardModel model = bankCardAdapter.getItem(position);
        NormalPromptViewParams params = new NormalPromptViewParams()
                .setPromptTitle(getString(R.string.bank_card_delete_prompt))
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.address_delete));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params,
                dialog -> dialog.showWithCallback(getSupportFragmentManager(), new BankCardDeleteListener(this, model), (short) 1));
        // Returning true marks the long press as handled.
        return true;
    }
}
