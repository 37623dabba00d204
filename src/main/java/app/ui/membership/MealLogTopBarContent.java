/*
 * Holds fixed button labels as Compose row-content lambdas. Each instance stores one label; when
 * invoked with a row scope, a composer and changed flags, it localizes the label and draws it as a
 * Material3 Text. The static instances are created once at class load and reused on every
 * composition. Subclasses such as ColorBackgroundKt pass their label through the same constructor.
 */
package app.ui.membership;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.i18n.Localizer;
import kotlin.Unit;

/**
 * The membership screens' stateless button labels that MembershipComposables, MembershipLambdas and
 * RenewalReminderLambdas wrap once (row content: scope, composer, changed flags); each is the word
 * for what its button does.
 */
public class MealLogTopBarContent implements kotlin.jvm.functions.Function3 {
    // The auto-renewal page (MembershipComposables).
    public static final MealLogTopBarContent lambda1Content = new MealLogTopBarContent("知道了");
    public static final MealLogTopBarContent lambda3Content = new MealLogTopBarContent("签约连续包月");
    public static final MealLogTopBarContent lambda4Content = new MealLogTopBarContent("取消");
    public static final MealLogTopBarContent lambda9Content = new MealLogTopBarContent("取消自动续费");
    public static final MealLogTopBarContent lambda11Content = new MealLogTopBarContent("打开微信");
    public static final MealLogTopBarContent lambda12Content = new MealLogTopBarContent("在微信中完成签约");
    public static final MealLogTopBarContent lambda17Content = new MealLogTopBarContent("开通自动续费");
    public static final MealLogTopBarContent lambda18Content = new MealLogTopBarContent("关闭自动续费");
    public static final MealLogTopBarContent lambda20Content = new MealLogTopBarContent("手机订阅");
    // The paywall (MembershipLambdas).
    public static final MealLogTopBarContent membershipLambda1 = new MealLogTopBarContent("重试");
    public static final MealLogTopBarContent membershipLambda3 = new MealLogTopBarContent("确定");
    public static final MealLogTopBarContent membershipLambda6 = new MealLogTopBarContent("取消");
    public static final MealLogTopBarContent membershipLambda8 = new MealLogTopBarContent("确定");
    public static final MealLogTopBarContent membershipLambda12 = new MealLogTopBarContent("取消");
    public static final MealLogTopBarContent membershipLambda13 = new MealLogTopBarContent("确定");
    // The renewal reminder (RenewalReminderLambdas).
    public static final MealLogTopBarContent renewalReminderLambda2 = new MealLogTopBarContent("续费");
    public static final MealLogTopBarContent renewalReminderLambda5 = new MealLogTopBarContent("取消");

    /**
     * This is the untranslated key: invoke passes it to Localizer.localize on every draw instead
     * of storing translated text.
     */
    public final String label;

    public MealLogTopBarContent(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        // The arguments are cast unchecked, so a caller passing anything but a Composer and a
        // Number gets a ClassCastException. The scope argument is never read.
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // The Text is skipped only when the flags masked with 17 equal exactly 16 and the composer
        // allows skipping. Flags of 16 on a skipping composer jump to the group end, while flags
        // of 17 or 0, or a non-skipping composer, redraw the Text.
        if ((flags & 17) != 16 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(Localizer.localize(this.label), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
