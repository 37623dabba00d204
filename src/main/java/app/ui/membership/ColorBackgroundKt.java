package app.ui.membership;

/** The WeChat agreement dialog's acknowledging button label. */
public final class ColorBackgroundKt extends MealLogTopBarContent {
    public static final ColorBackgroundKt INSTANCE = new ColorBackgroundKt();

    public ColorBackgroundKt() {
        super("我已知晓");
    }
}
