/*
 * Suspend block that passes runGuarded a SymptomChartTask built from the label and value, for the
 * given session.
 */
package app.ui.challenge

import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.SymptomChartTask
import com.prirozo.app.ui.challenge.ChallengeViewModel
import session.UserSession

class ChallengeRecordSubmitLambda(
    val viewModel: ChallengeViewModel,
    val label: String,
    val value: Int,
    val session: UserSession,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = viewModel.repo
        // The cast throws ClassCastException at run time if the task is not that function type.
        repository.runGuarded(session, SymptomChartTask(label, value, 0) as (MutablePreferences) -> Unit)
    }
}
