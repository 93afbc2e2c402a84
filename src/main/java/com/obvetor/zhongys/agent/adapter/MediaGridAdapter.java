/*
 * Shows a grid of picked media followed by an add tile while there are fewer items than maxCount,
 * which defaults to 5. The add tile is view type 1 and opens the picker through addClickListener;
 * media tiles are type 2, load a thumbnail with Glide from the cut, compressed or original path,
 * show a duration label for video and audio, and carry a check icon that reports to the check
 * listener. Item click and long-click listeners are attached only if they were set before the tile
 * was bound. setData, removeItemAt and setMaxCount change state without notifying, so callers
 * refresh the grid themselves.
 */
package com.obvetor.zhongys.agent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.obvetor.zhongys.agent.R;


import com.obvetor.zhongys.agent.base.BaseFragment;

import com.luck.picture.lib.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaGridAdapter extends RecyclerView.Adapter<MediaGridAdapter.MediaViewHolder> {

    private LayoutInflater inflater;
    private List<LocalMedia> media = new ArrayList<>();
    private int maxCount = 5;

    private OnItemLongClickListener itemLongClickListener;
    private OnItemClickListener itemClickListener;
    private OnAddClickListener addClickListener;
    private OnCheckItemClickListener  checkClickListener;

    public MediaGridAdapter(Context context, OnAddClickListener addClickListener, OnCheckItemClickListener checkItemClickListener) {
        inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
        this.checkClickListener = checkItemClickListener;
    }


    /**
     * Both branches reduce to position == media.size(), so the add tile is the slot right after
     * the last item. With 3 items and a maximum of 5 there are 4 slots and slot 3 is the add tile;
     * once the count reaches maxCount no slot has that index and the tile disappears.
     */
    private boolean isAddButton(int position) {
        return position == (media.size() == 0 ? 0 : media.size());
    }


    private void onItemClick(MediaViewHolder viewHolder,View view) {
        // Uses the holder's current position at click time, so it stays correct after removals
        // shift the tiles.
        int adapterPosition = viewHolder.getAdapterPosition();
        itemClickListener.onItemClick(view, adapterPosition);

    }
    private boolean onItemLongClick(MediaViewHolder viewHolder,View v) {
        int adapterPosition = viewHolder.getAdapterPosition();
        itemLongClickListener.onItemLongClick(viewHolder,adapterPosition, v);
        // Returning true consumes the long press so no ordinary click follows it.
        return true;
    }

    /**
     * 删除指定位置item
     *
     * @param position
     */
    public void removeItem(int position) {
        try {
            // Only a valid, in-range position is removed; notifying the range from there on
            // rebinds the tiles that shifted so their captured positions are refreshed.
            if (position != RecyclerView.NO_POSITION && media.size() > position) {
                media.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, media.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据
     */
    public List<LocalMedia> getData() {
        // Returns the live list, so changes made by the caller affect what the grid shows.
        return media == null ? new ArrayList<>() : media;
    }

    @Override
    public int getItemCount() {
        // With a maximum of 5, 3 items give 4 slots (3 + add tile) and 5 items give 5 slots with
        // no add tile.
        if (media.size() < maxCount) {
            return media.size() + 1;
        } else {
            return media.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isAddButton(position) ? 1 : 2;

    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        int viewType = getItemViewType(position);


        if (viewType==1){
            holder.imageView.setImageResource(R.drawable.icon_add_media);
            holder.imageView.setOnClickListener((view) -> addClickListener.onAddClick());
            // The check icon is hidden on the add tile but keeps its layout space because
            // INVISIBLE is used.
            holder.checkView.setVisibility(View.INVISIBLE);
        }else {
            holder.checkView.setVisibility(View.VISIBLE);
            // Both the adapter position and the bound position are captured now and passed to the
            // check listener together with the whole list.
            int adapterPosition = holder.getAdapterPosition();
            holder.checkView.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(checkClickListener!=null){
                        checkClickListener.onCheckItemClick(adapterPosition,media,position);
                    }
                }
            });

            // This local shadows the list field; this.media still refers to the list.
            LocalMedia media = this.media.get(position);
            // A null item or an empty path returns before the thumbnail, duration and click
            // listeners are set.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();
            String path;
            // A cut-only image uses its cut path, anything compressed uses its compressed path,
            // and otherwise the original path is used; the second branch's combined condition adds
            // nothing beyond isCompressed.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();

            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();


            } else {
                // 原图
                path = media.getPath();

            }
            Log.i("GridImageAdapter", "num::" + this.media.size());
            Log.i("GridImageAdapter", "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i("GridImageAdapter", "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i("GridImageAdapter", "压缩地址::" + media.getCompressPath());
                // Integer division gives whole kilobytes, so a 2,560-byte file is logged as 2k.
                Log.i("GridImageAdapter", "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i("GridImageAdapter", "Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                Log.i("GridImageAdapter", "是否开启原图功能::true");
                Log.i("GridImageAdapter", "开启原图功能后地址::" + media.getOriginalPath());
            }
            // A content-scheme path is passed to Glide as a Uri only when the original is used;
            // cut or compressed paths are passed as plain strings.
            Object glideUrl = PictureMimeType.isContent(path)
                    && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path;
            long duration = media.getDuration();
            holder.durationText.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            // Audio always shows the duration label with an audio icon; otherwise the label keeps
            // the video-only visibility set above and uses the video icon.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_icon, 0, 0, 0);
            }

            holder.durationText.setText(DateUtils.formatDurationTime(duration));

            if (mimeType == PictureMimeType.ofAudio()) {
                // Audio has no image to load, so a fixed placeholder is used instead of Glide.
                holder.imageView.setImageResource(R.drawable.audio_placeholder);
            } else {

                Glide.with(holder.itemView.getContext())
                        .load(glideUrl)
                        .dontAnimate()
                        .placeholder(R.color.page_bg_color)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView);


            }

            //条目点击
            if (itemClickListener != null)
                holder.itemView.setOnClickListener(v -> onItemClick(holder,v));
            //条目长按事件
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder,v));
            }}
    }

    /**
     * 添加按钮监听器
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnCheckItemClickListener {
        void onCheckItemClick(int position, List<LocalMedia> media,int itemPosition);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_media_grid, parent, false);
        return new MediaViewHolder(view);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView  checkView;
        TextView durationText;

        public MediaViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.img);
            checkView = v.findViewById(R.id.iv_check);
            durationText = v.findViewById(R.id.tv_duration);

        }
    }

    /**
     * 移除指定图片
     */
    public void removeItemAt(int position) {
        // Unlike removeItem, this removes without any notify call, so the caller must refresh the
        // grid.
        if (media != null && position < media.size())
            media.remove(position);
    }


    public void setData(List<LocalMedia> data) {
        // Stores the caller's list by reference without copying it or notifying.
        this.media = data;

    }

    public  void setMaxCount(int max) {
        // The add tile appears or disappears only after the grid is refreshed.
        this.maxCount = max;
    }

    public void setItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.itemLongClickListener = longClickListener;
    }

    public void setOnCheckItemClickListener(OnCheckItemClickListener clickListener){
        this.checkClickListener = clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
