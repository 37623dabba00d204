/*
 * Spreads a three-string triple, in order, into DigestStatCell along with the tile modifier.
 */
package app.ui.today

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StatRow(row: Triple<String, String, String>, tileModifier: Modifier) {
    DigestStatCell(row.first, row.second, row.third, tileModifier)
}
