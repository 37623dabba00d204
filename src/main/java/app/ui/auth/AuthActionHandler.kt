/*
 * Packs two click actions into one function object, and the integer kind set by the constructor
 * picks which one runs. The form constructor stores the auth view model with the form's states,
 * and the audio constructor stores the player, the token model, an open flag and two index states
 * in the same generic fields. invoke casts those fields back to the types its branch expects. The
 * primary constructor is private, so each kind always comes with the values its branch casts to.
 */
package app.ui.auth

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prirozo.app.ui.auth.AuthViewModel
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel
import java.util.Locale

// kind 0: register form submit; kind 1: audio selection
internal class AuthActionHandler private constructor(
    private val kind: Int,
    private val condition: Boolean,
    private val payload: Any?,
    private val toggleState: MutableState<Boolean>,
    private val uiStateOrPlayer: Any,
    private val codeStateOrTokenModel: Any,
    private val emailOrOpenState: MutableState<*>,
    private val passwordOrFirstIndex: MutableState<*>,
    private val inviteOrSecondIndex: MutableState<*>,
) : () -> Unit {

    /**
     * Audio selection: condition blocks the selection, and selection is stored as payload.
     */
    constructor(
        condition: Boolean,
        selection: Pair<Int, Int>?,
        toggleState: MutableState<Boolean>,
        player: AudioPlayerViewModel,
        tokenViewModel: GBTAudioTokenViewModel,
        openState: MutableState<Boolean>,
        firstIndex: MutableIntState,
        secondIndex: MutableIntState,
    ) : this(1, condition, selection, toggleState, player, tokenViewModel, openState, firstIndex, secondIndex)

    /**
     * Form submit: canSubmit becomes condition and attemptedState becomes the toggle.
     */
    constructor(
        canSubmit: Boolean,
        viewModel: AuthViewModel,
        uiState: State<AuthUiState>,
        attemptedState: MutableState<Boolean>,
        emailState: MutableState<String>,
        codeState: MutableState<String>,
        passwordState: MutableState<String>,
        inviteCodeState: MutableState<String>,
    ) : this(0, canSubmit, viewModel, attemptedState, uiState, codeState, emailState, passwordState, inviteCodeState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val uiState = this.uiStateOrPlayer as State<AuthUiState>
                // While a request is loading the tap does nothing, and the attempt flag is left
                // unchanged too.
                if (!uiState.value.isLoading) {
                    // When the form can't be submitted, only the attempt flag is set and the view
                    // model is never called.
                    if (!this.condition) {
                        this.toggleState.value = true
                    } else {
                        this.toggleState.value = false
                        val email = (this.emailOrOpenState.value as String).trim().lowercase(Locale.ROOT)
                        val localPart = email.substringBefore("@")
                        val displayName = if (localPart.isBlank()) null else localPart
                        val code = ((this.codeStateOrTokenModel as MutableState<*>).value as String).trim()
                        // The password is passed exactly as typed, without trimming.
                        val password = this.passwordOrFirstIndex.value as String
                        // The invite code is trimmed and uppercased, and a blank code is sent as
                        // null.
                        val inviteCode = (this.inviteOrSecondIndex.value as String).trim().uppercase(Locale.ROOT)
                        (this.payload as AuthViewModel).registerEmail(
                            email,
                            code,
                            password,
                            displayName,
                            if (inviteCode.isBlank()) null else inviteCode,
                        )
                    }
                }
            }
            else -> {
                // When the condition holds, the toggle is raised and the selection is ignored.
                if (this.condition) {
                    this.toggleState.value = true
                } else {
                    val selection = this.payload as Pair<Int, Int>?
                    if (selection != null) {
                        val first = selection.first
                        val second = selection.second
                        val player = this.uiStateOrPlayer as AudioPlayerViewModel
                        val tokenViewModel = this.codeStateOrTokenModel as GBTAudioTokenViewModel
                        val openState = this.emailOrOpenState as MutableState<Boolean>
                        // The player is reset and the token cleared before the open flag and the
                        // two indices are set.
                        player.reset()
                        tokenViewModel.clearToken()
                        openState.value = true
                        (this.passwordOrFirstIndex as MutableIntState).intValue = first
                        (this.inviteOrSecondIndex as MutableIntState).intValue = second
                    }
                }
            }
        }
    }
}
