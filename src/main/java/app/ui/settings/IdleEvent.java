package app.ui.settings;

/**
 * Stateless event with one shared instance; compare against INSTANCE.
 */
public final class IdleEvent extends SettingsEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
