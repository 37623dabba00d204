/*
 * Exposes three StateFlows for the gut-brain training screen: membership status, the ids of tracks
 * whose audio can be resolved, and the free-preview quota. It also forwards playback events to
 * content analytics. Each flow keeps its upstream alive until five seconds after the last
 * subscriber leaves. On creation it asks the audio repository to refresh its keys, and the new set
 * reaches the UI through keysFlow. The quota rule is written twice, once per gates emission and
 * once for the initial value, so the two copies must stay the same.
 */
package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.analytics.ContentAnalyticsRepository
import com.prirozo.app.data.repository.GutBrainAudioRepository
import com.prirozo.app.data.repository.GutBrainProgressRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GutBrainTrainingViewModel @Inject constructor(
    private val membershipRepo: MembershipRepository,
    private val audioRepo: GutBrainAudioRepository,
    val progressRepository: GutBrainProgressRepository,
    private val contentAnalytics: ContentAnalyticsRepository
) : ViewModel() {
    /**
     * Reads false until the membership flow first emits.
     */
    val isMember = membershipRepo.isMemberFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * 能 resolve 出音频的曲目 id 集合；null = 尚未取到。
     */
    val audioAvailableIds = audioRepo.keysFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * 免费试听曲目数：门控要求会员且额度非 0 时为该额度，否则不限（Int.MAX_VALUE）。
     * 免费额度只读 [MembershipRepository.gates]。
     */
    val freePreviewCount: StateFlow<Int> = membershipRepo.gatesFlow
        .map {
            // For example, requiresMember true with a quota of 3 gives 3, while requiresMember
            // false or a quota of 0 gives Int.MAX_VALUE, meaning no limit.
            if (it.gutBrainTrainingGate.requiresMember && it.gutBrainTrainingGate.freePreviewCount != 0) {
                it.gutBrainTrainingGate.freePreviewCount
            } else {
                Int.MAX_VALUE
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            membershipRepo.gatesFlow.value.gutBrainTrainingGate.let {
                // Computes the initial value from the gates already held, so subscribers see the
                // right quota before the first mapped emission.
                if (it.requiresMember && it.freePreviewCount != 0) it.freePreviewCount else Int.MAX_VALUE
            }
        )

    /**
     * The refresh is launched once per view model and is not awaited.
     */
    init {
        // The course lists which days have audio on the server.
        viewModelScope.launch { audioRepo.refreshAudioKeys() }
    }

    fun trackAudioComplete(id: String, title: String?) {
        // Always tagged with the "gbt" source and a value of 1.0f.
        contentAnalytics.trackContent("audio_complete", id, title, "gbt", 1.0f)
    }

    fun trackAudioPlay(id: String, title: String?) {
        contentAnalytics.trackAudioPlay(id, title, "gbt")
    }
}
