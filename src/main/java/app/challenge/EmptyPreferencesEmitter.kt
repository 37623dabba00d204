/*
 * Emits exactly one empty Preferences to the given collector, so every key reads as absent.
 */
package app.challenge

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

/** 向收集者发出一份空的 Preferences。 */
class EmptyPreferencesEmitter : suspend (FlowCollector<Preferences>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>) {
        collector.emit(emptyPreferences())
    }
}
