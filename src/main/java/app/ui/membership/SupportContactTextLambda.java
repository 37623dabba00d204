package app.ui.membership;

/** The auto-renewal page's pointer to support. */
public final class SupportContactTextLambda extends AuthScreenComponents {
    public static final SupportContactTextLambda INSTANCE = new SupportContactTextLambda();

    public SupportContactTextLambda() {
        super("联系客服");
    }
}
