/*
 * Keeps the picked images in selectList and shows them in a three-column grid, with one extra add
 * cell while fewer than nine are picked. Tapping that cell opens the gallery with the current
 * picks already checked. When an OK result with the matching request code is forwarded here, it
 * replaces selectList completely and redraws the grid. getSelectsImageList then gives the picks as
 * path strings.
 */
package com.ixvera.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.picture.selectgvimage.GlideEngine;
import com.ixvera.picture.selectgvimage.PictureSelectorTools;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：已选图片的九宫格，最后一格是“添加”，点击打开相册。
 * 所在 Activity 的 onActivityResult 需转给 {@link #onActivityResult(int, int, Intent)}。
 */
public class CustomSelectImageView extends RecyclerView {
    /**
     * Limits both the gallery selection and the grid: at nine picks the add cell is gone.
     */
    private static final int MAX_SELECT = 9;

    /**
     * Only onActivityResult changes this list, and the adapter reads it on every bind.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    private boolean camera = true;
    /**
     * Defaults to the selector library's standard request code; two of these views in one screen
     * need different codes, or both take the same result.
     */
    private int requestCode = PictureConfig.CHOOSE_REQUEST;

    public CustomSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated item.
                // That item must be an ImageView for the cast in onBindViewHolder to work.
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.widget_item_select_image, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                // The position equal to the pick count is the add cell, which exists only while
                // fewer than nine images are picked.
                if (position == selectList.size()) {
                    imageView.setImageResource(R.drawable.widget_ic_add_image);
                    imageView.setOnClickListener(v -> openAlbum());
                } else {
                    Glide.with(imageView).load(selectList.get(position).getAvailablePath()).into(imageView);
                    // Views are recycled, so without this a holder that once showed the add cell
                    // would still open the gallery.
                    imageView.setOnClickListener(null);
                }
            }

            @Override
            public int getItemCount() {
                // Example: 4 picks give 5 cells, four images plus the add cell; 9 picks give 9
                // cells and no add cell.
                return selectList.size() < MAX_SELECT ? selectList.size() + 1 : selectList.size();
            }
        });
    }

    /**
     * 相册里是否显示拍照
     */
    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 已选图片的本地路径
     */
    public List<String> getSelectsImageList() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            // PictureSelectorTools turns each LocalMedia into one string, so the result has one
            // entry per pick, in selection order.
            paths.add(PictureSelectorTools.getPictureStrList(media));
        }
        return paths;
    }

    private void openAlbum() {
        // getContext() must be an Activity, because the result comes back to that activity's
        // onActivityResult. The current picks are handed in as already selected, so the result is
        // the full new selection, not an addition to it.
        PictureSelector.create((Activity) getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.getInstance())
                .setMaxSelectNum(MAX_SELECT)
                .isDisplayCamera(camera)
                .setSelectedData(selectList)
                .forResult(requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, and cancels, are ignored and the current picks stay.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // Clearing and then adding replaces the picks with exactly what the gallery returned.
            selectList.clear();
            selectList.addAll(PictureSelector.obtainSelectorList(data));
            getAdapter().notifyDataSetChanged();
        }
    }
}
