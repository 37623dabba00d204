/*
 * Clears the session user's records from four DAOs of the model's database in one suspending call.
 */
package app.ui.settings

import auth.UserSession
import com.prirozo.app.ui.settings.DeleteAccountViewModel

class DeleteUserDataJob(private val model: DeleteAccountViewModel, private val session: UserSession) {
    /**
     * The deletes run one after another, so if one throws, the ones after it never run.
     */
    suspend operator fun invoke() {
        model.database.mealLogDao().deleteAllForUser(session.userId)
        model.database.dormeToDao().deleteAllForUser(session.userId)
        model.database.bowelLogDao().deleteAllForUser(session.userId)
        model.database.assessmentDao().deleteAllForUser(session.userId)
    }
}
