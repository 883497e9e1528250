/*
 * A radio button whose button can be tinted from theme colors. The constructor reads attribute
 * index 0, which sets the tint list when present, and index 1, which sets useMaterialThemeColors.
 * When the view attaches with that flag on and no tint set, the theme tint is built once, cached
 * and applied.
 */
package app.widget;

import a5.k_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.o_2;
import androidx.appcompat.widget.v_2;

import com.quiz.thousand_logos.R;

import d5.c_2;

import e4.o0_2;

import k5.a_2;

public class MaterialRadioButton extends v_2 {

    /**
     * Rows match the colors array built below by index, and a negative id matches the state being
     * off. The order is enabled-checked, enabled-unchecked, then the two disabled cases.
     */
    public static final int[][] STATE_ARRAYS = new int[][]{
        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Built on first request and reused while non-null.
     */
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
            a_2.a(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
            attrs,
            R.attr.radioButtonStyle);

        // Attributes resolve against the context the super call received from a_2.a, not the one
        // passed in.
        context = getContext();
        TypedArray attributes = k_2.d(context, attrs, o_2.F,
            R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            setButtonTintList(c_2.a(context, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint from attribute index 0 takes precedence: theme colors apply only when no tint
        // list is set.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off sets the tint to null, not back to an earlier tint.
        setButtonTintList(
            useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (themeTintList == null) {
            int colorControlActivated = o0_2.i(this, R.attr.colorControlActivated);
            int colorOnSurface = o0_2.i(this, R.attr.colorOnSurface);
            int colorSurface = o0_2.i(this, R.attr.colorSurface);

            int[][] stateArrays = STATE_ARRAYS;
            int[] colors = new int[stateArrays.length];

            // Each color is o0_2.m of colorSurface with a theme color and a factor:
            // colorControlActivated at 1 for checked enabled, colorOnSurface at 0.54 for unchecked
            // enabled, and 0.38 for both disabled rows.
            colors[0] = o0_2.m(colorSurface, colorControlActivated, 1f);
            colors[1] = o0_2.m(colorSurface, colorOnSurface, 0.54f);
            colors[2] = o0_2.m(colorSurface, colorOnSurface, 0.38f);
            colors[3] = o0_2.m(colorSurface, colorOnSurface, 0.38f);

            themeTintList = new ColorStateList(stateArrays, colors);
        }
        return themeTintList;
    }
}
