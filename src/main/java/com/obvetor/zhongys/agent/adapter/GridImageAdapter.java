/*
 * Drives a grid of picked media thumbnails up to a maximum count, with a trailing add tile while
 * there is room. Both the item count and the view type derive from comparing the size of mediaList
 * with maxCount. The position equal to the list size is the add tile (type 1), and every other
 * position is a media tile (type 2). Tapping the add tile calls OnAddClickListener, and the delete
 * badge removes an item and then reports to OnCheckItemClickListener. The optional item and
 * long-press listeners receive the live adapter position. The list is held by reference and
 * changed in place, so callers see removals through getData.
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


public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ImageViewHolder> {

    private LayoutInflater inflater;
    /**
     * Shared with callers through setData and getData; removals here change the caller's list too.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Grid capacity; once the list reaches this size the add tile disappears.
     */
    private int maxCount = 5;
    private OnAddClickListener addListener;
    private OnCheckItemClickListener checkListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener longClickListener;

    public GridImageAdapter(Context context, OnAddClickListener addListener, OnCheckItemClickListener checkListener) {
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
        this.checkListener = checkListener;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnCheckItemClickListener {
        void onCheckItemClick(int position, List<LocalMedia> list, int itemViewType);
    }


    /**
     * Together the checks pass any index below the list size other than NO_POSITION, and any
     * failure from remove is caught and printed. Rebinding the rest of the range refreshes the
     * positions that later rows captured in their handlers.
     */
    public void removeAt(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && position <= mediaList.size() && !(mediaList.size() <= position)) {
                mediaList.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mediaList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public List<LocalMedia> getData() {
        // A null list yields a fresh empty list that is not stored, so additions to it never reach
        // the adapter.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    @Override
    public int getItemCount() {
        // Example: maxCount 5 with 3 items gives 4 rows, the last being the add tile; with 5 items
        // it gives 5 rows and no add tile.
        if (mediaList.size() < maxCount) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    /**
     * 判断是否是添加界面
     */
    private boolean isAddPosition(int position) {
        // Both branches of the conditional equal the list size, so the add tile is the position
        // just past the last media item. With a full list, no row reaches that position.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageView deleteButton;

        TextView durationText;

        public ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
            deleteButton = view.findViewById(R.id.delete_icon);
            durationText = view.findViewById(R.id.duration_text);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        int type = getItemViewType(position);
        if (type == 1) {
            holder.image.setImageResource(R.drawable.add_icon);
            holder.image.setOnClickListener(v -> addListener.onAddClick());
            // INVISIBLE hides the delete badge on the add tile but keeps its space in the layout.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {

            holder.deleteButton.setVisibility(View.VISIBLE);

            // 获取被点击项的适配器位置
            final int adapterPosition = holder.getAdapterPosition();
            // The handler uses the adapter position read at bind time. After a removal,
            // notifyItemRangeChanged rebinds later rows so their captured positions are refreshed.
            // The check listener is called even when nothing was removed, and it receives that
            // position, the updated list and the bind-time position.
            holder.deleteButton.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition <= mediaList.size()) {
                        if (!(mediaList.size() <= adapterPosition)) {
                            mediaList.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                            notifyItemRangeChanged(adapterPosition, mediaList.size());
                        }
                    }
                    if (checkListener != null) {
                        checkListener.onCheckItemClick(adapterPosition, mediaList, position);

                    }
                }
            });
            LocalMedia media = mediaList.get(position);
            // Without a usable path, the tile keeps its delete handler but gets no image, duration
            // label or click handlers.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int chooseModel = media.getChooseModel();
            String path;
            // A cropped, uncompressed item loads its crop path, and an uncompressed, uncropped
            // item loads the original path. Any compressed item loads the compressed path.
            if ((media.isCut() && !media.isCompressed())) {
                // 裁剪过
                path = media.getCutPath();
            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                // 原图
                path = media.getPath();
            } else {
                // 压缩过
                path = media.getCompressPath();
            }

            // Diagnostic logging only; the size line reports the compressed file in whole
            // kilobytes, e.g. 2560 bytes logs as 2k.
            Log.i("GridImageAdapter", "num::" + mediaList.size());
            Log.i("GridImageAdapter", "原图地址::" + media.getPath());
            if (media.isCut()) {
                Log.i("GridImageAdapter", "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i("GridImageAdapter", "压缩地址::" + media.getCompressPath());
                Log.i("GridImageAdapter",
                        "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024L + "k");
            }
            // AndroidQ特有地址
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i("GridImageAdapter", "Android Q特有地址::" + media.getAndroidQToPath());
            }
            // 原图开启状态
            if (media.isOriginal()) {
                Log.i("GridImageAdapter", "是否开启原图功能::true");
                Log.i("GridImageAdapter", "开启原图功能后地址::" + media.getOriginalPath());
            }
            long duration = media.getDuration();
            // The duration label shows for video MIME types; audio choose mode forces it visible
            // and swaps the leading icon.
            holder.durationText.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.durationText.setText(DateUtils.formatDurationTime(duration));
            // Audio gets a fixed placeholder. Other media load through Glide, where content-scheme
            // paths of unedited items are parsed to a Uri and all other paths are passed as
            // strings.
            if (chooseModel == PictureMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .dontAnimate()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }
            //itemView 的点击事件
            if (itemClickListener != null) {
                // Listeners are attached only if they were set before binding. The handlers read
                // getAdapterPosition at click time, so they report the row's current position.
                holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            }

            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, v));
            }
        }
    }

    private void onItemClick(ImageViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        itemClickListener.onItemClick(v, adapterPosition);
    }

    private boolean onItemLongClick(ImageViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        longClickListener.onItemLongClick(holder, adapterPosition, v);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; the add tile differs only in how it is bound.
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new ImageViewHolder(view);
    }

    // 根据索引移除某一项
    public void removeItemQuietly(int index) {

        // Removes without notifying the RecyclerView, so the caller has to refresh the adapter
        // afterwards for the grid to match.
        if (mediaList != null && index < mediaList.size()) {
            mediaList.remove(index);
        }
    }

    // 设置数据
    public void setData(List<LocalMedia> mediaList) {
        // Stores the list by reference and sends no change notification.
        this.mediaList = mediaList;
    }

    /**
     * 设置可选择media张数
     */
    public void setMaxSize(int maxSize) {
        // Read by getItemCount, so the new limit shows only after the adapter is refreshed.
        this.maxCount = maxSize;
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 设置长按事件
     */
    public void setItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * 设置删除图片的listener
     */
    public void setOnCheckItemClickListener(OnCheckItemClickListener checkListener) {
        this.checkListener = checkListener;
    }
}
