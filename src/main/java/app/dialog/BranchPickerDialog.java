/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists bank branches and lets
 * the user search by keyword, tap one branch and confirm it. The constructor builds the window,
 * wires the three buttons and the keyboard action key, copies the given branches into its own list
 * and binds that list to a RecyclerView adapter. Tapping a row stores its position, name and code
 * in fields and flags only that row as selected. Confirming passes the stored name and code to the
 * BranchPickerListener. New results reach the list through setBranches, and none of the buttons
 * act until setOnBtnOnClickListener has supplied a listener.
 */
package app.dialog;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.KeyboardHelper;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.BankFilialDTO;

import java.util.ArrayList;
import java.util.List;


/**
 * 开户支行选择器dialog
 *
 */
public class BranchPickerDialog implements View.OnClickListener {
    private TextView cancelView;
    private TextView titleView;
    private TextView confirmView;
    private TextView searchButton;
    private EditText keywordEdit;
    RecyclerView branchList;
    private Context context;
    private BranchPickerListener listener;
    private CommonRecyclerAdapter<BankFilialDTO.DataDTO> branchAdapter;
    private Dialog dialog;
    /**
     * This is the list handed to the adapter in initBranchList; setBranches clears and refills
     * this same instance instead of assigning a new one.
     */
    private List<BankFilialDTO.DataDTO> branches = new ArrayList<>();
    /**
     * -1 means no row has been tapped yet, and confirmSelection keeps the dialog open while it
     * stays -1; any tap sets it to that row's position.
     */
    private int selectedIndex = -1;
    private String subbranchName;
    private String subbranchCode;
    public BranchPickerDialog(Context context, String title, List<BankFilialDTO.DataDTO> branches) {
        this.context = context;
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        // The content view is set on the window before any findViewById below, because every view
        // lookup in this constructor reads from this window.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_branch_picker);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width with bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.dialog_branch_picker_cancel);
        confirmView = window.findViewById(R.id.dialog_branch_picker_confirm);
        searchButton = window.findViewById(R.id.btn_dialog_branch_search);
        keywordEdit = window.findViewById(R.id.et_dialog_branch_keyword);
        branchList = window.findViewById(R.id.rv_dialog_branch_list);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // A null or empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        /**
         * 添加支行数据
         */
        this.branches.addAll(branches);
        // The branches are copied in just above, before the adapter exists, so the first layout
        // already shows them; a null list would throw at that addAll.
        initBranchList();
        // Sends the keyboard's action key to onEditorAction, which starts a search for the search
        // action or an unspecified action.
        keywordEdit.setOnEditorActionListener((v, actionId, event)
                -> onEditorAction(v, actionId, event));
        // The context must be an Activity, because it is cast here for the keyboard check.
        if (KeyboardHelper.isKeyboardShown((Activity) context)) {
            KeyboardHelper.getInstance(context).hideSoftInput(keywordEdit);
        }
    }

    private void initBranchList() {
        branchList.setLayoutManager(new LinearLayoutManager(context));
        // Each row is drawn from its item's select flag, so a row that is rebound after scrolling
        // keeps the correct check icon and colour.
        branchAdapter = new CommonRecyclerAdapter<BankFilialDTO.DataDTO>(context
                , R.layout.item_branch_list, branches) {
            @Override
            protected void convert(RecyclerViewHolder viewHolder, BankFilialDTO.DataDTO item, int position) {
                TextView branchNameView = viewHolder.getView(R.id.tv_item_branch_name);
                ImageView checkView = viewHolder.getView(R.id.img_item_bank_selected);
                branchNameView.setText(item.getSubbranchName());
                // A selected row shows the check icon and the theme colour; any other row hides
                // the icon and uses the title text colour.
                checkView.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                branchNameView.setTextColor(
                        context.getResources().getColor(item.isSelect() ?
                                R.color.theme : R.color.text_title));
                /*添加点击事件*/
                viewHolder.itemView.setOnClickListener((v) -> {
                    selectItem(position, item, v);
                });
            }
            // Clears the flag on every branch and then sets it on the tapped one, so at most one
            // row is flagged; for example, tapping position 2 after position 0 leaves only index 2
            // flagged and both rows redrawn.
            private void selectItem(int position, BankFilialDTO.DataDTO item, View v) {
                selectedIndex = position;
                /**
                 * 重置状态
                 */
                for (int i = 0; i < branches.size(); ++i) {
                    branches.get(i).setSelect(false);
                }
                // The name and code are cached here, so confirmSelection does not read the list
                // again and is unaffected by later changes to it.
                subbranchName = item.getSubbranchName();
                subbranchCode = item.getSubbranchCode();
                branches.get(position).setSelect(true);
                branchAdapter.notifyDataSetChanged();
                /**
                 * 显示的话隐藏键盘
                 */
                if (KeyboardHelper.isKeyboardShown((Activity) context)) {
                    KeyboardHelper.getInstance(context).hideSoftInput(keywordEdit);
                }
            }
        };
        branchList.setAdapter(branchAdapter);
    }

    /**
     * 键盘事件监听回调
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        /**
         * 按下搜索键时执行搜索
         */
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // A null event (soft keyboard action) or a key-down event starts a search. Other key
            // events return false and leave the action to default handling.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            search();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when no listener is set. An empty keyword shows a toast and stops, while a
     * keyword made only of spaces counts as non-empty and is sent as typed.
     */
    private void search() {
        if (listener != null) {
            if (TextUtils.isEmpty(keywordEdit.getText().toString())) {
                Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
                return;
            }
            listener.onSearch(keywordEdit.getText().toString());
        }
    }

    /**
     * 确认选择
     */
    private void confirmSelection() {
        /**
         * 确认之前需要先选择支行
         */
        if(selectedIndex == -1){
            // The dialog stays open until a row has been tapped.
            Toast.makeText(context,"请选择开户支行！",Toast.LENGTH_SHORT).show();
        }else{
            // The listener is not checked for null here; onClick only calls this method after
            // checking it.
            listener.onSelect(subbranchName,subbranchCode);
            dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 显示当前对话框
     */
    public void show() {
        dialog.show();
    }

    /**
     * 设置支行支行数据
     */
    public void setBranches(List<BankFilialDTO.DataDTO> branches) {
        // The same list instance is kept and refilled, and the adapter attached to branchList is
        // then told to redraw.
        this.branches.clear();
        this.branches.addAll(branches);
        /**
         * 刷新
         */
        if (branchList != null &&
                branchList.getAdapter() != null) {
            // Both the RecyclerView and its adapter are set in the constructor, so this check
            // passes for any dialog that has been fully built.
            branchList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; only the three views registered in the
        // constructor reach this method.
        switch (v.getId()) {
            case R.id.btn_dialog_branch_search:
                search();
                break;
            // The listener's cancel runs before the dialog is dismissed; without a listener,
            // tapping cancel does nothing.
            case R.id.dialog_branch_picker_cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            // Confirm does nothing until a listener is set, and confirmSelection may still keep
            // the dialog open when no row is selected.
            case R.id.dialog_branch_picker_confirm:
                if (listener != null) {
                    confirmSelection();
                }
                break;
        }
    }

    /**
     * onSearch receives the raw keyword, onSelect receives the stored name and code of the tapped
     * branch, and cancel runs when the cancel view is tapped.
     */
    public interface BranchPickerListener {
        /**
         * @param branchName 搜索关键字
         */
        void onSearch(String branchName);

        /**
         * @param selectedBranchName 支行名字
         */
        void onSelect(String selectedBranchName, String branchCode);

        /**
         * 取消
         */
        void cancel();
    }

    /**
     * Must be called before the search, cancel or confirm controls do anything.
     */
    public void setOnBtnOnClickListener(BranchPickerListener listener) {
        this.listener = listener;
    }
}
