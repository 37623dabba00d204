package app.ui.membership;

/** The auto-renewal page's notice of what auto-renewal does. */
public final class AutoRenewalNoticeRowLambda extends AuthScreenComponents {
    public static final AutoRenewalNoticeRowLambda INSTANCE = new AutoRenewalNoticeRowLambda();

    public AutoRenewalNoticeRowLambda() {
        super("开通后可到期自动续费，关闭后保留当前到期时间");
    }
}
