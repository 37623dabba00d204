/*
 * Plain value pair holding one question and its answer text.
 */
package app.ui.membership

data class FaqItem(val question: String, val answer: String)
