/*
 * Shows a share sheet anchored to the bottom of the screen for a poster image or a file, and
 * carries out the chosen action through WeChat or by saving the image to device storage. The type
 * given to either constructor fixes the menu that initMenu builds and how onMenuItemClicked acts.
 * Type 1 shares or saves a bitmap, type 2 shares the path given to showFile, and type 3 shares a
 * bitmap. show or showFile must supply the data before a menu tap. Saving passes a storage
 * permission check, and a denial opens a prompt that leads to app settings.
 */
package ui;

import com.obvetor.zhongys.agent.adapter.BaseAdapter2;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dialog.SimpleDialog;
import app.util.AndroidUtils;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.FileDeleteUtils;
import app.util.MediaDirectory;
import app.util.PermissionUtil;
import app.util.SpUtils;
import app.util.ToastUtils2;

import api.ApiUrls;

import app.util.WechatShare;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.HomeMenuItem;
import com.obvetor.zhongys.agent.weight.recylerview.NoScrollRecycleView;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionCallback;

import log.Logger;

public class ShareDialog implements View.OnClickListener, BaseAdapter2.OnItemClickListener {
    private LinearLayout contentLayout;
    private Button closeButton;
    private NoScrollRecycleView menuRecycler;
    private Dialog dialog;
    private Context context;
    private final IWXAPI wxApi;
    private ImageView imageView;
    /**
     * Used only to build the saved file name; set by show.
     */
    private long shareId;
    /**
     * The image shared or saved. It stays null until show is called, even when the second
     * constructor displays a preview bitmap.
     */
    private Bitmap bitmap=null;
    /**
     * 1, 2 or 3 select the menu and actions; any other value leaves the menu empty with no layout
     * manager.
     */
    private int shareType;
    private SimpleDialog loadingDialog=null;
    private List<HomeMenuItem> menuItems;
    private MenuAdapter menuAdapter;
    /**
     * Path shared for type 2; set by showFile.
     */
    String imagePath;


    public ShareDialog(Context context,int type) {
        this.context = context;
        shareType=type;
        dialog = new Dialog(context, R.style.ThemeDialogTransparent);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet spans the screen width and gravity pins it to the bottom edge.
        lp.width = AndroidUtils.getScreenWidth(context);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        contentLayout = window.findViewById(R.id.dialog_share_content);
        contentLayout.setVisibility(View.VISIBLE);
        menuRecycler = window.findViewById(R.id.dialog_share_menu);
        closeButton = window.findViewById(R.id.dialog_share_button);
        closeButton.setOnClickListener(this);
        ShareDialog self = this;
        // Tapping the content area closes the sheet.
        contentLayout.setOnClickListener(view -> self.onContentClick(view));
        initMenu();
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    private void initMenu() {
        menuItems = new ArrayList<>();
        // Type 1 gets three columns: the two WeChat entries plus save. Types 2 and 3 get two
        // columns with only the WeChat entries, padded 40dp on each side. The tags set here ('wx',
        // 'Wx2', 'phone') are what onMenuItemClicked dispatches on.
        if (shareType==1){
            menuRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            menuItems.add(new HomeMenuItem("wx", R.drawable.icon_wx_friend, "微信好友"));
            menuItems.add(new HomeMenuItem("Wx2", R.drawable.icon_pyq, "朋友圈"));
            menuItems.add(new HomeMenuItem("phone", R.drawable.icon_save, "保存"));
        }
        else if (shareType==2||shareType==3){
            menuRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            menuItems.add(new HomeMenuItem("wx", R.drawable.icon_wx_friend, "微信好友"));
            menuItems.add(new HomeMenuItem("Wx2", R.drawable.icon_pyq, "朋友圈"));
            menuRecycler.setPadding(DensityUtils.dp2px(context,40),0, DensityUtils.dp2px(context,40),0);
        }

        menuAdapter = new MenuAdapter(context, menuItems);
        menuAdapter.setOnItemClickedListener(this);
        menuRecycler.setAdapter(menuAdapter);
    }

    private void onContentClick(View view) {
        dismiss();
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onSaveClick(View view) {
        requestSavePermission(bitmap);
    }

    private void requestSavePermission(Bitmap bit){
        // Asks for read and write storage permissions. On grant the bitmap field is saved, on
        // denial the settings prompt appears, and cancelling does nothing.
        PermissionUtil.request((FragmentActivity)context, new PermissionCallback() {
            @Override
            public void onDenied() {
                showProgressDialog("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                saveBitmap(bitmap);
            }

            @Override
            public void onCancel() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }


    /**
     * 分享海报给好友
     */
    @SuppressLint("CheckResult")
    @Override
    public void onMenuItemClicked(View view, int position) {
        String tag = menuItems.get(position).getTag();
        SpUtils.get("recommendCode");
        String shareUrls = ApiUrls.SHARE_URL ;
        Logger.debug("tag=" + tag+"  share_imageOrtv="+shareType);
        if (shareType==1) {
            // Tags compare case-insensitively and only 'wx' and 'phone' are tested, so 'Wx2' falls
            // to the else branch and shares to the timeline.
            if ("wx".equalsIgnoreCase(tag)) {
                WechatShare.shareImage(wxApi,bitmap, SendMessageToWX.Req.WXSceneSession);//发送给微信好友发送图片
            }
            else if ("phone".equalsIgnoreCase(tag)) {//保存到手机
                RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
                boolean isReadPermission = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean isWritePermission = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // If either permission is missing, a confirmation dialog comes first and the
                // method returns without closing the sheet; confirming goes on to the permission
                // request.
                if (!isReadPermission || !isWritePermission) {
                    DialogUtils.showConfirmDialog(context, "需要您的同意才能使用存储权限，以上权限将用于保存图片到手机", v -> {
                        onSaveClick(v);
                    });
                    return;
                }
                // Both permissions are already held here, yet the save still goes through
                // requestSavePermission.
                requestSavePermission(bitmap);

            } else {//微信朋友圈
                WechatShare.shareImage(wxApi, bitmap, SendMessageToWX.Req.WXSceneTimeline);
            }
        }else if (shareType==2){
            if ("wx".equalsIgnoreCase(tag)) {
                // Type 2 shares the path from showFile rather than a bitmap.
                WechatShare.shareFile(wxApi,imagePath,SendMessageToWX.Req.WXSceneSession);//发送给微信好友发送文件
            }else {
                WechatShare.shareFile(wxApi,imagePath,SendMessageToWX.Req.WXSceneTimeline);//发送到朋友圈文件
            }

        } else if (shareType==3){
            if ("wx".equalsIgnoreCase(tag)) {
                WechatShare.shareImage(wxApi,bitmap, SendMessageToWX.Req.WXSceneSession);//发送给微信好友发送图片
            }else {//微信朋友圈
                WechatShare.shareImage(wxApi,bitmap, SendMessageToWX.Req.WXSceneTimeline);//发送到朋友圈分享
            }

        }
        // Every branch except the pending-confirmation return closes the sheet after starting its
        // action.
        dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void saveBitmap(Bitmap bitmap) {
        // Saving needs mounted external storage; otherwise a toast ends it.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showText(context, "sdcard未使用");
            return;
        }
        File appDir = null;
        // From API level R the target is the directory from MediaDirectory.getMediaDirectory;
        // earlier versions use the public DCIM folder.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R){
            appDir = new File(MediaDirectory.getMediaDirectory(context)+ File.separator);
        }
        else {
            appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        }

        if (!appDir.exists()) {
            // mkdir creates only the last directory level.
            appDir.mkdir();
        }

        // The name depends only on shareId: id 42 gives '/42zysagentshare.jpg', so saving the same
        // id again overwrites the earlier file.
        String fileName = "/" + shareId + "zysagentshare"+".jpg";
        File file = new File(appDir, fileName);
        if (FileDeleteUtils.isFileExist(fileName)) {
            file.delete();
        }
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // JPEG at quality 100. A write failure is logged and ends the save with a toast.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("appDir e=" + e);
            ToastUtils2.showText(context, "保存失败");
            return;
        }
        try {
            // Adds the written image to MediaStore. A FileNotFoundException here is only printed,
            // and the success toast still follows.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        ToastUtils2.showText(context, "保存成功");
    }

    /**
     * Sets the id and bitmap that later actions use, shows the sheet, then attaches a fresh
     * adapter over the same menu list.
     */
    public void show(long id,Bitmap b) {
        shareId=id;
        bitmap=b;
        dialog.show();
        menuAdapter = new MenuAdapter(context, menuItems);
        menuAdapter.setOnItemClickedListener(this);
        menuRecycler.setAdapter(menuAdapter);
    }

    public void showProgressDialog(String msg) {
        // Reuses one SimpleDialog: an existing one is dismissed and given the new message,
        // otherwise one is created. Confirming opens the app's settings screen so storage
        // permission can be granted there.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
        } else {
            loadingDialog = new SimpleDialog(context, msg);
        }

        loadingDialog.setOnBtnOnClickListener(new SimpleDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View v1) {
                AndroidUtils.openAppSettings(context);
            }

            @Override
            public void onCancel(View v1) {

            }
        });
        loadingDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only the close button is routed here; the content area has its own lambda handler.
        if (view.getId() == R.id.dialog_share_button) {
            dialog.dismiss();
        }
    }


    /**
     * 分享文件给好友
     */
    public void showFile(String fileUrl){
        // Sets only the path and shows the sheet; bitmap and shareId keep their earlier values.
        imagePath=fileUrl;
        dialog.show();
    }

    /**
     * Variant with a preview: it uses a MATCH_PARENT width, shows b in dialog_share_image when not
     * null, and makes no setCancelable call. b is never stored in the bitmap field, so sharing or
     * saving still needs show.
     */
    public ShareDialog(Context context,int type, Bitmap b) {
        this.context = context;
        shareType=type;
        dialog = new Dialog(context, R.style.ThemeDialogTransparent);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        imageView = window.findViewById(R.id.dialog_share_image);
        contentLayout = window.findViewById(R.id.dialog_share_content);
        menuRecycler = window.findViewById(R.id.dialog_share_menu);
        closeButton = window.findViewById(R.id.dialog_share_button);
        closeButton.setOnClickListener(this);
        contentLayout.setVisibility(View.VISIBLE);
        //初始化图片
        if (b!=null){
            imageView.setImageBitmap(b);
        }

        ShareDialog self = this;
        // Tapping the content area closes the sheet, as in the other constructor.
        contentLayout.setOnClickListener(view -> self.onBackgroundClick(view));
        initMenu();
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }
}
