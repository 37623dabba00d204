/*
 * Forwards every link click to the supplied action; variant never changes behaviour, since all
 * branches call it.
 */
package app.ui.auth

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkClickListener(private val variant: Int,
                        private val action: () -> Unit) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        when (variant) {
            0 -> action()
            1 -> action()
            else -> action()
        }
    }
}
