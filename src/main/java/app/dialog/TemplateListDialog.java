/*
 * Shows a read-only list of proceeds templates in a centered dialog closed by a single button. The
 * constructor only stores the list; onCreate sets the layout, sizes the window and then calls
 * initViews, which must come after setContentView because it looks the views up in that layout.
 */
package app.dialog;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AndroidUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.RulesModel.proceedsTemplates;

import java.util.List;


public class TemplateListDialog extends Dialog implements View.OnClickListener {
    private List<proceedsTemplates> templates;
    private Button btnClose;
    private RecyclerView recyclerView;
    private Context context;

    public TemplateListDialog(Context context, List<proceedsTemplates> templates, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.templates = templates;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        btnClose = findViewById(R.id.btn_ok);
        btnClose.setOnClickListener(this);

        // Each row shows the template name, or "-" when the name is null or empty; the adapter
        // holds the caller's list as given.
        CommonRecyclerAdapter<proceedsTemplates> adapter = new CommonRecyclerAdapter<proceedsTemplates>(context, R.layout.template_list_item_layout, templates) {

            @Override
            public void onBindViewHolder(RecyclerViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            @Override
            protected void convert(RecyclerViewHolder holder, proceedsTemplates item, int position) {
                holder.setText(R.id.tv_template_name, TextUtils.isEmpty(item.getProceedsTemplateName()) ? "-" : item.getProceedsTemplateName());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the btn_ok button is wired, and it just closes the dialog without notifying anyone.
        if (id == R.id.btn_ok) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_template_list);
        // Touching outside does not close the dialog; the button and the back key still do.
        setCanceledOnTouchOutside(false);

        // A fresh params object copies the current window attributes, then overrides size and
        // position: width is 78% of the screen width, 842 px on a 1080 px screen after truncation,
        // and height wraps the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = (int) (AndroidUtils.getScreenWidth(getContext()) * 0.78f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(layoutParams);
        initViews();
    }

    public void setOnBtnOnClickListener(OnSingleClickListener listener) {
    }
}
