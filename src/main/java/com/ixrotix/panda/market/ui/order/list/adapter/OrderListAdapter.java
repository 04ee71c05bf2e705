/*
 * Binds each order record to a list row and keeps an unpaid order's pay countdown in sync with
 * that row. convert fills the row's texts, goods strip and delivery views. For status 1 with time
 * left, it starts a countdown in CountdownManager keyed by order sn and registers the holder's
 * single CountdownObserver on that sn. The attach and detach callbacks add and remove that same
 * observer, and convert first unhooks it from the row's previous sn. When a countdown reaches
 * zero, the observer drops the sn from the manager, hides the text and calls the optional finish
 * listener.
 */
package com.ixrotix.panda.market.ui.order.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.countdown.CountdownManager;
import app.util3.CommonUtils;
import app.order.list.adapter.OrderSimpleGoodsAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.details.entity.OrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.list.OrderListActivity;
import com.ixrotix.panda.market.ui.order.list.entity.OrderRecordsBean;
import com.ixrotix.panda.market.ui.order.list.entity.OrderSimpleGoodsBean;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderRecordsBean, OrderListAdapter.OrderListViewHolder> {

   /**
    * Set through setListener; called each time an observed countdown reports zero or less.
    */
   public interface OnCountdownFinishListener{

      /**
       * 倒计时结束回调
       */
      void onCountdownFinished();
   }

   /**
    * Reads the holder's current bean on every change, so rebinding the holder to another order
    * retargets this observer without creating a new one.
    */
   public class CountdownObserver implements Observer<Long> {

      public OrderListViewHolder holder;

      public CountdownObserver(OrderListViewHolder holder) {
         this.holder = holder;
      }

      /**
       * Pads to two digits: 7 gives "07", while 12 stays "12".
       */
      private String formatTimeUnit(int unit) {
         return unit < 10 ? "0" + unit : String.valueOf(unit);
      }

      @Override
      public void onChanged(Long millis) {
         // Zero or below means time is up, so the sn's record is dropped from the manager before
         // the row hides its countdown text.
         if (millis <= 0) {
            // 移除该订单 sn 的计时记录
            CountdownManager.getInstance().remove(holder.getBean().getOrderSn());
            // 更新界面UI，消除待支付倒计时文字
            holder.setGone(R.id.tv_order_countdown, true);

            // The listener is optional; without one, only the row's text is hidden.
            if (null != listener) {
               listener.onCountdownFinished();
            }
         } else {
            // Divides to whole seconds, so 65500 ms gives 65; each array entry is then padded and
            // joined with colons, so entries 1 and 5 give "01:05".
            int[] hms = CommonUtils.secondsToMinutesAndSeconds(millis / 1000);
            String timeText = Arrays.stream(hms)
                    .mapToObj(this::formatTimeUnit)
                    .collect(Collectors.joining(":"));

            holder.setText(
                    R.id.tv_order_countdown,
                    getContext().getString(R.string.activity_pay_countdown, timeText)
            );
         }
      }
   }

   /**
    * Carries the bean it last showed and one observer made at construction; every add and remove
    * call uses that exact instance.
    */
   public class OrderListViewHolder extends BaseViewHolder{

      public OrderRecordsBean bean;
      public Observer<Long> countdownObserver;

      public OrderListViewHolder(View itemView) {
         super(itemView);
         // One observer for the holder's whole life; removeObserver only matches this same
         // instance.
         this.countdownObserver = new CountdownObserver(OrderListViewHolder.this);
      }

      public Observer<Long> getCountdownObserver() {
         return this.countdownObserver;
      }

      public OrderRecordsBean getBean() {
         return this.bean;
      }

      public void setBean(OrderRecordsBean bean) {
         this.bean = bean;
      }
   }

   public OrderListAdapter() {
      super(R.layout.item_recycler_order_list);
   }

   @Override
   public void convert(OrderListViewHolder holder, OrderRecordsBean bean) {
      // A recycled holder still observes its previous order's sn. Unhooking here, while getBean
      // still returns the old bean, stops old ticks from writing into this row.
      if (null != holder.getBean()) {
         CountdownManager.getInstance().getCountdown(holder.getBean().getOrderSn()).removeObserver(holder.getCountdownObserver());
      }
      holder.setBean(bean);
      holder.setText(R.id.tv_create_time, bean.getCreateTimeStr());
      holder.setText(R.id.tv_order_status, bean.getOrderStatusStringNew());
      holder.setText(R.id.tv_goods_price, bean.getCurrency() + bean.getFixedPriceStr());
      holder.setText(R.id.tv_goods_count, getContext().getString(R.string.activity_order_list_goods_count, bean.getGoodsCount()));
      bindGoodsList(holder.getView(R.id.rv_order_goods_simple), bean.getOrderId(), bean.getGoodsSimple());
      // Statuses 4 and 5 show in gray, and every other status shows in red.
      holder.setTextColorRes(R.id.tv_order_status, (4 == bean.getOrderStatusNew() || 5 == bean.getOrderStatusNew()) ? R.color.gray : R.color.red);
      // Runs before registering, so a countdown for this sn has been started when the observer is
      // added.
      updateCountdown(holder, bean);
      // Rows not yet on screen are registered later by onViewAttachedToWindow; this branch covers
      // a row rebound while it is already attached.
      if (holder.itemView.isAttachedToWindow()) {
         CountdownManager.getInstance().getCountdown(bean.getOrderSn()).observeForever(holder.getCountdownObserver());
      }
      // The pickup QR shows only for delivery method 2, and the pickup label only for method 2
      // with status 6.
      updateDeliveryViews(holder, bean);
   }

   /**
    * Builds a new horizontal goods adapter on each bind; tapping any goods thumbnail opens the
    * detail screen for the whole order. The adapter's context must be an OrderListActivity,
    * otherwise the cast throws ClassCastException on tap.
    */
   public final void bindGoodsList(RecyclerView rvGoods, long orderId, List<OrderSimpleGoodsBean> list) {
      rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      BaseQuickAdapter goodsAdapter = new OrderSimpleGoodsAdapter(list);

      goodsAdapter.setOnItemClickListener((baseAdapter, view, pos) -> {
         ((OrderListActivity) getContext()).getProgressHost().navigateWithParams("/app/ui/order/details/OrderDetailActivity", new OrderDetailViewParams(orderId));
      });
      rvGoods.setAdapter(goodsAdapter);
   }

   @Override
   public void onViewAttachedToWindow(OrderListViewHolder holder) {
      super.onViewAttachedToWindow(holder);
      // A row that was never bound has no bean and nothing to observe.
      if (null != holder.getBean()) {
         CountdownManager.getInstance().getCountdown(holder.getBean().getOrderSn()).observeForever(holder.getCountdownObserver());
      }
   }

   @Override
   public void onViewDetachedFromWindow(OrderListViewHolder holder) {
      super.onViewDetachedFromWindow(holder);
      // Must remove the same observer instance attach registered, under the same order sn; convert
      // moves the observer when it rebinds an attached row.
      if (null != holder.getBean()) {
         Observer<Long> observer = holder.getCountdownObserver();

         CountdownManager.getInstance().getCountdown(holder.getBean().getOrderSn()).removeObserver(observer);
      }
   }

   /**
    * 待付款时显示倒计时
    */
   public final void updateCountdown(OrderListViewHolder holder, OrderRecordsBean bean) {
      // The countdown text and icon show only for status 1 with seconds left.
      boolean hideCountdownUi = (1 != bean.getOrderStatusNew() || bean.getCountDownTime() <= 0);
      holder.setGone(R.id.tv_order_countdown, hideCountdownUi);
      holder.setGone(R.id.iv_countdown_icon, hideCountdownUi);

      // 开启倒计时（countDownTime 单位为秒）
      if (1 == bean.getOrderStatusNew() && bean.getCountDownTime() > 0) {
         // Only an untracked sn starts a countdown, so rebinding a scrolled row keeps the running
         // one instead of restarting it. For example, countDownTime 90 starts at 90000 ms.
         if (CountdownManager.getInstance().isNotTracked(bean.getOrderSn())) {
            CountdownManager.getInstance().startCountdown(bean.getOrderSn(), bean.getCountDownTime() * 1000);
         }
      }
   }

   /**
    * 根据配送方式更新界面
    */
   public final void updateDeliveryViews(OrderListViewHolder holder, OrderRecordsBean bean) {
      // 自提码
      holder.setGone(R.id.iv_order_pickup_qr, (2 != bean.getDeliveryMethod()));
      // 提货标签
      holder.setGone(R.id.tv_order_pickup_label, (2 != bean.getDeliveryMethod() || 6 != bean.getOrderStatusNew()));
   }

   /**
    * Null until setListener is called; read by every holder's observer.
    */
   public OnCountdownFinishListener listener;

   /**
    * Static accessor for the field; returns null when no listener is set.
    */
   public static OnCountdownFinishListener getListener(OrderListAdapter adapter) {
      return adapter.listener;
   }

   public void setListener(OnCountdownFinishListener listener) {
      this.listener = listener;
   }
}
