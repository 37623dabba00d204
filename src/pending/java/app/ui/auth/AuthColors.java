package app.ui.auth;

import androidx.compose.ui.graphics.Color;

import app.util.HashUtils;

/**
 * Immutable set of the fourteen colors used by the auth screens. Each color is a packed Compose
 * Color long, so equality, hashing and printing go through the Color *_impl helpers.
 */
public final class AuthColors {
    public final long pageBackground;
    public final long fieldBg;
    public final long titleColor;
    public final long subtitleColor;
    public final long accentGreen;
    public final long accentGreenDim;
    public final long buttonStart;
    public final long buttonEnd;
    public final long fieldHint;
    public final long fieldText;
    public final long btnDisabledBg;
    public final long btnDisabledFg;
    public final long blob;
    public final long errorRed;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthColors)) {
            return false;
        }
        AuthColors that = (AuthColors) other;
        // Compares every color field. Any field compared here must also feed hashCode and
        // toString, or two instances can be equal yet hash or print differently.
        return Color.equals_impl0(this.pageBackground, that.pageBackground) && Color.equals_impl0(this.fieldBg, that.fieldBg) && Color.equals_impl0(this.titleColor, that.titleColor) && Color.equals_impl0(this.subtitleColor, that.subtitleColor) && Color.equals_impl0(this.accentGreen, that.accentGreen) && Color.equals_impl0(this.accentGreenDim, that.accentGreenDim) && Color.equals_impl0(this.buttonStart, that.buttonStart) && Color.equals_impl0(this.buttonEnd, that.buttonEnd) && Color.equals_impl0(this.fieldHint, that.fieldHint) && Color.equals_impl0(this.fieldText, that.fieldText) && Color.equals_impl0(this.btnDisabledBg, that.btnDisabledBg) && Color.equals_impl0(this.btnDisabledFg, that.btnDisabledFg) && Color.equals_impl0(this.blob, that.blob) && Color.equals_impl0(this.errorRed, that.errorRed);
    }

    @Override
    public final int hashCode() {
        // Folds thirteen colors in field order, starting from pageBackground's hash times 31.
        // Reordering the fields changes the hash of every instance.
        int hash = HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(HashUtils.mixColor(Color.hashCode_impl(this.pageBackground)
                * 31, 31, this.fieldBg), 31, this.titleColor), 31, this.subtitleColor), 31, this.accentGreen), 31, this.accentGreenDim), 31, this.buttonStart), 31, this.buttonEnd), 31, this.fieldHint), 31, this.fieldText), 31, this.btnDisabledBg), 31, this.btnDisabledFg), 31,
                this.blob);
        // errorRed is added last, with no further 31 multiplier. For example, a fold result of
        // 1000 and an errorRed hash of 7 give 1007.
        return Color.hashCode_impl(this.errorRed) + hash;
    }

    @Override
    public final String toString() {
        String pageBackground = Color.toString_impl(this.pageBackground);String fieldBg = Color.toString_impl(this.fieldBg);String titleColor = Color.toString_impl(this.titleColor);String subtitleColor = Color.toString_impl(this.subtitleColor);String accentGreen = Color.toString_impl(this.accentGreen);String accentGreenDim = Color.toString_impl(this.accentGreenDim);String buttonStart = Color.toString_impl(this.buttonStart);String buttonEnd = Color.toString_impl(this.buttonEnd);String fieldHint = Color.toString_impl(this.fieldHint);String fieldText = Color.toString_impl(this.fieldText);String btnDisabledBg = Color.toString_impl(this.btnDisabledBg);String btnDisabledFg = Color.toString_impl(this.btnDisabledFg);String blob = Color.toString_impl(this.blob);String errorRed = Color.toString_impl(this.errorRed);
        // The text lists the fields in declaration order and ends with errorRed and a closing
        // parenthesis.
        StringBuilder builder = androidx.compose.foundation.text.modifiers.a_2.r("AuthColors(pageBackground=", pageBackground,
                ", fieldBg=", fieldBg, ", titleColor=");
        androidx.media3.datasource.cache.a_2.A(builder, titleColor, ", subtitleColor=", subtitleColor, ", accentGreen=");
        androidx.media3.datasource.cache.a_2.A(builder, accentGreen, ", accentGreenDim=", accentGreenDim, ", buttonStart=");
        androidx.media3.datasource.cache.a_2.A(builder, buttonStart, ", buttonEnd=", buttonEnd, ", fieldHint=");
        androidx.media3.datasource.cache.a_2.A(builder, fieldHint, ", fieldText=", fieldText, ", btnDisabledBg=");
        androidx.media3.datasource.cache.a_2.A(builder, btnDisabledBg, ", btnDisabledFg=", btnDisabledFg, ", blob=");
        return androidx.media3.datasource.cache.a_2.r(builder, blob, ", errorRed=", errorRed, ")");
    }

    /**
     * Arguments are taken in field order. All fourteen are longs, so swapping two of them compiles
     * and only shows up as wrong colors.
     */
    public AuthColors(long pageBackground, long fieldBg, long titleColor, long subtitleColor, long accentGreen, long accentGreenDim, long buttonStart, long buttonEnd, long fieldHint, long fieldText, long btnDisabledBg, long btnDisabledFg, long blob, long errorRed) {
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
