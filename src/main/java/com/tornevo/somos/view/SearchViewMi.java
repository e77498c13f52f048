/*
 * Search box view that inflates its own layout into itself, styles it from XML attributes, and
 * shows a clear button that fades in while the field has text and empties the field when tapped.
 * getText and setText read and write the inner EditText directly. setEnabledMi switches every part
 * at once and dims the panel. addOnTypingFinishedListener attaches further watchers to the same
 * EditText, next to the fade watcher added in the constructor.
 */
package com.tornevo.somos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.keyboard.TypingCountDownTimer;
import app.keyboard.TypingWatcher;
import app.keyboard.ViewUtilsKt;
import app.socket.AttrIds;

import kotlin.jvm.internal.Ref;

import databinding.MiSearchViewBinding;

import com.tornevo.somos.R;

public final class SearchViewMi extends FrameLayout {
    /**
     * Assigned in the constructor once all required views are found; every method reads the inner
     * views through it.
     */
    public final MiSearchViewBinding bi;

    public interface SearchViewListener {
    }

    public SearchViewMi(@NonNull Context context, @NonNull AttributeSet attr) {
        super(context, attr);
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes a
        // child of this FrameLayout.
        View v = LayoutInflater.from(context).inflate(R.layout.mi_search_view, this, false);
        addView(v);
        // id starts at the first view and is changed in the else branches, so the exception at the
        // end names whichever lookup failed.
        int id = R.id.imageViewSearch;
        ImageView imageViewSearch = (ImageView) ViewBindings.findChildViewById(v, R.id.imageViewSearch);
        if (imageViewSearch != null) {
            // The root doubles as the search panel and is passed to the binding twice.
            ConstraintLayout panSearchView = (ConstraintLayout) v;
            ImageView btnCleanText = (ImageView) ViewBindings.findChildViewById(v, R.id.searchView_btnCleanText);
            if (btnCleanText != null) {
                EditText editText = (EditText) ViewBindings.findChildViewById(v, R.id.searchView_editText);
                if (editText != null) {
                    bi = new MiSearchViewBinding(panSearchView, imageViewSearch, panSearchView, btnCleanText,
                            editText);

                    // The indices in the reads below are positions in the AttrIds.SEARCH_VIEW_MI
                    // array, and each second argument is the default used when the attribute is
                    // not set.
                    TypedArray att = context.obtainStyledAttributes(attr, AttrIds.SEARCH_VIEW_MI);
                    CharSequence hint = att.getText(2);
                    String text = att.getString(7);
                    int hintColor = att.getColor(3, Color.GRAY);
                    int textColor = att.getColor(8, Color.GRAY);
                    int background = att.getColor(0, Color.rgb(251,251,251));
                    // getDimension returns pixels as a float, and the value is truncated to int.
                    final int widthStroke = (int) att.getDimension(6, 1);
                    final int borderColor = att.getColor(5, Color.argb(30,0,0,0));
                    // 1, the default, selects the first icon pair, and any other value selects the
                    // second.
                    final int iconSet = att.getInt(4, 1);
                    final int radius = (int) att.getDimension(1, 2);

                    // Called only after every read, because the TypedArray must not be used once
                    // recycled.
                    att.recycle();

                    // The text is set before the fade watcher is attached, so initial text from
                    // XML does not trigger the fade of the clear button.
                    setText(text != null ? text : "");

                    bi.searchViewEditText.setTextColor(textColor);
                    bi.searchViewEditText.setHint(hint);
                    bi.searchViewEditText.setHintTextColor(hintColor);
                    ViewUtilsKt.setRoundedBackgroundWithStroke(bi.panSearchView, radius, background, widthStroke, borderColor);
                    if(iconSet == 1) {
                        bi.imageViewSearch.setBackgroundResource(R.drawable.e_search_view_xx_icon_search1);
                        bi.searchViewBtnCleanText.setBackgroundResource(R.drawable.e_search_view_xx_icon_clean1);
                    }
                    else {
                        bi.imageViewSearch.setBackgroundResource(R.drawable.e_search_view_xx_icon_search2);
                        bi.searchViewBtnCleanText.setBackgroundResource(R.drawable.e_search_view_xx_icon_clean2);
                    }
                    bi.searchViewEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            String tx = getText();
                            getSearchViewListener();
                            boolean visible = !tx.equals("");
                            // The clear button fades in over 700 ms when text is present and out
                            // over 500 ms when the field is empty.
                            ViewUtilsKt.fadeViewWithDuration(bi.searchViewBtnCleanText, visible, visible ? 700 : 500L);
                        }
                    });
                    bi.searchViewBtnCleanText.setOnClickListener(v1 -> {
                        // Clearing the field fires the watcher above, which fades the button out.
                        setText("");
                    });
                    return;
                }
                id = R.id.searchView_editText;
            } else {
                id = R.id.searchView_btnCleanText;
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final SearchViewListener getSearchViewListener() {
        return null;
    }

    public final void setSearchViewListener(SearchViewListener searchViewListener) {
    }

    public final String getText() {
        return bi.searchViewEditText.getText().toString();
    }
    public final void setText(@NonNull String value) {
        bi.searchViewEditText.setText(value);
    }

    public final void setEnabledMi(boolean enabled) {
        bi.imageViewSearch.setEnabled(enabled);
        bi.searchViewEditText.setEnabled(enabled);
        bi.searchViewBtnCleanText.setEnabled(enabled);
        bi.panSearchView.setEnabled(enabled);
        // Disabled state is shown by half opacity on the whole panel.
        bi.panSearchView.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Each call adds another watcher with its own timer and two new BooleanRef instances. Repeated calls
     * stack listeners and do not replace them.
     */
    public final void addOnTypingFinishedListener(ViewUtilsKt.OnTypingFinishedListener listener) {

        EditText ed = bi.searchViewEditText;
        // The two refs are shared between the timer and the watcher. The timer receives them as
        // (tim, timContainer) and the watcher as (timContainer, tim), so any change to either
        // constructor must keep this pairing.
        Ref.BooleanRef timContainer = new Ref.BooleanRef();
        Ref.BooleanRef tim = new Ref.BooleanRef();
        TypingCountDownTimer timer = new TypingCountDownTimer(tim, timContainer, listener, ed);
        TextWatcher txtWatcher = new TypingWatcher(timContainer, tim, timer, listener, ed);
        ed.addTextChangedListener(txtWatcher);
    }
}
