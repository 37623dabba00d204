/*
 * Binds model, sourceId and scene up front so invoking forwards them to fetchTokenSuspend.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.GBTAudioTokenViewModel

class FetchTokenCoroutine(private val model: GBTAudioTokenViewModel, private val sourceId: String, private val scene: String) {
    suspend operator fun invoke() { model.fetchTokenSuspend(sourceId, scene) }
}
