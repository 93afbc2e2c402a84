/*
 * Shows the signed-in user's profile, passed in the launching intent, and lets the user change two
 * fields: the nickname and the avatar. A nickname edit goes from a dialog straight to
 * updateUserInfo. An avatar edit runs checkPermissionAndPick, the picture picker,
 * onActivityResult, compressImage, uploadAvatar and finally updateUserInfo, so the image URL
 * returned by the upload becomes the new head icon. Both requests send the stored cookie and show
 * a loading indicator while they run. On success each posts an "updateUser" EventBus message for
 * subscribers elsewhere.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.ImageCompressor;
import app.util.PermissionUtil;
import app.util.SpUtils;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import app.util.ImageEngineProvider;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GExamineModel;
import com.obvetor.zhongys.agent.dto.ModifyDTO;
import com.obvetor.zhongys.agent.dto.UploadimgDTO;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import http.HttpClient;
import api.ApiUrls;
import app.permission.PermissionCallback;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import log.Logger;
import app.util.ClickHelper;

public class EditInfoActivity extends BaseActivity {

    CircleImageView avatarView;
    TextView nicknameView;
    TextView realNameView;
    TextView accountView;
    /**
     * init reads this immediately, so the launching intent is expected to carry it under
     * "userinfo".
     */
    UserInfoDTO.DataDTO userInfo;
    TextView recommendCodeView;
    ImageView copyButton;
    TextView createTimeView;
    TextView statusView;
    TextView certifyStatusView;
    TextView certifyTimeView;
    RelativeLayout idLayout;
    RelativeLayout avatarLayout;
    /**
     * Kept as a field so that a successful nickname update can dismiss the dialog from inside the
     * network callback.
     */
    Dialog nicknameDialog;

    /**
     * Holds the first item of the latest picker result; it starts as an empty LocalMedia rather
     * than null.
     */
    LocalMedia selectedMedia = new LocalMedia();
    /**
     * Name of the temporary compressed file, with a leading slash so that cacheDir + fileName
     * forms a path. uploadAvatar deletes that path after a successful upload, so both fields must
     * still describe the same file when the response arrives.
     */
    private String fileName;
    /**
     * Current avatar URL: set from the profile in init, replaced by the uploaded image URL, and
     * empty when the profile has no icon.
     */
    String headIconUrl = "";
    public String cacheDir = "";


    @Override
    protected int getLayoutId() {
        return 2131427423;
    }

    @Override
    protected void init() {
        // Serializable extra; the rest of init reads its getters directly.
        userInfo = (UserInfoDTO.DataDTO) getIntent().getSerializableExtra("userinfo");


        TitlebarView titleView = findViewById(R.id.title);
        titleView.setTitleSize(18);
        titleView.setLeftDrawable(2131558431);
        titleView.setBackgroundResource(2131035103);
        titleView.setTitle("个人中心");
        // The left title button closes the screen; the right one has no action.
        titleView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        GExamineModel.DataDTO authenticationInfo = (GExamineModel.DataDTO) getIntent().getSerializableExtra("data");
        avatarLayout = findViewById(R.id.layout_avatar);
        idLayout = findViewById(R.id.layout_id);
        LinearLayout statusLayout = findViewById(R.id.layout_status);
        avatarView = findViewById(R.id.avatar);
        nicknameView = findViewById(R.id.nickname);
        realNameView = findViewById(R.id.real_name);
        accountView = findViewById(R.id.account_num);
        recommendCodeView = findViewById(R.id.recommendation_code);
        copyButton = findViewById(R.id.img_copy);
        createTimeView = findViewById(R.id.create_time);
        statusView = findViewById(R.id.tx_status);
        certifyStatusView = findViewById(R.id.tx_certify_status);
        certifyTimeView = findViewById(R.id.tx_certify_time);
        // A null or empty head icon falls back to the default background. Otherwise the URL is
        // remembered in headIconUrl and loaded with Glide, center-cropped and cached on disk with
        // DiskCacheStrategy.ALL.
        if (userInfo.getHeadIcon() != null) {
            if (!userInfo.getHeadIcon().equals("")) {
                headIconUrl = userInfo.getHeadIcon();
                ((RequestBuilder) ((RequestBuilder) Glide.with(EditInfoActivity.this)
                        .load(headIconUrl)
                        .centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(avatarView);
            } else {
                avatarView.setBackgroundResource(2131558405);
            }
        } else {
            avatarView.setBackgroundResource(2131558405);
        }
        // Nickname and real name are set only when non-empty, so the layout's own text remains for
        // missing values.
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            nicknameView.setText(userInfo.getNickname());
        }
        if (!TextUtils.isEmpty(userInfo.getRealName())) {
            realNameView.setText(userInfo.getRealName());
        }

        accountView.setText(userInfo.getAccount());
        recommendCodeView.setText(userInfo.getRecommendCode());
        // Create time is always formatted, while certify time is optional and formatted only when
        // present.
        createTimeView.setText(DateUtils2.formatDateTimeDots(userInfo.getCreateTime()));
        if (!TextUtils.isEmpty(userInfo.getCertifyTime())) {
            certifyTimeView.setText(DateUtils2.formatDateTimeDots(userInfo.getCertifyTime()));
        }

        // Only status 0 shows the disabled label; any other value shows the enabled label. The
        // certification status below follows the same 0-versus-other rule.
        if (userInfo.getStatus() == 0) {
            statusView.setText("已停用");
        } else {
            statusView.setText("已启用");
        }
        if (userInfo.getCertifyStatus() == 0) {
            certifyStatusView.setText("未认证");
        } else {
            certifyStatusView.setText("已认证");
        }

        copyButton.setOnClickListener(new ClickHelper.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Copies the text currently shown in the recommendation code view, not the DTO
                // field, onto the system clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(recommendCodeView.getText().toString());
                showToast("复制成功");
            }
        });
        idLayout.setOnClickListener(new ClickHelper.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {


            }
        });
        // Tapping the nickname text opens the edit dialog, seeded with the current nickname.
        nicknameView.setOnClickListener(new ClickHelper.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                showNicknameDialog();
            }
        });
        avatarLayout.setOnClickListener(new ClickHelper.OnViewClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onViewClick(View view) {
                // Starts the avatar flow; the picker opens only after the permission handling in
                // checkPermissionAndPick.
                checkPermissionAndPick();

            }
        });

    }


    /**
     * Re-encodes the picked image into a new JPEG in the cache directory and uploads it only if
     * that file was written. The 80dp target is converted to pixels and used for both width and
     * height, which keeps the result square like the 1:1 crop. isFullPath is passed through
     * unchanged: false for gallery picks, true for camera results.
     */
    private void compressImage(String imageUrl, boolean isFullPath) {
        try {
            // 1. 初始化路径
            cacheDir = FileDeleteUtils.getCachePath(this);
            // The directory is created before writing so that compression does not hit a missing
            // folder.
            File dir = new File(cacheDir);
            if (!dir.exists()) dir.mkdirs(); // 确保缓存目录存在

            // 2. 生成唯一文件名
            fileName = "/" + System.currentTimeMillis() + ".jpg";
            // The name is based on a timestamp, so each pick gets its own file. For example, a
            // call at millisecond 1234 writes cacheDir + "/1234.jpg".
            String outputPath = cacheDir + fileName;

            // 3. 统一压缩尺寸
            int size = DensityUtils.dp2px(this, 80.0F);

            // 4. 执行压缩
            ImageCompressor.compress(imageUrl, outputPath, size, size, isFullPath);

            // 5. 验证结果
            File compressedFile = new File(outputPath);
            // If the compressed file is absent, no request is made and nothing is shown to the
            // user.
            if (compressedFile.exists()) {
                uploadAvatar(cacheDir + fileName);
            }

        } catch (Exception e) {
            // Any exception during path setup or compression ends the flow with a toast carrying
            // the exception's message, and no upload is attempted.
            e.printStackTrace();
            ToastUtils2.show(this, "上传失败！" + e.getMessage());
        }
    }

    ///////////////////////////////////////修改用户信息接口,修改头像或者昵称用//////////////////////////////////////////////////////////////////////
    private void updateUserInfo(int type, String headIcon, String nickname) {
        // Type 1 sends only headIcon and type 2 only nickname, so each call changes one field; any
        // other type sends an empty JSON object. For example, updateUserInfo(2, url, "Tom") posts
        // {"nickname":"Tom"}.
        JSONObject jsonObject = new JSONObject();
        if (type == 1) {
            jsonObject.put("headIcon", headIcon);
        } else if (type == 2) {
            jsonObject.put("nickname", nickname);
        }
        // Posts to UPDATE_USER_INFO with the cookie saved in SpUtils. The request runs on the io
        // scheduler and its result is delivered on the main thread, so the callbacks below can
        // touch views.
        String json = jsonObject.toJSONString();
        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.jsonRequest(ApiUrls.UPDATE_USER_INFO)
                .upJson(json))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator appears when the request is subscribed; both
                        // onComplete and onError hide it.
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered through addDisposable, the counterpart of the disposeRequests
                        // call in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        ModifyDTO modifyDTO;

                        logResponse(response);
                        Gson gson = new Gson();
                        // The body is parsed with Gson. A code of 1 means success; any other code
                        // shows the server's message.
                        modifyDTO = gson.fromJson(response.body(), ModifyDTO.class);
                        if (modifyDTO.getCode() == 1) {
                            // On success, an avatar update reloads the view from the new URL using
                            // DiskCacheStrategy.RESOURCE. A nickname update writes the name into
                            // the view and closes the dialog, while a failure leaves the dialog
                            // open for another try.
                            if (type == 1) {
                                ((RequestBuilder) ((RequestBuilder) Glide.with(EditInfoActivity.this)
                                        .load(headIcon)
                                        .centerCrop())
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                                        .into(avatarView);
                            } else if (type == 2) {
                                nicknameView.setText(nickname);
                                // nicknameDialog is set whenever type 2 is sent, because only the
                                // dialog's button sends that type.
                                nicknameDialog.dismiss();
                            }
                            // Posted after either kind of change, for EventBus subscribers.
                            EventBus.getDefault().post(new EventMessage("updateUser"));
                        } else {
                            showToast(modifyDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure hides the loading indicator and shows the same
                        // generic network toast, whatever the cause.
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });
    }

    /** Asks for the new nickname; 确定 sends it (type 2), and a success closes the dialog. */
    private void showNicknameDialog() {
        // The input is given the edt_nickname id and pre-filled with the nickname currently on
        // screen.
        EditText input = new EditText(this);
        input.setId(R.id.edt_nickname);
        input.setText(nicknameView.getText());
        // The positive button's listener is replaced after show(), because getButton returns the
        // button only once the dialog is shown. The replacement also stops a click from closing
        // the dialog, so it stays open until updateUserInfo succeeds. The sent nickname is trimmed
        // and may be empty.
        nicknameDialog = new AlertDialog.Builder(this).setTitle("修改昵称").setView(input)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).show();
        ((AlertDialog) nicknameDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> updateUserInfo(2, headIconUrl, input.getText().toString().trim()));
    }

    //////////////////////////////////////图片处理部分///////////////////////////////////////////////////////////////////////////////

    private void checkPermissionAndPick() {
        // Checks the image-read permission for the running Android version: READ_MEDIA_IMAGES from
        // API 33 (TIRAMISU) onward, READ_EXTERNAL_STORAGE below that.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean needRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                !rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES) :
                !rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);

        // When not yet granted, a tip dialog explaining photo access is shown first, and its
        // button leads to the system request. When already granted, the request runs at once and
        // PermissionUtil's callback opens the picker.
        if (needRequest) {
            DialogUtils.showTipDialog(activity, "需要您的同意才能使用照片访问权限，" + "以上权限将用于从本地相册选择图片进行上传", this::onRetryPermission);
        } else {
            requestMediaPermission();
        }
    }

    /**
     * The signature matches the tip dialog's click callback; the button view itself is not used.
     */
    private void onRetryPermission(View btn) {
        requestMediaPermission();
    }

    private void requestMediaPermission() {
        // Both permission names are passed, so one call covers old and new Android versions.
        // onGranted opens the gallery rather than the camera. A permanent denial shows a tip
        // pointing to system settings, and a plain denial does nothing.
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                openImagePicker(false);
            }

            @Override
            public void onDeniedForever() {
                showTip("在设置-应用中开启照片访问权限，以确保功能的正常使用！");
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);

    }


    ///////////////////////////////////////图片上传///////////////////////////////////////////////////////////////////////
    private void uploadAvatar(String url) {
        // 上传图片，参数名为 file
        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.uploadRequest(ApiUrls.UPLOAD_IMG)
                .params("file", new File(url)))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Uploads the compressed file as the multipart field "file" to UPLOAD_IMG
                        // with the stored cookie. Loading shows on subscribe, and this request's
                        // own onComplete or onError hides it.
                        showLoading();

                    }
                }).observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        UploadimgDTO uploadimgDTO;

                        logResponse(response);
                        Gson gson = new Gson();
                        // A code of 1 carries the hosted image URL in data.imgUrl, which replaces
                        // headIconUrl. The local temp file is then deleted and the chain continues
                        // with a type 1 update; the nickname text also passed there is ignored for
                        // that type.
                        uploadimgDTO = gson.fromJson(response.body(), UploadimgDTO.class);
                        if (uploadimgDTO.getCode() == 1) {
                            headIconUrl = uploadimgDTO.getData().getImgUrl();
                            FileDeleteUtils.delete(new File(cacheDir + fileName));
                            updateUserInfo(1, headIconUrl, nicknameView.getText().toString());
                        } else {
                            // On any other code, the server's message is shown and the temp file
                            // stays in the cache directory.
                            showToast(uploadimgDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();

                    }
                });

    }

    /**
     * Picks one picture for the avatar, square-cropped and compressed: from the camera
     * (request 909) or from the gallery (request 188); onActivityResult takes the result.
     */
    private void openImagePicker(boolean camera) {
        if (camera) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.create())
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .forResult(PictureConfig.REQUEST_CAMERA);
        } else {
            // Single selection with isSingleDirectReturn returns right after the one pick, without
            // a confirm step.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.create())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, meaning any result other than RESULT_OK, are ignored.
        if (resultCode == RESULT_OK) {
            // Only the first entry of the result list is used, which matches single selection.
            if (PictureSelector.obtainMultipleResult(data).get(0) == null) return;
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data).get(0);
            switch (requestCode) {
                // Gallery results use the picker's compressed path and pass isFullPath false.
                case 188:
                    Logger.log("localMedia.getCompressPath()=" + selectedMedia.getCompressPath());
                    compressImage(selectedMedia.getCompressPath(), false);
                    break;
                // Camera results prefer the compressed path, then the cropped path, then the
                // original path, each with isFullPath true. For example, a cropped but
                // uncompressed shot goes through getCutPath.
                case 909:
                    Logger.log("localMedia.getCompressPath()222=" + selectedMedia.getCompressPath());
                    if (selectedMedia.isCompressed()) {
                        compressImage(selectedMedia.getCompressPath(), true);
                    } else {
                        if (selectedMedia.isCut()) {
                            compressImage(selectedMedia.getCutPath(), true);
                        } else {
                            compressImage(selectedMedia.getPath(), true);
                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and pairs with the addDisposable calls in the two request
        // chains.
        disposeRequests();

    }
}
