package app.ui.auth

/** Where RegisterAction goes after asking for a registration code. */
enum class ArticleDetailComposables { REGISTER, LOGIN, ERROR }
