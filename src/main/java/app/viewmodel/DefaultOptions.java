/*
 * Singleton key object naming one entry in a lifecycle CreationExtras.
 */
package app.viewmodel;

public final class DefaultOptions implements androidx.lifecycle.viewmodel.CreationExtras.Key {
    public static final DefaultOptions INSTANCE = new DefaultOptions();
}
