/*
 * Bottom dialog offering two choices and a cancel button. Tapping a choice passes that TextView's
 * displayed text to the setClick callback and then dismisses; cancel only dismisses. The layout is
 * inflated and wired in the constructor, and show re-applies bottom, full-width placement after
 * the window is displayed.
 */
package com.ixvera.user.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.common.utils.DensityUtil;
import com.ixvera.user.R;

public class SexDialog extends Dialog {


    Context mContext;
    /**
     * Must be non-null: both choice listeners call it without a check.
     */
    private setClick mClick;
    public interface setClick{
        void onClickListener(String sex);
    }

    public SexDialog(Context context, setClick click) {
        super(context,R.style.BottomAnimDialogStyle);
        mContext = context;
        mClick = click;
        initView();

    }

    private void initView() {
        final View view =
                ((LayoutInflater)mContext.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_sex, null);

        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams params = win.getAttributes();
            DensityUtil.getInstance();
            // params.y sets the window's vertical offset from the bottom edge chosen by the
            // gravity above.
            params.y = DensityUtil.dip2px(mContext, 0);
            win.setAttributes(params);
        }
        final TextView tvBoy = view.findViewById(R.id.tv_boy);
        final TextView tvGril = view.findViewById(R.id.tv_gril);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the label as shown, so the value depends on the layout's
                // string resource rather than a fixed code.
                mClick.onClickListener(tvBoy.getText().toString());
                dismiss();
            }
        });
        tvGril.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickListener(tvGril.getText().toString());
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show so these attributes take effect on the displayed window; zero
        // decor padding lets MATCH_PARENT reach both screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity= Gravity.BOTTOM;
        params.width= ViewGroup.LayoutParams.MATCH_PARENT;
        params.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
    /**
     * Takes a View so it can serve as a click handler; the view is ignored.
     */
    public void close(View view){
        dismiss();
    }
}
