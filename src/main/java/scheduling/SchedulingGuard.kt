package scheduling

import android.content.Context
import androidx.core.os.UserManagerCompat

/** Whether reminder work may be touched from this context: WorkManager's storage opens only once the user has unlocked the device. */
object SchedulingGuard {
    fun isAllowed(context: Context): Boolean = UserManagerCompat.isUserUnlocked(context)
}
