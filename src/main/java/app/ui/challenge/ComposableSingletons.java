/*
 * Creates shared composable lambdas once, in the static initializer, and keeps each in a static
 * final field so every use refers to the same instance. Each field wraps a body with
 * ComposableLambdaKt.composableLambdaInstance, passing a fixed integer key and false for the
 * tracked flag. The first four bodies are written inline and call a composable or a lambda object
 * with a receiver scope. The rest reuse existing function objects from ArticleFooterItem,
 * ArticleDetailsItem or singleton classes. Fields are assigned in declaration order during class
 * initialization, so reading any field first initializes every class these bodies reference.
 */
package app.ui.challenge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The number in each field name matches its position in the initializer below. A renamed or
     * reordered field must keep its own key and body together.
     */
    public static final ComposableLambda lambda01;
    public static final ComposableLambda lambda02;
    public static final ComposableLambda lambda03;
    public static final ComposableLambda lambda04;
    public static final ComposableLambda lambda05;
    public static final ComposableLambda lambda06;
    public static final ComposableLambda lambda07;
    public static final ComposableLambda lambda08;
    public static final ComposableLambda lambda09;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda16;
    public static final ComposableLambda lambda17;
    public static final ComposableLambda lambda18;
    public static final ComposableLambda lambda19;
    public static final ComposableLambda lambda20;
    public static final ComposableLambda lambda21;
    public static final ComposableLambda lambda22;
    public static final ComposableLambda lambda23;
    public static final ComposableLambda lambda24;
    public static final ComposableLambda lambda25;
    public static final ComposableLambda lambda26;
    public static final ComposableLambda lambda27;
    public static final ComposableLambda lambda28;
    public static final ComposableLambda lambda29;
    public static final ComposableLambda lambda30;
    public static final ComposableLambda lambda31;
    public static final ComposableLambda lambda32;
    public static final ComposableLambda lambda33;
    public static final ComposableLambda lambda34;
    public static final ComposableLambda lambda35;
    public static final ComposableLambda lambda36;
    public static final ComposableLambda lambda37;
    public static final ComposableLambda lambda38;
    public static final ComposableLambda lambda39;

    static {
        // The inline bodies take scope, composer and changed but ignore the incoming changed flags
        // and pass 0 to the callee, so the callee gets no change information from this wrapper.
        lambda01 = ComposableLambdaKt.composableLambdaInstance(1253838853, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ChallengeHeaderItemKt.ChallengeHeaderItem(scope, composer, 0); return kotlin.Unit.INSTANCE; });
        // Unlike its neighbours, this body is typed with ColumnScope rather than LazyItemScope, so
        // it can only be invoked where a column receiver is supplied.
        lambda02 = ComposableLambdaKt.composableLambdaInstance(-622642577, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ChallengeEmptyStateContentKt.ChallengeEmptyStateContent(scope, composer, 0); return kotlin.Unit.INSTANCE; });
        lambda03 = ComposableLambdaKt.composableLambdaInstance(1501480445, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ChallengeCardItemContentKt.ChallengeCardItemContent(scope, composer, 0); return kotlin.Unit.INSTANCE; });
        // Delegates to the ChallengeGroupLambda singleton instead of calling a composable function
        // directly, still passing 0 as the changed value.
        lambda04 = ComposableLambdaKt.composableLambdaInstance(460752966, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { ChallengeGroupLambda.INSTANCE.invoke(scope, composer, 0); return kotlin.Unit.INSTANCE; });
        // From here on each body is an existing function object. Each key must stay paired with
        // its body, since Compose uses the key to identify the group across recompositions.
        lambda05 = ComposableLambdaKt.composableLambdaInstance(1207315, false, ArticleFooterItem.content01);
        lambda06 = ComposableLambdaKt.composableLambdaInstance(-793386114, false, ArticleFooterItem.content02);
        lambda07 = ComposableLambdaKt.composableLambdaInstance(1522402289, false, ArticleFooterItem.content03);
        lambda08 = ComposableLambdaKt.composableLambdaInstance(1201818620, false, ArticleFooterItem.content04);
        lambda09 = ComposableLambdaKt.composableLambdaInstance(-939999961, false, ArticleFooterItem.content05);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(954333925, false, ArticleFooterItem.content06);
        // ArticleDetailsItem and ArticleFooterItem contents are interleaved, and each contentNN
        // appears exactly once in this block.
        lambda11 = ComposableLambdaKt.composableLambdaInstance(1900517568, false, ArticleDetailsItem.content01);
        lambda12 = ComposableLambdaKt.composableLambdaInstance(-1447282785, false, ArticleDetailsItem.content02);
        lambda13 = ComposableLambdaKt.composableLambdaInstance(-1958147426, false, ArticleFooterItem.content07);
        lambda14 = ComposableLambdaKt.composableLambdaInstance(1725550812, false, ArticleFooterItem.content08);
        lambda15 = ComposableLambdaKt.composableLambdaInstance(474964983, false, ArticleDetailsItem.content03);
        lambda16 = ComposableLambdaKt.composableLambdaInstance(752713603, false, ArticleFooterItem.content09);
        lambda17 = ComposableLambdaKt.composableLambdaInstance(-522210043, false, ArticleFooterItem.content10);
        lambda18 = ComposableLambdaKt.composableLambdaInstance(-1621948598, false, ArticleDetailsItem.content04);
        lambda19 = ComposableLambdaKt.composableLambdaInstance(-163962081, false, ArticleFooterItem.content11);
        lambda20 = ComposableLambdaKt.composableLambdaInstance(-775231139, false, ArticleFooterItem.content12);
        lambda21 = ComposableLambdaKt.composableLambdaInstance(-2025816968, false, ArticleDetailsItem.content05);
        lambda22 = ComposableLambdaKt.composableLambdaInstance(1963515799, false, ArticleDetailsItem.content06);
        lambda23 = ComposableLambdaKt.composableLambdaInstance(-461612268, false, ArticleFooterItem.content13);
        lambda24 = ComposableLambdaKt.composableLambdaInstance(-1182531690, false, ArticleFooterItem.content14);
        lambda25 = ComposableLambdaKt.composableLambdaInstance(-1916098725, false, ArticleDetailsItem.content07);
        lambda26 = ComposableLambdaKt.composableLambdaInstance(-1258832261, false, ArticleFooterItem.content15);
        lambda27 = ComposableLambdaKt.composableLambdaInstance(-1867681247, false, ArticleFooterItem.content16);
        lambda28 = ComposableLambdaKt.composableLambdaInstance(-1895501032, false, ArticleFooterItem.content17);
        lambda29 = ComposableLambdaKt.composableLambdaInstance(361657879, false, ArticleDetailsItem.content08);
        lambda30 = ComposableLambdaKt.composableLambdaInstance(1508990797, false, ArticleFooterItem.content18);
        lambda31 = ComposableLambdaKt.composableLambdaInstance(519556025, false, ArticleDetailsItem.content09);
        lambda32 = ComposableLambdaKt.composableLambdaInstance(-122011221, false, PurchaseStatus.INSTANCE);
        lambda33 = ComposableLambdaKt.composableLambdaInstance(-455254126, false, ArticleFooterItem.content19);
        lambda34 = ComposableLambdaKt.composableLambdaInstance(-862011226, false, ArticleFooterItem.content20);
        lambda35 = ComposableLambdaKt.composableLambdaInstance(1506986622, false, ArticleFooterItem.content21);
        lambda36 = ComposableLambdaKt.composableLambdaInstance(-1451202974, false, ArticleFooterItem.content22);
        lambda37 = ComposableLambdaKt.composableLambdaInstance(1487727355, false, ReplaceTestFoodLabel.INSTANCE);
        // This key is the same one EmptyBucketLabel passes to traceEventStart, and its trace text
        // names lambda-38, which ties that singleton to this field.
        lambda38 = ComposableLambdaKt.composableLambdaInstance(-1849464988, false, EmptyBucketLabel.INSTANCE);
        lambda39 = ComposableLambdaKt.composableLambdaInstance(1907116296, false, FodmapInfoLambda.INSTANCE);
    }
}
