/*
 * Binds a list of HomeMenuItem entries to menu_card views in a RecyclerView, showing each item's
 * icon and name. Taps are forwarded with their position to the click listener held by
 * BaseAdapter2.
 */
package ui;

import com.obvetor.zhongys.agent.adapter.BaseAdapter2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.HomeMenuItem;
import com.obvetor.zhongys.agent.weight.SquareImageView;


import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter2<MenuAdapter.MenuViewHolder> {
    private List<HomeMenuItem> items = new ArrayList<>();
    private Context context;

    public MenuAdapter(Context context, List<HomeMenuItem> items) {
        this.context = context;
        // The caller's list is stored without copying, so ShareDialog and this adapter read the
        // same items.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        HomeMenuItem item = items.get(position);
        holder.icon.setImageResource(item.getImgRes());
        holder.label.setText(item.getName());
        // The handler is attached only if a listener is set when the row is bound, and it reports
        // the position captured at that moment.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onMenuItemClicked(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_card, parent, false);
        MenuViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        SquareImageView icon;
        TextView label;

        MenuViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in menu_card, the layout inflated in onCreateViewHolder.
            icon = itemView.findViewById(R.id.iv_menu_icon);
            label = itemView.findViewById(R.id.tv_menu_label);
        }
    }
}
