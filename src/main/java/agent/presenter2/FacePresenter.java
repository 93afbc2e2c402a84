/*
 * Runs the identity and face-verification requests for an AgentView, one ApiService call per
 * public method. Each call is composed with SchedulerTransformer.ioToMain() and observed by an
 * ApiObserver; uploadFaceImage also applies unwrapResult. Every success is serialized with
 * fastjson and sent to onData with a per-method integer (112, 2, 114, 111, 1, 113), and every
 * failure reaches onError. The methods differ in when they call the view's showLoading and
 * onFinish. submitFace and uploadFaceImage call both from onStart and onFinish. checkFace and
 * queryFace call showLoading at start but onFinish only from onError. requestFaceId and verifyFace
 * never call showLoading. No state is kept between calls.
 */
package agent.presenter2;

import agent.view.AgentView;
import com.alibaba.fastjson.JSON;
import com.obvetor.zhongys.agent.dto.GetFaceId;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import app.api.ApiService;
import app.rx.ApiObserver;
import app.rx.ResultTransformer;
import app.rx.SchedulerTransformer;
import app.base.BasePresenter;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class FacePresenter extends BasePresenter<AgentView> {

    /**
     * Neither onStart nor onFinish touches the view, so no loading message is shown. On error the
     * view gets onFinish and then onError; on success it gets only onData with code 112.
     */
    public void requestFaceId(GetFaceId.GetFaceIdParam param) {
        ApiService.getFaceId(param)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = JSON.toJSONString(result);
                        getView().onData(112, jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onFinish();
                        getView().onError(errorMessage);
                    }
                });
    }

    /**
     * Passes the four strings to verifyIdentity. This is one of two methods here, with
     * uploadFaceImage, whose onStart and onFinish both reach the view. Success is reported under
     * code 2.
     */
    public void submitFace(String identity, String token, String mine, String name) {
        ApiService.verifyIdentity(identity, token, mine, name)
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
                        String backResult = JSON.toJSONString(result);
                        getView().onData(2, backResult);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onError(errorMessage);
                    }
                });
    }

    /**
     * Sends the three strings to submitAgreement. Like requestFaceId, it leaves onStart and
     * onFinish empty and reports success under code 114.
     */
    public void verifyFace(String info, String first, String last) {
        ApiService.submitAgreement(info, first, last)
                .compose(SchedulerTransformer.ioToMain())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        String jsonStr = JSON.toJSONString(result);
                        getView().onData(114, jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onFinish();
                        getView().onError(errorMessage);
                    }
                });
    }

    /**
     * Calls fetchSignToken and shows loading at start, but the view's onFinish is called only from
     * onError.
     */
    public void checkFace(String certNo, String mobile, String loginName) {
        ApiService.fetchSignToken(certNo, mobile, loginName)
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
                        String backResult = JSON.toJSONString(result);
                        getView().onData(111, backResult);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // On this path onError comes before onFinish, the reverse of the order
                        // used in requestFaceId, verifyFace and queryFace.
                        getView().onError(errorMessage);
                        getView().onFinish();
                    }
                });
    }

    /**
     * Uploads the File object itself through uploadImage, rather than a path string. unwrapResult
     * lets onSuccess receive an UploadImageBean, which is serialized and reported with code 1
     * whatever the type.
     */
    public void uploadFaceImage(File file, int type) {
        ApiService.uploadImage(file, type)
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
                    public void onSuccess(UploadImageBean bean) {
                        String jsonStr = JSON.toJSONString(bean);
                        getView().onData(1, jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        getView().onError(errorMessage);
                    }
                });
    }

    /**
     * Sends content to queryCodeDetail and reports the reply under code 113. As in checkFace, the
     * view's onFinish is reached only from the error path.
     */
    public void queryFace(String content, String source) {
        ApiService.queryCodeDetail(content)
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
                        String jsonStr = JSON.toJSONString(result);
                        getView().onData(113, jsonStr);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // onFinish is called before onError, matching requestFaceId and
                        // verifyFace.
                        getView().onFinish();
                        getView().onError(errorMessage);
                    }
                });
    }
}
