/*
 * Abstract SettingsEvent subtype that adds no fields or methods of its own.
 */
package app.ui.settings;

public abstract class SettingsEventE extends SettingsEvent {
}
