/*
 * Serves an AgentDetailView with ApiService requests for SMS codes, union scope and area lists,
 * status and flag updates, and image uploads. Each public method starts one request and composes
 * SchedulerTransformer.ioToMain(). loadUnionScopes, loadAreas, loadConfig and uploadImage also
 * apply ResultTransformer.unwrapResult(). Each then subscribes an ApiObserver whose callbacks call
 * into the view. Untyped replies, and the union scope list, are serialized with fastjson and
 * passed to onData with a fixed integer per method. The area list and the uploaded image bean go
 * to their own typed callbacks. Errors mostly go to onError; resendCode uses onDetail, and
 * loadAreas and uploadImage use onRecord. The class holds no fields.
 */
package agent.presenter2;

import agent.view.AgentDetailView;
import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import app.api.ApiService;
import app.rx.ApiObserver;
import app.rx.ResultTransformer;
import app.rx.SchedulerTransformer;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;
import log.Logger;

import java.util.List;

public class UnionScopePresenter extends BasePresenter<AgentDetailView> {

    /**
     * Sends the phone number to sendSmsCode and reports the serialized reply under code 13.
     */
    public void submitCode(String phone) {
        ApiService.sendSmsCode(phone)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onData(13, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onError(strErrorMsg);
                    }
                });
    }

    /**
     * Same flow as submitCode but against resendSmsCode. The code is 5, and errors go to onDetail
     * instead of onError.
     */
    public void resendCode(String loginName) {
        ApiService.resendSmsCode(loginName)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onData(5, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onDetail(strErrorMsg);
                    }
                });
    }

    /**
     * unwrapResult lets the observer be typed as List<GUnionScopAll>. The list is logged and then
     * serialized back to JSON for onData with code 500, so the view receives text rather than the
     * typed list.
     */
    public void loadUnionScopes() {
        ApiService.listUnionScopesAll()
                .compose(SchedulerTransformer.ioToMain())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new ApiObserver<List<GUnionScopAll>>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(List<GUnionScopAll> succData) {
                        // The log line records the list size and its full JSON before the same
                        // list is serialized again for the view.
                        Logger.info("succData=" + succData.size() + "  scopAlls=" + JSON.toJSONString(succData));
                        getView().onData(500, JSON.toJSONString(succData));
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onError(strErrorMsg);
                    }
                });
    }

    /**
     * Mirrors DataRegPresenter.loadAreaList but calls listAreas. The typed list goes to onAreas
     * and errors go to onRecord.
     */
    public void loadAreas() {
        ApiService.listAreas()
                .compose(SchedulerTransformer.ioToMain())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new ApiObserver<List<AreaBeanVO>>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(List<AreaBeanVO> succData) {
                        getView().onAreas(succData);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onRecord(strErrorMsg);
                    }
                });
    }

    /**
     * onStart is empty, so no loading message is shown for this update, yet onFinish still reaches
     * the view. Success is reported under code 3.
     */
    public void updateStatus(String ucId, String status, int scopeType) {
        ApiService.updateScreen(ucId, status, scopeType)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable s) {
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onData(3, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onError(strErrorMsg);
                    }
                });
    }

    /**
     * Sends the argument to verifyIdCard, the same request DataRegPresenter.unbindDevice makes,
     * and reports the reply under code 4 instead of 404.
     */
    public void deleteItem(String name) {
        ApiService.verifyIdCard(name)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onData(4, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onError(strErrorMsg);
                    }
                });
    }

    /**
     * updateFlag and modifyFlag both call uploadFile with a string and an int. They differ only in
     * the code attached on success: 99 here and 1 in modifyFlag.
     */
    public void updateFlag(String serviceId, int stateCode) {
        ApiService.uploadFile(serviceId, stateCode)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onData(99, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onError(strErrorMsg);
                    }
                });
    }

    /**
     * The listCategories output passes through unwrapResult, but the observer stays typed as
     * Object. Whatever the transformer emits is serialized and reported under code 12.
     */
    public void loadConfig() {
        ApiService.listCategories()
                .compose(SchedulerTransformer.ioToMain())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onData(12, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onError(strErrorMsg);
                    }
                });
    }

    /**
     * Same request as updateFlag; success is tagged 1 instead of 99, and errors still go to
     * onError.
     */
    public void modifyFlag(String name, int type) {
        ApiService.uploadFile(name, type)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object listBaseBean) {
                        String jsonStr = JSON.toJSONString(listBaseBean);
                        getView().onData(1, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onError(strErrorMsg);
                    }
                });
    }

    /**
     * Unlike DataRegPresenter.uploadPhoto, the dataType argument is not mapped to a result code.
     * The typed bean and the raw dataType go together to onImageUploaded.
     */
    public void uploadImage(String imagePath, int dataType) {
        ApiService.uploadImagePath(imagePath, dataType)
                .compose(SchedulerTransformer.ioToMain())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new ApiObserver<UploadImageBean>() {
                    @Override
                    public void onStart(Disposable s) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(UploadImageBean succData) {
                        // dataType is captured from the method parameter. It is never reassigned,
                        // which Java requires for use inside this anonymous observer.
                        getView().onImageUploaded(succData, dataType);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        // Upload failures use onRecord, as loadAreas does, rather than onError.
                        getView().onRecord(strErrorMsg);
                    }
                });
    }
}
