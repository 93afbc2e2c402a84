/*
 * Runs a set of requests and one image upload for an AgentView, one method per request. Each
 * method subscribes an ApiObserver to an ApiService call composed with SchedulerTransformer and
 * LoadingTransformer. onStart shows a loading message. onSuccess turns the response into a JSON
 * string with fastjson and passes it to onData with a type code. onError and onFinish are
 * forwarded unchanged. Every payload reaches the view as a string, so the view can tell results
 * apart only by that code.
 */
package agent.presenter;

import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;

import agent.view.AgentView;
import app.api.ApiService;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import app.rx.ApiObserver;
import app.rx.LoadingTransformer;
import app.rx.SchedulerTransformer;

import java.util.List;

/**
 * The fixed codes here are 101 to 105 and 107. uploadImage passes its caller's code through
 * instead. If an upload is called with one of those values, its result reaches onData looking like
 * the result of that request.
 */
public class AgentListPresenter extends BasePresenter<AgentView> {

    /**
     * The path goes to the request as given. A success reaches the view as onData(101, json),
     * where json is the serialized form of the returned object.
     */
    public void loadDetail(String path) {
        ApiService.queryCodeDetail(path)
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(101,JSON.toJSONString(data));
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }
                });
    }

    /**
     * Same flow as loadDetail, keyed by a code string. The result arrives under 107, not 106, so a
     * view switching on codes must handle 107 for it.
     */
    public void loadSummary(String code) {
        ApiService.queryCodeItem(code)
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(107,JSON.toJSONString(data));
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }
                });
    }

    /**
     * 加载地区列表数据。
     */

    public void loadAreas() {
        // The response is typed as a list of AreaBeanVO, but it is serialized again before
        // delivery. The view receives JSON array text under 103 and must parse it back if it needs
        // objects.
        ApiService.listAreas()
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<List<AreaBeanVO>>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Only this method and uploadImage pass a non-empty loading message; the
                        // other methods here show the loader with an empty string.
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void onSuccess(List<AreaBeanVO> data) {
                        getView().onData(103,JSON.toJSONString(data));
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }
                });
    }

    /**
     * Sends the path to queryDmCodeInfo and reports the result under 104. loadDetail reports under
     * 101 and loadCount under 105 from different calls.
     */
    public void loadStatus(String path) {
        ApiService.queryDmCodeInfo(path)
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(104,JSON.toJSONString(data));
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }
                });
    }

    /**
     * Takes no arguments and reports under 102, which sits between the codes of loadDetail and
     * loadAreas.
     */
    public void loadHistory() {
        ApiService.listScopes()
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(102,JSON.toJSONString(data));
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }
                });
    }
    /**
     * The single path argument is the whole request input. A success is delivered under 105.
     */
    public void loadCount(String path) {
        ApiService.submitAuditData(path)
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(105,JSON.toJSONString(data));
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }
                });
    }
    /**
     * 上传单张图片。
     */
    public void uploadImage(String imagePath, int type) {
        // The same type value is both sent with the upload and used as the onData code. Choosing
        // it therefore decides both the request and the view branch that handles the reply.
        ApiService.uploadImagePath(imagePath, type)
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<UploadImageBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void onSuccess(UploadImageBean bean) {
                        // type is captured by the anonymous observer, which Java allows because
                        // the parameter is never reassigned.
                        getView().onData(type,JSON.toJSONString(bean));
                    }

                    @Override
                    public void onError(String msg) {
                        getView().onError(msg);
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }
                });
    }
}
