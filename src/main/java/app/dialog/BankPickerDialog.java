/*
 * Shows a bottom-anchored bank picker: a list of BankModel rows with single selection, a search
 * box, and cancel and confirm buttons. Search does not filter locally; it passes the typed keyword
 * to the listener's onSearch, and setBanks replaces the list contents in place and refreshes the
 * adapter. Tapping a row marks it and stores its name, and confirm hands that name to
 * onBankSelected and closes the dialog. The context must be an Activity, because the keyboard
 * checks cast it.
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

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.dto.BankModel;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardHelper;

public class BankPickerDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView titleView, cancelView, confirmView, searchButton;
    private EditText searchEdit;
    RecyclerView bankList;
    /**
     * Null until setOnBtnOnClickListener is called; while it is null, search, cancel and confirm
     * all do nothing.
     */
    private BankSelectListener listener;

    // Adapter
    private CommonRecyclerAdapter<BankModel> bankAdapter;

    // Data
    private List<BankModel> banks = new ArrayList<>();

    // Selected state
    private int selectedIndex = -1;
    /**
     * Copied from the tapped item at selection time, so confirm reports that name even if setBanks
     * later changes the list contents.
     */
    private String selectedBankName;

    /**
     * bankName becomes the title only when it is non-empty. bankList is copied into banks with
     * addAll, so it must not be null.
     */
    public BankPickerDialog(final Context context, String bankName, List<BankModel> bankList) {
        this.context = context;
        dialog = new Dialog(context, 2131820826);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(2131427626);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // Initialize views
        titleView = window.findViewById(R.id.title);
        cancelView = window.findViewById(R.id.cancel);
        confirmView = window.findViewById(R.id.confirm);
        searchButton = window.findViewById(R.id.search);
        searchEdit = window.findViewById(R.id.searchContent);
        this.bankList = window.findViewById(R.id.recycler);

        // Set click listeners
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(bankName)) {
            titleView.setText(bankName);
        }

        // Load bank data
        banks.addAll(bankList);
        initBankList();

        // Wires up the keyboard search action, then hides the soft keyboard if it is already up
        // when the dialog is built.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        if (KeyboardHelper.isSoftInputShown((Activity) context)) {
            KeyboardHelper.getInstance(context).hideSoftInput(searchEdit);
        }

    }

    private void initBankList() {
        bankList.setLayoutManager(new LinearLayoutManager(context));
        // Rows use the shared item layout with the tv text and the select check icon. The icon and
        // text color follow each model's select flag, and clicks carry the position and item from
        // bind time.
        bankList.setAdapter(bankAdapter = new CommonRecyclerAdapter<BankModel>(context, 2131427917, banks) {
            @Override
            protected void convert(RecyclerViewHolder holder, BankModel item, int position) {
                TextView itemText = holder.getView(R.id.tv);
                ImageView checkIcon = holder.getView(R.id.select);
                itemText.setText(item.getBankName());
                checkIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                itemText.setTextColor(context.getResources().getColor(item.isSelect() ? 2131034195 : 2131034204));

                holder.itemView.setOnClickListener(v -> selectBank(position, item, v));
            }
        });
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // The search runs once per action: on the soft-keyboard action (no KeyEvent) or on key
        // down. Returning false leaves the action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                search();
            }
            return true;
        }
        return false;
    }

    /**
     * An empty box shows a toast and sends nothing. A non-empty keyword goes to onSearch exactly
     * as typed.
     */
    private void search() {
        if (listener != null) {
            if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                Toast.makeText(context, "请输入关键字搜索！", Toast.LENGTH_SHORT).show();
                return;
            }
            listener.onSearch(searchEdit.getText().toString());
        }
    }

    private void selectBank(int position, BankModel item, View v) {
        selectedIndex = position;
        // Single selection: every flag is cleared before the tapped one is set, and
        // notifyDataSetChanged then rebinds all rows so the old check mark disappears.
        for (int i = 0; i < banks.size(); i++) {
            banks.get(i).setSelect(false);
        }
        selectedBankName = item.getBankName();
        banks.get(position).setSelect(true);
        bankAdapter.notifyDataSetChanged();

        // Closes the soft keyboard after a pick if it is open.
        if (KeyboardHelper.isSoftInputShown((Activity) context)) {
            KeyboardHelper.getInstance(context).hideSoftInput(searchEdit);
        }
    }

    private void confirm() {
        // -1 means nothing has been picked since the dialog was built; in that case only the toast
        // shows and the dialog stays open.
        if (selectedIndex == -1) {
            Toast.makeText(context, "请选择开户银行！", Toast.LENGTH_SHORT).show();
        } else {
            listener.onBankSelected(selectedBankName);
            dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Clears and refills the same banks list instead of assigning a new one, then asks the adapter
     * to redraw. The refresh is skipped when the RecyclerView or its adapter is absent.
     */
    public void setBanks(List<BankModel> banks) {
        this.banks.clear();
        this.banks.addAll(banks);

        if (bankList != null && bankList.getAdapter() != null) {
            bankList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.confirm:
                if (listener != null) {
                    confirm();
                }
                break;
            case R.id.search:
                search();
                break;
        }
    }

    public void setOnBtnOnClickListener(BankSelectListener listener) {
        this.listener = listener;
    }

    public interface BankSelectListener {
        void onBankSelected(String bankName);
        void onSearch(String query);
        void cancel();
    }
}
