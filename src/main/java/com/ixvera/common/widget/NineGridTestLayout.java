/*
 * Shows up to nine image URLs as square cells loaded with Glide, in rows of three or as a 2x2 grid
 * when there are exactly four. setUrlList replaces every child ImageView and requests layout;
 * onMeasure sizes each cell from a three-column width and onLayout places children by index. A
 * click reports the tapped index together with the internal URL list, which the next setUrlList
 * call clears and refills.
 */
package com.ixvera.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多 9 张，3 列（4 张时 2 列）方格，点击回调所点序号和整组地址
 */
public class NineGridTestLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private final int mGap;
    private final List<String> mUrlList = new ArrayList<>();
    private ImageLoaderListener mListener;

    public interface ImageLoaderListener {
        void onLoadImgList(int position, List<String> urlList);
    }

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, for example 8 px at density 2.0.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnImageLoaderListener(ImageLoaderListener listener) {
        mListener = listener;
    }

    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            // Only the first nine URLs are copied; a null list leaves the grid empty.
            mUrlList.addAll(urlList.subList(0, Math.min(MAX_COUNT, urlList.size())));
        }
        removeAllViews();
        for (int i = 0; i < mUrlList.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onLoadImgList(position, mUrlList);
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(mUrlList.get(i))
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.LTGRAY)))
                    .into(imageView);
        }
        requestLayout();
    }

    private int columns() {
        // Columns follow the child count, so this is meaningful only after setUrlList has added
        // the views.
        return getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        // Cells are always a third of the inner width, even in the 2x2 case: 300 px wide with 8 px
        // gaps gives (300 - 16) / 3 = 94 px.
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * mGap) / 3;
        // Ceiling division: five images in three columns give (5 + 2) / 3 = 2 rows, so the height
        // is 2 * 94 + 8 = 196 px plus padding.
        int rows = (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % cols) * (cell + mGap);
            int top = getPaddingTop() + (i / cols) * (cell + mGap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
