/*
 * Lists proceeds templates with a name and a count on each row. In mode 1, tapping a row opens
 * ActivationtestActivity for that template. The class extends RecyclerView.Adapter directly,
 * inflates its own row layout, and keeps the list in items. The three setters replace items
 * wholesale and call notifyDataSetChanged. The constructor takes an Activity because the click
 * handler needs one for ActivityRouter.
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
import com.obvetor.zhongys.agent.activity.other.ActivationtestActivity;
import com.obvetor.zhongys.agent.dto.DposSnDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class ProceedsTemplateAdapter3 extends RecyclerView.Adapter<ProceedsTemplateAdapter3.ProceedsTemplateViewHolder> {
    private Context context;

    /**
     * Starts empty so getItemCount returns 0 before any setter runs; the setters store the
     * caller's list reference itself, not a copy.
     */
    private List<DposSnDTO.DataDTO> items = new ArrayList<>();

    /**
     * Only mode 1 makes a tap navigate; any other value leaves the click listener doing nothing.
     */
    int mode;

    public ProceedsTemplateAdapter3(Activity context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * SuppressLint silences the RecyclerView lint check on using the position parameter inside the
     * click listener set below.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ProceedsTemplateViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getProceedsTemplateName());
        // String.valueOf makes the count show as text instead of being passed to setText as a
        // resource id.
        holder.countView.setText(String.valueOf(items.get(position).getNum()));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转界面
                if (mode == 1){
                    // The cast holds because the constructor accepts only an Activity; the tapped
                    // template's name and id go to the next screen as string extras.
                    ActivityRouter.of((Activity) context)
                            .withTarget(ActivationtestActivity.class)
                            .putString("proceedsTemplateName", items.get(position).getProceedsTemplateName())
                            .putString("proceedsTemplateId", items.get(position).getProceedsTemplateId())
                            .start();
                }
            }
        });
    }

    @Override
    public ProceedsTemplateAdapter3.ProceedsTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself; the parent only supplies
        // layout params.
        View v = LayoutInflater.from(context).inflate(2131427810, parent, false);
        return new ProceedsTemplateAdapter3.ProceedsTemplateViewHolder(v);
    }

    public void setItems(List<DposSnDTO.DataDTO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void refreshItems(List<DposSnDTO.DataDTO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void resetItems(List<DposSnDTO.DataDTO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProceedsTemplateViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        IconFontTextView countView;
        //容器
        RelativeLayout container;

        public ProceedsTemplateViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused on every later bind of that holder.
            container = itemView.findViewById(R.id.rootView);
            nameView = itemView.findViewById(R.id.name);
            countView = itemView.findViewById(R.id.tv_num);
        }
    }
}
