/*
 * Inflates a chat selector layout into this frame and binds its children into a
 * ChatSelectorBinding, failing with the resource name of the first required child that is not
 * found. hideDarkLayer hands the layout's root, kept in the binding as darkLayout, to
 * fadeViewWithDuration. The nested ChatSelectorConfig builds its own ChatSelectorView from a root
 * layout's context and carries the settings for showing it: blur and dim percentages, title, phone
 * and messenger numbers, and anchor and width fractions.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.tornevo.somos.R;

import eightbitlab.com.blurview.BlurView;

import app.databinding.ChatSelectorBinding;
import app.keyboard.ViewUtilsKt;
import app.layout.compat.AppActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChatSelectorView extends FrameLayout {
    public final @NotNull ChatSelectorBinding bi;

    public ChatSelectorView(final @NotNull Context context) {
        super(context, null);

        // Inflating with this as parent but attachToRoot false gives the child this frame's layout
        // params, and addView then attaches it explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.mi_chat_selector, this, false);
        addView(view);

        // Id of the view being looked up; reported if that view is missing
        int missingId = R.id.blurAlert;
        BlurView blurAlert = ViewBindings.findChildViewById(view, R.id.blurAlert);
        if (blurAlert != null) {
            // For example, a layout lacking btnEta passes the first two checks, sets missingId to
            // R.id.btnEta, gets null and falls through to the throw with that name.
            missingId = R.id.btnCall;
            TextView btnCall = ViewBindings.findChildViewById(view, R.id.btnCall);
            if (btnCall != null) {
                missingId = R.id.btnEta;
                TextView btnEta = ViewBindings.findChildViewById(view, R.id.btnEta);
                if (btnEta != null) {
                    missingId = R.id.btnSms;
                    TextView btnSms = ViewBindings.findChildViewById(view, R.id.btnSms);
                    if (btnSms != null) {
                        missingId = R.id.constraintLayout;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.constraintLayout);
                        if (constraintLayout != null) {
                            // The darkLayout entry is the inflated root itself, cast to
                            // ConstraintLayout, so a layout whose root is another type throws
                            // ClassCastException here.
                            ConstraintLayout darkLayout = (ConstraintLayout) view;
                            missingId = R.id.txTitle;
                            TextView txTitle = ViewBindings.findChildViewById(view, R.id.txTitle);
                            if (txTitle != null) {
                                bi = new ChatSelectorBinding(
                                    btnCall,
                                    btnEta,
                                    btnSms,
                                    txTitle,
                                    constraintLayout,
                                    darkLayout,
                                    blurAlert
                                );
                                // bi is final and assigned only on this path; every other path
                                // ends in the exception below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes darkLayout with false and a 100 ms duration to fadeViewWithDuration; bi is always set
     * once the constructor returns.
     */
    public final void hideDarkLayer() {
        ConstraintLayout root = this.bi.darkLayout;
        Intrinsics.checkNotNullExpressionValue(root, "bi.darkLayout");

        ViewUtilsKt.fadeViewWithDuration(
            root, false, 100L
        );
    }

    @SuppressLint("ResourceType")
    public static final class ChatSelectorConfig {
        public final @NotNull AppActivity activity;
        public final @NotNull Context context;
        public final @NotNull ChatSelectorView chatSelectorView;
        public final @NotNull ConstraintLayout root;
        public final int dimPercent = 40;
        public final boolean dismissOnTouch = true;

        public int blurPercent = 50;
        /**
         * overlayLayout is not assigned by the constructor and stays null until a caller sets it,
         * despite the annotation.
         */
        public @NotNull ConstraintLayout overlayLayout;

        public int blurMode = 1;
        public @NotNull String title = "عنوان";

        public @NotNull String phoneNumber = "";
        public @NotNull String messengerNumber = "";
        public float anchorX = 0.5f, anchorY = 0.5f, widthFraction = 0.9f;

        /**
         * Only activity is null-checked, so a null rootView fails at getContext instead. The
         * selector view is created here, which means building a config inflates its layout.
         */
        public ChatSelectorConfig(@NotNull ConstraintLayout rootView, @NotNull AppActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            this.root = rootView;
            this.activity = activity;

            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            this.chatSelectorView = new ChatSelectorView(context);

            Context context2 = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "root.context");
            this.context = context2;
        }
    }
}
