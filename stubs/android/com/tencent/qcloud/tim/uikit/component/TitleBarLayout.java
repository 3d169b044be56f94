// Stand-in for the Tencent IM SDK / TUIKit (not served here): title bar with a back button, a title and a right icon.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView left;
    private final TextView title;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        left = new TextView(context);
        left.setText("<");
        left.setGravity(Gravity.CENTER);
        addView(left, new LayoutParams(size, size));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        addView(rightIcon, new LayoutParams(size, size));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }
}
