package app.ui.skeleton;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a size, two colors packed into longs and a font weight, with field-by-field equality.
 */
public final class ProgressData {
    public final float size;
    public final long borderColor;
    public final long textColor;
    public final FontWeight fontWeight;

    public ProgressData(float size, long borderColor, long textColor, FontWeight fontWeight) {
        this.size = size;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.fontWeight = fontWeight;
    }

    /**
     * Folds size, borderColor and textColor with multiplier 31 and adds the font weight last. A field
     * added to equals must join this chain too.
     */
    public final int hashCode() {
        return this.fontWeight.getWeight() + (Long.hashCode(this.textColor) + (Long.hashCode(this.borderColor) + Float.hashCode(this.size) * 31) * 31) * 31;
    }

    /**
     * Size is compared as a Dp and colors as Colors rather than with ==. The first mismatch
     * returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressData)) {
            return false;
        }
        ProgressData progressData = (ProgressData) obj;
        if (!SkeletonForwards.equalsDp(this.size, progressData.size)) {
            return false;
        }
        if (!SkeletonForwards.equalsColor(this.borderColor, progressData.borderColor)) {
            return false;
        }
        if (!SkeletonForwards.equalsColor(this.textColor, progressData.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontWeight, progressData.fontWeight)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "ProgressData(size=" + SkeletonForwards.toStringDp(this.size) + ", borderColor=" + SkeletonForwards.toStringColor(this.borderColor) + ", textColor=" + SkeletonForwards.toStringColor(this.textColor) + ", fontWeight=" + this.fontWeight + ")";
    }
}
