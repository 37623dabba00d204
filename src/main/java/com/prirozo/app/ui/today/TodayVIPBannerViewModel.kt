/*
 * Exposes whether the Today screen's VIP banner should show by mirroring membershipRepo.cycleFlow
 * as a StateFlow that starts at false, and hands dismissal off to VipBannerCoroutine.
 */
package com.prirozo.app.ui.today

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.ui.today.VipBannerCoroutine
import kotlinx.coroutines.launch

/**
 * 「今日」页 VIP 推广 banner 状态。
 */
@HiltViewModel
class TodayVIPBannerViewModel @Inject constructor(
    val membershipRepo: MembershipRepository,
) : ViewModel() {

    /** 是否显示 banner。 */
    val shouldShow: StateFlow<Boolean> = membershipRepo.cycleFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        false,
    )

    fun dismiss() {
        // The work runs in viewModelScope, so it is cancelled when this view model is cleared;
        // VipBannerCoroutine receives the view model itself and with it membershipRepo.
        viewModelScope.launch { VipBannerCoroutine(this@TodayVIPBannerViewModel).run() }
    }
}
