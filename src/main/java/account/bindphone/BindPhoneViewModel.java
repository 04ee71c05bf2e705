/*
 * Drives the bind-phone screen through two requests issued via getTriggerHelper().
 * fetchSystemParams loads system parameters, publishes the service phone number to
 * servicePhoneLiveData, and shows the server message on a logic error. bindPhone sends a
 * short-message code for the given area code and number, using the registerWay from the screen
 * params. On success it navigates to the code-input page carrying those values. A logic error with
 * code 5122 is published to bindResultLiveData instead of being shown as a toast.
 */
package account.bindphone;

import androidx.lifecycle.LiveData;

import com.ixrotix.panda.market.base.net.entity.data.DefaultDataBean;
import com.ixrotix.panda.market.ui.account.login.bind.entity.BindPhoneViewParams;
import com.ixrotix.panda.market.ui.account.login.code.entity.InputPhoneCodeViewParams;
import com.ixrotix.panda.market.ui.account.login.main.entity.SystemParamBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.viewmodel.LiveDataParamsViewModel;
import app.net.subscriber.BaseSubscriber;
import app.remote.api.SystemApi;

/**
 * 绑定手机号视图模型
 */
public class BindPhoneViewModel extends LiveDataParamsViewModel<BindPhoneViewParams> {

    /**
     * Both LiveData fields are created here, so the lazy getters below return these same instances
     * unless a field is reassigned.
     */
    public MutableLiveData<DefaultDataBean> bindResultLiveData = new MutableLiveData<>();
    public MutableLiveData<String> servicePhoneLiveData = new MutableLiveData<>();


    public BindPhoneViewModel(SavedStateHandle state) {
        super(state);
    }

    public LiveData<DefaultDataBean> getBindResultLiveData() {
        if (null == bindResultLiveData) {
            bindResultLiveData = new MutableLiveData<>();
        }

        return bindResultLiveData;
    }

    public LiveData<String> getServicePhoneLiveData() {
        if (null == servicePhoneLiveData) {
            servicePhoneLiveData = new MutableLiveData<>();
        }

        return servicePhoneLiveData;
    }

    /**
     * 获取系统参数
     */
    public void fetchSystemParams() {
        getTriggerHelper().request(SystemApi.getSystemParam())
                .subscribe(new BaseSubscriber<SystemParamBean>(this) {
                    @Override
                    public void onLogicError(SystemParamBean systemParamBean) {
                        postResult(view -> view.getProgressDelegate().showMessage(systemParamBean.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(SystemParamBean systemParamBean) {
                        // setValue, unlike postValue, requires this callback to run on the main
                        // thread.
                        servicePhoneLiveData.setValue(systemParamBean.getServicePhone());
                    }
                });
    }

    /**
     * 发送验证码，成功后进入输入验证码页面；返回码 5122 时交给页面处理
     */
    public void bindPhone(String phoneAreaCode, String phoneNum) {

        // The register way from this screen's params is sent with the request and also passed to
        // the next page, so both steps use the same value.
        getTriggerHelper().request(SystemApi.sendShortMessage(phoneAreaCode, phoneNum, getParams().getRegisterWay()))
                .subscribe(new BaseSubscriber<DefaultDataBean>(this) {
                    @Override
                    public void onLogicError(DefaultDataBean resultBean) {
                        if (resultBean.getSuperCode() == 5122) {
                            bindResultLiveData.setValue(resultBean);
                        } else {
                            postResult(view -> view.getProgressDelegate().showToast(resultBean.getSuperMessage()));
                        }
                    }

                    @Override
                    public void onSuccess(DefaultDataBean resultBean) {
                        postResult(view -> {
                            // Only the area code and number go into the constructor. The code and
                            // register way are copied from this screen's params so the code-input
                            // page receives the same context.
                            InputPhoneCodeViewParams intentViewParams = new InputPhoneCodeViewParams(phoneAreaCode, phoneNum);
                            intentViewParams.setCode(getParams().getCode());
                            intentViewParams.setRegisterWay(getParams().getRegisterWay());
                            view.getProgressHost().navigateWithParams("/app/ui/account/login/code/InputPhoneCodeActivity", intentViewParams);
                        });
                    }
                });
    }

}
