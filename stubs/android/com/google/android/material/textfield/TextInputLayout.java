// Stand-in for com.google.android.material.textfield.TextInputLayout.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The hint is set on the EditText as a plain hint instead of the library's floating label, and the
 * error colour is fixed.
 */
public class TextInputLayout extends LinearLayout {
    private final FrameLayout inputFrame;
    private final TextView bottomText;
    private EditText editText;
    private CharSequence error, hint;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
        inputFrame = new FrameLayout(context);
        super.addView(inputFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomText = new TextView(context);
        bottomText.setVisibility(GONE);
        super.addView(bottomText, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // The EditText child (from XML or code) goes into the input frame above the error line.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof EditText)) {
            super.addView(child, index, params);
            return;
        }
        editText = (EditText) child;
        if (hint != null) editText.setHint(hint);
        inputFrame.addView(child, new FrameLayout.LayoutParams(params));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setError(CharSequence errorText) {
        error = errorText;
        updateBottomText();
    }

    public CharSequence getError() {
        return error;
    }

    private void updateBottomText() {
        bottomText.setText(error);
        bottomText.setTextColor(0xFFB00020);
        // An empty error shows an empty line and getError returns it, where the library hides the
        // error and returns null.
        bottomText.setVisibility(error == null ? GONE : VISIBLE);
    }
}
