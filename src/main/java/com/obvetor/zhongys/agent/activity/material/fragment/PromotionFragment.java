/*
 * Shows one category's promotion images either as a gallery banner or as a three-column grid,
 * chosen by the static PromotionMaterNewActivity.isBigImage flag, and lets the user share or save
 * the selected image. lazyLoad reads the arguments, registers with EventBus, builds both views and
 * asks the presenter for page 1. Each page arrives through onDataLoaded, which appends to the
 * materials list and updates whichever view is showing. Further pages come from onLoadMore in the
 * grid or onPageSelected in the banner, while loadedCount is below total. Sharing and saving both
 * load the image through Glide and pass the bitmap to shareOrSave.
 */
package com.obvetor.zhongys.agent.activity.material.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.QrCodeUtils;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.material.PromotionMaterNewActivity;
import com.obvetor.zhongys.agent.activity.material.model.GMaterialModel;
import com.obvetor.zhongys.agent.activity.material.model.MaterialModel;
import com.obvetor.zhongys.agent.activity.material.postmodel.PostMaterialModel;
import com.obvetor.zhongys.agent.adapter.MaterialAdapter;
import com.obvetor.zhongys.agent.adapter.MaterialBannerAdapter;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import ui.ShareDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.presenter.PromotionFragmentPresenter;
import app.permission.PermissionCallback;
import log.Logger;

public class PromotionFragment extends BaseFragment<PromotionFragmentPresenter> {

    /*点击进去的位置*/
    public static int sharedPosition = 0;
    /**
     * Index of the selected banner item; share and save read it to pick the image, and lazyLoad,
     * refreshData and onDestroy reset it to 0.
     */
    public int currentPosition;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.contentrecycler)
    LRecyclerView contentrecycler;
    @BindView(R.id.bannerRel)
    RelativeLayout bannerRel;
    @BindView(R.id.shareLin)
    LinearLayout shareLin;

    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.referralCode)
    TextView referralCode;

    @BindView(R.id.noDataLin2)
    LinearLayout noDataLin2;
    /**
     * Running count of rows received across all pages, compared with total to decide whether
     * another page exists. With total 23, after pages 1 and 2 it is 20, so a third request goes
     * out; after page 3 it is 23 and onLoadMore marks the list as finished.
     */
    private int loadedCount = 0;
    private int total;
    private int pageNum = 1;
    private String categoryId;
    private String userName;
    private String recommendCode;

    /**
     * True while a next-page request is pending, so that onDataLoaded appends to materials instead
     * of clearing them; the banner branch resets it.
     */
    private boolean loadingMore;
    /**
     * Flat list of every loaded item; the banner adapter is built over this same list and the grid
     * adapter receives copies of it.
     */
    private List<MaterialModel> materials = new ArrayList<>();

    private MaterialAdapter materialAdapter;
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * Set on each successful load and read right away by shareOrSave; onDestroy clears it.
     */
    private WeakReference<Bitmap> shareBitmap;
    private ShareDialog shareHelper;
    private PostMaterialModel request;
    /**
     * Set by both the banner and the grid scroll listeners while the user drags or the view
     * settles.
     */
    private boolean scrolling;
    /**
     * Passed to ShareDialog: 1 for a tap on a grid item, 3 for the share button.
     */
    private int shareType = 1;


    /**
     * Switches between banner and grid according to isBigImage. Banner mode builds a new banner
     * adapter over materials and starts at currentPosition; grid mode replaces the grid's data
     * with the whole list. The share bar stays hidden while no items are loaded.
     */
    private void refreshLayoutStyle() {

        bannerRel.setVisibility(PromotionMaterNewActivity.isBigImage == true ? View.VISIBLE : View.GONE);
        shareLin.setVisibility(
                materials == null || materials.size() == 0 ? View.GONE : View.VISIBLE
        );
        contentrecycler.setVisibility(PromotionMaterNewActivity.isBigImage == true ? View.GONE : View.VISIBLE);

        if (PromotionMaterNewActivity.isBigImage) {
            banner.setStartPosition(currentPosition);
            banner.setVisibility(View.VISIBLE);
            contentrecycler.setVisibility(View.GONE);
            MaterialBannerAdapter bannerAdapter = new MaterialBannerAdapter(materials);
            banner.setAdapter(bannerAdapter);
            banner.setStartPosition(currentPosition);
        } else {
            banner.setVisibility(View.GONE);
            contentrecycler.setVisibility(View.VISIBLE);
            materialAdapter.clear();
            materialAdapter.setDatas(materials);
        }

    }

    /**
     * Appends recommendCode to a fixed link prefix and encodes it as a 70dp square QR code,
     * passing a logo bitmap from resources to the generator.
     */
    private void showQrCode() {
        String encode = "https://h5share.example/#/merdownload" + recommendCode;
        int size = DensityUtils.dp2px(context, 70.0F);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), 2131558424);
        Bitmap bitmap = QrCodeUtils.createQRCode(encode, size, size, logo);
        qrcode.setImageBitmap(bitmap);
    }

    /**
     * The arguments must be read before requestPage, because categoryId goes into the request.
     * setupRecycler must run first as well, since onDataLoaded writes to materialAdapter.
     */
    @Override
    public void lazyLoad() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("id");
            userName = bundle.getString("userName");
            recommendCode = bundle.getString("recommendCode");
        }
        // Needed for the "reflashStyle" event handled in EventMessage; onDestroy unregisters.
        EventBus.getDefault().register(this);

        currentPosition = 0;
        sharedPosition = 0;
        setupBanner();
        setupRecycler();

        if (PromotionMaterNewActivity.isBigImage) {
            banner.setVisibility(View.VISIBLE);
            contentrecycler.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            contentrecycler.setVisibility(View.VISIBLE);
        }

        showProgress();
        requestPage();

        name.setText("姓\t\t名：" + userName);
        referralCode.setText("推荐码：" + recommendCode);
        showQrCode();

    }


    /**
     * Builds a new request on each call from the current pageNum, a page size of 10 and
     * categoryId; callers change pageNum first.
     */
    private void requestPage() {
        request = new PostMaterialModel();
        request.setPageNum(pageNum);
        request.setPageSize(10);
        request.setCategoryId(categoryId);
        getPresenter().loadMaterials(request);
    }

    /**
     * The banner starts with an adapter over the still-empty materials list. Its listener tracks
     * the selection and pages forward when the user reaches the last loaded item.
     */
    private void setupBanner() {
        banner.setAdapter(new MaterialBannerAdapter(materials));
        banner.setBannerGalleryEffect(43, 20);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 1 and 2 are the dragging and settling states, 0 is idle.
                if (state == 1 || state == 2) {
                    scrolling = true;
                } else if (state == 0) {
                    scrolling = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Also copied to the static sharedPosition, so code outside this instance can read
                // the selection.
                currentPosition = position;
                sharedPosition = position;
                //滑到已加载的最后一张时加载下一页
                if (loadedCount < total && position == loadedCount - 1) {
                    Logger.log("加载更多!");
                    // With 10 of 25 items loaded, selecting index 9 requests page 2; the new items
                    // are added when onDataLoaded runs.
                    pageNum++;
                    loadingMore = true;
                    requestPage();
                } else {
                    // On any other selection the banner is only redrawn.
                    banner.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * Three-column grid wrapped in LRecyclerViewAdapter, which adds the load-more footer. Reaching
     * the footer calls onLoadMore, and a tap on an item calls onMaterialClick.
     */
    private void setupRecycler() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        contentrecycler.setLayoutManager(manager);
        materialAdapter = new MaterialAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(materialAdapter);
        contentrecycler.setAdapter(wrapperAdapter);

        contentrecycler.setPullRefreshEnabled(false);
        contentrecycler.setLoadMoreEnabled(true);

        contentrecycler.setOnRefreshListener(this::refreshData);
        contentrecycler.setOnLoadMoreListener(this::onLoadMore);

        // Colours are resource ids for the footer and header loading views.
        contentrecycler.setFooterViewColor(2131034195, 2131034281, 2131034147);
        contentrecycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);

        contentrecycler.setFooterViewHint("拼命加载中", " ", "网络不给力啊，点击再试一次吧");
        contentrecycler.setHasFixedSize(true);

        //添加事件
        materialAdapter.setListener(position -> onMaterialClick(position));
        // Keeps scrolling in step with the grid: idle clears it and dragging sets it.
        contentrecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrolling = true;
                }
            }
        });
    }

    /**
     * The position indexes the grid adapter's data, not materials. The image is loaded with
     * share=true, so the share dialog opens once it is ready.
     */
    private void onMaterialClick(int position) {

        shareType = 1;
        showProgress();
        MaterialModel materialModel = materialAdapter.getDatas().get(position);
        loadImage(materialModel.getImgUrl(), true);

    }

    /**
     * Callback for the explanation dialog's button; the view is ignored.
     */
    private void retryPermission(View view) {
        requestSavePermission();
    }

    @Override
    public int getLayoutId() {
        return 2131427729;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    /**
     * Decodes imgUrl with Glide, scales shareImg to the screen width while keeping the aspect
     * ratio, then shares or saves. Example: a 1080×1920 image on a 720px screen gives 720 × 1920 /
     * 1080 = 1280, so 720×1280. Multiplying before dividing keeps the integer result exact.
     */
    private void loadImage(String imgUrl, boolean share) {
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {

                        if (null != bmp) {
                            int width = bmp.getWidth();
                            int height = bmp.getHeight();
                            int scaledWidth;
                            int scaledHeight;
                            //按屏幕宽度等比缩放
                            if (width != DensityUtils.getScreenWidth((Activity) context)) {
                                scaledWidth = DensityUtils.getScreenWidth((Activity) context);
                                scaledHeight = scaledWidth * height / width;
                            } else {
                                scaledWidth = width;
                                scaledHeight = height;
                            }

                            Logger.log("图片宽高 " + width + " " + height + "  屏幕宽 " + DensityUtils.getScreenWidth((Activity) context));
                            Logger.log("计算后 " + scaledWidth + " " + scaledHeight);

                            ViewGroup.LayoutParams layoutParams = shareImg.getLayoutParams();
                            layoutParams.height = scaledHeight;
                            layoutParams.width = scaledWidth;

                            shareImg.setImageBitmap(bmp);
                            shareImg.setLayoutParams(layoutParams);
                            // Matches the showProgress call made by each caller before loading.
                            dismissProgress();

                            // Stored before shareOrSave, which reads the bitmap back from this
                            // reference.
                            shareBitmap = new WeakReference<>(bmp);
                            shareOrSave(share);

                        }
                    }

                    // Shows a failure toast and hides the progress, so the spinner does not stay
                    // on screen.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils2.showToast(context, "加载失败，请稍后尝试！");
                        dismissProgress();
                    }
                });
    }

    /**
     * Called by the grid's footer. Once every row is loaded it switches the footer to its no-more
     * state instead of sending a request.
     */
    private void onLoadMore() {
        if (loadedCount < total) {
            pageNum++;
            loadingMore = true;
            requestPage();
        } else {
            contentrecycler.setNoMore(true);
        }
    }

    /**
     * Posts "reflashStyle" at creation time. The event is not sticky, so only fragments already
     * registered restyle; this new one has not registered yet.
     */
    public static PromotionFragment newInstance(boolean s) {
        PromotionFragment fragment = new PromotionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key", s);
        fragment.setArguments(bundle);
        EventBus.getDefault().post(new EventMessage("reflashStyle", s));
        return fragment;
    }

    /**
     * Resets paging and selection state (including the static sharedPosition) and empties the list
     * and both adapters, then requests page 1 again.
     */
    private void refreshData() {
        currentPosition = 0;
        sharedPosition = 0;
        loadingMore = false;
        contentrecycler.setNoMore(false);

        materials.clear();
        materialAdapter.clear();
        // The wrapper must be told, because it shows the inner adapter's items together with its
        // footer.
        wrapperAdapter.notifyDataSetChanged();

        loadedCount = 0;
        total = 0;
        pageNum = 1;
        requestPage();
    }

    /**
     * Asks for photo access under both the newer and the older permission name. On grant it
     * reloads the current image with share=false, so the bitmap ends in saveBitmap.
     */
    private void requestSavePermission() {

        PermissionUtil.requestPermission((FragmentActivity) context,
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showProgress();
                        String imgUrl = materials.get(currentPosition).getImgUrl();
                        loadImage(imgUrl, false);
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onNeverAskAgain() {
                        // Shown when the user has blocked the prompt, pointing them to the system
                        // settings.
                        showTipDialog("在设置-应用中开启照片访问权限，以确保功能的正常使用！");
                    }
                }, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Share mode builds a new ShareDialog from shareType and the bitmap; otherwise the bitmap is
     * written to storage.
     */
    private void shareOrSave(boolean share) {
        Bitmap bitmap = shareBitmap.get();
        if (null == bitmap) {
            ToastUtils2.showToast(context, "加载失败，请稍后尝试！");
        }
        if (share) {
            if (shareHelper != null) {
                shareHelper = null;
            }

            shareHelper = new ShareDialog(context, shareType, bitmap);
            shareHelper.show(System.currentTimeMillis(), bitmap);

        } else {
            saveBitmap(bitmap);
        }
    }

    /**
     * Runs on the main thread because refreshLayoutStyle changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        if (eventMessage.getType().equals("reflashStyle")) {
            refreshLayoutStyle();
        }
    }

    /**
     * Receives one page of results. A first page replaces materials and a load-more page appends
     * to it. Each item takes only imgUrl from the row; name and referral code come from UserInfo.
     */
    public void onDataLoaded(GMaterialModel.DataBean pageData) {
        if (!loadingMore) {
            materials.clear();
        }
        total = pageData.getTotal();
        loadedCount += pageData.getRows().size();

        // The empty view depends on the server total, not on this page's row count.
        noDataLin2.setVisibility(total == 0 ? View.VISIBLE : View.GONE);

        for (GMaterialModel.DataBean.RowsBean model : pageData.getRows()) {

            MaterialModel materialModel = new MaterialModel();
            materialModel.setName(UserInfo.getInstance().getRealName());
            materialModel.setReferralCode(UserInfo.getInstance().getRecommendCode());
            materialModel.setImgUrl(model.getImgUrl());
            materials.add(materialModel);
        }


        if (PromotionMaterNewActivity.isBigImage) {

            if (!loadingMore) {
                // The first page rebuilds the banner through refreshLayoutStyle; later pages only
                // replace the adapter's data with the full list.
                refreshLayoutStyle();
            } else {
                loadingMore = false;
                if (pageData.getRows().size() == 0) {
                    ToastUtils2.showToast(context, "没有更多数据了！");

                } else {
                    banner.getAdapter().setDatas(materials);
                }
            }

        } else {
            // Hands the grid only the newly added tail: after page 2 of 10 rows, materials holds
            // 20 items and subList(10, 20) is added.
            materialAdapter.addDatas(new ArrayList<>(materials.subList(materials.size() - pageData.getRows().size(), materials.size())));
            // 10 matches the page size used in requestPage.
            contentrecycler.refreshComplete(10);
        }
    }

    @Override
    public PromotionFragmentPresenter createPresenter() {
        return new PromotionFragmentPresenter();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, adds it to MediaStore, broadcasts a media scan
     * and shows a success toast. A failed write stops early with a failure toast; a failed
     * MediaStore insert is only logged.
     */
    public void saveBitmap(Bitmap bitmap) {

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showShortToast(context, "sdcard未使用");

        } else {


            File appDir;
            // From Android 11 (R) the folder comes from MediaDirectory; older versions use the
            // public DCIM folder.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                appDir = new File(MediaDirectory.getMediaDirectory(context) + File.separator);

            } else {
                appDir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).getAbsoluteFile();
            }

            if (!appDir.exists()) {
                appDir.mkdir();
            }

            // The millisecond timestamp makes each file name unique.
            String fileName = "/" + System.currentTimeMillis() + "zysagentshare.jpg";
            File file = new File(appDir, fileName);

            if (FileDeleteUtils.exists(fileName)) {
                file.delete();
            }

            // If writing fails, the method returns before the MediaStore insert and a failure
            // toast is shown.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("appDir e=" + e);
                ToastUtils2.showShortToast(context, "保存失败");
                return;
            }
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();

            }

            // The scan broadcast asks the system media scanner to pick up the new file.
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    uri);
            context.sendBroadcast(intent);
            ToastUtils2.showShortToast(context, "保存成功");
        }
    }


    /**
     * The guard on the list size covers the case where nothing is loaded yet, for example
     * currentPosition 0 with an empty list.
     */
    @OnClick({R.id.share, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                if (materials.size() <= currentPosition) {
                    return;
                }
                // 3 tells ShareDialog this share came from the share button, not from a grid tap.
                shareType = 3;
                showProgress();
                loadImage(materials.get(currentPosition).getImgUrl(), true);

                break;

            case R.id.save:

                if (materials.size() <= currentPosition) {
                    return;
                }

                /*权限注册*/
                RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
                boolean isGranted = false;
                // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES; older versions check
                // READ_EXTERNAL_STORAGE.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    isGranted = rxPermission.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    isGranted = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (!isGranted) {
                    // Without the permission, an explanation dialog is shown first, and its button
                    // calls requestSavePermission through retryPermission.
                    DialogUtils.showDialog(context, "需要您的同意才能使用照片访问权限，以上权限将用于保存图片到手机", view1 -> retryPermission(view1));
                    return;
                }
                // Even when the permission is already granted, saving goes through
                // requestSavePermission, whose grant callback starts the load.
                requestSavePermission();
                break;


        }


    }


    /**
     * Clears the bitmap reference, resets both positions, and unregisters from EventBus to match
     * lazyLoad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareBitmap != null) {
            shareBitmap.clear();
        }

        sharedPosition = 0;
        currentPosition = 0;

        EventBus.getDefault().unregister(this);
    }
}
