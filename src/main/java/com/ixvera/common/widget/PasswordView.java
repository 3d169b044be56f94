/*
 * A six-box numeric PIN field drawn directly on a View, with no EditText. Digits come either from
 * the soft keyboard, through the InputConnection this view creates, or from hardware keys in
 * onKeyDown. Both paths go through addDigit and deleteDigit, which keep the length between 0 and
 * 6, redraw, and notify the listener. onDraw draws six bordered boxes and a dot in each box that
 * holds a digit.
 */
package com.ixvera.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * 6 位数字密码框：点击弹出数字键盘，逐格显示圆点
 */
public class PasswordView extends View {

    private static final int LENGTH = 6;
    private final StringBuilder mPassword = new StringBuilder();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn dp sizes (default width, stroke width, dot radius) into pixels.
     */
    private final float mDensity;
    private PasswordListener mListener;

    public interface PasswordListener {
        /** 内容变化 */
        void passwordChange(String text);

        /** 内容被删空 */
        void passwordClear();

        /** 输满 6 位 */
        void passwordComplete();

        /** 每次按键：number 为按下的数字（退格时为空串） */
        void keyEnterPress(String number, boolean isBackspace);
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mDensity);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.parseColor("#333333"));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener listener) {
        mListener = listener;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    public void clearPassword() {
        mPassword.setLength(0);
        // Clears without calling the listener.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus and the keyboard are requested on finger up; returning true for every event,
        // including ACTION_DOWN, is what lets this view receive that ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Declaring this view a text editor lets the input method attach and call
        // onCreateInputConnection.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // The password changes only through the two overrides below.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Committed text is scanned one char at a time and non-digits are dropped, so
                // "12a3" adds 1, 2 and 3; digits past the sixth are ignored by addDigit.
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        addDigit(String.valueOf(c));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes one digit per character before the cursor; afterLength is ignored
                // because input always goes at the end.
                for (int i = 0; i < beforeLength; i++) {
                    deleteDigit();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives "7".
            addDigit(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addDigit(String number) {
        if (mPassword.length() >= LENGTH) {
            return;
        }
        mPassword.append(number);
        invalidate();
        if (mListener != null) {
            // The listener is called in this order: keyEnterPress, then passwordChange with the
            // new text, then passwordComplete when the sixth digit lands.
            mListener.keyEnterPress(number, false);
            mListener.passwordChange(getPassword());
            if (mPassword.length() == LENGTH) {
                mListener.passwordComplete();
            }
        }
    }

    private void deleteDigit() {
        if (mPassword.length() == 0) {
            return;
        }
        mPassword.deleteCharAt(mPassword.length() - 1);
        invalidate();
        if (mListener != null) {
            // Backspace is reported with an empty number, followed by passwordChange and, when the
            // last digit goes, passwordClear.
            mListener.keyEnterPress("", true);
            mListener.passwordChange(getPassword());
            if (mPassword.length() == 0) {
                mListener.passwordClear();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size constraint the width defaults to 300 dp; the height is one box plus
        // vertical padding, so a 600 px wide view without padding asks for 100 px.
        int width = getDefaultSize((int) (300 * mDensity), widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight()) / LENGTH;
        setMeasuredDimension(width, resolveSize(cell + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) LENGTH;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Insetting by half the stroke keeps each border line inside its own box.
        float half = mBorderPaint.getStrokeWidth() / 2;
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * cell;
            canvas.drawRect(left + half, top + half, left + cell - half, bottom - half, mBorderPaint);
            if (i < mPassword.length()) {
                canvas.drawCircle(left + cell / 2, (top + bottom) / 2, 5 * mDensity, mDotPaint);
            }
        }
    }
}
