package webview.protocol.handler;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;

import f.q.u;

import app.h5.protocol.H5ProtocolError;
import app.logger.AppLogger;
import app.ui.base.BaseView;
import app.util2.AppHelper;
import webview.protocol.ProtocolUtils;
import webview.protocol.error.ProtocolException;
import webview.protocol.service.base.BaseProtocolService;
import app.webview.registry.api.HandlerStore;

import i.q.a.d_2;

import j.a.l_2;
import j.a.o_2;
import j.a.q;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseProtocolHandler implements ProtocolHandler {

    public BaseView<?> host;

    public HandlerStore registry;

    public Map<String, BaseProtocolService> services;

    public BaseProtocolHandler(BaseView<?> host,
                               HandlerStore registry) {
        this.host = host;
        this.registry = registry;
    }

    public q<String> checkContent(String url) {
        ProtocolException error = ProtocolUtils.validateContent(url);
        if (error != null) {
            return l_2.error(error);
        }
        return l_2.just(url);
    }

    public q<ProtocolModel> parseModel(String url) {
        // 解析参数对象
        ProtocolModel model = ProtocolUtils.parseProtocolModel(
                ProtocolUtils.parseUrlToJson(url), url
        );

        if (model == null) {
            return l_2.error(new ProtocolException(H5ProtocolError.CONTENT_CONVERT_MODEL_ERROR));
        }

        if (!ProtocolUtils.isCheckCodeValid(model)) {
            return l_2.error(new ProtocolException(H5ProtocolError.PROTOCOL_CODE_ERROR)
                    .setErrorStatus(3)
                    .setCallBackName(model.getCallback()));
        }

        return l_2.just(model);
    }

    public abstract BaseH5ResponseModel execute(BaseProtocolService service,
                                                ProtocolModel model) throws ProtocolException;

    public void handleError(Throwable e, f.i.i.a<ProtocolException> fn) {

        if (e instanceof ProtocolException) {

            ProtocolException error = (ProtocolException) e;

            boolean isForceShowError = error.getProtocolError() != H5ProtocolError.APP_NO_THIS_SERVICE;

            if (AppHelper.getAppComponent().isDebugMode() || isForceShowError) {
                host.getProgressDelegate().show(error.getProtocolError().getShowMessage());
            }

            fn.accept(error);
            AppLogger.logException(this.getClass().toString()
                    , error.getProtocolError().getLogMessage()
                    , error.getCause());
        } else {
            host.getProgressDelegate().show(H5ProtocolError.UNKNOWN_ERROR.getShowMessage());
            AppLogger.logException(this.getClass().toString()
                    , H5ProtocolError.UNKNOWN_ERROR.getLogMessage()
                    , e);
        }
    }

    public abstract void onError(Throwable e);

    public void onSuccess(BaseH5ResponseModel responseModel) {
    }

    public final q<BaseH5ResponseModel> executeService(ProtocolModel model) {
        String key = model.getModule() + "/" + model.getAction();
        BaseProtocolService service = registry.getHandlers().get(key);
        if (service != null) {
            try {
                return l_2.just(execute(service, model));
            } catch (Exception e) {
                if (e instanceof ProtocolException) {
                    fillCallbackInfo((ProtocolException) e, model);
                    return l_2.error(e);
                } else {
                    return l_2.error(new ProtocolException(e, H5ProtocolError.EXECUTE_SERVICE_UNKNOWN_ERROR)
                            .setCallBackName(model.getCallback()));
                }

            }
        } else {
            return l_2.error(new ProtocolException(H5ProtocolError.APP_NO_THIS_SERVICE)
                    .setCallBackName(model.getCallback()));
        }
    }

    public Map<String, BaseProtocolService> getServices() {

        if (services == null) {
            services = new HashMap<>(1);
        }

        return services;
    }

    public o_2<String> trimInput(String input) {
        return emitter -> emitter.onNext(
                input == null ? "" : input.trim()
        );
    }

    public HandlerStore getRegistry() {
        return registry;
    }

    @SuppressLint("CheckResult")
    public void process(String url) {
        l_2.create(trimInput(url))
                .flatMap(this::checkContent)
                .flatMap(this::parseModel)
                .flatMap(this::executeService)
                .as(d_2.a(
                i.q.a.p.c.b.i((u) host,
                        f.q.n_2.b.ON_DESTROY))
        ).c((this::onSuccess), this::onError);
    }

    public final void fillCallbackInfo(ProtocolException e,
                                       ProtocolModel model) {

        if (TextUtils.isEmpty(e.getCallBackName())) {
            e.setCallBackName(model.getCallback());
        }

        if (e.getErrorStatus() == 0) {
            e.setErrorStatus(2);
        }

    }
}
