/*
 * Lists the entries of a frozen record as rows whose layout follows each entry's audit status.
 * getItemViewType maps status 0, 1 and 2 to view types 1, 2 and 3 and any other status to 4;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it by checking the
 * holder's class. The two image-bearing row kinds host a grid backed by a fresh ImageGridAdapter
 * per bind, which loads thumbnails with Glide and opens a full-screen preview on tap. Only the
 * remark row at position 0 shows an action area, whose clicks go to the listener set through
 * setOnItemClickListener.
 */
package com.obvetor.zhongys.agent.adapter;

import cc.shinichi.library.ImagePreview;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.FrozenRecordDTO;
import com.obvetor.zhongys.agent.weight.MyGridView;

import app.util.ClickHelper.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结记录列表适配器
 */
public class FrozenRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows and grid cells, for Glide and for the image preview.
     */
    Context context;
    /**
     * The caller's list is kept, not copied; every bind and count reads it directly.
     */
    List<FrozenRecordDTO.DataDTO> items;
    /**
     * Optional; the action click checks it for null when the click happens.
     */
    private OnViewClickListener listener;

    public FrozenRecordAdapter(Context context, List<FrozenRecordDTO.DataDTO> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Opens a preview of one image with the download button hidden.
     */
    private void previewImage(String url) {
        ImagePreview.getInstance().setContext(context).setShowDownButton(false).setImage(url).start();
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, status 1 gives type 2 and a SubmitImagesViewHolder, while status 3 or -1
        // both fall to type 4 and show only the audit time.
        if (items.get(position).getAuditStatus() == 0) {
            return 1;
        } else if (items.get(position).getAuditStatus() == 1) {
            return 2;
        } else if (items.get(position).getAuditStatus() == 2) {
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class matches the view type chosen in onCreateViewHolder. In every branch
        // each '-' in the times becomes '.', and the divider is hidden only for the last row: with
        // 3 items, position 2 hides it. The grid spacings 8 and 10 are pixel values, and each bind
        // sets a new ImageGridAdapter over the entry's image list. The action area of a remark row
        // is visible only at position 0 but gets a click listener at any position.
        if (holder instanceof FrozenReasonViewHolder) {
            ((FrozenReasonViewHolder) holder).frozenReasonText.setText(items.get(position).getFrozenReason());
            ((FrozenReasonViewHolder) holder).submitTimeText.setText(items.get(position).getSubmitTime().replaceAll("-", "."));
            ((FrozenReasonViewHolder) holder).submitByText.setText(items.get(position).getSubmitBy());
            ((FrozenReasonViewHolder) holder).imageGrid.setHorizontalSpacing(8);
            ((FrozenReasonViewHolder) holder).imageGrid.setVerticalSpacing(10);
            ((FrozenReasonViewHolder) holder).imageGrid.setAdapter(new ImageGridAdapter(context, items.get(position).getImgVOS()));
            ((FrozenReasonViewHolder) holder).divider.setVisibility(items.size() == position + 1 ? View.GONE : View.VISIBLE);

        } else if (holder instanceof SubmitImagesViewHolder) {
            ((SubmitImagesViewHolder) holder).submitTimeText.setText(items.get(position).getSubmitTime().replaceAll("-", "."));
            ((SubmitImagesViewHolder) holder).submitByText.setText(items.get(position).getSubmitBy());
            ((SubmitImagesViewHolder) holder).imageGrid.setHorizontalSpacing(8);
            ((SubmitImagesViewHolder) holder).imageGrid.setVerticalSpacing(10);
            ((SubmitImagesViewHolder) holder).imageGrid.setAdapter(new ImageGridAdapter(context, items.get(position).getImgVOS()));
            ((SubmitImagesViewHolder) holder).divider.setVisibility(items.size() == position + 1 ? View.GONE : View.VISIBLE);

        } else if (holder instanceof RemarkViewHolder) {
            ((RemarkViewHolder) holder).auditTimeText.setText(items.get(position).getAuditTime().replaceAll("-", "."));
            ((RemarkViewHolder) holder).remarkText.setText(items.get(position).getRemark());
            ((RemarkViewHolder) holder).issueRemarkText.setText(items.get(position).getIssueRemark());
            ((RemarkViewHolder) holder).divider.setVisibility(items.size() == position + 1 ? View.GONE : View.VISIBLE);
            ((RemarkViewHolder) holder).actionLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            ((RemarkViewHolder) holder).actionLayout.setOnClickListener(new ViewClickListener() {
                // Runs on a click of the action area; the view passed on is that area.
                @Override
                public void onViewClicked(View view) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives the click.
                    if (listener != null) {
                        listener.onViewClick(view);
                    }
                }
            });
        } else if (holder instanceof AuditTimeViewHolder) {
            ((AuditTimeViewHolder) holder).auditTimeText.setText(items.get(position).getAuditTime().replaceAll("-", "."));
            ((AuditTimeViewHolder) holder).divider.setVisibility(items.size() == position + 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch covers exactly the four types getItemViewType produces.
        RecyclerView.ViewHolder view = null;
        switch (viewType) {
            case 1:
                // Rows inflate against the parent for correct layout params without being
                // attached.
                view = new FrozenReasonViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_frozen_reason_item, parent, false));
                break;
            case 2:
                view = new SubmitImagesViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_submit_images_item, parent, false));
                break;
            case 3:
                view = new RemarkViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_remark_item, parent, false));
                break;
            case 4:
                view = new AuditTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_audit_item, parent, false));
                break;
        }
        return view;
    }


    //冻结原因
    private class FrozenReasonViewHolder extends RecyclerView.ViewHolder {
        private TextView frozenReasonText;
        private TextView submitTimeText;
        private TextView submitByText;
        private MyGridView imageGrid;
        private View divider;

        public FrozenReasonViewHolder(View view) {
            super(view);
            frozenReasonText = view.findViewById(R.id.frozenReasonText);
            // All four row layouts expose their time under the same id, R.id.timeText, and their
            // divider under R.id.view_divider.
            submitTimeText = view.findViewById(R.id.timeText);
            submitByText = view.findViewById(R.id.submitByText);
            imageGrid = view.findViewById(R.id.imageGrid);
            divider = view.findViewById(R.id.view_divider);
        }
    }

    //提交图片
    private class SubmitImagesViewHolder extends RecyclerView.ViewHolder {
        private TextView submitTimeText;
        private TextView submitByText;
        private MyGridView imageGrid;
        private View divider;

        public SubmitImagesViewHolder(View view) {
            super(view);
            submitTimeText = view.findViewById(R.id.timeText);
            submitByText = view.findViewById(R.id.submitByText);
            imageGrid = view.findViewById(R.id.imageGrid);
            divider = view.findViewById(R.id.view_divider);
        }
    }

    //审核信息填写
    private class RemarkViewHolder extends RecyclerView.ViewHolder {
        private TextView auditTimeText;
        private TextView remarkText;
        private TextView issueRemarkText;
        private LinearLayout actionLayout;
        private View divider;

        public RemarkViewHolder(View view) {
            super(view);
            // Here the shared time id holds the audit time, not the submit time.
            auditTimeText = view.findViewById(R.id.timeText);
            remarkText = view.findViewById(R.id.remarkText);
            issueRemarkText = view.findViewById(R.id.issueRemarkText);
            actionLayout = view.findViewById(R.id.actionLayout);
            divider = view.findViewById(R.id.view_divider);
        }
    }

    //审核信息填写时间
    private class AuditTimeViewHolder extends RecyclerView.ViewHolder {
        private TextView auditTimeText;
        private View divider;

        public AuditTimeViewHolder(View view) {
            super(view);
            auditTimeText = view.findViewById(R.id.timeText);
            divider = view.findViewById(R.id.view_divider);
        }
    }

    /**
     * Backs one row's image grid; one instance is created per bind and reads the entry's image
     * list directly.
     */
    private class ImageGridAdapter extends BaseAdapter {
        private Context context;
        /**
         * The empty list is replaced by the constructor argument, so getCount depends on that
         * argument being non-null.
         */
        List<FrozenRecordDTO.DataDTO.ImgVOSDTO> imageUrls = new ArrayList<>();

        public ImageGridAdapter(Context context, List<FrozenRecordDTO.DataDTO.ImgVOSDTO> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // One cell per image in the entry's list.
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageGridHolder gridHolder;
            // First use inflates the cell and stores its ImageView in the tag; recycled cells
            // reuse it instead of searching again.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grid_second_item, parent, false);
                gridHolder = new ImageGridHolder();
                gridHolder.imageView = convertView.findViewById(R.id.imageView);
                convertView.setTag(gridHolder);
            } else {
                gridHolder = (ImageGridHolder) convertView.getTag();
            }
            // Loads without a fade animation and lets Glide keep both the source and the resized
            // images on disk.
            Glide.with(context).load(imageUrls.get(position).getUrl()).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(gridHolder.imageView);
            // The listener is replaced on every call, so a recycled cell previews the image at its
            // current position, not the one it first showed.
            gridHolder.imageView.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClicked(View view) {
                    previewImage(imageUrls.get(position).getUrl());
                }
            });
            return convertView;
        }

        class ImageGridHolder {
            ImageView imageView;
        }
    }

    /**
     * Receives clicks on the action area of the remark row at position 0.
     */
    public interface OnViewClickListener {
        void onViewClick(View view);
    }
}
