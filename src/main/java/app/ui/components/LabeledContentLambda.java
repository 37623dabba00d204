/*
 * Restart lambda for two composables that take the same shape of arguments: a String, two
 * booleans, two untyped values and a changed mask. With classId 0 it calls AnimatedSubmitContent
 * and treats both untyped values as Strings. With any other classId it calls mealTypeButton and
 * treats them as a Function0 callback and a Modifier.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.food.FoodPhotoRecognizeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContentLambda implements Function2 {
    public final int classId;
    public final String $text;
    public final boolean $visible;
    public final boolean $isTranslatable;
    /**
     * Cast to String when classId is 0 and to Function0 for any other value.
     */
    public final Object $enabled;
    /**
     * Cast to String when classId is 0 and to Modifier for any other value.
     */
    public final Object $reducedMotion;
    public final int $$changed;

    /**
     * The sixth parameter is the changed mask and the seventh is classId.
     */
    public LabeledContentLambda(String str, boolean z9, boolean z10, Object obj, Object obj2, int i, int i7) {
        this.classId = i7;
        this.$text = str;
        this.$visible = z9;
        this.$isTranslatable = z10;
        this.$enabled = obj;
        this.$reducedMotion = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                String str = (String) this.$enabled;
                String str2 = (String) this.$reducedMotion;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Default mask 0 means all five values are used as given, and bit 0 ORed into the
                // stored mask forces the body to run.
                MotionComponentsKt.AnimatedSubmitContent(this.$text, this.$visible, this.$isTranslatable, str, str2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.$enabled;
                Modifier modifier = (Modifier) this.$reducedMotion;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                FoodPhotoRecognizeScreenKt.mealTypeButton(this.$text, this.$visible, this.$isTranslatable, function0, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
