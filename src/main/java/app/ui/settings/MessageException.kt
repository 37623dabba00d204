/*
 * Defines an exception that only passes a message string to its Exception base.
 */
package app.ui.settings

class MessageException(message: String) : Exception(message)
