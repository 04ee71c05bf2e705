/*
 * Runs one bridge URL from a web page through an Rx chain. The URL is trimmed and validated, then
 * parsed and checked against its check code. The service is looked up by "module/action" in the
 * HandlerStore and run through the subclass's execute. The result goes to onSuccess, which does
 * nothing by default, and errors go to the subclass's onError, which can pass them to handleError
 * for user messages and logging. The subscription is disposed at the host's ON_DESTROY, so host
 * must also be a LifecycleOwner.
 */
package webview.protocol.handler;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixrotix.panda.market.base.common.webview.entity.BaseH5ResponseModel;
import com.ixrotix.panda.market.base.common.webview.entity.ProtocolModel;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.h5.protocol.H5ProtocolError;
import app.logger.AppLogger;
import app.ui.base.BaseView;
import app.util2.AppHelper;
import webview.protocol.ProtocolUtils;
import webview.protocol.error.ProtocolException;
import app.webview.registry.api.HandlerStore;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseProtocolHandler implements ProtocolHandler {

    public BaseView<?> host;

    public HandlerStore registry;

    /**
     * Created empty on first call to getServices; nothing in this class fills it.
     */
    public Map<String, app.webview.handler.ProtocolHandler> services;

    public BaseProtocolHandler(BaseView<?> host,
                               HandlerStore registry) {
        this.host = host;
        this.registry = registry;
    }

    /**
     * Turns the validation result into a stream, so a bad URL ends the chain before any parsing.
     */
    public ObservableSource<String> checkContent(String url) {
        ProtocolException error = ProtocolUtils.validateContent(url);
        if (error != null) {
            return Observable.error(error);
        }
        return Observable.just(url);
    }

    public ObservableSource<ProtocolModel> parseModel(String url) {
        // 解析参数对象
        ProtocolModel model = ProtocolUtils.parseProtocolModel(
                ProtocolUtils.parseUrlToJson(url), url
        );

        if (model == null) {
            return Observable.error(new ProtocolException(H5ProtocolError.CONTENT_CONVERT_MODEL_ERROR));
        }

        // A mismatched code gets status 3 and the callback name, so the failure can still be
        // reported to the page.
        if (!ProtocolUtils.isCheckCodeValid(model)) {
            return Observable.error(new ProtocolException(H5ProtocolError.PROTOCOL_CODE_ERROR)
                    .setErrorStatus(3)
                    .setCallBackName(model.getCallback()));
        }

        return Observable.just(model);
    }

    /**
     * A ProtocolException thrown here keeps its error and status; executeService wraps any other
     * exception as EXECUTE_SERVICE_UNKNOWN_ERROR.
     */
    public abstract BaseH5ResponseModel execute(app.webview.handler.ProtocolHandler service,
                                                ProtocolModel model) throws ProtocolException;

    public void handleError(Throwable e, Consumer<ProtocolException> fn) {

        if (e instanceof ProtocolException) {

            ProtocolException error = (ProtocolException) e;

            // A missing service shows a message only in debug mode; every other ProtocolException
            // always shows one.
            boolean isForceShowError = error.getProtocolError() != H5ProtocolError.APP_NO_THIS_SERVICE;

            if (AppHelper.getAppComponent().isDebugMode() || isForceShowError) {
                host.getProgressDelegate().showMessage(error.getProtocolError().getShowMessage());
            }

            fn.accept(error);
            AppLogger.logException(this.getClass().toString()
                    , error.getProtocolError().getLogMessage()
                    , error.getCause());
        } else {
            // Non-protocol errors show a generic message and never reach fn, since they carry no
            // callback name.
            host.getProgressDelegate().showMessage(H5ProtocolError.UNKNOWN_ERROR.getShowMessage());
            AppLogger.logException(this.getClass().toString()
                    , H5ProtocolError.UNKNOWN_ERROR.getLogMessage()
                    , e);
        }
    }

    public abstract void onError(Throwable e);

    public void onSuccess(BaseH5ResponseModel responseModel) {
    }

    public final ObservableSource<BaseH5ResponseModel> executeService(ProtocolModel model) {
        // For example, module "deeplink" and action "openPage" give the key "deeplink/openPage".
        String key = model.getModule() + "/" + model.getAction();
        app.webview.handler.ProtocolHandler service = registry.getHandlers().get(key);
        if (service != null) {
            try {
                // execute runs at once inside flatMap, on the thread that called process, because
                // the chain sets no scheduler.
                return Observable.just(execute(service, model));
            } catch (Exception e) {
                if (e instanceof ProtocolException) {
                    fillCallbackInfo((ProtocolException) e, model);
                    return Observable.error(e);
                } else {
                    return Observable.error(new ProtocolException(e, H5ProtocolError.EXECUTE_SERVICE_UNKNOWN_ERROR)
                            .setCallBackName(model.getCallback()));
                }

            }
        } else {
            return Observable.error(new ProtocolException(H5ProtocolError.APP_NO_THIS_SERVICE)
                    .setCallBackName(model.getCallback()));
        }
    }

    public Map<String, app.webview.handler.ProtocolHandler> getServices() {

        if (services == null) {
            services = new HashMap<>(1);
        }

        return services;
    }

    public ObservableOnSubscribe<String> trimInput(String input) {
        // A null input becomes "", which validateContent then rejects as CONTENT_IS_EMPTY.
        return emitter -> emitter.onNext(
                input == null ? "" : input.trim()
        );
    }

    public HandlerStore getRegistry() {
        return registry;
    }

    @SuppressLint("CheckResult")
    public void process(String url) {
        // Casting host to LifecycleOwner throws if the host is not one.
        Observable.create(trimInput(url))
                .flatMap(this::checkContent)
                .flatMap(this::parseModel)
                .flatMap(this::executeService)
                .as(AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from((LifecycleOwner) host,
                        Lifecycle.Event.ON_DESTROY))
        ).subscribe((this::onSuccess), this::onError);
    }

    /**
     * Fills in only a missing callback name or an unset status of 0, so values set by the thrower
     * are kept.
     */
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
