/*
 * A version-update prompt that shows the newest version's name and changelog and lets the user
 * update now or, when updateType is 1, later. The constructor only stores data; views are bound in
 * onCreate, so updateProgress assumes the dialog has been shown. The update button checks storage
 * permissions, then asks PermissionUtil to request them, and a grant calls
 * OnUpdateConfirmListener. The caller then drives updateProgress, which swaps the buttons for a
 * progress bar. The context must be a FragmentActivity.
 */
package app.dialog;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AndroidUtils;
import app.util.DensityUtils;
import app.util.DialogUtils;
import app.util.PermissionUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.dto.VersonDTO;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import app.permission.PermissionCallback;



/**
 * 版本更新弹窗
 */
public class UpdateDialog extends Dialog {

    private Context context;

    /**
     * 1 shows the later button, 2 locks the update button while downloading, and other values hide
     * later and leave update clickable.
     */
    private int updateType;

    // dialog - 更新日志
    private RecyclerView changelogView;

    // dialog - 版本号
    private TextView versionText;

    /**
     * Only the first element is read, for both the version name and the changelog; the list must
     * not be null.
     */
    private List<VersonDTO> versions;

    // dialog - 暂不更新按钮、更新按钮
    private TextView laterButton, updateButton;

    // dialog - 下载进度条
    private LinearLayout progressLayout;

    // dialog - 进度条text
    private TextView progressText;

    // dialog - 进度条
    private ZzHorizontalProgressBar progressBar;

    /**
     * Both listeners are optional: with none, later just closes the dialog and a grant changes
     * nothing on screen.
     */
    private OnUpdateCancelListener noListener;

    private OnUpdateConfirmListener yesListener;

    /**
     * 存储权限未开启 弹出提示
     */
    private SimpleDialog permissionDialog = null;

    public UpdateDialog(Context context, List<VersonDTO> versions, int updateType, int theme) {
        super(context, theme);
        this.context = context;
        this.versions = versions;
        this.updateType = updateType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427682);
        // Neither back nor outside touch closes it, so when the later button is hidden the user
        // cannot skip the update.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        lp.copyFrom(getWindow().getAttributes());
        // The width is the screen width less a 75 dp margin converted by DensityUtils; the
        // Activity cast fails for other contexts.
        lp.width = DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dp2px(context, 75.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // The order matters: initViews binds the buttons before bindClicks attaches listeners to
        // them.
        initViews();
        bindClicks();
        setupChangelog();
    }

    private void bindClicks() {
        laterButton.setOnClickListener(this::onLaterClick);
        updateButton.setOnClickListener(this::onUpdateClick);
    }

    private void setupChangelog() {
        // Both early returns leave the list with no layout manager or adapter, so it shows
        // nothing.
        if (versions.size() == 0) {
            return;
        }

        if (versions.get(0).getMsg() == null) {
            return;
        }

        changelogView.setLayoutManager(new LinearLayoutManager(context));

        // Each entry in the first version's message list fills the tv_content view of one row.
        CommonRecyclerAdapter<String> messageAdapter = new CommonRecyclerAdapter<String>(context, 2131427804, versions.get(0).getMsg()) {
            @Override
            protected void convert(RecyclerViewHolder holder, String msg, int position) {
                ((TextView) holder.getView(R.id.tv_content)).setText(msg);
            }
        };

        changelogView.setAdapter(messageAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        this.progressLayout = findViewById(R.id.progressRel);
        this.progressText = findViewById(R.id.value);
        this.progressBar = findViewById(R.id.progress);
        this.changelogView = findViewById(R.id.recycler);
        this.laterButton = findViewById(R.id.notToUpgrade);
        this.updateButton = findViewById(R.id.upgradeImmediately);
        this.versionText = findViewById(R.id.verson);


        // Only updateType 1 offers later; any other value hides it, leaving update as the only way
        // on.
        laterButton.setVisibility(updateType == 1 ? View.VISIBLE : View.GONE);

        if (versions.size() == 0) {
            return;
        }

        // A null name shows empty text, otherwise "v" plus the name, e.g. 2.3.0 shows as v2.3.0.
        versionText.setText(versions.get(0).getVersonName() == null ? "" : "v" + versions.get(0).getVersonName());

    }


    private void onLaterClick(View view) {
        if (noListener != null) noListener.onCancel();
        dismiss();
    }

    /**
     * The explanation dialog's button leads straight to the system request.
     */
    private void onRetryPermissionClick(View view) {
        requestStoragePermission();
    }

    private void onUpdateClick(View view) {
        // Both branches end at requestStoragePermission. It is called directly when both
        // permissions are already granted; otherwise an explanation dialog comes first and its
        // button triggers it.
        RxPermissions rxPermissions = new RxPermissions(((FragmentActivity) context));

        boolean readPermissionGranted = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writePermissionGranted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 如果两个权限都已经授权
        if (readPermissionGranted && writePermissionGranted) {
            requestStoragePermission();
        } else {
            DialogUtils.showMessageDialog(context, "需要您的同意才能使用存储权限，以上权限将用于下载更新应用", this::onRetryPermissionClick);
        }
    }

    private void requestStoragePermission() {
        PermissionUtil.requestPermissions(
                (FragmentActivity) context,
                new PermissionCallback() {
                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onNeverAskAgain() {
                        showPermissionTip("在设置-应用中开启存储空间应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onGranted() {
                        // With no yesListener a grant changes nothing, and the button keeps its
                        // state.
                        if (yesListener != null) {
                            // updateType 为 2 时，下载期间更新按钮不可点击
                            if (updateType == 2) {
                                // 权限允许
                                updateButton.setText("正在下载中...");
                                updateButton.setClickable(false);
                            } else {
                                // Other types make sure the button is clickable for a further tap.
                                updateButton.setClickable(true);
                            }
                            yesListener.onConfirm();
                        }

                    }
                },
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    /**
     * Expects 0 to 100, truncated, e.g. 42.9 shows 42% and sets the bar to 42. Both buttons are
     * hidden, and nothing in this class shows them again.
     */
    public void updateProgress(float progress) {
        updateButton.setVisibility(View.GONE);
        laterButton.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        progressText.setText((int) progress + "%");
        progressBar.setProgress((int) progress);
    }

    public void onDownloadError(String message) {

    }

    /**
     * A single SimpleDialog is reused across calls, and its listener is replaced each time. Its
     * confirm callback opens the app settings screen.
     */
    public void showPermissionTip(String message) {
        // An already-visible tip is closed first, then reopened below with the new message, so one
        // instance is reused rather than stacked.
        if (this.permissionDialog != null) {
            this.permissionDialog.dismiss();
        }
        if (this.permissionDialog != null) {
            this.permissionDialog.setMessage(message);
        } else {
            this.permissionDialog = new SimpleDialog(context, message);
        }

        this.permissionDialog.setOnBtnOnClickListener(new SimpleDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                // 跳转到应用详情界面
                AndroidUtils.openAppSettings(context);
            }
        });
        this.permissionDialog.show();
    }

    /**
     * Each setter replaces the earlier listener.
     */
    public void setNoOnclickListener(OnUpdateCancelListener listener) {
        this.noListener = listener;
    }

    public void setYesOnclickListener(OnUpdateConfirmListener yesOnclickListener) {
        this.yesListener = yesOnclickListener;
    }

    public interface OnUpdateCancelListener {
        void onCancel();
    }

    public interface OnUpdateConfirmListener {
        void onConfirm();
    }

}
