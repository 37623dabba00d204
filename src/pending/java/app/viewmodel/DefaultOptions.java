package app.viewmodel;

/**
 * A single shared instance; the class adds no members to the interface.
 */
public final class DefaultOptions implements f0.b_2 {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
