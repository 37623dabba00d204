/*
 * Exposes the repository's membership flow as a StateFlow in the ViewModel's scope. It starts as
 * false, collects upstream only while observed, and keeps the upstream running for 5 seconds after
 * the last collector leaves.
 */
package com.prirozo.app.ui.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MembershipGateViewModel @Inject constructor(
    membershipRepository: MembershipRepository
) : ViewModel() {
    val isMember: StateFlow<Boolean> = membershipRepository.isMemberFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
}
