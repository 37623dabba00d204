package app.window

/**
 * Bar colours for the system bars controllers: [lightScrim] when contrast is not enforced,
 * [darkScrim] when it is.
 */
class SystemBarStyle(val lightScrim: Int, val darkScrim: Int)
