package app.ui.settings

import com.prirozo.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

// Loads the meal and symptom log counts of the signed-in user; does nothing without a user.
suspend fun SettingsViewModel.load_logCount() {
    // Only the first emitted user id is read, so a later sign-in needs another call.
    val uid = auth.userIdFlow.first() ?: return
    val mealCount = mealLogDao.countAll(uid)
    _mealLogCount.value = mealCount
    val symptomCount = dormeToDao.countAll(uid)
    _dormeToCount.value = symptomCount
}
