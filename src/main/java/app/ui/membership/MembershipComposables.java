/*
 * Holds 23 shared composable lambdas as static fields. Each is built once, when the class
 * initializes, by wrapping a content function in composableLambdaInstance under a fixed key.
 * Callers reuse these instances instead of building a new lambda on each composition. The keys for
 * backIcon, autoRenewIcon, backIcon2 and securityIcon equal the keys their wrapped lambdas pass to
 * traceEventStart, which ties those trace events to these groups.
 */
package app.ui.membership;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MembershipComposables {
    /**
     * The second argument, false, makes the instance untracked, and every field here passes the
     * same value. The numeric key identifies the group, so every field has its own key.
     */
    public static final ComposableLambda paywallLambda01 = ComposableLambdaKt.composableLambdaInstance(-960450146, false, MealLogTopBarContent.lambda1Content);
    public static final ComposableLambda paywallLambda02 = ComposableLambdaKt.composableLambdaInstance(1963290231, false, AuthScreenComponents.lambda2Content);
    public static final ComposableLambda paywallLambda03 = ComposableLambdaKt.composableLambdaInstance(-797682033, false, MealLogTopBarContent.lambda3Content);
    public static final ComposableLambda paywallLambda04 = ComposableLambdaKt.composableLambdaInstance(-1613729263, false, MealLogTopBarContent.lambda4Content);
    public static final ComposableLambda paywallLambda05 = ComposableLambdaKt.composableLambdaInstance(-2069757098, false, AuthScreenComponents.lambda5Content);
    public static final ComposableLambda paywallLambda06 = ComposableLambdaKt.composableLambdaInstance(1817186583, false, AuthScreenComponents.lambda6Content);
    public static final ComposableLambda paywallLambda07 = ComposableLambdaKt.composableLambdaInstance(1902687877, false, AuthScreenComponents.lambda7Content);
    /**
     * Wraps AutoRenewTopBarBackIconLambda.INSTANCE under -109740380. The nearly identical back
     * icon in backIcon2 uses another key, so the two never share a group.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-109740380, false, AutoRenewTopBarBackIconLambda.INSTANCE);
    public static final ComposableLambda paywallLambda09 = ComposableLambdaKt.composableLambdaInstance(-29021417, false, MealLogTopBarContent.lambda9Content);
    /**
     * The blocks come from several holders: content fields of MealLogTopBarContent and
     * AuthScreenComponents, and singleton INSTANCE objects such as StatRow.
     */
    public static final ComposableLambda paywallLambda10 = ComposableLambdaKt.composableLambdaInstance(923995300, false, StatRow.INSTANCE);
    public static final ComposableLambda paywallLambda11 = ComposableLambdaKt.composableLambdaInstance(-1847593715, false, MealLogTopBarContent.lambda11Content);
    public static final ComposableLambda paywallLambda12 = ComposableLambdaKt.composableLambdaInstance(1292371424, false, MealLogTopBarContent.lambda12Content);
    public static final ComposableLambda paywallLambda13 = ComposableLambdaKt.composableLambdaInstance(-1270423193, false, SupportContactTextLambda.INSTANCE);
    /**
     * The key 1899439795 matches the one in the trace call of AutoRenewIconLambda. Changing either
     * one without the other breaks that match.
     */
    public static final ComposableLambda autoRenewIcon = ComposableLambdaKt.composableLambdaInstance(1899439795, false, AutoRenewIconLambda.INSTANCE);
    public static final ComposableLambda paywallLambda15 = ComposableLambdaKt.composableLambdaInstance(88596808, false, AuthScreenComponents.lambda15Content);
    /**
     * The key -1442699895 pairs this field with the trace event of AutoRenewBackIconLambda, just
     * as backIcon pairs with its own lambda.
     */
    public static final ComposableLambda backIcon2 = ComposableLambdaKt.composableLambdaInstance(-1442699895, false, AutoRenewBackIconLambda.INSTANCE);
    public static final ComposableLambda paywallLambda17 = ComposableLambdaKt.composableLambdaInstance(1374588159, false, MealLogTopBarContent.lambda17Content);
    public static final ComposableLambda paywallLambda18 = ComposableLambdaKt.composableLambdaInstance(1339676610, false, MealLogTopBarContent.lambda18Content);
    public static final ComposableLambda paywallLambda19 = ComposableLambdaKt.composableLambdaInstance(969672174, false, AutoRenewalNoticeRowLambda.INSTANCE);
    public static final ComposableLambda paywallLambda20 = ComposableLambdaKt.composableLambdaInstance(-1113927536, false, MealLogTopBarContent.lambda20Content);
    /**
     * The key -165021930 is the same number that SecurityIconLambda reports when its body starts
     * tracing.
     */
    public static final ComposableLambda securityIcon = ComposableLambdaKt.composableLambdaInstance(-165021930, false, SecurityIconLambda.INSTANCE);
    public static final ComposableLambda paywallLambda22 = ComposableLambdaKt.composableLambdaInstance(-130197993, false, AuthScreenComponents.lambda22Content);
    /**
     * Static fields initialize in declaration order. Loading this class therefore reads every
     * referenced INSTANCE or content field, which initializes their classes first.
     */
    public static final ComposableLambda paywallLambda23 = ComposableLambdaKt.composableLambdaInstance(-95374056, false, ColorBackgroundKt.INSTANCE);
}
