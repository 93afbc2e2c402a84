/*
 * Lets the user pick a three-level business scope, each level a list of named entries with a code,
 * in a bottom sheet with one tab label and one list per level. The lists firstLevel, secondLevel
 * and thirdLevel are filled in place: a pick at one level clears the lower lists, refills the next
 * from the picked item's children and switches to it, while the tab labels reopen any level.
 * Selection state lives in the index fields, with -1 meaning no pick, and in each item's select
 * flag, which drives the check mark. submit passes names and codes to ScopeSelectListener only
 * when all three indices are set.
 */
package app.dialog;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;

import java.util.ArrayList;
import java.util.List;


public class ScopeSelectDialog implements View.OnClickListener {
    TextView titleText, cancelButton, confirmButton;
    TextView firstLevelText, secondLevelText, thirdLevelText;
    RecyclerView firstList, secondList, thirdList;
    View firstPanel, secondPanel, thirdPanel;
    private Dialog dialog;
    private Context context;
    private ScopeSelectListener listener;
    private String selectedName;
    private String selectedChildName;
    private String selectedSubChildName;
    /**
     * Each index is -1 until a pick is made at its level and is reset to -1 whenever a higher
     * level is picked, so it refers to the current contents of its list.
     */
    private int selectedIndex = -1;
    private int selectedChildIndex = -1;
    private int selectedSubChildIndex = -1;

    /**
     * Codes and names of the picks; they are not reset when a higher level changes, so submit
     * relies on the indices, not these, to know the path is complete.
     */
    private String mcc;
    private String childMcc;
    private String subChildMcc;
    private List<GUnionScopAll> firstLevel = new ArrayList<>();
    private List<GUnionScopAll.ChildrenDTO> secondLevel = new ArrayList<>();
    private List<GUnionScopAll.ChildrenDTO.ChildrenDTO2> thirdLevel = new ArrayList<>();

    /**
     * Each adapter is created on the first visit to its level and keeps a reference to its list,
     * which is why the lists are only cleared and refilled, never replaced.
     */
    private CommonRecyclerAdapter firstAdapter, secondAdapter, thirdAdapter;

    public ScopeSelectDialog(Context context, String title, List<GUnionScopAll> list) {
        this.context = context;
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        // The back key does not close the sheet; it is left via cancel, a complete submit, or
        // dismiss.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_scope_select);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        titleText = window.findViewById(R.id.title);
        cancelButton = window.findViewById(R.id.tv_scope_cancel);
        confirmButton = window.findViewById(R.id.tv_submit);


        firstLevelText = window.findViewById(R.id.tv_first);
        secondLevelText = window.findViewById(R.id.tv_second);
        thirdLevelText = window.findViewById(R.id.tv_third);

        firstPanel = window.findViewById(R.id.layout_first);
        secondPanel = window.findViewById(R.id.layout_second);
        thirdPanel = window.findViewById(R.id.layout_third);

        firstList = window.findViewById(R.id.list_top);
        secondList = window.findViewById(R.id.list_second);
        thirdList = window.findViewById(R.id.list_third);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        firstLevelText.setOnClickListener(this);
        secondLevelText.setOnClickListener(this);
        thirdLevelText.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // The caller's items are referenced, not copied, so select flags set here land on the
        // caller's objects and persist if the same list is shown again.
        firstLevel.addAll(list);
        showInitialLevel();
    }

    /**
     * Called only from onClick once a listener is set, so listener is non-null here; after a
     * successful callback the dialog closes itself.
     */
    private void submit() {
        // A missing pick at any level keeps the dialog open with a toast and the listener is not
        // called.
        if (selectedIndex == -1 || selectedChildIndex == -1 || selectedSubChildIndex == -1) {
            ToastUtils2.show(context, "请选择完整的经营范围！");
            return;
        }
        listener.onSelected(selectedName, selectedChildName, selectedSubChildName, mcc, childMcc, subChildMcc);
        dismiss();
    }

    private void showFirstLevel() {
        // 显示第一级界面
        if (selectedIndex == -1) {
            firstLevelText.setText("请选择");
        }
        // The lower labels are blanked only when neither lower level has a pick, so returning here
        // after a full selection keeps the path visible.
        if (selectedChildIndex == -1 && selectedSubChildIndex == -1) {
            secondLevelText.setText("");
            thirdLevelText.setText("");
        }
        // The active level's label takes the primary color and the others the normal text color;
        // each show method marks its own tab this way.
        firstLevelText.setTextColor(context.getResources().getColor(R.color.color_primary));
        thirdLevelText.setTextColor(context.getResources().getColor(R.color.color_text));
        secondLevelText.setTextColor(context.getResources().getColor(R.color.color_text));
        firstList.setVisibility(View.VISIBLE);
        thirdList.setVisibility(View.GONE);
        secondList.setVisibility(View.GONE);
        firstPanel.setVisibility(View.VISIBLE);
        thirdPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        // On later visits only a redraw is needed, because the adapter already watches firstLevel.
        if (firstAdapter != null) {
            firstAdapter.notifyDataSetChanged();
            return;
        }
        firstList.setLayoutManager(new LinearLayoutManager(context));
        firstAdapter = new CommonRecyclerAdapter<GUnionScopAll>(context, R.layout.list_item_select_area,
                firstLevel) {
            @Override
            protected void convert(RecyclerViewHolder holder, GUnionScopAll item, int position) {
                TextView name = holder.getView(R.id.t1);
                ImageView ima = holder.getView(R.id.img_check);
                name.setText(item.getMccName());
                // The check mark and primary color both follow the item's select flag, so a rebind
                // after notifyDataSetChanged reflects the latest pick.
                ima.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                name.setTextColor(context.getResources().getColor(item.isSelect() ? R.color.color_primary : R.color.color_text));
                holder.itemView.setOnClickListener(view -> {
                    // For a tap on position 2: selectedIndex becomes 2, that item alone is
                    // checked, its children fill secondLevel with no child picked, and the second
                    // level is shown scrolled to the top.
                    selectedIndex = position;
                    // Flags are cleared on every item before one is set, so at most one entry per
                    // level shows a check mark.
                    for (int i = 0; i < firstLevel.size(); i++) {
                        firstLevel.get(i).setSelect(false);
                    }
                    firstLevel.get(position).setSelect(true);
                    firstAdapter.notifyDataSetChanged();
                    selectedName = firstLevel.get(position).getMccName();
                    mcc = firstLevel.get(position).getMcc();
                    // The children's select flags are cleared so that returning to a parent shows
                    // no stale check mark. The child and sub-child indices are reset and the third
                    // list is emptied, so submit stays blocked until new lower picks are made.
                    secondLevel.clear();
                    thirdLevel.clear();
                    selectedSubChildIndex = -1;
                    for (int i = 0; i < firstLevel.get(selectedIndex).getChildren().size(); i++) {
                        firstLevel.get(selectedIndex).getChildren().get(i).setSelect(false);
                    }
                    selectedChildIndex = -1;
                    secondLevel.addAll(firstLevel.get(selectedIndex).getChildren());
                    showSecondLevel(true);
                });
            }
        };
        firstList.setAdapter(firstAdapter);
    }

    private void showSecondLevel(boolean isClick) {
        // 显示第二级界面
        if (selectedIndex != -1) {
            firstLevelText.setText(firstLevel.get(selectedIndex).getMccName());
        }
        // Without a child pick the second tab shows the prompt and the third is blank; with one,
        // both labels keep what they showed.
        if (selectedChildIndex == -1) {
            secondLevelText.setText("请选择");
            thirdLevelText.setText("");
        }
        firstLevelText.setTextColor(context.getResources().getColor(R.color.color_text));
        thirdLevelText.setTextColor(context.getResources().getColor(R.color.color_text));
        secondLevelText.setTextColor(context.getResources().getColor(R.color.color_primary));
        firstList.setVisibility(View.GONE);
        thirdList.setVisibility(View.GONE);
        secondList.setVisibility(View.VISIBLE);
        firstPanel.setVisibility(View.GONE);
        thirdPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.VISIBLE);
        // isClick is true only when arriving from a new parent pick, where the list content
        // changed, so it scrolls to the top; a tab click keeps the scroll position.
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
            if (isClick) {
                secondList.scrollToPosition(0);
            }
            return;
        }
        secondList.setLayoutManager(new LinearLayoutManager(context));
        secondAdapter = new CommonRecyclerAdapter<GUnionScopAll.ChildrenDTO>(context, R.layout.list_item_select_area,
                secondLevel) {
            @Override
            protected void convert(RecyclerViewHolder holder, GUnionScopAll.ChildrenDTO item, int position) {
                TextView name = holder.getView(R.id.t1);
                ImageView ima = holder.getView(R.id.img_check);
                name.setText(item.getMccName());
                ima.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                name.setTextColor(context.getResources().getColor(item.isSelect() ? R.color.color_primary : R.color.color_text));
                holder.itemView.setOnClickListener(view -> {
                    selectedChildIndex = position;
                    for (int i = 0; i < secondLevel.size(); i++) {
                        secondLevel.get(i).setSelect(false);
                    }
                    secondLevel.get(position).setSelect(true);
                    secondAdapter.notifyDataSetChanged();
                    selectedChildName = secondLevel.get(position).getMccName();
                    childMcc = secondLevel.get(position).getMcc();
                    thirdLevel.clear();
                    selectedSubChildIndex = -1;
                    // The new sub-items start unchecked and selectedSubChildIndex is -1, so submit
                    // waits for a third pick.
                    for (int i = 0; i < secondLevel.get(selectedChildIndex).getChildren().size(); i++) {
                        secondLevel.get(selectedChildIndex).getChildren().get(i).setSelect(false);
                    }
                    thirdLevel.addAll(secondLevel.get(selectedChildIndex).getChildren());
                    showThirdLevel(true);
                });
            }
        };
        secondList.setAdapter(secondAdapter);
    }

    private void showThirdLevel(boolean isClick) {
        // 显示第三级界面
        if (selectedIndex != -1 && selectedChildIndex != -1) {
            // The second label is read from the first level's children, which are the same items
            // secondLevel was filled from.
            secondLevelText.setText(firstLevel.get(selectedIndex).getChildren().get(selectedChildIndex).getMccName());
        }
        // The prompt is shown first and replaced by the sub-child's name only if one is picked.
        thirdLevelText.setText("请选择");
        if (selectedSubChildIndex != -1) {
            thirdLevelText.setText(thirdLevel.get(selectedSubChildIndex).getMccName());
        }

        firstLevelText.setTextColor(context.getResources().getColor(R.color.color_text));
        secondLevelText.setTextColor(context.getResources().getColor(R.color.color_text));
        thirdLevelText.setTextColor(context.getResources().getColor(R.color.color_primary));
        firstList.setVisibility(View.GONE);
        secondList.setVisibility(View.GONE);
        thirdList.setVisibility(View.VISIBLE);
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        thirdPanel.setVisibility(View.VISIBLE);
        if (thirdAdapter != null) {
            thirdAdapter.notifyDataSetChanged();
            if (isClick) {
                thirdList.scrollToPosition(0);
            }
            return;
        }
        thirdList.setLayoutManager(new LinearLayoutManager(context));
        thirdAdapter = new CommonRecyclerAdapter<GUnionScopAll.ChildrenDTO.ChildrenDTO2>(context, R.layout.list_item_select_area,
                thirdLevel) {
            @Override
            protected void convert(RecyclerViewHolder holder, GUnionScopAll.ChildrenDTO.ChildrenDTO2 item, int position) {
                TextView name = holder.getView(R.id.t1);
                ImageView ima = holder.getView(R.id.img_check);
                name.setText(item.getMccName());
                ima.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                name.setTextColor(context.getResources().getColor(item.isSelect() ? R.color.color_primary : R.color.color_text));
                holder.itemView.setOnClickListener(view -> {
                    // A third-level pick ends the path: it updates the label but stays on this
                    // list, leaving confirmation to the submit button.
                    selectedSubChildIndex = position;
                    for (int i = 0; i < thirdLevel.size(); i++) {
                        thirdLevel.get(i).setSelect(false);
                    }
                    thirdLevel.get(position).setSelect(true);
                    thirdAdapter.notifyDataSetChanged();
                    selectedSubChildName = thirdLevel.get(position).getMccName();
                    subChildMcc = thirdLevel.get(position).getMcc();
                    thirdLevelText.setText(selectedSubChildName);
                });
            }
        };
        thirdList.setAdapter(thirdAdapter);
    }

    /**
     * The dialog opens on the first level, since the constructor is the only caller.
     */
    private void showInitialLevel() {
        showFirstLevel();
    }

    /**
     * The constructor has already built the first list, so show only displays the window.
     */
    public void show() {
        dialog.show();
    }

    public interface ScopeSelectListener {
        void onSelected(String firstName, String SecondName, String thirdName,
                        String firstMcc, String secondMcc, String thirdMcc);

        void cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_first:
                showFirstLevel();
                break;
            // A tab can be opened before its parent is picked; its list is then empty.
            case R.id.tv_second:
                showSecondLevel(false);
                break;
            case R.id.tv_third:
                showThirdLevel(false);
                break;
            // Cancel and submit do nothing until setOnBtnOnClickListener has been called.
            case R.id.tv_scope_cancel:
                if (listener != null) {
                    listener.cancel();
                    dismiss();
                }
                break;
            case R.id.tv_submit:
                if (listener != null) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 确定和取消点击回调
     */
    public void setOnBtnOnClickListener(ScopeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }

}
