/*
 * Drives an AgentView through seven request methods using the same observer shape as
 * AgentListPresenter. Each onSuccess serializes the response with fastjson and calls onData with a
 * fixed code (1, 12, 13, 14, 15 or 99) or, for uploads, the caller's type. Three methods
 * (loadRecord, loadItems and loadItemsPage) skip LoadingTransformer and rely only on the
 * showLoading call in onStart. Errors and completion are forwarded to the view unchanged.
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
 * These fixed codes do not overlap AgentListPresenter's 101 to 107. A view fed by both presenters
 * can still route by code, except for upload types chosen to match.
 */
public class AgentPresenter extends BasePresenter<AgentView> {

    /**
     * The string is submitted as-is, without LoadingTransformer. A success arrives under 13.
     */
    public void loadRecord(String data) {
        ApiService.submitJsonPayload(data)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");

                    }
                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(13,JSON.toJSONString(data));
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
     * The int id is handed straight to queryByType. The reply is delivered under 14.
     */
    public void loadRecordById(int id) {
        ApiService.queryByType(id)
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(14,JSON.toJSONString(data));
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
        ApiService.listAreas()
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<List<AreaBeanVO>>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void onSuccess(List<AreaBeanVO> data) {
                        // This is the same area request as AgentListPresenter.loadAreas, but it
                        // reports under 15 instead of 103. The view must expect the code that
                        // belongs to the presenter it uses.
                        getView().onData(15,JSON.toJSONString(data));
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
     * Makes the same call with the same arguments as loadItemsPage and differs only in the code.
     * This method delivers under 99 and loadItemsPage under 1, so the method chosen decides which
     * view branch receives the result.
     */
    public void loadItems(String managePointId,int salesModeId) {
        ApiService.uploadFile(managePointId,salesModeId)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void onSuccess(Object detail) {
                        getView().onData(99, JSON.toJSONString(detail));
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
     * Takes no arguments, calls listCategories, and reports under 12.
     */
    public void loadStatus() {
        ApiService.listCategories()
                .compose(SchedulerTransformer.applySchedulers())
                .compose(LoadingTransformer.applyLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }
                    @Override
                    public void onSuccess(Object detail) {
                        getView().onData(12, JSON.toJSONString(detail));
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
     * Identical request to loadItems, also without LoadingTransformer. The result arrives under
     * code 1.
     */
    public void loadItemsPage(String managePointId,int salesModeId) {
        ApiService.uploadFile(managePointId,salesModeId)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        getView().onData(1, JSON.toJSONString(data));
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
        // The type argument both selects the upload and becomes the onData code. Callers should
        // keep it distinct from 1, 12 to 15 and 99.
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
