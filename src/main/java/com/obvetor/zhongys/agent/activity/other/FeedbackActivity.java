/*
 * Collects a typed problem description and up to five picked images, uploads each image on its
 * own, then posts one feedback JSON that carries the returned image addresses. Tapping the grid's
 * add tile runs a permission check and then opens the picture picker, whose result callback
 * replaces selectedMedia and refreshes the adapter. Deleting through the grid's delete listener or
 * the picker's external preview shrinks the same selection. On submit, empty text is refused and
 * no images means an immediate post; otherwise uploads start, and the success that brings the
 * address count up to the image count posts the feedback.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceInfo;
import app.util.DialogUtils;
import app.util.ImageEngineProvider;
import app.util.PermissionUtil;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.adapter.MediaGridAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FeedbackDTO;
import com.obvetor.zhongys.agent.dto.GExamineModel;
import com.obvetor.zhongys.agent.dto.UploadimgDTO;
import com.obvetor.zhongys.agent.manager.FullyGridLayoutManager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import api.ApiUrls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.permission.PermissionCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import log.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    private static final String TAG = "FeedbackActivity";
    EditText detailEditText;
    TextView wordCountText;
    TextView pictureCountText;

    private MediaGridAdapter adapter;
    RecyclerView recyclerView;

    /**全局样式配置
     *
     */
    private PictureParameterStyle pictureStyle;
    // 裁剪的样式
    private PictureCropParameterStyle cropStyle;
    // 自定义相册启动退场动画
    private PictureWindowAnimationStyle windowAnimationStyle2;

    /**
     * Upper bound on picked images, passed both to the picker's maxSelectNum and to the adapter's
     * setMaxCount so the two limits agree; the "/5" counter text is written separately and does
     * not read this field.
     */
    private int maxNum=5;
    LinearLayout submitLayout;
    List<String> pictrueList=new ArrayList<>();
    /**
     * Images currently chosen, in grid order. Its size is the counter value and the number of
     * uploads a submit starts, and the upload handler compares against it to know when every
     * upload has returned.
     */
    List<LocalMedia> selectedMedia=new ArrayList<>();
    /**
     * Addresses returned by the upload endpoint, appended as responses arrive, so their order
     * follows completion rather than grid order; cleared at the start of each submit that has
     * images.
     */
    List<String> uploadedUrls=new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            LocalMedia media = new LocalMedia();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList.get(0)==null){return;}
            media = PictureSelector.obtainMultipleResult(data).get(0);

            // Only request code 909 is acted on, and the item is appended to the selection, unlike
            // MediaResultCallback, which replaces the whole list.
            if (requestCode == 909) {
                selectedMedia.add(media);
                Logger.log("pictrueList="+selectedMedia.size());
                pictureCountText.setText(selectedMedia.size()+"/5");
                if(adapter!=null){
                    adapter.setData(selectedMedia);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        TitlebarView  title =this.findViewById(R.id.title);
        title.setTitleSize(18);
        title.setRightTextSize(16);
        title.setLeftDrawable(R.drawable.audio_icon_shuipingjiantou);
        title.setBackgroundResource(R.color.white);
        title.setTitle("产品反馈");
        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
               finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        { detailEditText=findViewById(R.id.detailEditText);
            wordCountText=findViewById(R.id.wordCountText);
            pictureCountText=findViewById(R.id.pictureCountText);
            recyclerView=findViewById(R.id.recyclerView);
            submitLayout=findViewById(R.id.submitLayout);
            detailEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Displays the current length against 200, e.g. 37 characters shows "37/200";
                    // this listener only reports the length and does not cut longer text.
                    wordCountText.setText(editable.length()+"/200");
                }
            });
            submitLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // An empty description stops the submit with a toast; text made only of spaces
                    // still passes this check.
                    if(detailEditText.getText().toString().equals("")){
                        showToast("请描述您的问题");
                        return;
                    }
                    // With no images the feedback is posted directly and no upload runs.
                    if(selectedMedia.size()==0){
                        submitFeedback(uploadedUrls);
                    }else {
                        // 重新提交时不保留上一次上传得到的地址
                        uploadedUrls.clear();
                        // Starts one upload per image, all at once, each using that item's
                        // compressed file path; the feedback is then posted from uploadImage, e.g.
                        // three images post after the third successful upload.
                        for (int i=0;i<selectedMedia.size();i++){
                            uploadImage(selectedMedia.get(i).getCompressPath());
                        }
                    }

                }
            });

        }
    }

    @Override
    protected void afterInit() {

    }
    /**
     * Opens the multi-select image picker: images only, up to maxNum, compressed, no cropping. The
     * adapter's current items are passed as the existing selection, so the returned list is the
     * whole new selection, which MediaResultCallback then installs. Reads adapter, so
     * setupRecycler must have run first.
     */
    private void openGallery4() {
        //调用PictureSelector图片选择器，根据以下的设置呈现出图库选择的样式
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//只选择图片
                .loadImageEngine(ImageEngineProvider.create())//设置加载图片的引擎
                .theme(R.style.picture_white_style2)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)//是否使用自定义相机
                .setLanguage(0)   //切换语言
                .isPageStrategy(false)//是否开启分页模式
                .setPictureStyle(pictureStyle) //分别是为主题和裁剪框
                .setPictureCropStyle(cropStyle)
                .setPictureWindowAnimationStyle(windowAnimationStyle2)//相册动画
                .setRecyclerAnimationMode(-1)
                .isWithVideoImage(true)//是否可以一起选择照片和视频
                .isMaxSelectEnabledMask(true)//选择达到最大图片数之后不再去选择
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时按返回键是否提示
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(2)// 多选 or 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)//是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//是否异步、同步  compress为true有效果
                .withAspectRatio(0,0)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)
                .selectionData(adapter.getData())// 之前已选图片数据
                .previewEggs(true)//  预览界面底部列表是否显示蛋蛋(仅单图有效)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MediaResultCallback(adapter));
    }
    /**
     * 清除缓存
     */
    private void clearCache() {
        // Deletes the picker library's cached files; onCreate calls it only when there is no saved
        // state.
        PictureFileUtils.deleteAllCacheDirFile(activity);
    }
    /**
     * Builds the feedback body with fastjson and posts it with the stored cookie, parsing the
     * reply with Gson. Code 1 shows the server message and closes the screen; any other code shows
     * the message and keeps the input for another try. A network failure shows a toast.
     */
    private void submitFeedback(List<String> pictrueUrls) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("appVersion", DeviceInfo.getAppVersion(this));
        jsonObject.put("detail",detailEditText.getText().toString());
        // The system version is joined to "Android" with no separator.
        jsonObject.put("environment","Android"+ DeviceInfo.getSystemVersion());
        jsonObject.put("id","");
        jsonObject.put("mobileType", DeviceInfo.getMobileType());
        // The list object itself is put, so fastjson writes it as a JSON array when toJSONString
        // runs.
        jsonObject.put("pictureUrls",pictrueUrls);
        HttpClient.post(ApiUrls.FEEDBACK_URL)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs once per request when it is subscribed, so several uploads followed
                        // by the submit each show the loading indicator.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        FeedbackDTO model=new Gson().fromJson(response.body(), FeedbackDTO.class);
                        // Code 1 counts as success: the message is shown and the activity
                        // finishes.
                        if(model.getCode()==1){
                            showToast(model.getMessage());
                            finish();
                        }else {
                            showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The indicator is dismissed on completion here or on failure in onError.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to addDisposable; onDestroy calls
                        // disposeRequests.
                        addDisposable(disposable);
                    }
                });

    }
    /**
     * Builds a 4-column grid with 13dp spacing and creates the adapter with the add and delete
     * listeners. It restores "selectorList" from saved state when present, caps the grid at maxNum
     * and sends taps to the full-screen preview. It also registers deleteReceiver for the
     * preview's delete action; onDestroy unregisters it under the same action string.
     */
    private void setupRecycler(final Bundle savedInstanceState) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 13), false));

        adapter = new MediaGridAdapter(this, addImageListener, deleteListener);

        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            adapter.setData(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        adapter.setMaxCount(maxNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> onPreviewItemClick(v, position));
        BroadcastManager.getInstance(this)
                .registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * 删除图片或视频
     */
    private BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles a delete made in the external preview: the item at the sent position leaves
            // the adapter, the counter updates, and selectedMedia is reassigned to whatever the
            // adapter's getData returns.
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {
                // 外部预览删除按钮回调
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Bundle.getInt returns 0 when the key is absent, so a broadcast without
                    // "position" removes the first item.
                    int position = extras.getInt("position");
                    // 删除图片滑动position
                    ToastUtils.s(FeedbackActivity.this, "已删除");
                    adapter.removeItemAt(position);
                    adapter.notifyItemRemoved(position);
                    // The subtraction runs before the string join, so an item count of 4 shows
                    // "3/5", not "41/5".
                    pictureCountText.setText(adapter.getItemCount()-1+"/5");
                    selectedMedia=adapter.getData();
                }
            }
        }
    };
    /**
     * Called from the grid's delete mark: removes the entry at position from selectedMedia, hands
     * the list back to the adapter and redraws the whole grid, so position must index
     * selectedMedia the same way it indexes the adapter.
     */
    public MediaGridAdapter.OnCheckItemClickListener deleteListener = new MediaGridAdapter.OnCheckItemClickListener() {
        @Override
        public void onCheckItemClick(int position, List<LocalMedia> mData, int mode) {
            selectedMedia.remove(position);
            Logger.log("删除的下标"+position+" list="+selectedMedia.size());
            pictureCountText.setText(selectedMedia.size()+"/5");
            adapter.setData(selectedMedia);
            adapter.notifyDataSetChanged();
            Logger.log("===="+JSON.toJSONString(selectedMedia));
        }
    };
    /**
     * Opens a full-screen preview of all adapter items starting at the tapped position, with
     * download turned off; deletions made there come back through deleteReceiver.
     */
    private void onPreviewItemClick(View v, int position) {
        List<LocalMedia> images = adapter.getData();
        if (images.size() > 0) {
            LocalMedia media = images.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .setPictureStyle(pictureStyle)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true)
                    .isUseCustomCamera(false)
                    .loadImageEngine(ImageEngineProvider.create())
                    .openExternalPreview(position, images);
        }
    }
    /**
     * 添加图片
     */
    private MediaGridAdapter.OnAddClickListener addImageListener = this::onAddImageClick;

    private void onAddImageClick() {
            checkPermission();
    }
    /**
     * Chooses the permission to check by API level: READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and
     * later, READ_EXTERNAL_STORAGE before that. If it is not yet granted, an explanation dialog is
     * shown first and its callback starts the request; if it is already granted, the request path
     * runs at once and leads to the picker.
     */
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用照片访问权限，以上权限将用于从本地相册选择图片进行上传",
                        v -> onPermissionRetry(v));
            } else {
                requestPermissionAndOpen();
            }
        } else {
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用照片访问权限，以上权限将用于从本地相册选择图片进行上传",
                        v -> onPermissionRetry(v));
            } else {
                requestPermissionAndOpen();
            }
        }
    }
    private void onPermissionRetry(View view) {
        requestPermissionAndOpen();
    }

    /**
     * Requests both media permissions together on every API level. Only onGranted opens the
     * picker; a plain denial does nothing, and a permanent denial shows a tip pointing to the app
     * settings.
     */
    private void requestPermissionAndOpen() {
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {

            @Override
            public void onGranted() {
                openGallery4();
            }

            @Override
            public void onDenied() {

            }

            @Override
            public void onNeverAskAgain() {
                showTip("在设置-应用中开启照片访问权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 自定义回调
     */
    private class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Weak hold on the adapter, so a pending picker callback does not keep it reachable;
         * onResult checks it for null before refreshing.
         */
        private WeakReference<MediaGridAdapter> callbackRef;

        public MediaResultCallback(MediaGridAdapter adapter) {
            this.callbackRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高1: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
                Log.i(TAG, "Num: " + media.getNum());
            }
            selectedMedia.clear();
            selectedMedia.addAll(result);
            pictureCountText.setText(selectedMedia.size()+"/5");
            if (callbackRef.get() != null) {
                callbackRef.get().setData(selectedMedia);
                callbackRef.get().notifyDataSetChanged();
            }
            Logger.log("pictrueList2="+selectedMedia.size());
        }

        @Override
        public void onCancel() {
            // Cancelling leaves the selection and the grid unchanged.
            Log.i(TAG, "PictureSelector Cancel");
        }
    }
    /**
     * Posts one image file as the multipart field "file" with the stored cookie. On code 1 the
     * returned address is appended, and the feedback is posted once the address count reaches the
     * image count. A failed upload leaves the count short, so nothing is posted until the next
     * submit clears uploadedUrls and uploads every image again.
     */
    private  void uploadImage(String imagePath) {
        HttpClient.post(ApiUrls.UPLOAD_IMAGE_URL)
                .params("file", new File(imagePath))
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading indicator once for each image upload that starts.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        UploadimgDTO model=new Gson().fromJson(response.body(), UploadimgDTO.class);
                        if(model.getCode()==1){
                            uploadedUrls.add(model.getData().getImgUrl());
                            // 所有图片上传完成后再提交反馈
                            if(uploadedUrls.size()==selectedMedia.size()){
                                submitFeedback(uploadedUrls);
                            }
                        }else {
                            showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker cache is cleared only on a fresh start, not when the activity is recreated
        // with saved state.
        if (savedInstanceState == null) {
            clearCache();
        }
        GExamineModel.DataDTO data= (GExamineModel.DataDTO) getIntent().getSerializableExtra("data");
        // Builds the grid after super.onCreate, passing the saved state so an earlier selection
        // can be restored into the adapter.
        setupRecycler(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still running, then unregisters deleteReceiver with the action string
        // used in setupRecycler.
        disposeRequests();
        if (deleteReceiver != null) {
            BroadcastManager.getInstance(this)
                    .unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
    }
}
