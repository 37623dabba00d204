package app.ui.membership

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * Colours and fonts of the member screens (the success screen's night-violet ground with gold
 * accents): primary is the ground, secondary the title and button, tertiary and quaternary the
 * light and muted text, quinary the gold, senary to nonary the cards, borders and badges on the
 * ground. Java reads the colours through the getters, as packed longs.
 */
object PaywallStyle {
    val primaryColor = Color(0xFF1E1633)
    val secondaryColor = Color(0xFFF6E7C1)
    val tertiaryColor = Color(0xFFE9E2F5)
    val tertiary = tertiaryColor
    val quaternaryColor = Color(0xFFB9AECF)
    val quinaryColor = Color(0xFFE3B85C)
    val senaryColor = Color(0xFF2A2045)
    val septenaryColor = Color(0xFF43386A)
    val octonaryColor = Color(0xFF3A2E5C)
    val nonaryColor = Color(0xFF2F2550)
    val primaryFontFamily: FontFamily = FontFamily.Serif
    val secondaryFontFamily: FontFamily = FontFamily.SansSerif
}
