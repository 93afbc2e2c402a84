/*
 * Collects images for an unfreeze request in up to five groups, uploads each image, then submits
 * the returned image URLs together with an audit id. The intent's typeList decides which of five
 * picker grids are shown and which must hold at least one image. Each grid has its own selection
 * list, adapter, picker listener, result listener, preview method, removal listener and delete
 * receiver. Picks, removals and preview deletes update both the adapter and the matching
 * selectedList field, and the submit button reads those fields. A sample-image dialog can save its
 * picture to the device gallery after a storage permission check.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.ImageEngineProvider;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.SpUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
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
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.GridImageAdapter;
import com.obvetor.zhongys.agent.adapter.MediaGridAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.FrozenModel;
import com.obvetor.zhongys.agent.dto.UploadimgDTO;
import com.obvetor.zhongys.agent.dto.loginDTO;
import com.obvetor.zhongys.agent.manager.FullyGridLayoutManager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import app.util.ClickHelper.ViewClickListener;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import org.greenrobot.eventbus.EventBus;

import app.permission.PermissionCallback;

import log.Logger;

/**
 * Members such as activity, showMessage, showTip, showLoading, dismissLoading, addDisposable,
 * disposeRequests, logResponse and logResponseError are inherited from BaseActivity. Everything in
 * this class runs on the main thread except the network calls, whose results are delivered back to
 * the main thread.
 */
public class RequestingThawingActivity extends BaseActivity {
    TextView titleText;
    TextView remarkText;

    LinearLayout submitLayout;

    LinearLayout sampleLayout;

    private PictureParameterStyle pictureStyle;
    private PictureCropParameterStyle cropStyle;
    private PictureWindowAnimationStyle windowAnimationStyle3;
    private static final String TAG = "RequestingThawingActivity";
    /**
     * Cap for grids four and five. Their pickers pass it as maxSelectNum, and initRecyclers sets
     * it on both adapters, while the first three grids use a fixed 1. The '/5' label text is
     * written separately in several places, so it does not follow this value.
     */
    private int maxSelectCount = 5;

    Dialog sampleDialog;
    /**
     * Current selection for each grid, numbered one to five like the types. Submit validation, the
     * upload loops and the completion count in uploadImage all read these lists. Picker results,
     * item removals and preview deletes replace a list by reassigning the field, either to the
     * picker's result or to the adapter's data.
     */
    List<LocalMedia> selectedListOne = new ArrayList<>();
    List<LocalMedia> selectedListTwo = new ArrayList<>();
    List<LocalMedia> selectedListThree = new ArrayList<>();
    List<LocalMedia> selectedListFour = new ArrayList<>();
    List<LocalMedia> selectedListFive = new ArrayList<>();

    /**
     * Image records returned by successful uploads for the current submit. The submit handler
     * clears the list before any upload starts, and uploadImage hands it to submitAudit once its
     * size reaches the total of the five selection lists.
     */
    List<FrozenModel.ImgListDTO> uploadedImages = new ArrayList<>();
    /**
     * Last bitmap taken from the sample image; only saveImageWithPermission writes it, right
     * before passing it to saveBitmapToGallery.
     */
    private Bitmap cachedBitmap = null;

    /**
     * Set by each preview method just before it opens the preview. Every delete receiver checks
     * it, so only the grid whose image is being previewed handles the shared delete broadcast. It
     * stays at the last previewed grid until another preview opens.
     */
    int currentSelectType = 0;//0无，1为1图片，2为2图片，3图片为3，4图片为4，5图片为5。

    String mergeInfo;
    String remark;
    String auditId;
    /**
     * Image types this request requires, with values 1 to 5 matching the five grids. Any value
     * outside that range is skipped by every loop that reads the list: visibility, validation and
     * upload.
     */
    List<Integer> typeList;

    LinearLayout typeOneLayout;
    LinearLayout typeTwoLayout;
    LinearLayout typeThreeLayout;
    LinearLayout typeFourLayout;
    LinearLayout typeFiveLayout;

    RecyclerView recyclerFirst;
    RecyclerView recyclerSecond;
    RecyclerView recyclerThird;
    RecyclerView recyclerFourth;
    RecyclerView recyclerFifth;

    private MediaGridAdapter adapterFirst;
    private MediaGridAdapter adapterSecond;
    private MediaGridAdapter adapterThird;
    private MediaGridAdapter adapterFourth;
    private GridImageAdapter adapterFifth;

    TextView countTextOne;
    TextView countTextTwo;
    TextView countTextThree;
    TextView countTextFourth;
    TextView countTextFifth;

    @Override
    protected int getLayoutId() {
        return 2131427505;
    }

    @Override
    protected void init() {
        // The loops below and the submit handler dereference typeList, so the launching intent
        // must carry the 'typeList' integer list extra. The three string extras are only shown as
        // text or sent to the server.
        mergeInfo = getIntent().getStringExtra("merinfo");
        remark = getIntent().getStringExtra("remark");
        auditId = getIntent().getStringExtra("auditId");
        typeList = getIntent().getIntegerArrayListExtra("typeList");

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("申请解冻");

        // The left title-bar control closes the screen without submitting; the right control has
        // no action.
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        titleText = findViewById(R.id.merchant_name_text);
        remarkText = findViewById(R.id.remark_text);

        titleText.setText(mergeInfo);
        remarkText.setText("备注：" + remark);

        submitLayout = findViewById(R.id.submit_layout);
        sampleLayout = findViewById(R.id.sample_layout);

        typeOneLayout = findViewById(R.id.type_one_layout);
        typeTwoLayout = findViewById(R.id.type_two_layout);
        typeThreeLayout = findViewById(R.id.type_three_layout);
        typeFourLayout = findViewById(R.id.type_four_layout);
        typeFiveLayout = findViewById(R.id.type_five_layout);

        countTextOne = findViewById(R.id.tv_number_one);
        countTextTwo = findViewById(R.id.tv_number_two);
        countTextThree = findViewById(R.id.tv_number_three);
        countTextFourth = findViewById(R.id.tv_number_four);
        countTextFifth = findViewById(R.id.tv_number_five);

        recyclerFirst = findViewById(R.id.recycler_one);
        recyclerSecond = findViewById(R.id.recycler_two);
        recyclerThird = findViewById(R.id.recycler_three);
        recyclerFourth = findViewById(R.id.recycler_four);
        recyclerFifth = findViewById(R.id.recycler_five);

        // Layouts are only ever switched to VISIBLE here, so a type missing from typeList keeps
        // whatever visibility its layout declares. Example: typeList [1, 4] makes the first and
        // fourth sections visible and leaves the other three untouched. A duplicate type just sets
        // the same layout visible twice.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i) == 1) {
                typeOneLayout.setVisibility(View.VISIBLE);
            } else if (typeList.get(i) == 2) {
                typeTwoLayout.setVisibility(View.VISIBLE);
            } else if (typeList.get(i) == 3) {
                typeThreeLayout.setVisibility(View.VISIBLE);
            } else if (typeList.get(i) == 4) {
                typeFourLayout.setVisibility(View.VISIBLE);
            } else if (typeList.get(i) == 5) {
                typeFiveLayout.setVisibility(View.VISIBLE);
            }
        }

        // Opens the sample-image dialog, which can save its image to the gallery.
        sampleLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSampleDialog();
            }
        });


        submitLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The first pass walks typeList in order and stops at the first required type
                // whose selection is empty, showing that type's prompt. In that case nothing is
                // uploaded. Example: with typeList [2, 5] and both lists empty, only the type-2
                // prompt appears; the user sees the type-5 prompt on a later tap, once list two is
                // filled.
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i) == 1) {
                        if (selectedListOne.size() == 0) {
                            showMessage("请上传承认交易说明");
                            return;
                        }
                    } else if (typeList.get(i) == 2) {
                        if (selectedListTwo.size() == 0) {
                            showMessage("请上传交易卡数字面");
                            return;
                        }
                    } else if (typeList.get(i) == 3) {
                        if (selectedListThree.size() == 0) {
                            showMessage("请上传身份证头像面");
                            return;
                        }
                    } else if (typeList.get(i) == 4) {
                        if (selectedListFour.size() == 0) {
                            showMessage("请上传交易服务凭证");
                            return;
                        }
                    } else if (typeList.get(i) == 5) {
                        if (selectedListFive.size() == 0) {
                            showMessage("请上传商户场景图");
                            return;
                        }
                    }
                }

                // uploadedImages is cleared before any upload starts, so the count compared in
                // uploadImage covers only this submit. Every selected image of each required type
                // is then sent by its compressed path, which exists because each picker requests
                // compression. Each uploadImage call starts its own request, so several uploads
                // may run at the same time. A duplicate type in typeList would upload that list
                // twice.
                uploadedImages.clear();
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i) == 1) {
                        for (int j = 0; j < selectedListOne.size(); j++) {
                            uploadImage(1, selectedListOne.get(j).getCompressPath());
                        }
                    } else if (typeList.get(i) == 2) {
                        for (int j = 0; j < selectedListTwo.size(); j++) {
                            uploadImage(2, selectedListTwo.get(j).getCompressPath());
                        }
                    } else if (typeList.get(i) == 3) {
                        for (int j = 0; j < selectedListThree.size(); j++) {
                            uploadImage(3, selectedListThree.get(j).getCompressPath());
                        }
                    } else if (typeList.get(i) == 4) {
                        for (int j = 0; j < selectedListFour.size(); j++) {
                            uploadImage(4, selectedListFour.get(j).getCompressPath());
                        }
                    } else if (typeList.get(i) == 5) {
                        for (int j = 0; j < selectedListFive.size(); j++) {
                            uploadImage(5, selectedListFive.get(j).getCompressPath());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. initRecyclers then uses the recycler views, and in this class
        // only init looks them up, so init must have run by this point or the recycler fields are
        // still null.
        super.onCreate(savedInstanceState);
        // The storage check and picture-cache cleanup happen only on a fresh start, not when the
        // activity is recreated from saved state.
        if (savedInstanceState == null) {
            requestStoragePermission();
        }
        initRecyclers(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending upload and submit requests are released first. Each delete receiver registered
        // in initRecyclers is then unregistered under the same action string, so the broadcast
        // manager stops holding this activity.
        disposeRequests();
        if (deleteReceiverOne != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiverOne,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (deleteReceiverTwo != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiverTwo,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (deleteReceiverThree != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiverThree,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (deleteReceiverFour != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiverFour,
                    "com.luck.picture.lib.action.delete_preview_position");
        }

        if (deleteReceiverFive != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiverFive,
                    "com.luck.picture.lib.action.delete_preview_position");
        }
    }


    /**
     * Handles the picture library's delete-from-preview broadcast for grid one. All five receivers
     * listen on the same action, so the currentSelectType check lets only the grid whose preview
     * is open act on it. The position extra reads as 0 when it is absent. After removal the label
     * shows the adapter's item count less one, and selectedListOne is reloaded from the adapter so
     * that submit sees the deletion.
     */
    private BroadcastReceiver deleteReceiverOne = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) { // 外部预览删除按钮回调
                if (currentSelectType != 1) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(RequestingThawingActivity.this, "已删除");
                    adapterFirst.removeItemAt(position);
                    adapterFirst.notifyItemRemoved(position);
                    countTextOne.setText((adapterFirst.getItemCount() - 1) + "/1");
                    selectedListOne = adapterFirst.getData();
                }
            }
        }
    };

    /**
     * Grid-two counterpart of deleteReceiverOne; it acts only while currentSelectType is 2 and
     * updates countTextTwo and selectedListTwo.
     */
    private BroadcastReceiver deleteReceiverTwo = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) { // 外部预览删除按钮回调
                if (currentSelectType != 2) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(RequestingThawingActivity.this, "已删除");
                    adapterSecond.removeItemAt(position);
                    adapterSecond.notifyItemRemoved(position);
                    countTextTwo.setText((adapterSecond.getItemCount() - 1) + "/1");
                    selectedListTwo = adapterSecond.getData();
                }
            }
        }
    };

    /**
     * Grid-three counterpart of deleteReceiverOne; it acts only while currentSelectType is 3 and
     * updates countTextThree and selectedListThree.
     */
    private BroadcastReceiver deleteReceiverThree = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) { // 外部预览删除按钮回调
                if (currentSelectType != 3) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(RequestingThawingActivity.this, "已删除");

                    adapterThird.removeItemAt(position);
                    adapterThird.notifyItemRemoved(position);
                    countTextThree.setText((adapterThird.getItemCount() - 1) + "/1");
                    selectedListThree = adapterThird.getData();
                }
            }
        }
    };

    /**
     * Grid-four counterpart of deleteReceiverOne; it acts only while currentSelectType is 4, and
     * its label denominator is 5 to match the larger limit of this grid.
     */
    private BroadcastReceiver deleteReceiverFour = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) { // 外部预览删除按钮回调
                if (currentSelectType != 4) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(RequestingThawingActivity.this, "已删除");
                    adapterFourth.removeItemAt(position);
                    adapterFourth.notifyItemRemoved(position);
                    countTextFourth.setText((adapterFourth.getItemCount() - 1) + "/5");
                    selectedListFour = adapterFourth.getData();
                }
            }
        }
    };

    /**
     * Grid-five counterpart, working on the GridImageAdapter: it removes the item with
     * removeItemQuietly, then sends notifyItemRemoved itself, writes a '/5' label and reloads
     * selectedListFive.
     */
    private BroadcastReceiver deleteReceiverFive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) { // 外部预览删除按钮回调
                if (currentSelectType != 5) {
                    return;
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int position = extras.getInt("position");
                    ToastUtils.s(RequestingThawingActivity.this, "已删除");
                    adapterFifth.removeItemQuietly(position);
                    adapterFifth.notifyItemRemoved(position);
                    countTextFifth.setText((adapterFifth.getItemCount() - 1) + "/5");
                    selectedListFive = adapterFifth.getData();
                }
            }
        }
    };

    /**
     * Receives the picker's result for grid one. The whole result replaces the previous selection,
     * because the picker was opened with the grid's current data as its preselection. The adapter
     * is held through a WeakReference, so this pending callback does not keep it reachable. If
     * get() returns null, only the label and selectedListOne change.
     */
    private class FirstResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<MediaGridAdapter> adapterRef;

        public FirstResultListener(MediaGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each picked item's flags, paths, size and order number. The compressed path
            // printed here is the one the submit handler later uploads.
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

            // The label is the size of the result over the fixed limit of one for this grid.
            countTextOne.setText(result.size() + "/1");

            if (adapterRef.get() != null) {
                adapterRef.get().setData(result);
                adapterRef.get().notifyDataSetChanged();
            }

            // The field takes the result list itself, so selectedListOne and the adapter are both
            // given the same returned list.
            selectedListOne = result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Grid-two counterpart of FirstResultListener; it fills adapterSecond, countTextTwo and
     * selectedListTwo.
     */
    private class SecondResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<MediaGridAdapter> adapterRef;

        public SecondResultListener(MediaGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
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

            countTextTwo.setText(result.size() + "/1");

            if (adapterRef.get() != null) {
                adapterRef.get().setData(result);
                adapterRef.get().notifyDataSetChanged();
            }

            selectedListTwo = result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Grid-three counterpart of FirstResultListener; it fills adapterThird, countTextThree and
     * selectedListThree.
     */
    private class ThirdResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<MediaGridAdapter> adapterRef;

        public ThirdResultListener(MediaGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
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
            countTextThree.setText(result.size() + "/1");

            if (adapterRef.get() != null) {
                adapterRef.get().setData(result);
                adapterRef.get().notifyDataSetChanged();
            }

            selectedListThree = result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Grid-four counterpart of FirstResultListener; its label is written over 5 because this grid
     * allows up to maxSelectCount images.
     */
    private class FourthResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<MediaGridAdapter> adapterRef;

        public FourthResultListener(MediaGridAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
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
            countTextFourth.setText(result.size() + "/5");

            if (adapterRef.get() != null) {
                adapterRef.get().setData(result);
                adapterRef.get().notifyDataSetChanged();
            }

            selectedListFour = result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Grid-five counterpart, typed for GridImageAdapter instead of MediaGridAdapter, with a '/5'
     * label and selectedListFive.
     */
    private class FifthResultListener implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> adapterRef;

        public FifthResultListener(GridImageAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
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
            countTextFifth.setText(result.size() + "/5");

            if (adapterRef.get() != null) {
                adapterRef.get().setData(result);
                adapterRef.get().notifyDataSetChanged();
            }

            selectedListFive = result;
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Opens the picture library's full-screen preview of grid one at the tapped position. Setting
     * currentSelectType to 1 first means a delete made inside that preview reaches
     * deleteReceiverOne only. Nothing happens when the grid's data is empty. Otherwise position
     * must be a valid index, because get(position) runs before the preview opens. Long-press
     * download is turned off for the preview.
     */
    private void previewFirstItem(View view, int position) {
        List<LocalMedia> selectList = adapterFirst.getData();
        if (selectList.size() > 0) {
            currentSelectType = 1;
            LocalMedia media = selectList.get(position);
            PictureMimeType.getMimeType(media.getMimeType());
            // 预览
            PictureSelector.create(RequestingThawingActivity.this)
                    .themeStyle(2131821611) // xml设置主题
                    .setPictureStyle(pictureStyle)// 动态自定义相册主题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .isUseCustomCamera(false)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(position, selectList);
        }
    }


    /**
     * Same as previewFirstItem for grid two; it sets currentSelectType to 2 so that only
     * deleteReceiverTwo acts on deletes.
     */
    private void previewSecondItem(View view, int position) {
        List<LocalMedia> selectList = adapterSecond.getData();
        if (selectList.size() > 0) {
            currentSelectType = 2;
            LocalMedia media = selectList.get(position);
            PictureMimeType.getMimeType(media.getMimeType());
            // 预览
            PictureSelector.create(RequestingThawingActivity.this)
                    .themeStyle(2131821611) // xml设置主题
                    .setPictureStyle(pictureStyle)// 动态自定义相册主题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .isUseCustomCamera(false)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * Same as previewFirstItem for grid three; it sets currentSelectType to 3 so that only
     * deleteReceiverThree acts on deletes.
     */
    private void previewThirdItem(View view, int position) {
        List<LocalMedia> selectList = adapterThird.getData();
        if (selectList.size() > 0) {
            currentSelectType = 3;
            LocalMedia media = selectList.get(position);
            PictureMimeType.getMimeType(media.getMimeType());
            // 预览
            PictureSelector.create(RequestingThawingActivity.this)
                    .themeStyle(2131821611) // xml设置主题
                    .setPictureStyle(pictureStyle)// 动态自定义相册主题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .isUseCustomCamera(false)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * Same as previewFirstItem for grid four; it sets currentSelectType to 4 so that only
     * deleteReceiverFour acts on deletes.
     */
    private void previewFourthItem(View view, int position) {
        List<LocalMedia> selectList = adapterFourth.getData();
        if (selectList.size() > 0) {
            currentSelectType = 4;
            LocalMedia media = selectList.get(position);
            PictureMimeType.getMimeType(media.getMimeType());
            // 预览
            PictureSelector.create(RequestingThawingActivity.this)
                    .themeStyle(2131821611) // xml设置主题
                    .setPictureStyle(pictureStyle)// 动态自定义相册主题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .isUseCustomCamera(false)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * Same as previewFirstItem for grid five, reading from the GridImageAdapter; it sets
     * currentSelectType to 5 so that only deleteReceiverFive acts on deletes.
     */
    private void previewFifthItem(View view, int position) {
        List<LocalMedia> selectList = adapterFifth.getData();
        if (selectList.size() > 0) {
            currentSelectType = 5;
            LocalMedia media = selectList.get(position);
            PictureMimeType.getMimeType(media.getMimeType());
            // 预览
            PictureSelector.create(RequestingThawingActivity.this)
                    .themeStyle(2131821611) // xml设置主题
                    .setPictureStyle(pictureStyle)// 动态自定义相册主题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 屏幕方向
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .isUseCustomCamera(false)
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .openExternalPreview(position, selectList);
        }
    }

    /**
     * 按屏幕尺寸测量并布局视图
     *
     * @param layout 需要测量的视图
     */
    private void measureView(View layout) {
        // First lays the view out at full display size. It then measures with an exact screen
        // width and a height of at most 10000 pixels, and lays the view out again at its measured
        // size. Example: on a 1080-pixel-wide screen the width spec is EXACTLY 1080, and the
        // height can grow to fit the content up to 10000. This gives the view nonzero bounds
        // before it is attached, which captureViewBitmap needs when it draws the view.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        int screenWidth = dm.widthPixels;
        layout.layout(0, 0, screenWidth, dm.heightPixels);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        int height = 10000;
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        layout.measure(widthSpec, heightSpec);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
    }

    /**
     * Requests read and write storage through PermissionUtil. On grant it takes the image's bitmap
     * and writes it to the gallery; on denial it shows a tip that points to the app settings;
     * cancel does nothing. Both save paths in showSampleDialog end here: the direct path and the
     * path through the confirm dialog.
     */
    private void saveImageWithPermission(ImageView imageView) {
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                cachedBitmap = captureViewBitmap(imageView);
                saveBitmapToGallery(cachedBitmap);
            }

            @Override
            public void onDenied() {
                showTip("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void initRecyclers(Bundle savedInstanceState) {
        // Each grid gets its own FullyGridLayoutManager because a RecyclerView layout manager can
        // be attached to only one RecyclerView at a time. All five grids use four columns laid out
        // vertically.
        FullyGridLayoutManager manager =
                new FullyGridLayoutManager(RequestingThawingActivity.this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager1 =
                new FullyGridLayoutManager(RequestingThawingActivity.this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager2 =
                new FullyGridLayoutManager(RequestingThawingActivity.this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager3 =
                new FullyGridLayoutManager(RequestingThawingActivity.this, 4, GridLayoutManager.VERTICAL, false);
        FullyGridLayoutManager manager4 =
                new FullyGridLayoutManager(RequestingThawingActivity.this, 4, GridLayoutManager.VERTICAL, false);

        recyclerFirst.setLayoutManager(manager);
        recyclerSecond.setLayoutManager(manager1);
        recyclerThird.setLayoutManager(manager2);
        recyclerFourth.setLayoutManager(manager3);
        recyclerFifth.setLayoutManager(manager4);

        // Spacing is 8 dp, converted to pixels for this display, with four columns to match the
        // layout manager span.
        recyclerFirst.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        recyclerSecond.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        recyclerThird.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        recyclerFourth.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        recyclerFifth.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));

        // The listener fields come from field initializers, which run while the object is
        // constructed and so before onCreate. That is why they are non-null here even though they
        // are declared further down the class.
        adapterFirst = new MediaGridAdapter(this, pickListenerOne, itemListenerOne);
        adapterSecond = new MediaGridAdapter(this, pickListenerTwo, itemListenerTwo);
        adapterThird = new MediaGridAdapter(this, pickListenerThree, itemListenerThree);
        adapterFourth = new MediaGridAdapter(this, pickListenerFour, itemListenerFour);
        adapterFifth = new GridImageAdapter(this, pickListenerFive, itemListenerFive);

        // On restore, every adapter is seeded from the same 'selectorList' key of the saved
        // bundle. The selectedList fields are not touched here, so they keep their initial empty
        // lists until the next pick or removal.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            adapterFirst.setData(savedInstanceState.getParcelableArrayList("selectorList"));
        }

        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            adapterSecond.setData(savedInstanceState.getParcelableArrayList("selectorList"));
        }

        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            adapterThird.setData(savedInstanceState.getParcelableArrayList("selectorList"));
        }

        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            adapterFourth.setData(savedInstanceState.getParcelableArrayList("selectorList"));
        }

        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            adapterFifth.setData(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // Grids one to three hold a single image each. Grid four uses setMaxCount and grid five's
        // GridImageAdapter uses setMaxSize, both with maxSelectCount.
        adapterFirst.setMaxCount(1);
        adapterSecond.setMaxCount(1);
        adapterThird.setMaxCount(1);
        adapterFourth.setMaxCount(maxSelectCount);
        adapterFifth.setMaxSize(maxSelectCount);

        recyclerFirst.setAdapter(adapterFirst);
        recyclerSecond.setAdapter(adapterSecond);
        recyclerThird.setAdapter(adapterThird);
        recyclerFourth.setAdapter(adapterFourth);
        recyclerFifth.setAdapter(adapterFifth);

        // Tapping an image opens that grid's preview, which also records the grid in
        // currentSelectType for the delete receivers.
        adapterFirst.setOnItemClickListener((v, position) -> {
            previewFirstItem(v, position);
        });
        adapterSecond.setOnItemClickListener((v, position) -> {
            previewSecondItem(v, position);
        });
        adapterThird.setOnItemClickListener((v, position) -> {
            previewThirdItem(v, position);
        });
        adapterFourth.setOnItemClickListener((v, position) -> {
            previewFourthItem(v, position);
        });
        adapterFifth.setOnItemClickListener((v, position) -> {
            previewFifthItem(v, position);
        });

        // All five receivers register on one action, so the order does not matter; each one
        // filters on currentSelectType. onDestroy unregisters them.
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiverOne, "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiverTwo, "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiverThree, "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiverFour, "com.luck.picture.lib.action.delete_preview_position");
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiverFive, "com.luck.picture.lib.action.delete_preview_position");
    }


    //加号1
    private MediaGridAdapter.OnAddClickListener pickListenerOne = new MediaGridAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Opens the gallery for images with a one-item cap, camera capture allowed, cropping
            // off and compression on, so each result carries a compressed path for upload.
            // selectionData passes the grid's current items, so they appear already chosen.
            // FirstResultListener then replaces the grid's contents with whatever the picker
            // returns. Theme and style values come from the fields and resource ids set up for
            // this screen.
            PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .theme(2131821612)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(0)
                    .isPageStrategy(false)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(windowAnimationStyle3)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(0, 0)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(adapterFirst.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new FirstResultListener(adapterFirst));
        }
    };


    //加号2
    private MediaGridAdapter.OnAddClickListener pickListenerTwo = new MediaGridAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Grid-two picker, identical to grid one's except that it reads adapterSecond's data
            // and reports to SecondResultListener.
            PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .theme(2131821612)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(0)
                    .isPageStrategy(false)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(windowAnimationStyle3)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(0, 0)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(adapterSecond.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new SecondResultListener(adapterSecond));
        }
    };


    //加号3
    private MediaGridAdapter.OnAddClickListener pickListenerThree = new MediaGridAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Grid-three picker, identical to grid one's except that it reads adapterThird's data
            // and reports to ThirdResultListener.
            PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .theme(2131821612)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(0)
                    .isPageStrategy(false)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(windowAnimationStyle3)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(0, 0)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(adapterThird.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new ThirdResultListener(adapterThird));
        }
    };

    //加号4
    private MediaGridAdapter.OnAddClickListener pickListenerFour = new MediaGridAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Grid-four picker. It differs from the first three only in allowing maxSelectCount
            // images, five as set, and in reporting to FourthResultListener with adapterFourth's
            // data as the preselection.
            PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .theme(2131821612)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(0)
                    .isPageStrategy(false)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(windowAnimationStyle3)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(maxSelectCount)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(0, 0)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(adapterFourth.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new FourthResultListener(adapterFourth));
        }
    };


    //加号5
    private GridImageAdapter.OnAddClickListener pickListenerFive = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            // Grid-five picker, the same as grid four's but preselecting from the GridImageAdapter
            // and reporting to FifthResultListener.
            PictureSelector.create(RequestingThawingActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(ImageEngineProvider.getEngine())
                    .theme(2131821612)
                    .isWeChatStyle(false)
                    .isUseCustomCamera(false)
                    .setLanguage(0)
                    .isPageStrategy(false)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(windowAnimationStyle3)
                    .setRecyclerAnimationMode(-1)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(maxSelectCount)
                    .minSelectNum(0)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isSingleDirectReturn(true)
                    .previewImage(true)
                    .previewVideo(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .withAspectRatio(0, 0)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .openClickSound(false)
                    .selectionData(adapterFifth.getData())
                    .previewEggs(true)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new FifthResultListener(adapterFifth));
        }
    };

    /**
     * Called by grid one's adapter with a position, a list and a number. It removes that position
     * from the adapter and writes the size of the passed list over 1 as the label. It then reloads
     * selectedListOne from the adapter, so later validation and uploads see the removal.
     */
    public MediaGridAdapter.OnCheckItemClickListener itemListenerOne = new MediaGridAdapter.OnCheckItemClickListener() {
        @Override
        public void onCheckItemClick(int position, List<LocalMedia> selectList, int number) {
            adapterFirst.removeItem(position);
            countTextOne.setText(selectList.size() + "/1");

            selectedListOne = adapterFirst.getData();
        }
    };

    /**
     * Grid-two removal callback; same steps as itemListenerOne, using adapterSecond, countTextTwo
     * and selectedListTwo.
     */
    public MediaGridAdapter.OnCheckItemClickListener itemListenerTwo = new MediaGridAdapter.OnCheckItemClickListener() {
        @Override
        public void onCheckItemClick(int position, List<LocalMedia> selectList, int number) {
            adapterSecond.removeItem(position);
            countTextTwo.setText(selectList.size() + "/1");

            selectedListTwo = adapterSecond.getData();
        }
    };

    /**
     * Grid-three removal callback; same steps as itemListenerOne, using adapterThird,
     * countTextThree and selectedListThree.
     */
    public MediaGridAdapter.OnCheckItemClickListener itemListenerThree = new MediaGridAdapter.OnCheckItemClickListener() {
        @Override
        public void onCheckItemClick(int position, List<LocalMedia> selectList, int number) {
            adapterThird.removeItem(position);
            countTextThree.setText(selectList.size() + "/1");

            selectedListThree = adapterThird.getData();
        }
    };

    /**
     * Grid-four removal callback; same steps as itemListenerOne but with a '/5' label for the
     * larger limit.
     */
    public MediaGridAdapter.OnCheckItemClickListener itemListenerFour = new MediaGridAdapter.OnCheckItemClickListener() {
        @Override
        public void onCheckItemClick(int position, List<LocalMedia> selectList, int number) {
            adapterFourth.removeItem(position);
            countTextFourth.setText(selectList.size() + "/5");

            selectedListFour = adapterFourth.getData();
        }
    };

    /**
     * Grid-five removal callback; it removes through GridImageAdapter.removeAt, writes a '/5'
     * label and reloads selectedListFive.
     */
    public GridImageAdapter.OnCheckItemClickListener itemListenerFive = new GridImageAdapter.OnCheckItemClickListener() {
        @Override
        public void onCheckItemClick(int position, List<LocalMedia> selectList, int number) {
            adapterFifth.removeAt(position);
            countTextFifth.setText(selectList.size() + "/5");

            selectedListFive = adapterFifth.getData();
        }
    };

    /**
     * 示例图片
     */
    private void showSampleDialog() {
        // A new dialog is built on every call and kept in sampleDialog, which saveBitmapToGallery
        // later dismisses after a save. Because the dialog is not cancelable, back presses and
        // outside touches do not close it; only the close icon or a completed save does.
        sampleDialog = new Dialog(this, 2131820837);
        View dialog_view = View.inflate(this, 2131427667, null);
        sampleDialog.setContentView(dialog_view);
        sampleDialog.setCancelable(false);
        Window window = sampleDialog.getWindow();
        //设置弹出位置
        window.setGravity(Gravity.CENTER);
        //设置弹出动画
        window.setWindowAnimations(2131821606);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();

        // 获取屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        // getSize reports the display size in pixels. The dialog width is then set to 90% of the x
        // size, truncated to an int; for example, 1080 gives 972.
        Point size = new Point();
        display.getSize(size);

        // 将Dialog的宽度设置为屏幕宽度的90%
        lp.width = (int) (size.x * 0.9f);
        window.setAttributes(lp);

        sampleDialog.show();

        ImageView image_close = dialog_view.findViewById(R.id.image_close);//关闭按钮
        //图片
        ImageView previewImage = dialog_view.findViewById(R.id.previewImage);

        Glide.with(this).load("")
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(previewImage);

        LinearLayout saveLayout = dialog_view.findViewById(R.id.save_layout);
        // Gives the preview image explicit bounds at once, so that if captureViewBitmap has to
        // draw the view it has a nonzero size to draw into.
        measureView(previewImage);

        saveLayout.setOnClickListener(new ViewClickListener() {


            /**
             * 保存图片
             */
            private void confirmSave(ImageView imageView, View v) {
                // Reached after the user confirms the explanation dialog; the permission request
                // and the save both happen inside saveImageWithPermission.
                saveImageWithPermission(imageView);
            }

            @Override
            public void onSingleClick(View v) {

                // A missing drawable means no image has been loaded into the preview, so there is
                // nothing to capture or save.
                if (previewImage.getDrawable() == null) {
                    showMessage("图片加载失败，请重试");
                    return;
                }

                // If both storage permissions are already held, the save starts at once. Otherwise
                // an explanation dialog comes first, and confirming it leads to the same
                // permission request and save through confirmSave.
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
                boolean readGranted = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean writeGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (readGranted && writeGranted) {// 有该权限，已授予
                    //权限申请
                    saveImageWithPermission(previewImage);
                } else {
                    DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用存储权限，以上权限将用于将图片保存到手机",
                            view -> confirmSave(previewImage, view));
                }
            }
        });


        //关闭按钮
        image_close.setOnClickListener(new ViewClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Closing leaves sampleDialog holding the dismissed dialog until the next
                // showSampleDialog call replaces it.
                sampleDialog.dismiss();
            }

        });
    }

    /**
     * 上传图片
     *
     * @param url 需要上传的图片路径
     */
    private void uploadImage(int type, String url) {
        // Posts one image file as the 'file' form part, with the stored cookie as a header. On a
        // code-1 response it records the returned URL together with the type. When the number of
        // records equals the sizes of the five selection lists added together, it calls
        // submitAudit. Example: one image in list one and three in list four make four uploads,
        // and the fourth success triggers the submit. Records are appended in the order responses
        // arrive, not in selection order.
        String upload_url = ApiUrls.UPLOAD_IMAGE;
        File file = new File(url);
        // The request runs on the io scheduler and its result is observed on the main thread,
        // where the UI calls below are made.
        HttpClient.post(upload_url)
                .params("file", file)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) throws Exception {
                        // Each upload shows the loading indicator when it is subscribed, so a
                        // submit with several images calls showLoading several times.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())              //回到主线程处理请求结果
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // The body is parsed as UploadimgDTO; only code, data.imgUrl and message
                        // are read from it.
                        UploadimgDTO result = new Gson().fromJson(response.body(), UploadimgDTO.class);
                        if (result.getCode() == 1) {
                            FrozenModel.ImgListDTO dto = new FrozenModel.ImgListDTO();

                            // The type is stored as its string form, '1' to '5'. A type outside
                            // that range leaves the record's type and URL unset, but the record is
                            // still added and counted.
                            if (type == 1) {
                                dto.setType("1");
                                dto.setUrl(result.getData().getImgUrl());
                            } else if (type == 2) {
                                dto.setType("2");
                                dto.setUrl(result.getData().getImgUrl());
                            } else if (type == 3) {
                                dto.setType("3");
                                dto.setUrl(result.getData().getImgUrl());
                            } else if (type == 4) {
                                dto.setType("4");
                                dto.setUrl(result.getData().getImgUrl());
                            } else if (type == 5) {
                                dto.setType("5");
                                dto.setUrl(result.getData().getImgUrl());
                            }

                            uploadedImages.add(dto);

                            // The check is equality, so submitAudit runs once, when the last
                            // expected record arrives. If any upload fails, the count stays short
                            // and no submit follows until the user taps submit again, which clears
                            // the list and uploads everything anew.
                            if (uploadedImages.size() == selectedListOne.size() + selectedListTwo.size() + selectedListThree.size() +
                                    selectedListFour.size() + selectedListFive.size()) {
                                submitAudit(uploadedImages);
                            }
                        } else {
                            // A refused upload hides the loading indicator and shows the server's
                            // message; other uploads already in flight carry on.
                            dismissLoading();
                            showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network or parsing failures hide the loading indicator and show a
                        // generic network message; the error log gets null instead of a response.
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the audit id and the uploaded image records as a JSON body built with fastjson. The
     * reply is parsed with Gson as loginDTO, and only code and message are read from it. On code 1
     * the method posts an EventMessage 'freezeResubmit' on the default EventBus, shows a success
     * message and closes the screen. Any other code shows the server's message and leaves the user
     * on this screen.
     */
    private void submitAudit(List<FrozenModel.ImgListDTO> dtoList) {
        String url = ApiUrls.SUBMIT_AUDIT;

        JSONObject json = new JSONObject();
        json.put("auditId", auditId);
        json.put("imgList", dtoList);

        HttpClient.post(url)
                .headers("cookie", SpUtils.getString("cookie"))
                .upJson(JSON.toJSONString(json))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())               //在IO线程进行网络请求
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable s) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())              //回到主线程处理请求结果
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        loginDTO result = new Gson().fromJson(response.body(), loginDTO.class);
                        if (result.getCode() == 1) {
                            // The event is posted before finish, so subscribers receive it while
                            // this screen is still closing.
                            EventBus.getDefault().post(new EventMessage("freezeResubmit"));
                            showMessage("提交成功，请耐心等待审核！");
                            finish();
                        } else {
                            showMessage(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden on completion here and in onError,
                        // whichever ends the request.
                        dismissLoading();
                    }
                });
    }

    /**
     * Checks both storage permissions with RxPermissions without prompting. When both are held it
     * goes straight to the PermissionUtil request; otherwise it first shows an explanation dialog
     * whose confirm action does the same through retryClearCache. onCreate calls it only on a
     * fresh start.
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        boolean readGranted = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readGranted && writeGranted) {// 有该权限，已授予
            clearCacheWithPermission();
        } else {
            DialogUtils.showConfirmDialog(activity, "需要您的同意才能使用存储权限，以上权限将用于清楚图片缓存", RequestingThawingActivity.this::retryClearCache);
        }
    }

    /**
     * Target of the confirm dialog's method reference; the clicked view is ignored.
     */
    private void retryClearCache(View view) {
        clearCacheWithPermission();
    }

    /**
     * On grant, deletes the files in the picture library's cache directory for this activity; on
     * denial shows a tip about enabling camera and storage permissions; cancel does nothing.
     * Because it runs at start-up, it precedes any pick made on this screen.
     */
    private void clearCacheWithPermission() {
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                PictureFileUtils.deleteAllCacheDirFile(RequestingThawingActivity.this.activity);
            }

            @Override
            public void onDenied() {
                showTip("在设置-应用中开启相机、存储空间等应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onCancel() {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 保存图片到本地，然后发送广播通知媒体库更新
     */
    public void saveBitmapToGallery(Bitmap bitmap) {
        // 判断sdcard是否挂载
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted external storage, nothing is written and the dialog stays open.
            showMessage("sdcard未使用");
            return;
        }

        // 首先保存图片
        File appDir;
        // On Android 11 (API 30) and above the file goes into the directory that MediaDirectory
        // returns for this activity; older versions write to the public DCIM directory. mkdir
        // creates only the last path segment, so the parent directory must already exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            appDir = new File(MediaDirectory.getMediaDirectory(activity) + File.separator);
        } else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Because the file name is fixed, each save reuses the same path and replaces the previous
        // file.
        File file = new File(appDir, "/zysagentshare.jpg");

        if (FileDeleteUtils.exists("/zysagentshare.jpg")) {
            file.delete();
        }


        // Writes the image as JPEG at quality 100. try-with-resources closes the stream even if
        // compress throws, and any failure here is logged and returns before the gallery insert,
        // the scan broadcast or the success message.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("appDir e=" + e);
            return; // 保存本地失败，直接返回，不继续执行
        }
        // insertImage adds the file to MediaStore with the given title. If the file cannot be
        // found, the exception is only printed, and the scan broadcast, the success message and
        // the dismissal still follow.
        try {
            // 保存图片到Gallery
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), "/zysagentshare.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知Gallery更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        showMessage("保存成功");
        // sampleDialog is non-null here because saving is reached only from the save button inside
        // that dialog.
        sampleDialog.dismiss();
    }

    /**
     * Returns the ImageView's own bitmap when its drawable is a BitmapDrawable, without copying
     * it. Otherwise it draws the view into a new RGB_565 bitmap of the view's current width and
     * height, which drops any alpha channel. The view must therefore already have a nonzero size,
     * since Bitmap.createBitmap throws for zero dimensions; measureView gives the sample image
     * that size. canvas.setBitmap(null) detaches the canvas before the bitmap is returned.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        if (null != bitmap) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }

        return bitmap;
    }
}
