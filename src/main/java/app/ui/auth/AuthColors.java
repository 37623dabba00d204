/*
 * Holds the fourteen colors of the auth screens as one value object compared field by field. The
 * constructor stores its arguments without checks. equals, hashCode and toString all walk the same
 * fields in declaration order. So two instances built from equal colors compare equal and hash
 * alike.
 */
package app.ui.auth;

import androidx.compose.ui.graphics.Color;


/**
 * Immutable set of the fourteen colors used by the auth screens. Each color is a Compose Color.
 */
public final class AuthColors {
    /**
     * Every field is final and set once by the constructor, so an instance never changes after it
     * is built.
     */
    public final Color pageBackground;
    public final Color fieldBg;
    public final Color titleColor;
    public final Color subtitleColor;
    public final Color accentGreen;
    public final Color accentGreenDim;
    public final Color buttonStart;
    public final Color buttonEnd;
    public final Color fieldHint;
    public final Color fieldText;
    public final Color btnDisabledBg;
    public final Color btnDisabledFg;
    public final Color blob;
    public final Color errorRed;

    /**
     * Two instances are equal only when all fourteen colors are pairwise equal, and the chain
     * stops at the first mismatch. Each field of this instance is dereferenced, so a null color
     * here throws NullPointerException instead of returning false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of other types fail the instanceof test and give false.
        if (!(other instanceof AuthColors)) {
            return false;
        }
        AuthColors that = (AuthColors) other;
        return this.pageBackground.equals(that.pageBackground) && this.fieldBg.equals(that.fieldBg) && this.titleColor.equals(that.titleColor) && this.subtitleColor.equals(that.subtitleColor) && this.accentGreen.equals(that.accentGreen) && this.accentGreenDim.equals(that.accentGreenDim) && this.buttonStart.equals(that.buttonStart) && this.buttonEnd.equals(that.buttonEnd) && this.fieldHint.equals(that.fieldHint) && this.fieldText.equals(that.fieldText) && this.btnDisabledBg.equals(that.btnDisabledBg) && this.btnDisabledFg.equals(that.btnDisabledFg) && this.blob.equals(that.blob) && this.errorRed.equals(that.errorRed);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for three colors a, b, c it
        // would yield (a*31 + b)*31 + c. The first field seeds the hash, the loop covers the
        // twelve middle ones, and the last is added after a final multiply.
        int hash = this.pageBackground.hashCode();
        for (Color c : new Color[]{this.fieldBg, this.titleColor, this.subtitleColor, this.accentGreen, this.accentGreenDim, this.buttonStart, this.buttonEnd, this.fieldHint, this.fieldText, this.btnDisabledBg, this.btnDisabledFg, this.blob}) {
            hash = hash * 31 + c.hashCode();
        }
        // This multiply and the addition below give errorRed the same weight as a loop step, so
        // the result is hash*31 + errorRed.
        hash = hash * 31;
        return this.errorRed.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Each color's own string form follows its field name, in declaration order, inside
        // AuthColors(...).
        String pageBackground = this.pageBackground.toString();String fieldBg = this.fieldBg.toString();String titleColor = this.titleColor.toString();String subtitleColor = this.subtitleColor.toString();String accentGreen = this.accentGreen.toString();String accentGreenDim = this.accentGreenDim.toString();String buttonStart = this.buttonStart.toString();String buttonEnd = this.buttonEnd.toString();String fieldHint = this.fieldHint.toString();String fieldText = this.fieldText.toString();String btnDisabledBg = this.btnDisabledBg.toString();String btnDisabledFg = this.btnDisabledFg.toString();String blob = this.blob.toString();String errorRed = this.errorRed.toString();
        return "AuthColors(pageBackground=" + pageBackground + ", fieldBg=" + fieldBg + ", titleColor=" + titleColor
                + ", subtitleColor=" + subtitleColor + ", accentGreen=" + accentGreen + ", accentGreenDim=" + accentGreenDim
                + ", buttonStart=" + buttonStart + ", buttonEnd=" + buttonEnd + ", fieldHint=" + fieldHint + ", fieldText=" + fieldText
                + ", btnDisabledBg=" + btnDisabledBg + ", btnDisabledFg=" + btnDisabledFg + ", blob=" + blob + ", errorRed=" + errorRed + ")";
    }

    /**
     * Arguments are taken in field order. All fourteen are Colors, so swapping two of them compiles
     * and only shows up as wrong colors.
     */
    public AuthColors(Color pageBackground, Color fieldBg, Color titleColor, Color subtitleColor, Color accentGreen, Color accentGreenDim, Color buttonStart, Color buttonEnd, Color fieldHint, Color fieldText, Color btnDisabledBg, Color btnDisabledFg, Color blob, Color errorRed) {
        // No argument is checked; a null stored here only fails later in equals, hashCode or
        // toString.
        this.pageBackground = pageBackground;
        this.fieldBg = fieldBg;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.accentGreen = accentGreen;
        this.accentGreenDim = accentGreenDim;
        this.buttonStart = buttonStart;
        this.buttonEnd = buttonEnd;
        this.fieldHint = fieldHint;
        this.fieldText = fieldText;
        this.btnDisabledBg = btnDisabledBg;
        this.btnDisabledFg = btnDisabledFg;
        this.blob = blob;
        this.errorRed = errorRed;
    }
}
