package app.ui.settings

/** The base of the settings screen's events (IdleEvent and the SettingsEvent subtypes). */
abstract class SettingsEvent
