/*
 * Builds and updates a MaterialButton's layered background from the shape, inset, stroke, tint,
 * ripple and elevation values held in its fields. updateBackground assembles the drawable tree and
 * stores it in layerDrawable. The getters dig back into that tree by layer index and return null
 * while layerDrawable is null. setShapeAppearance, updateStroke and updatePadding push later
 * changes into the existing layers, and updatePadding rebuilds the whole background unless
 * backgroundSet is true.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import app.ripple.RippleColorUtils;

import color.MaterialColors;

import com.google.android.material.button.MaterialButton;
import com.miverix.cashpally.R;

import compat.ViewCompat;
import compat.ViewPropertyAnimatorCompat;

import support.MaterialShapeDrawable;
import support.ShapeAppearanceModel;
import support.SpringAnimator;

import java.util.WeakHashMap;

public class MaterialButtonHelper {

    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    /**
     * Extra padding tied to the stroke width.
     */
    public int strokeWidthPadding;

    /**
     * Holds the RippleDrawable from updateBackground: layer 0 is an InsetDrawable around a
     * two-layer stack of stroke (index 0) and fill (index 1), and the ripple mask follows it as
     * the next layer.
     */
    public LayerDrawable layerDrawable;

    public int elevation;

    /**
     * Selects colorSurface instead of transparent for the separate stroke layer.
     */
    public boolean useSurfaceColor = false;

    public boolean checked;

    /**
     * When true, updatePadding moves the padding but does not rebuild the background.
     */
    public boolean backgroundSet = false;

    public boolean pending = false;

    public android.graphics.drawable.Drawable rippleMask;

    public MaterialButtonHelper(MaterialButton button,  ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Returns the layer after the content, index 1 with two layers or index 2 with more; for the
     * tree built by updateBackground that is the ripple mask. With fewer than two layers it
     * returns null.
     */
    public MaterialShapeDrawable getRippleShape() {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return layerDrawable.getNumberOfLayers() > 2
                    ? (MaterialShapeDrawable) layerDrawable.getDrawable(2)
                    : (MaterialShapeDrawable) layerDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Unwraps layer 0, the InsetDrawable, to its inner LayerDrawable and picks index 0, the stroke
     * layer, when the flag is true, or index 1, the fill, when it is false.
     */
    public final SpringAnimator getMaterialDrawable(boolean rippleMask) {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            return ((SpringAnimator)
                    ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                            .getDrawable(!rippleMask ? 1 : 0));
        }
        return null;
    }

    public SpringAnimator getBackgroundDrawable() {
        return getMaterialDrawable(false);
    }

    public final SpringAnimator getStrokeDrawable() {
        return getMaterialDrawable(true);
    }

    /**
     * Stores the model for later rebuilds and writes it into every existing layer, invalidating
     * fill and stroke so they redraw; layers that do not exist are skipped.
     */
    public void setShapeAppearance(ShapeAppearanceModel newShapeAppearance) {
        this.shapeAppearance = newShapeAppearance;
        if (getBackgroundDrawable() != null) {
            SpringAnimator backgroundDrawable = getBackgroundDrawable();
            backgroundDrawable.drawableState.shapeAppearanceModel = newShapeAppearance;
            backgroundDrawable.invalidateSelf();
        }
        if (getStrokeDrawable() != null) {
            SpringAnimator strokeDrawable = getStrokeDrawable();
            strokeDrawable.drawableState.shapeAppearanceModel = newShapeAppearance;
            strokeDrawable.invalidateSelf();
        }
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(newShapeAppearance);
        }
    }

    /**
     * Moves top and bottom padding by the change in inset so the content keeps its place, e.g.
     * padding top 10, old inset 6, new inset 4 gives 10 + 4 - 6 = 8. The new insets are stored
     * before updateBackground runs because it reads them; start and end padding stay as they are.
     */
    public final void updatePadding(int newInsetTop, int newInsetBottom) {
        WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.viewPropertyAnimatorMap;
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!backgroundSet) {
            updateBackground();
        }
        button.setPaddingRelative(
                paddingStart,
                paddingTop + newInsetTop - oldInsetTop,
                paddingEnd,
                paddingBottom + newInsetBottom - oldInsetBottom);
    }

    /**
     * Reapplies width and colour to the fill, and to the stroke layer with colorSurface or
     * transparent per useSurfaceColor. Nothing changes while no background exists.
     */
    public final void updateStroke() {
        SpringAnimator backgroundDrawable = getBackgroundDrawable();
        SpringAnimator strokeDrawable = getStrokeDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setStroke(strokeWidth, strokeColor);
            if (strokeDrawable != null) {
                strokeDrawable.setStroke(strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
            }
        }
    }

    public final void updateBackground() {
        MaterialButton materialButton = button;
        SpringAnimator background = new SpringAnimator(shapeAppearance);
        background.initializeElevationOverlay(button.getContext());
        background.setTintList(tintList);
        if (tintMode != null) {
            background.setTintMode(tintMode);
        }
        background.setStroke(strokeWidth, strokeColor);
        SpringAnimator strokeDrawable = new SpringAnimator(shapeAppearance);
        // The stroke layer's fill is transparent, so only its outline draws.
        strokeDrawable.setTint(Color.TRANSPARENT);
        strokeDrawable.setStroke(strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT);
        rippleMask = new SpringAnimator(shapeAppearance);

        // -1 is opaque white as an ARGB int, so the mask covers the whole shape.
        rippleMask.setTint(-1);
        ColorStateList rippleColorStateList = RippleColorUtils.validateColor(rippleColor);
        InsetDrawable insetDrawable;
        LayerDrawable layerDrawable =
                new LayerDrawable(new Drawable[]{strokeDrawable,background});

         // The insets wrap both stacked layers together, which is why updatePadding rebuilds after
         // changing them.
         insetDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);

        materialButton.setInternalBackground(
                this.layerDrawable = new RippleDrawable(rippleColorStateList, insetDrawable, rippleMask));
        SpringAnimator backgroundDrawable = getBackgroundDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setElevation(elevation);
        }
    }
}
