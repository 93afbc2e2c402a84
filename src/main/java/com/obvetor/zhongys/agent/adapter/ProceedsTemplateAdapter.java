/*
 * Lists profit-sharing templates by name and count, built directly on RecyclerView.Adapter with
 * its own view holder. The list starts empty, and any of the three setters replaces it wholesale
 * and redraws everything. A row tap opens StandardassessmentActivity with the template's name and
 * id only when the adapter was built with mode 2.
 */
package com.obvetor.zhongys.agent.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.StandardassessmentActivity;
import com.obvetor.zhongys.agent.dto.DposSnDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分润模板列表
 */
public class ProceedsTemplateAdapter extends RecyclerView.Adapter<ProceedsTemplateAdapter.ItemViewHolder> {
    /**
     * Holds the activity passed in, which is cast back to Activity when the next screen is
     * launched.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until data is set.
     */
    private List<DposSnDTO.DataDTO> templates = new ArrayList<>();
    int mode ;

    public ProceedsTemplateAdapter(Activity activity,int mode) {
        this.context = activity;
        this.mode =mode;
    }

    /**
     * The click listener captures the position, which is why this lint check is suppressed; the
     * template is read from the list again when the click happens.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.nameView.setText(templates.get(position).getProceedsTemplateName());
        holder.numView.setText(String.valueOf(templates.get(position).getNum()));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In any mode other than 2, a tap does nothing.
                if(mode ==2 )
                    ActivityRouter.of((Activity) context).withTarget(StandardassessmentActivity.class)
                            .putString2("proceedsTemplateName", templates.get(position).getProceedsTemplateName())
                            .putString2("proceedsTemplateId", templates.get(position).getProceedsTemplateId())
                            .start();
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(2131427810, parent, false);
        return new ProceedsTemplateAdapter.ItemViewHolder(view);
    }

    /**
     * setTemplates, replaceTemplates and updateTemplates all behave the same way: the given list
     * is stored by reference and the whole list is redrawn.
     */
    public void setTemplates(List<DposSnDTO.DataDTO> userInfoModels) {
        templates = userInfoModels;
        notifyDataSetChanged();
    }

    public void replaceTemplates(List<DposSnDTO.DataDTO> userInfoModels) {
        templates = userInfoModels;
        notifyDataSetChanged();
    }

    public void updateTemplates(List<DposSnDTO.DataDTO> userInfoModels) {
        templates = userInfoModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        IconFontTextView numView;
        TextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rootView);
            nameView = itemView.findViewById(R.id.name);
            numView = itemView.findViewById(R.id.tv_num);
        }
    }
}
