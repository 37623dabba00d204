/*
 * Checks J8's wrong-password path for DeleteAccountViewModel. setUp registers an account, adds one
 * meal log keyed by the user's id, and builds the view model on that same database. The test then
 * asks for deletion with a wrong password and expects the server's message, the stored session and
 * the meal log to remain.
 */
package com.prirozo.app.ui.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.DeleteAccountState

/** J8's error path: a wrong password keeps the account, its session and its local records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun setUp(email: String): Pair<SettingsStub, DeleteAccountViewModel> {
        val s = SettingsStub(stub)
        s.register(email, "secret1")
        // The same database handle goes to the view model, so the later lookup through vm.database
        // sees the row inserted here.
        val db = AppModule.provideAppDatabase(context)
        val userId = runBlocking { s.auth.getStoredSession()!!.userId }
        // The id embeds the user id, so the later getById finds this user's row.
        runBlocking { db.mealLogDao().insert(MealLogEntity(id = "m-$userId", userId = userId, date = 1L, mealType = "午餐", foodIds = "rice")) }
        val vm = DeleteAccountViewModel(
            s.api, s.auth, MembershipRepository(context, s.api, s.auth), ChallengeRepository(context, s.auth), db, context,
        )
        return s to vm
    }

    @Test
    fun wrongPasswordKeepsAccountAndData() {
        val (s, vm) = setUp("keep@example.com")
        val userId = runBlocking { s.auth.getStoredSession()!!.userId }
        vm.deleteAccount("wrong-1")
        // Waiting for either end state lets a wrongly accepted deletion end the wait too, so the
        // cast below then fails.
        s.awaitMain { vm.state.value is DeleteAccountState.Deleted || vm.state.value is DeleteAccountState.Error }
        // The server's message is shown, not its error code.
        assertEquals("Current password is wrong", (vm.state.value as DeleteAccountState.Error).message)
        runBlocking {
            assertNotNull(s.auth.getStoredSession())
            assertNotNull(vm.database.mealLogDao().getById("m-$userId"))
        }
    }
}
