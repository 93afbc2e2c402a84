/*
 * Shows a centred dialog that pages through notices in a ViewPager, one message per page, with the
 * current notice's title above the pages and a dot indicator when there is more than one notice.
 * The constructor only stores the context and the list; the layout, views and pager are built in
 * onCreate, so the list must hold at least one notice when the dialog is first shown. A page
 * listener keeps currentPage and the title in step with swipes. The action button reports
 * currentPage through onConfirm, and the close button reports onClose and then dismisses.
 */
package app.dialog;

import com.obvetor.zhongys.agent.adapter.NoticeAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.NoticeDTO;
import com.obvetor.zhongys.agent.view.CircleIndicator;


import java.util.List;

public class NoticeDialog extends Dialog {
    private Context context;
    private TextView titleView;
    private TextView actionView;
    private TextView closeView;
    ViewPager viewPager;
    NoticeAdapter<NoticeDTO> noticeAdapter;
    CircleIndicator pageIndicator;
    /**
     * Held by reference and read by the adapter, the page listener and the title setup.
     */
    private List<NoticeDTO> notices;
    /**
     * 标题
     */
    private String currentTitle;
    /**
     * Starts at 0 to match the first page, is changed only by onPageSelected, and is the value
     * sent to onConfirm.
     */
    private int currentPage = 0;
    /**
     * 页面滚动
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // Runs when page i becomes the selected page, so the title always names the notice on
            // screen.
            currentPage = i;
            titleView.setText(notices.get(i).getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Only stores its arguments; no view exists until onCreate runs.
     */
    public NoticeDialog(Context context, List<NoticeDTO> list, int themeResId) {
        super(context, themeResId);
        this.context = context;
        notices = list;
    }

    /**
     * 展示第一页公告标题
     */
    private void showInitialTitle() {
        // Guards against an empty list, although initViews has already set the same title from
        // index 0.
        if (notices.size() != 0) {
            currentTitle = notices.get(0).getTitle();
        }
        if (currentTitle != null) {
            titleView.setText(currentTitle);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        actionView = findViewById(R.id.tv_dialog_notice_Jump);
        closeView = findViewById(R.id.iv_dialog_notice_close);
        titleView = findViewById(R.id.tv_dialog_notice_title);
        // get(0) throws on an empty list, so this step needs at least one notice.
        titleView.setText(notices.get(0).getTitle());
        viewPager = findViewById(R.id.dialog_notice_viewPage);
        pageIndicator = findViewById(R.id.dialog_notice_indicator);
        noticeAdapter = new NoticeAdapter<NoticeDTO>(context, R.layout.item_home_notice_details, notices) {
            @Override
            public void convert(View itemView, NoticeDTO data) {
                ((TextView) itemView.findViewById(R.id.tv_item_home_notices_details)).setText(data.getMsg());
            }
        };
        // Keeps two pages on each side of the current one alive and puts an 8 dp gap between
        // pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(DensityUtils.dp2px(context, 8));
        viewPager.setAdapter(noticeAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The indicator is attached after the adapter is set so it can read the page count.
        pageIndicator.setViewPager(viewPager);
        closeView.setOnClickListener((v) -> {
            onCloseClick(v);
        });
        actionView.setOnClickListener((v) -> {
            onActionClick(v);
        });
        // A single notice needs no page dots, so the indicator is hidden when there is one notice
        // or none.
        pageIndicator.setVisibility(notices.size() <= 1 ? View.GONE : View.VISIBLE);
    }

    private void setupPager() {
    }

    private NoticeDialogListener listener;

    /**
     * 点击 "确定" 的回调
     *
     * @param v 被点击的 view
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm(v, currentPage);
        }
    }

    /**
     * 点击关闭的回调
     *
     * @param v 被点击的 view
     */
    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onClose();
        }
        // The dialog closes whether or not a listener is set.
        dismiss();
    }

    /**
     * 点击跳转的回调
     *
     * @param v 被点击的 view
     */
    private void onActionClick(View v) {
        // The action button acts as confirm and reports the page currently on screen.
        onConfirmClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置内容区域为自定义内容
         */
        this.setContentView(R.layout.dialog_home_notice);
        /**
         * 点击对话框外部时关闭对话框
         */
        this.setCanceledOnTouchOutside(true);
        // Copies the current window attributes so that only width and height change; the width is
        // the display width less 75 dp, and the context must be an Activity because of the cast.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(this.getWindow().getAttributes());
        params.width = DensityUtils.getDisplayWidth((Activity) context) - DensityUtils.dp2px(context, 75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
        // Must follow setContentView, because initViews looks up views from this layout.
        initViews();
        setupPager();
        showInitialTitle();
    }

    /**
     * 为 dialog 设置监听器
     */
    public void setNoOnclickListener(NoticeDialogListener l) {
        // With no listener, the action button does nothing and the close button only dismisses.
        listener = l;
    }

    /**
     * 对话框监听接口
     */
    public interface NoticeDialogListener {
        /**
         * 点击 "确定" 的回调
         *
         * @param view 被点击的 view
         */
        public void onConfirm(View view, int currentPage);

        /**
         * 点击 "关闭" 的回调
         */
        void onClose();


    }
}
