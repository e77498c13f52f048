// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: places children as a FrameLayout does, sizing
// MATCH_CONSTRAINT children by their percent and placing children held on both sides by their bias.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padX = getPaddingLeft() + getPaddingRight(), padY = getPaddingTop() + getPaddingBottom();
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int mx = lp.leftMargin + lp.rightMargin, my = lp.topMargin + lp.bottomMargin;
            child.measure(spec(widthSpec, padX + mx, lp.width, lp.matchConstraintPercentWidth),
                    spec(heightSpec, padY + my, lp.height, lp.matchConstraintPercentHeight));
            width = Math.max(width, child.getMeasuredWidth() + mx);
            height = Math.max(height, child.getMeasuredHeight() + my);
        }
        setMeasuredDimension(resolveSize(width + padX, widthSpec), resolveSize(height + padY, heightSpec));
    }

    /**
     * Any 0dp child gets its percent (1 unless set) of the parent's size less padding and margins,
     * whatever it is tied to; AndroidX sizes it by its constraints. Parent 400, padding 20,
     * margins 10, percent 0.5: (400 - 30) * 0.5 = 185.
     */
    private static int spec(int parentSpec, int used, int size, float percent) {
        if (size != LayoutParams.MATCH_CONSTRAINT) {
            return getChildMeasureSpec(parentSpec, used, size);
        }
        int available = Math.max(0, MeasureSpec.getSize(parentSpec) - used);
        return MeasureSpec.makeMeasureSpec((int) (available * percent), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int x = place(getPaddingLeft() + lp.leftMargin, r - l - getPaddingRight() - lp.rightMargin,
                    child.getMeasuredWidth(), lp.leftToLeft, lp.rightToRight, lp.horizontalBias);
            int y = place(getPaddingTop() + lp.topMargin, b - t - getPaddingBottom() - lp.bottomMargin,
                    child.getMeasuredHeight(), lp.topToTop, lp.bottomToBottom, lp.verticalBias);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    // Held on both sides: by the bias; held at the far side only: against it; else at the near side.
    private static int place(int start, int end, int size, int near, int far, float bias) {
        // Any target counts as the parent, unlike AndroidX, which places a child tied to a sibling
        // against that sibling. Start 10, end 310, size 100, bias 0.5: 10 + 0.5 * 200 = 110.
        float f = far == LayoutParams.UNSET ? 0 : near == LayoutParams.UNSET ? 1 : bias;
        return start + (int) (f * (end - start - size));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public static final int MATCH_CONSTRAINT = 0;
        public static final int UNSET = -1;
        public static final int PARENT_ID = 0;
        public int leftToLeft = UNSET;
        public int rightToRight = UNSET;
        public int topToTop = UNSET;
        public int bottomToBottom = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;
        public float matchConstraintPercentWidth = 1f;
        public float matchConstraintPercentHeight = 1f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        // Reads the layout_constraint* attributes of a layout by name; a target of "parent" reads as 0 (PARENT_ID).
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Start and End read as Left and Right even in right-to-left, and names such as
            // layout_constraintTop_toBottomOf are dropped; AndroidX mirrors the first and honours
            // the rest.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int target = attrs.getAttributeResourceValue(i, 0);
                switch (attrs.getAttributeName(i)) {
                    case "layout_constraintLeft_toLeftOf":
                    case "layout_constraintStart_toStartOf":
                        leftToLeft = target;
                        break;
                    case "layout_constraintRight_toRightOf":
                    case "layout_constraintEnd_toEndOf":
                        rightToRight = target;
                        break;
                    case "layout_constraintTop_toTopOf":
                        topToTop = target;
                        break;
                    case "layout_constraintBottom_toBottomOf":
                        bottomToBottom = target;
                        break;
                    case "layout_constraintHorizontal_bias":
                        horizontalBias = attrs.getAttributeFloatValue(i, horizontalBias);
                        break;
                    case "layout_constraintVertical_bias":
                        verticalBias = attrs.getAttributeFloatValue(i, verticalBias);
                        break;
                    case "layout_constraintWidth_percent":
                        matchConstraintPercentWidth = attrs.getAttributeFloatValue(i, 1f);
                        break;
                    case "layout_constraintHeight_percent":
                        matchConstraintPercentHeight = attrs.getAttributeFloatValue(i, 1f);
                        break;
                    default:
                }
            }
        }
    }
}
