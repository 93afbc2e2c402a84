/*
 * Connects three ApiService requests to a SummaryView. Each public method starts one request,
 * composes it with SchedulerTransformer.ioToMain() and subscribes a fresh ApiObserver whose
 * callbacks call into the view. fetchSummary and unbindAccount receive an untyped result and
 * serialize it to JSON text with fastjson before handing it over. bindAccount passes its typed
 * DataModel through unchanged. The class keeps no fields, so the only shared state is the view
 * returned by getView() when each callback fires.
 */
package agent.presenter2;

import agent.view.SummaryView;
import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.activity.summary.model.DataModel;
import app.api.ApiService;
import app.rx.ApiObserver;
import app.rx.SchedulerTransformer;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;

public class BindPresenter extends BasePresenter<SummaryView> {

    /**
     * Sends the name to queryDmCodeList. A success reaches the view as onData with the integer 115
     * and the result as JSON text; a failure reaches it through onError.
     */
    public void fetchSummary(String name) {
        ApiService.queryDmCodeList(name)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The result is typed only as Object, so it is flattened to JSON here. The
                        // integer 115 sent with it is the only marker, on the onData callback, of
                        // which request produced the text.
                        String payload = JSON.toJSONString(result);
                        getView().onData(115, payload);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onError(errorMessage);
                    }
                });
    }

    /**
     * Sends both values to queryDeviceModel. Unlike the other two methods, it keeps the reply
     * typed: the DataModel goes to onSummary with no JSON step in between.
     */
    public void bindAccount(String value1, String value2) {
        ApiService.queryDeviceModel(value1, value2)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<DataModel>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        // This is the only call in this class that gives showLoading a visible
                        // message.
                        getView().showLoading("绑定中...");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(DataModel dto1ISync) {
                        getView().onSummary(dto1ISync);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Failures go to onNotice here, whereas fetchSummary uses onError and
                        // unbindAccount uses onMessage. Each method's errors therefore reach a
                        // different view callback.
                        getView().onNotice(errorMessage);
                    }
                });
    }

    /**
     * Sends both arguments to queryDeviceInfo. On success the JSON text goes to onTextResult,
     * which carries no integer code, unlike the onData call in fetchSummary.
     */
    public void unbindAccount(String name, String value) {
        ApiService.queryDeviceInfo(name, value)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onTextResult(jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onMessage(errorMessage);
                    }
                });
    }
}
