/*
 * Renders a full-width outlined button between two spacers, with its label drawn by a shared
 * composable lambda and clicks passed straight to the caller's callback.
 */
package app.ui.assessment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Full-width outlined button item whose label comes from the shared retry button content
 * (AssessmentResultLambdas.resultLambda8).
 */
class ActionButtonItem(
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The 4 dp gap above and the 16 dp gap below put the button nearer the content before it.
        Spacer(modifier = Modifier.height(4.dp))
        // A 24 dp corner radius is half the 48 dp height, so both ends come out fully round.
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(24.dp),
            content = { AssessmentResultLambdas.resultLambda8.invoke(this, currentComposer, 0) },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
