package app.ui.settings

/** Where a guided animation is: not started, running, or finished. */
enum class AnimationStatus { IDLE, RUNNING, DONE }
