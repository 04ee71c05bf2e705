/*
 * Runs the search screen: a title bar with back, cart and clear buttons, an edit field, and a
 * container that switches between a hot-search fragment and a search-result fragment. Listeners
 * are wired in onSaveState, onInitData shows the keyboard after a delay, and onShow binds the cart
 * badge and loads goods through the view model. The keyboard's search action and setKeyword both
 * go through search, which shows results, drops focus and records the keyword in history.
 * currentFragment remembers which fragment is in front so each switch can hide it.
 */
package com.ixrotix.panda.market.ui.sale.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsBean;
import com.ixrotix.panda.market.ui.sale.search.entity.SearchViewParams;
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultViewParams;

import androidx.fragment.app.FragmentTransaction;

import app.activity.LiveDataBus;
import app.fragment.TrackedFragment;
import app.ui.goods.cart.GoodsCartHelper;
import home.search.viewmodel.SearchGoodsViewModel;
import lib.core.shared.app.ui.sale.search.helper.ExposureTracker;
import app.search.helper.SearchHistoryHelper;
import lib.core.shared.app.ui.sale.search.helper.SearchTextWatcher;
import app.search.result.SearchResultFragment;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseAnalyticsActivity<SearchViewParams, SearchGoodsViewModel> {

  @Override public Class<SearchGoodsViewModel> getViewModelClass() {
    return SearchGoodsViewModel.class;
  }

  @Override public String getTitle2() {
    return "搜索页";
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_search;
  }

  /**
   * Passes the goods and the count view straight to the cart helper; the activity keeps no cart
   * state of its own.
   */
  public void shareGoods(GoodsBean goodsBean, TextView tvGoodsCount) {
    GoodsCartHelper.tryAddCartItem(this, tvGoodsCount, goodsBean);
  }

  @Override public boolean isLoginRequired() {
    return true;
  }

  @Override public int getContainerViewResId() {
    return 20005;
  }

  @BindView(R.id.iv_search_title_left) public ImageView ivSearchTitleLeft;
  @BindView(R.id.et_search_title) public EditText etSearchTitle;
  @BindView(R.id.iv_search_title_right) public ImageView ivSearchTitleRight;
  @BindView(R.id.tv_search_title_right_badge) public TextView tvSearchTitleRightBadge;
  @BindView(R.id.cl_search_title_container) public ConstraintLayout clSearchTitleContainer;
  @BindView(R.id.iv_search_clear) public ImageView ivSearchClear;
  @BindView(R.id.fl_search_container) public FrameLayout flSearchContainer;

  public ExposureTracker transitionHelper;
  public SearchHistoryHelper suggestPresenter;
  /**
   * Fragment last placed or shown in the container, null before the first switch; showHotSearch
   * and showSearchResult read it to hide the outgoing fragment and then overwrite it.
   */
  public TrackedFragment<?, ?> currentFragment;

  @Override public void onInitData(Bundle savedInstanceState) {
    // The enter transition is held back only while the keyboard is scheduled with a delay of 800,
    // then released.
    postponeEnterTransition();
    getTransitionHelper().showKeyboardDelayed(this, etSearchTitle, 800);
    startPostponedEnterTransition();
  }

  @Override public void onSaveState(Bundle outState) {
    // Focusing the edit field switches the container to hot search, so the field must get its
    // focus listener before the user can tap it.
    setClickListeners(ivSearchTitleLeft, ivSearchTitleRight, ivSearchClear);
    etSearchTitle.setOnEditorActionListener(editorActionListener);
    etSearchTitle.addTextChangedListener(new SearchTextWatcher(ivSearchClear));
    etSearchTitle.setOnFocusChangeListener((view, isFocus) -> {
      if (isFocus) {
        showHotSearch();
      }
    });


    // Each login-success event on the bus reloads goods through the view model while this activity
    // is observing.
    LiveDataBus.get("key_login_success", Object.class).observe(this, any ->
        getViewModelInstance().loadGoods());
  }

  /**
   * Only the IME search action is consumed; returning false for any other action leaves it to the
   * edit field's default handling.
   */
  public TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {

    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      search(v.getText().toString());
      return true;
    }
    return false;
  };

  /**
   * Focus moves to the title container so the field stays unfocused, then the keyboard is hidden.
   */
  public final void clearSearchFocus() {
    etSearchTitle.clearFocus();
    clSearchTitleContainer.requestFocus();
    KeyboardUtils.hideKeyboard(etSearchTitle);
  }

  //search
  public final void search(String keyword) {
    // Keywords that StringUtils.isEmpty rejects show a toast and stop before any fragment switch
    // or history write.
    if (StringUtils.isEmpty(keyword)) {
      getProgressDelegate().showToast(getString(R.string.search_keyword_empty));
      return;
    }

    showSearchResult(keyword);
    clearSearchFocus();
    SearchHistoryHelper historyHelper = getSuggestPresenter();
    // Every search that passes the empty check adds the keyword and saves history, so repeating a
    // search calls addKeyword again with the same text.
    historyHelper.addKeyword(keyword);
    historyHelper.save();
  }

  /**
   * Created on first call and then reused for the activity's lifetime, like getTransitionHelper
   * below.
   */
  public final SearchHistoryHelper getSuggestPresenter() {
    if (suggestPresenter == null) {
      suggestPresenter = new SearchHistoryHelper();
    }
    return suggestPresenter;
  }

  public final ExposureTracker getTransitionHelper() {
    if (transitionHelper == null) {
      transitionHelper = new ExposureTracker();
    }

    return transitionHelper;
  }

  /**
   * Fills the field and puts the cursor at its end, then runs the same path as the keyboard search
   * action; an empty keyword only produces the toast.
   */
  public void setKeyword(String keyword) {
    etSearchTitle.setText(keyword);
    etSearchTitle.setSelection(etSearchTitle.length());
    search(keyword);
  }

  public final void showHotSearch() {
    // The tag lookup lets a fragment added earlier be reused instead of created again.
    Fragment targetFragment = getSupportFragmentManager().findFragmentByTag(
        "tag_hot_search");
    if (targetFragment == null) {
      targetFragment = getProgressHost().createFragment("/app/ui/sale/search/hot/HotSearchFragment");
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // An attached fragment goes through hide and show, with hide also given the current fragment. A
    // new one goes through add with the tag so the next lookup finds it.
    if (targetFragment.isAdded()) {

      if (currentFragment != null) {
        transaction.hide(currentFragment);
      }
      transaction.show(targetFragment);
    } else {
      transaction.add(R.id.fl_search_container, targetFragment, "tag_hot_search");
    }
    // For example, pressing clear while hot search is already current hides and shows that same
    // fragment in one transaction and calls performLazyLoad on it.
    if (currentFragment != null) {
      currentFragment.performLazyLoad();
    }
    // The hot-search fragment must be a TrackedFragment, or this cast throws ClassCastException.
    currentFragment = (TrackedFragment<?, ?>) targetFragment;
    transaction.commit();
  }

  public final void showSearchResult(String search) {
    SearchResultFragment targetFragment = (SearchResultFragment)
        getSupportFragmentManager().findFragmentByTag("tag_search_result");
    if (targetFragment == null) {
      // The params carry the first keyword only. A reused fragment receives later keywords through
      // applySearchText.
      targetFragment = (SearchResultFragment) getProgressHost().createFragmentWithParams(
          "/app/ui/sale/search/result/SearchResultFragment",
          new SearchResultViewParams(search));
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Both branches hide and lazy-load the outgoing fragment; only a reused fragment gets
    // applySearchText, since a new one already holds the keyword in its params.
    if (targetFragment.isAdded()) {

      if (currentFragment != null) {
        transaction.hide(currentFragment);
        currentFragment.performLazyLoad();
      }
      transaction.show(targetFragment);
      targetFragment.applySearchText(search);
    } else {
      if (currentFragment != null) {
        transaction.hide(currentFragment);
        currentFragment.performLazyLoad();
      }
      transaction.add(R.id.fl_search_container, targetFragment, "tag_search_result");
    }
    currentFragment = targetFragment;
    transaction.commit();
  }

  @Override public void onShow(Bundle savedInstanceState) {
    // Cart-count values from the bus update the right-hand badge through the exposure tracker,
    // with false passed to updateBadge.
    LiveDataBus.get("key_cart_count", Integer.class)
        .observeSticky(this, (goodCount) -> getTransitionHelper().updateBadge(this, goodCount, false,
            tvSearchTitleRightBadge));

    // Goods are loaded on every onShow, in addition to the reload after each login success.
    getViewModelInstance().loadGoods();
  }

  @Override public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.iv_search_title_left:
        getProgressHost().back();
        break;
      case R.id.iv_search_title_right:
        getProgressHost().navigateWithParams("/app/ui/account/cart/CartActivity",
            new DefaultViewParams());
        break;
      // Clearing empties the field and returns the container to hot search; back and cart are
      // handed to the progress host.
      case R.id.iv_search_clear:
        ViewUtils.setText(etSearchTitle, "");
        showHotSearch();
        break;
      default:
        break;
    }
  }
}
