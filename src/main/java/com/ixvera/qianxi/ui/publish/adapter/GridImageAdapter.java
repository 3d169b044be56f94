/*
 * Shows picked media as a grid of thumbnails, followed by one add cell while fewer than selectMax
 * items are held. getItemCount counts that extra cell, and getItemViewType marks the position just
 * past the last item as the add cell. onBindViewHolder then fills either the add icon or a
 * thumbnail, video duration and click handlers. The media list is shared with callers by reference
 * through setList and getData. remove and setSelectMax send no change notification, so callers
 * refresh the adapter themselves.
 */
package com.ixvera.qianxi.ui.publish.adapter;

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

import com.ixvera.qianxi.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * View type for the trailing add cell; both types inflate the same layout and differ only in
     * how they are bound.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default of 1 means a single picked item hides the add cell.
     */
    private int selectMax = 1;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    /**
     * Removes the item and animates it out. A position equal to NO_POSITION or past the end is
     * ignored, and any exception is printed rather than thrown.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds the cells from the removed position onward, because each delete-icon
                // handler captured its position at bind time and would otherwise report the old
                // index.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect on the next getItemCount call; no refresh is triggered here.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself (null becomes an empty list) and sends no change
     * notification, so the caller must notify the adapter.
     */
    public void setList(List<LocalMedia> list) {
        this.list = null == list ? new ArrayList<>() : list;
    }

    /**
     * Returns the adapter's own list, so edits through it change what is shown once the adapter is
     * notified.
     */
    public List<LocalMedia> getData() {
        return null == list ? new ArrayList<>() : list;
    }

    /**
     * Unlike delete, this only drops the entry, so the caller must notify the adapter.
     */
    public void remove(int position) {
        if (null != list && position < list.size()) {
            list.remove(position);
        }
    }

    private onAddPicClickListener mOnAddPicClickListener;
    private LayoutInflater mInflater;

    /**
     * The listener receives taps on the add cell and on thumbnails.
     */
    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    private OnIvDelClick mOnIvDelClick;

    public interface OnIvDelClick {
        void onIvDelClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 items gives 4 cells, the last being the add cell; with 9
        // items there are 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The add cell sits at index list.size(). When the list is full, getItemCount stops at
     * list.size(), so no position matches.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //显示继续添加的图标
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_picture);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE hides the delete icon but keeps its layout space.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onPicClick());
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> mOnIvDelClick.onIvDelClick(v, position));
            LocalMedia media = list.get(position);
            // Recycled holders may still carry listeners and an image from a previous item, so an
            // entry without a path is fully cleared.
            if (null == media || TextUtils.isEmpty(media.getPath())) {
                holder.mImg.setImageDrawable(null);
                holder.tvDuration.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                return;
            }
            int chooseModel = media.getChooseModel();
            final String path;
            String pathThum;
            // Picks the displayed file: a cut-only item uses the cut path, any compressed item
            // uses the compressed path, and all others use the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
                pathThum = path;
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                pathThum = path;
            } else {
                // 原图
                path = media.getPath();
                pathThum = path;
            }
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Integer division gives whole kilobytes, so 2560 bytes logs as 2k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            if (!TextUtils.isEmpty(media.getSandboxPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getSandboxPath());
            }

            if (media.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
            }
            long duration = media.getDuration();
            // 2 为视频
            if (chooseModel == SelectMimeType.TYPE_VIDEO) {
                holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_video, 0, 0, 0);
            } else {
                holder.tvDuration.setVisibility(View.GONE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            Object model = pathThum;
            // Content-scheme paths of unprocessed items go to Glide as a Uri; cut or compressed
            // paths stay strings.
            if (PictureMimeType.isContent(pathThum) && !media.isCut() && !media.isCompressed()) {
                model = Uri.parse(pathThum);
            }
            Glide.with(holder.itemView.getContext())
                    .load(model)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_wide)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImg);

            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, so it stays correct after earlier items
                    // are removed.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }

            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, adapterPosition, v);
                    // Returning true consumes the long press so no click follows it.
                    return true;
                });
            }
        }
    }


    public void setOnIvDelClick(OnIvDelClick mOnIvDelClick) {
        this.mOnIvDelClick = mOnIvDelClick;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick();
    }

    /**
     * Holds the thumbnail, delete icon and duration label found in gv_filter_image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }
}
