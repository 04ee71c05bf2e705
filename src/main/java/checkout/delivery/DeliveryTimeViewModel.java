/*
 * Loads the dates and time slots for checkout, choosing the pickup request when the delivery
 * method is 2 and the delivery request otherwise. Both paths post the server's date list into a
 * LiveData created per call. pickDate and pickTime choose which entries to preselect, preferring
 * values passed in through the view params. selectedDate and selectedTime hold the current choice
 * and are changed only through their setters or direct field access.
 */
package checkout.delivery;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrotix.panda.market.ui.order.check.delivery.entity.DateBean;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DeliveryTimeListBean;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DeliveryTimeRequestParams;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DeliveryTimeViewParams;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.PickupTimeListBean;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.TimeBean;

import app.order.api.DeliveryTimeApi;
import app.base.viewmodel.ParamsViewModel;
import app.net.subscriber.BaseObserver;
import app.util.ListUtils;
import app.util.StringUtils;

import java.util.List;

public class DeliveryTimeViewModel extends ParamsViewModel<DeliveryTimeViewParams> {

    /**
     * Maps the view params onto the delivery request: address id, the preorder flag sent as 1 or
     * 0, and the presale date unchanged. Only loadDeliveryTimes uses it; the pickup request takes
     * the flag and date directly.
     */
    public final DeliveryTimeRequestParams buildRequestParams() {
        DeliveryTimeRequestParams params = new DeliveryTimeRequestParams();
        params.setAddressId(getParams().getAddressId());
        params.setIsPreOrder(getParams().isPreOrder() ? 1 : 0);
        params.setPreSellDeliveryDate(getParams().getPreSellDeliveryDate());

        return params;
    }

    /**
     * Returns null for a null or empty list. If a delivery date was passed in, an entry whose date
     * equals it wins, even when that date is full. Otherwise it returns the first entry that is
     * not full, or null when all are full. Example: [Mon full, Tue, Wed] with no passed date gives
     * Tue.
     */
    public DateBean pickDate(List<DateBean> dateList) {
        if (ListUtils.isEmpty(dateList)) {
            return null;
        }

        if (StringUtils.isNotEmpty(getParams().getDeliveryDate())) {
            for (DateBean date : dateList) {
                if (TextUtils.equals(date.getDate(), getParams().getDeliveryDate())) {
                    return date;
                }
            }
        }

        return dateList.stream().filter(dateBean -> !dateBean.isFullDate()).findFirst().orElse(null);
    }

    /**
     * The guard checks the passed delivery date, while the loop compares each time span with the
     * passed delivery time. When no delivery date was passed, the passed time is ignored and the
     * first slot that is not full is returned, or null if every slot is full.
     */
    public TimeBean pickTime(List<TimeBean> timeList) {
        if (ListUtils.isEmpty(timeList)) {
            return null;
        }

        if (StringUtils.isNotEmpty(getParams().getDeliveryDate())) {
            for (TimeBean time : timeList) {
                if (TextUtils.equals(time.getTimeSpace(), getParams().getDeliveryTime())) {
                    return time;
                }
            }
        }

        return timeList.stream().filter(time -> !time.isFullTime()).findFirst().orElse(null);
    }

    /**
     * pickDate and pickTime never write these; callers must store their results through the
     * setters.
     */
    public DateBean selectedDate;
    public TimeBean selectedTime;

    public DateBean getSelectedDate() {
        return selectedDate;
    }

    public TimeBean getSelectedTime() {
        return selectedTime;
    }

    public final void loadDeliveryTimes(MutableLiveData<List<DateBean>> result) {
        getTriggerHelper().request(DeliveryTimeApi.getDeliveryTime(buildRequestParams())).subscribe(new BaseObserver<DeliveryTimeListBean>(this) {
            @Override
            public void onSuccess(DeliveryTimeListBean deliveryTimeListBean) {

                result.postValue(deliveryTimeListBean.getDeliveryTimeList());
            }

            @Override
            public void onLogicError(DeliveryTimeListBean deliveryTimeListBean) {

                // On a logic error the server message is shown through the progress delegate and
                // nothing is posted, so the result LiveData stays without a value.
                postResult(status -> status.getProgressDelegate().showMessage(deliveryTimeListBean.getSuperMessage()));

            }
        });
    }

    public final void loadPickupTimes(MutableLiveData<List<DateBean>> result) {
        getTriggerHelper().request(DeliveryTimeApi.getPickupTime(getParams().isPreOrder(), getParams().getPreSellDeliveryDate())).subscribe(new BaseObserver<PickupTimeListBean>(this) {
            @Override
            public void onSuccess(PickupTimeListBean pickupTimeListBean) {

                result.postValue(pickupTimeListBean.getTakesTimeList());
            }

            @Override
            public void onLogicError(PickupTimeListBean pickupTimeListBean) {

                postResult(status -> status.getProgressDelegate().showMessage(pickupTimeListBean.getSuperMessage()));

            }
        });
    }

    /**
     * Each call creates a fresh LiveData and starts a new request, so observers must subscribe to
     * the instance this call returns.
     */
    public LiveData<List<DateBean>> deliveryTimes() {
        MutableLiveData<List<DateBean>> result = new MutableLiveData<>();

        // delivery method 2 loads pickup times instead of delivery times
        if (getParams().getDeliveryMethod() == 2) {
            loadPickupTimes(result);
        } else {
            loadDeliveryTimes(result);
        }

        return result;
    }

    public void setSelectedDate(DateBean dateBean) {
        this.selectedDate = dateBean;
    }

    public void setSelectedTime(TimeBean selectedTime) {
        this.selectedTime = selectedTime;
    }
}
