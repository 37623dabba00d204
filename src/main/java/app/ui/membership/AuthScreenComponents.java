/*
 * Each instance is a Function2 that takes the Composer and an integer of change flags. It draws
 * its fixed text through Localizer as a Material3 Text with default styling. The static fields are
 * shared instances made once when the class loads, and subclasses pass their own text to the
 * constructor.
 */
package app.ui.membership;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.i18n.Localizer;
import kotlin.Unit;

/**
 * The membership screens' stateless titles and texts that MembershipComposables and
 * MembershipLambdas wrap once.
 */
public class AuthScreenComponents implements kotlin.jvm.functions.Function2 {
    // The auto-renewal page (MembershipComposables).
    public static final AuthScreenComponents lambda2Content = new AuthScreenComponents("提示");
    public static final AuthScreenComponents lambda5Content = new AuthScreenComponents("自动续费说明");
    public static final AuthScreenComponents lambda6Content = new AuthScreenComponents("即将前往微信完成签约，支付完成后示例应用会自动开通自动续费并补发本期权益。");
    public static final AuthScreenComponents lambda7Content = new AuthScreenComponents("自动续费管理");
    public static final AuthScreenComponents lambda15Content = new AuthScreenComponents("自动续费状态");
    public static final AuthScreenComponents lambda22Content = new AuthScreenComponents("微信连续包月说明");
    // The paywall (MembershipLambdas).
    public static final AuthScreenComponents membershipLambda2 = new AuthScreenComponents("会员中心");
    public static final AuthScreenComponents membershipLambda4 = new AuthScreenComponents("未开通会员");
    public static final AuthScreenComponents membershipLambda5 = new AuthScreenComponents("支付方式");
    public static final AuthScreenComponents membershipLambda7 = new AuthScreenComponents("常见问题");

    public final String text;

    public AuthScreenComponents(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and the composer is skipping, drawing is skipped.
        // Flags 2 while skipping leave the previous text in place, while flags 0 always draw.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            TextKt.Text__4IGK_g(Localizer.localize(this.text), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        // Function2 must return an object, so the method returns Unit.
        return Unit.INSTANCE;
    }
}
