package app.ui.settings

/** The base of a screen's UI states, as UiErrorState extends it. */
abstract class UiBaseState
