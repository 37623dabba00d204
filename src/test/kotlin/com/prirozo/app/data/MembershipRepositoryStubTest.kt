package com.prirozo.app.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipRepositoryStubTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Test
    fun memberOnlyWhenTheServerSaysSoAndOnlyForThatUser() = runBlocking {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        val membership = MembershipRepository(context, api, auth)
        suspend fun signUp(email: String): String {
            auth.sendEmailCode(email, "register").getOrThrow()
            return auth.registerEmail(email, stub.codeFor(email), null, "M", "secret1").getOrThrow().user.id
        }

        val paidUser = signUp("paid@example.com")
        membership.refresh(paidUser)
        assertFalse(membership.isMemberFlow.first())

        stub.setPaid(paidUser)
        membership.refresh(paidUser)
        assertTrue(membership.isMemberFlow.first())
        assertEquals("year", membership.planIdFlow.first())

        auth.logout().getOrThrow()
        signUp("free@example.com")
        assertFalse(membership.isMemberFlow.first())
    }
}
