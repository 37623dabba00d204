/*
 * Renders one lazy-list card for a ReadyState and picks its body from the variant: 0 shows the
 * invite card content, and any other value shows the referrals content. Both cards use the same
 * medium shape and low surface container colour.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class InviteCardsItem(
    private val owner: ReadyState,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the content lambda differs between the branches, so a new variant number without
        // its own branch falls into the referrals card.
        when (variant) {
            0 -> Card(
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                ),
                content = { InviteCardContent(owner) },
            )
            else -> Card(
                shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                ),
                content = { InviteReferralsContent(owner) },
            )
        }
    }
}
