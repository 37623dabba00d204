/*
 * Static helpers for Compose, Glance, text-field and string-building code, each folding a short
 * repeated sequence of calls into one. They fall into three groups: hash-combining steps that add
 * an accumulator to a value's hash and multiply the sum, builders that append values to a
 * StringBuilder, and Composer helpers that open or close groups and nodes or set node properties.
 * The helpers keep no state. The Composer helpers rely on the caller to balance the groups and
 * nodes they open or close.
 */
package R;

import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.glance.unit.ColorProvider;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kv.KeyValueMap;

public abstract class ComposeUtils {
    /**
     * Ends the current replace group and then the current node, in that order, and reports whether
     * composition tracing is active so the caller can decide whether to end a trace section.
     */
    public static boolean endComposableTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Invokes the content with the composer and i boxed as its second argument, then closes the
     * current node.
     */
    public static boolean applyContentAndEnd(Composer composer, int i, Function2 composableContent) {
        composableContent.invoke(composer, Integer.valueOf(i));
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * One hashCode-combining step, computed as (hash + acc) * multiplier.
     */
    public static int hashDp(float f, int i, int i2) {
        return (Dp.hashCode_impl(f) + i) * i2;
    }

    /**
     * For example, arguments (2, 3, 1, 4) give (6 + 1) * 4 = 28.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return ((f * f2) + f3) * f4;
    }

    public static int hashFloat(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * hashInt(5, 31, 31) gives (5 + 31) * 31 = 1116, since Integer.hashCode(5) is 5.
     */
    public static int hashInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    /**
     * Same combining step, but the color comes last, after the accumulator and the multiplier.
     */
    public static int hashColor(int i, int i2, long j) {
        return (Color.hashCode_impl(j) + i) * i2;
    }

    /**
     * Resets the cached horizontal position on the first selection but measures the text of the
     * second, so two different selections may be passed.
     */
    public static int resetCacheAndLength(TextFieldPreparedSelection textFieldPreparedSelection, TextFieldPreparedSelection textFieldPreparedSelection2) {
        textFieldPreparedSelection.textPreparedSelectionState.resetCachedX();
        return textFieldPreparedSelection2.text.length();
    }

    public static int hashList(List list, int i, int i2) {
        return (list.hashCode() + i) * i2;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hashBoolean(0, 31, true) gives 1231
     * * 31 = 38161.
     */
    public static int hashBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * Reads the theme's primary color inside a replace group keyed by i, opening and closing the
     * group around the lookup.
     */
    public static long primaryColor(Composer composer, int i, MaterialTheme materialTheme, Composer composer2, int i2) {
        composer.startReplaceGroup(i);
        long primary_0d7_KjU = materialTheme.getColorScheme(composer2, i2).getPrimary_0d7_KjU();
        composer.endReplaceGroup();
        return primary_0d7_KjU;
    }

    /**
     * Records the Dp as a boxed property under str, then returns the inspector's property sequence
     * so the caller can add the next one.
     */
    public static ValueElementSequence addDpProperty(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    public static ValueElementSequence addBooleanProperty(boolean z, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, z);
        return inspectorInfo.getProperties();
    }

    public static int hashColorProvider(ColorProvider colorProvider, int i, int i2) {
        return (colorProvider.hashCode() + i) * i2;
    }

    /**
     * Applies the measure policy and the resolved composition locals to the node being built, and
     * returns the composite-key-hash setter for the caller to apply next.
     */
    public static Function2 setNodeComposition(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /**
     * Produces str + i + str2 + i2; for example (3, 7, "a=", ",b=") gives "a=3,b=7".
     */
    public static String joinIntsAndStrings(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String joinIntAndStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    /**
     * Appends to the caller's builder, so sb is changed as well as turned into the returned
     * string.
     */
    public static String appendLongAndString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String joinStringIntChar(String str, int i, char c) {
        return new StringBuilder(str).append(i).append(c).toString();
    }

    public static String appendFloatChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending.
     */
    public static StringBuilder buildIntSequence(int i, int i2, String str, String str2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static void appendDpAndString(float f, StringBuilder sb, String str) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }

    /**
     * Stores i as the composer's remembered value, then applies the content to the current node
     * with i2 boxed as its value.
     */
    public static void rememberAndApply(int i, Composer composer, int i2, Function2 composableContent) {
        composer.updateRememberedValue(Integer.valueOf(i));
        composer.apply(Integer.valueOf(i2), composableContent);
    }

    public static void putTwoInts(int i, KeyValueMap map, String str, int i2, String str2) {
        map.put(str, Integer.valueOf(i));
        map.put(str2, Integer.valueOf(i2));
    }

    public static void appendColorAndString(long j, String str, StringBuilder sb) {
        sb.append(Color.toString_impl(j));
        sb.append(str);
    }

    /**
     * Restores the canvas's saved state before resizing the draw context.
     */
    public static void restoreCanvasAndSetSize(DrawContext drawContext, long j) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(j);
    }

    /**
     * After setting the modifier, opens a replace group keyed by i that the caller must close.
     */
    public static void setNodeModifier(ComposeUiNode.Companion companion, Composer composer, Modifier modifier, Composer composer2, int i) {
        Updater.set_impl_2(composer, modifier, companion.getSetModifier());
        composer2.startReplaceGroup(i);
    }
}
