/*
 * Shows a selectable list of templates and returns the chosen one's id and name. initViews asks
 * the presenter for data. showTemplates turns each fetched item into an unchecked row model and
 * installs an adapter. Tapping a row makes it the only checked entry and records its id and name.
 * The right title-bar button returns them with result code 101, or, if nothing is picked, shows a
 * hint and stays open.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import com.obvetor.zhongys.agent.adapter.RecyclerViewHolder;
import com.obvetor.zhongys.agent.adapter.CommonRecyclerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.earnings.ScreenTemplatePresenter;

import app.util.ToastUtils2;

import butterknife.BindView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GTemplatModel;
import com.obvetor.zhongys.agent.activity.earnings.model.TemplatMdoel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class ScreenTemplatActivity extends MyActivity<ScreenTemplatePresenter> {
    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Set only by tapping a row, and null until then, which blocks confirmation.
     */
    private String selectedId;
    private String selectedName;
    /**
     * Row models backing the adapter; selectTemplate changes their check flags in place.
     */
    private List<TemplatMdoel> templates = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return 2131427543;
    }

    @Override
    public ScreenTemplatePresenter createPresenter() {
        return new ScreenTemplatePresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initTitleBar();
        getPresenter().requestTemplates();
    }

    private void initTitleBar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setRightTextSize(18);
        titlebarView.setRightTextColor(getResources().getColor(2131034223));
        titlebarView.setRightText("确认");
        titlebarView.setTitle("收益模板");
        // A non-empty title extra overrides the default title; the cash-back filter screen passes
        // one.
        if ((getIntent() != null) && (!TextUtils.isEmpty(getIntent().getStringExtra("title")))) {
            titlebarView.setTitle(getIntent().getStringExtra("title"));
        }
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Confirming requires a selection.
                if (TextUtils.isEmpty(selectedId)) {
                    ToastUtils2.showHint(context, "请选择收益模板！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("id", selectedId);
                intent.putExtra("name", selectedName);
                // The caller matches on request code 101 and reads the extras id and name.
                setResult(101, intent);
                finish();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    public void showTemplates(List<GTemplatModel.DataBean> models) {

        // Appends to templates without clearing it, so a second call adds the rows again. Every
        // new row starts unchecked.
        for (GTemplatModel.DataBean dataBean : models) {
            TemplatMdoel templatMdoel = new TemplatMdoel();
            templatMdoel.setName(dataBean.getTemplateName());
            templatMdoel.setId(dataBean.getId());
            templatMdoel.setCheck(false);
            templates.add(templatMdoel);
        }

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(new CommonRecyclerAdapter<TemplatMdoel>(context, 2131427891, templates) {
            @Override
            protected void convert(RecyclerViewHolder holder, TemplatMdoel item, final int position) {
                RelativeLayout relativeLayout = holder.getView(R.id.rootView);
                ImageView imageView = holder.getView(R.id.checkImg);
                View bottomLine = holder.getView(R.id.line);
                TextView nameTv = holder.getView(R.id.name);
                // Checkmark visibility follows the model flag, so the redraw after
                // notifyDataSetChanged moves it to the newly selected row.
                imageView.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
                nameTv.setText(item.getName());
                // The last row hides its divider; e.g. with three templates, position 2 has no
                // line.
                if (position == templates.size() - 1) {
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
                relativeLayout.setOnClickListener(v -> selectTemplate(position, v));
            }

            private void selectTemplate(int position, View view) {
                // Clears every flag first so exactly one entry ends up checked, then refreshes the
                // whole list so both the old and the new rows redraw.
                for (TemplatMdoel type : templates) {
                    type.setCheck(false);
                }
                selectedId = templates.get(position).getId();
                selectedName = templates.get(position).getName();
                templates.get(position).setCheck(true);
                if (recycler.getAdapter() != null) {
                    recycler.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
