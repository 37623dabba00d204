package app.ui.membership;

/** The auto-renewal page's note that the renewal can also be closed in WeChat Pay. */
public final class StatRow extends AuthScreenComponents {
    public static final StatRow INSTANCE = new StatRow();

    public StatRow() {
        super("也可在微信支付设置中关闭");
    }
}
