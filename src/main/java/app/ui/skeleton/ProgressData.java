package app.ui.skeleton;

import f0.q1_2;

import v0.Color;

import w1.FontWeight;

import fd.Intrinsics;

import g2.d_2;

/**
 * Holds a size, two colors packed into longs and a font weight, with field-by-field equality.
 */
public final class ProgressData {
    public final float size;
    public final long bgColor;
    public final long textColor;
    public final FontWeight fontWeight;

    public ProgressData(float size, long bgColor, long textColor, FontWeight fontWeight) {
        this.size = size;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.fontWeight = fontWeight;
    }

    /**
     * Folds size, bgColor and textColor through q1_2.d with multiplier 31 and adds fontWeight.w
     * last. A field added to equals must join this chain too.
     */
    public final int hashCode() {
        return this.fontWeight.w + q1_2.d(this.textColor, q1_2.d(this.bgColor, Float.hashCode(this.size) * 31, 31), 31);
    }

    /**
     * Size is compared with d_2.b and colors with Color.c rather than ==. The first mismatch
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
        if (!d_2.b(this.size, progressData.size)) {
            return false;
        }
        if (!Color.c(this.bgColor, progressData.bgColor)) {
            return false;
        }
        if (!Color.c(this.textColor, progressData.textColor)) {
            return false;
        }
        if (!Intrinsics.a(this.fontWeight, progressData.fontWeight)) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "ProgressData(size=" + d_2.g(this.size) + ", bgColor=" + Color.i(this.bgColor) + ", textColor=" + Color.i(this.textColor) + ", fontWeight=" + this.fontWeight + ")";
    }
}
