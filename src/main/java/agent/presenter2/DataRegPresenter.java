/*
 * Drives a RegisterView through card lookups, region loading, device binding, image uploads and a
 * merchant registration, each backed by one ApiService request. Every public method composes
 * SchedulerTransformer.ioToMain() first and, in loadByType, loadAreaList and uploadPhoto,
 * ResultTransformer.unwrapResult() after it, then subscribes an ApiObserver. Untyped replies are
 * serialized with fastjson and delivered through onData with an integer, so that integer is the
 * only thing separating one reply from another on that callback. Typed replies (the region list
 * and the DataRegModel) use dedicated view callbacks. Most failures go to onDetail; loadAreaList
 * uses onRecord and submitRegistration uses showToast. No fields are held, and the presenter
 * itself enforces no order between calls.
 */
package agent.presenter2;

import agent.view.RegisterView;
import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.newmvp.model.DataRegModel;
import app.api.ApiService;
import app.rx.ApiObserver;
import app.rx.ResultTransformer;
import app.rx.SchedulerTransformer;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DataRegPresenter extends BasePresenter<RegisterView> {

    /**
     * Looks up by card number. The reply is serialized and reported with code 3, and errors go to
     * onDetail rather than onError.
     */
    public void queryByCardNo(String cardNo) {
        ApiService.queryByCardNo(cardNo)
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
                    public void onSuccess(Object dto1FInfoDetail) {
                        String encodedData = JSON.toJSONString(dto1FInfoDetail);
                        getView().onData(3, encodedData);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onDetail(errorMessage);
                    }
                });
    }

    /**
     * Unlike queryByCardNo, this chain adds unwrapResult after ioToMain. What reaches onSuccess is
     * therefore whatever that transformer emits, not the raw response, and it is reported with
     * code 14.
     */
    public void loadByType(int scopeType) {
        ApiService.queryByType(scopeType)
                .compose(SchedulerTransformer.ioToMain())
                .compose(ResultTransformer.unwrapResult())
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
                    public void onSuccess(Object respBean) {
                        String jsonStr = JSON.toJSONString(respBean);
                        getView().onData(14, jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onDetail(errorMessage);
                    }
                });
    }

    /**
     * The region list stays typed as List<AreaBeanVO> and goes straight to onAreas without
     * serialization. Errors use onRecord, and this is the only method in this class that does so.
     */
    public void loadAreaList() {
        ApiService.listRegions()
                .compose(SchedulerTransformer.ioToMain())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new ApiObserver<List<AreaBeanVO>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(List<AreaBeanVO> areaBeanVOS) {
                        getView().onAreas(areaBeanVOS);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onRecord(errorMessage);
                    }
                });
    }

    /**
     * Passes all four arguments to createScreen, in the order received, and reports success as
     * JSON under code 403.
     */
    public void bindDevice(String code, String channelId, String status, int pageType) {
        ApiService.createScreen(code, channelId, status, pageType)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        getView().showLoading("");
                    }

                    // Does nothing here. In this method the view's onFinish is called only from
                    // onError, after onDetail.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String encodedData = JSON.toJSONString(result);
                        getView().onData(403, encodedData);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The error text is delivered before onFinish, so the view always receives
                        // onDetail first on this path.
                        getView().onDetail(errorMessage);
                        getView().onFinish();
                    }
                });
    }

    /**
     * Same shape as bindDevice, but it sends the single name to verifyIdCard and reports under
     * code 404. UnionScopePresenter.deleteItem makes the same request but uses a different code.
     */
    public void unbindDevice(String name) {
        ApiService.verifyIdCard(name)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String encodedData = JSON.toJSONString(result);
                        getView().onData(404, encodedData);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onDetail(errorMessage);
                        getView().onFinish();
                    }
                });
    }

    /**
     * Forwards all 25 strings to registerMerchant in exactly the order they are declared. Because
     * every parameter is a String, swapping two here or at a call site still compiles and silently
     * sends a value in the wrong field. The reply stays typed as DataRegModel and goes to
     * onRegistered.
     */
    public void submitRegistration(String name, String phone, String idNumber, String cardType, String cardValue, String serialNumber,
                                   String areaCode, String cityCode, String districtCode, String addressDetail, String imagePath, String status, String unionScopId,
                                   String serviceId, String userId, String applyId, String companyName, String signatureData, String nameValue, String signData,
                                   String signPhone, String extraId, String captchaYard, String captchaDetailValue, String imagePlace) {
        ApiService.registerMerchant(name, phone, idNumber, cardType, cardValue, serialNumber, areaCode, cityCode,
                districtCode, addressDetail, imagePath, status, unionScopId, serviceId, userId, applyId, companyName, signatureData,
                nameValue, signData, signPhone, extraId, captchaYard, captchaDetailValue, imagePlace)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<DataRegModel>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        // Shows a submitting message while the registration request is in flight;
                        // onFinish below hands control back to the view.
                        getView().showLoading("提交中...");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(DataRegModel result) {
                        getView().onRegistered(result);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Failures surface through showToast rather than onDetail. This is the
                        // only method in this class that reports errors that way.
                        getView().showToast(errorMessage);
                    }
                });
    }

    /**
     * Sends the card id to submitAuditData and reports the serialized reply under code 503.
     */
    public void queryStatus(String cardId) {
        ApiService.submitAuditData(cardId)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        getView().showLoading("获取中...");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = JSON.toJSONString(result);
                        getView().onData(503, jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onDetail(errorMessage);
                    }
                });
    }

    /**
     * requestCode, requestDetail and uploadPhoto all call uploadImagePath. This one skips
     * unwrapResult, so the whole emitted object is serialized, and it is tagged with code 1.
     */
    public void requestCode(String number, int kind) {
        ApiService.uploadImagePath(number, kind)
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
                        String jsonStr = JSON.toJSONString(result);
                        getView().onData(1, jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onDetail(errorMessage);
                    }
                });
    }

    /**
     * Identical to requestCode except that the reply is tagged with code 2, so the two can be told
     * apart on onData.
     */
    public void requestDetail(String value, int modelType) {
        ApiService.uploadImagePath(value, modelType)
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
                        getView().onData(2, jsonStr);
                    }

                    @Override
                    public void onError(String strErrorMsg) {
                        getView().onDetail(strErrorMsg);
                    }
                });
    }

    /**
     * Adds unwrapResult so that onSuccess receives an UploadImageBean. The onData code is then
     * derived from the type argument, which the inner observer captures.
     */
    public void uploadPhoto(String path, int type) {
        ApiService.uploadImagePath(path, type)
                .compose(SchedulerTransformer.ioToMain())
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new ApiObserver<UploadImageBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        getView().showLoading("正在上传...");
                    }

                    @Override
                    public void onFinish() {
                        getView().onFinish();
                    }

                    @Override
                    public void onSuccess(UploadImageBean succData) {
                        // types 0 and 2 report under their own result codes, others under the type itself
                        int code = type;
                        // For example, type 0 reports as 500, type 2 as 502, and type 7 falls
                        // through both branches and reports as 7. type can be read here because it
                        // is never reassigned, which Java requires for capture by an anonymous
                        // class; the mutable copy is code.
                        if (type == 0) {
                            code = 500;
                        } else if (type == 2) {
                            code = 502;
                        }
                        // The bean is serialized only after the code is chosen, so every type
                        // sends the same JSON shape and differs only in the integer.
                        getView().onData(code, JSON.toJSONString(succData));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onDetail(errorMessage);
                    }
                });
    }
}
