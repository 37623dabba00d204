package app.ui.assessment

/** A tap on the assessment result screen: retry (start a new assessment) or close. */
typealias ResultAction = () -> Unit
