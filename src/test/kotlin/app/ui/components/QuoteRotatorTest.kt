/*
 * Draws 60 quotes from the shared QuoteRotator and checks that every run of 13 consecutive picks
 * holds 13 distinct quotes, so no quote returns within the twelve picks after it. On failure, the
 * window itself is the message.
 */
package app.ui.components

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pull-to-cheer quote never comes back within the last twelve shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuoteRotatorTest {
    @Test
    fun noQuoteRepeatsWithinTwelvePicks() {
        val picks = List(60) { QuoteRotator.INSTANCE.nextQuote() }
        picks.windowed(13).forEach { window -> assertEquals(window.toString(), 13, window.toSet().size) }
    }
}
