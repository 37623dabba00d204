/*
 * Builds a two-step sign-in screen in Jetpack Compose: an email step that checks the address, then
 * a password step that signs in, plus a consent dialog that can hold back an action until the user
 * confirms. LoginScreen keeps each form value in its own remembered MutableState. It passes those
 * holders, not their values, to submitLogin and runOrConfirm, so they read and write the same
 * state the UI draws from. The view model's state flow drives navigation once it reports success.
 * Its errors become a banner message that clears itself after three seconds.
 */
@file:JvmName("LoginScreenKt")

package app.ui.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.i18n.Localizer
import androidx.compose.material3.MaterialTheme
import com.prirozo.app.ui.auth.AuthViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The returned screen reads model.state each time it recomposes and picks one of two forms from
 * isEmailLoginMode, which starts true, so the email step always comes first. All values live in
 * remember, not rememberSaveable, so they last only while this screen stays in composition.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToRegister: (String, Boolean) -> Unit,
    onNavigateToForgotPassword: () -> Unit,
    onOpenTerms: () -> Unit,
    onOpenPrivacy: () -> Unit,
    model: AuthViewModel = hiltViewModel(),
) {
    // The State object is kept apart from the delegated value because the helper objects below
    // take the holder and read it later, when they run.
    val uiState = model.state.collectAsState()
    val state by uiState
    val palette = rememberAuthColors()

    var emailFocused by remember { mutableStateOf(false) }
    // Each value is held twice: the holder goes to helpers that write it from outside this
    // function, and the delegate gives plain reads and writes here.
    val consentGivenState = remember { mutableStateOf(false) }
    var consentGiven by consentGivenState
    val consentDialogVisibleState = remember { mutableStateOf(false) }
    var consentDialogVisible by consentDialogVisibleState
    // Holds at most one action waiting for consent; a new call to runOrConfirm before confirmation
    // replaces it.
    val pendingConsentActionState = remember { mutableStateOf<(() -> Unit)?>(null) }
    var pendingConsentAction by pendingConsentActionState
    val emailState = remember { mutableStateOf("") }
    var email by emailState
    val isEmailLoginModeState = remember { mutableStateOf(true) }
    var isEmailLoginMode by isEmailLoginModeState
    // The normalized address that the last continueWithEmail result applied to; null means no
    // address has been checked yet.
    val prefilledForEmailState = remember { mutableStateOf<String?>(null) }
    var prefilledForEmail by prefilledForEmailState
    val passwordState = remember { mutableStateOf("") }
    var password by passwordState
    val showEmailFormatErrorState = remember { mutableStateOf(false) }
    var showEmailFormatError by showEmailFormatErrorState
    val isPasswordModeState = remember { mutableStateOf(false) }
    var isPasswordMode by isPasswordModeState
    val transientMessageState = remember { mutableStateOf<String?>(null) }
    var transientMessage by transientMessageState
    // Recomputed on every recomposition from the current field text, so the border, the error text
    // and submitLogin all see the same answer.
    val isEmailFormatValid = isValidEmail(email)
    val isEmailValid = if (isEmailLoginMode) {
        !state.isLoading
    } else {
        // At least 6 characters, the rule that register, reset and change password set.
        isEmailFormatValid && password.length >= 6 && !state.isLoading
    }

    // Keyed on both flags, so the effect runs again whenever either changes, but it navigates only
    // once success is true. Onboarding wins over the plain success route.
    LaunchedEffect(state.success, state.requiresOnboarding) {
        if (!state.success) {
            return@LaunchedEffect
        }
        if (state.requiresOnboarding) {
            onNavigateToOnboarding()
        } else {
            onLoginSuccess()
        }
    }

    // Runs again each time state.error changes. It receives the ui state holder, the model and the
    // transient message holder, so an error can be turned into a banner message.
    LaunchedEffect(state.error, AuthErrorCollector(uiState, model, transientMessageState, null) as suspend CoroutineScope.() -> Unit)

    // Setting a different message restarts this effect and cancels the pending delay. Each new
    // message therefore gets its own full 3000 ms before it is cleared.
    LaunchedEffect(transientMessage) {
        if (transientMessage == null) {
            return@LaunchedEffect
        }
        delay(3000)
        transientMessage = null
    }

    // The whole scrolling page as a local composable lambda; it is called once below with a plain
    // Modifier and zero padding.
    val page = @Composable { modifier: Modifier, contentPadding: PaddingValues ->
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(palette.pageBackground)
                    .statusBarsPadding()
                    .imePadding()
                    .verticalScroll(rememberScrollState())
                    .padding(contentPadding),
            ) {
                // Decorative gradient header, 440dp tall with rounded top corners; it only paints
                // and has no content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(440.dp)
                        .padding(horizontal = 20.dp)
                        .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color(0xFFDC66A5),
                                    Color(0xFFF0E2D8),
                                    Color(0xFFF5F5F5),
                                ),
                            ),
                        ),
                )

                // Drawn in the same Box as the header, so it overlaps it. The two paddings put the
                // text 220dp (20 + 200) below the page top, over the lower part of the gradient.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp)
                        .padding(top = 200.dp),
                ) {
                    Text(
                        text = if (isEmailLoginMode) {
                            // Where the localized text contains the full-width comma, adding a
                            // line break after it splits the headline across two lines, which
                            // maxLines = 2 allows. Without that comma the text stays as it is.
                            Localizer.localize("用 8 周时间，慢慢找回舒服的节奏").replace("，", "，\n")
                        } else {
                            Localizer.localize("欢迎回来")
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.headlineLarge,
                        fontSize = if (isEmailLoginMode) 26.sp else 34.sp,
                        fontWeight = FontWeight.Bold,
                        color = palette.titleColor,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = if (isEmailLoginMode) {
                            Localizer.localize("输入邮箱，开始你的肠道调理计划")
                        } else {
                            Localizer.localize("接着记录你的肠道节奏")
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.bodyLarge.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                        color = palette.subtitleColor,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(30.dp))

                    if (isEmailLoginMode) {
                        // Email-step field drawn by hand. The border appears only for a
                        // well-formed address: 1dp in accent green, otherwise 0dp and transparent.
                        Row(
                            modifier = Modifier
                                .padding(top = 28.dp)
                                .height(62.dp)
                                .background(
                                    color = Color(0xFFF8F8F8),
                                    shape = RoundedCornerShape(14.dp),
                                )
                                .border(
                                    width = if (isEmailFormatValid) 1.dp else 0.dp,
                                    color = if (isEmailFormatValid) palette.accentGreen else Color.Transparent,
                                    shape = RoundedCornerShape(14.dp),
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.Email,
                                contentDescription = Localizer.localize("邮箱"),
                                tint = Color(0xFF9E9E9E),
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 12.dp)
                                    .width(20.dp)
                                    .height(16.dp),
                            )
                            Box(modifier = Modifier.weight(1f)) {
                                BasicTextField(
                                    value = email,
                                    onValueChange = { newValue ->
                                        email = newValue
                                        if (isPasswordMode &&
                                            !(!isEmailLoginMode) &&
                                            newValue.trim()
                                                .lowercase(Locale.ROOT) != prefilledForEmail
                                        ) {
                                            prefilledForEmail = null
                                            isPasswordMode = false
                                            password = ""
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .onFocusChanged { emailFocused = it.isFocused },
                                    singleLine = true,
                                    textStyle = MaterialTheme.typography.bodyLarge.copy(
                                        color = palette.titleColor,
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                    ),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Email,
                                        imeAction = androidx.compose.ui.text.input.ImeAction.Next,
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onNext = { },
                                    ),
                                    cursorBrush = SolidColor(palette.accentGreen),
                                )
                                // The placeholder sits in the same Box as the field and is drawn
                                // over it only while the text is empty.
                                if (email.isEmpty()) {
                                    Text(
                                        text = Localizer.localize("邮箱"),
                                        style = MaterialTheme.typography.bodyLarge.copy(
                                            color = palette.fieldHint,
                                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                                        ),
                                    )
                                }
                            }
                        }
                    } else {
                        // Password-step copy of the address field. It shows the trimmed text but
                        // stores whatever the user types, and applies the same reset rule as the
                        // email-step field.
                        NatureField(
                            value = email.trim(),
                            onValueChange = {
                                email = it
                                if (isPasswordMode &&
                                    !isEmailLoginMode &&
                                    it.trim().lowercase(Locale.ROOT) != prefilledForEmail
                                ) {
                                    prefilledForEmail = null
                                    isPasswordMode = false
                                    password = ""
                                }
                            },
                            placeholder = Localizer.localize("邮箱"),
                            c = palette,
                            keyboardType = KeyboardType.Email,
                            imeAction = androidx.compose.ui.text.input.ImeAction.Next,
                            modifier = Modifier.onFocusChanged { focusState ->
                                emailFocused = focusState.isFocused
                            },
                        )
                    }
                    // The flag is set only by a submit. The message hides once the address becomes
                    // well formed, even though the flag stays true until the next submit clears
                    // it.
                    if (showEmailFormatError && !isEmailFormatValid) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = Localizer.localize("邮箱格式不正确"),
                            style = MaterialTheme.typography.bodySmall,
                            color = Color(0xFFE57373),
                        )
                    }
                    if (!isEmailLoginMode) {
                        Spacer(modifier = Modifier.height(12.dp))
                        // The Go key submits through the same holders and callbacks as the main
                        // button, so both paths reach submitLogin with the same state.
                        NatureField(
                            value = password,
                            onValueChange = { updated ->
                                password = updated
                            },
                            placeholder = Localizer.localize("密码（6 位数字或字符）"),
                            c = palette,
                            password = true,
                            keyboardType = KeyboardType.Password,
                            imeAction = androidx.compose.ui.text.input.ImeAction.Go,
                            keyboardActions = KeyboardActions(onGo = SubmitKeyboardActions(
                                isEmailFormatValid, onNavigateToRegister, model, isEmailValid, uiState,
                                isEmailLoginModeState, showEmailFormatErrorState, emailState, prefilledForEmailState,
                                passwordState, isPasswordModeState, consentGivenState, pendingConsentActionState,
                                consentDialogVisibleState,
                            )),
                        )
                    }

                    // Shown only in the password step: a way back to the email step and the
                    // forgot-password link.
                    if (!isEmailLoginMode) {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Back to the email step (LoginFormContent's ClickAction). isPasswordMode stays, so the
                        // same address goes back to its password form and another one leaves it.
                        LoginFormContent(isEmailLoginModeState as MutableState<String?>, passwordState as MutableState<String?>, showEmailFormatErrorState as MutableState<String?>, showEmailFormatErrorState as MutableState<String?>, palette)()
                        // Navigates at once. It does not depend on the entered address or on
                        // consent.
                        Text(
                            text = Localizer.localize("忘记密码？"),
                            modifier = Modifier
                                .align(Alignment.End)
                                .clickable { onNavigateToForgotPassword() },
                            style = MaterialTheme.typography.bodyLarge.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                            color = palette.accentGreen,
                        )
                    }

                    // Email step 24dp, password step 30dp.
                    Spacer(modifier = Modifier.height(if (isEmailLoginMode) 24.dp else 30.dp))
                    // While loading, the label changes and enabled turns false through
                    // isEmailValid.
                    // The first commit's auth button (NatureCTA) through its restart lambda, ComposeSlot 0.
                    ComposeSlot(
                        if (state.isLoading) {
                            Localizer.localize("正在进入…")
                        } else if (isEmailLoginMode) {
                            Localizer.localize("继续")
                        } else {
                            Localizer.localize("登录")
                        },
                        isEmailValid,
                        state.isLoading,
                        palette,
                        Modifier,
                        SubmitAction(
                            isEmailFormatValid, onNavigateToRegister, model, isEmailValid, uiState,
                            isEmailLoginModeState, showEmailFormatErrorState, emailState, prefilledForEmailState,
                            passwordState, isPasswordModeState, consentGivenState, pendingConsentActionState,
                            consentDialogVisibleState,
                        ) as () -> Unit,
                        0,
                    ).invoke(currentComposer, 0)

                    Spacer(modifier = Modifier.height(16.dp))
                    // The two link texts are wrapped in string annotations tagged "terms" and
                    // "privacy". Each pop() ends the annotation, so the joining word and the
                    // leading text are not clickable.
                    val agreement = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = palette.subtitleColor,
                            ),
                        ) {
                            append(Localizer.localize("继续即表示同意"))
                        }
                        pushStringAnnotation(tag = "terms", annotation = "terms")
                        withStyle(
                            SpanStyle(
                                color = palette.accentGreen,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) {
                            append(Localizer.localize("用户协议"))
                        }
                        pop()
                        withStyle(
                            SpanStyle(
                                color = palette.subtitleColor,
                            ),
                        ) {
                            append(Localizer.localize("和"))
                        }
                        pushStringAnnotation(tag = "privacy", annotation = "privacy")
                        withStyle(
                            SpanStyle(
                                color = palette.accentGreen,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) {
                            append(Localizer.localize("隐私政策"))
                        }
                        pop()
                    }
                    // Looks up annotations at the tapped character offset and acts on the first
                    // one found. Taps outside the two links match nothing and do nothing.
                    ClickableText(
                        text = agreement,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.labelSmall.copy(textAlign = TextAlign.Center),
                        onClick = { offset ->
                            agreement.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let {
                                when (it.tag) {
                                    "terms" -> onOpenTerms()
                                    "privacy" -> onOpenPrivacy()
                                }
                            }
                        },
                    )

                    Spacer(modifier = Modifier.height(70.dp))
                }

            }
        }

    // Root container tagged for UI tests. Children draw in order, so the banner added after the
    // page appears on top of it.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.pageBackground)
            .imePadding()
            .testTag("auth_login_page"),
    ) {
        page(Modifier, PaddingValues(0.dp))
        // The banner stays shown while a transient message exists; the effect above sets it back
        // to null after 3000 ms, which hides it.
        AnimatedVisibility(transientMessage != null, Modifier.align(Alignment.TopCenter).statusBarsPadding()) { AuthVisibilityContent(palette, transientMessageState, 0)(this) }
    }

    // Dismissing drops the held action without running it. Confirming records consent, hides the
    // dialog, then runs and clears the held action. Later calls to runOrConfirm then run at once
    // while this screen stays composed.
    AuthConsentDialog(
        visible = consentDialogVisible,
        onDismiss = {
            consentDialogVisible = false
            pendingConsentAction = null
        },
        onConfirm = {
            consentGiven = true
            consentDialogVisible = false
            pendingConsentAction?.invoke()
            pendingConsentAction = null
        },
    )

}

/**
 * The login form's submit (SubmitAction and SubmitKeyboardActions run it through RetryAction): the
 * email step checks the address and goes on, the password step signs in. The form's states come
 * in as holders.
 */
fun submitLogin(
    isEmailFormatValid: Boolean,
    onNavigateToRegister: (String, Boolean) -> Unit,
    model: AuthViewModel,
    isEmailValid: Boolean,
    uiState: State<*>,
    isEmailLoginModeState: MutableState<*>,
    showEmailFormatErrorState: MutableState<*>,
    emailState: MutableState<*>,
    prefilledForEmailState: MutableState<*>,
    passwordState: MutableState<*>,
    isPasswordModeState: MutableState<*>,
) {
    // The holders arrive as star projections and are cast to their concrete types. The casts are
    // unchecked, so a holder of another value type fails only when it is read or written here.
    val state by uiState as State<AuthUiState>
    var isEmailLoginMode by isEmailLoginModeState as MutableState<Boolean>
    var showEmailFormatError by showEmailFormatErrorState as MutableState<Boolean>
    var email by emailState as MutableState<String>
    var prefilledForEmail by prefilledForEmailState as MutableState<String?>
    var password by passwordState as MutableState<String>
    var isPasswordMode by isPasswordModeState as MutableState<Boolean>
    // Repeated taps while a request runs are ignored.
    if (state.isLoading) {
        return
    }
    if (isEmailLoginMode) {
        if (!isEmailFormatValid) {
            showEmailFormatError = true
            return
        }
        showEmailFormatError = false
        val normalizedEmail = email.trim().lowercase(Locale.ROOT)
        // This address was already checked, go straight on
        if (prefilledForEmail == normalizedEmail) {
            if (isPasswordMode) {
                isEmailLoginMode = false
            } else {
                onNavigateToRegister(normalizedEmail, true)
            }
            return
        }
        // The first callback receives an address from the model, records it as checked and opens
        // registration. The second records the field's current normalized text, clears the
        // password and moves to the password step.
        model.continueWithEmail(
            normalizedEmail,
            { verifiedEmail ->
                prefilledForEmail = verifiedEmail
                onNavigateToRegister(verifiedEmail, true)
            },
            {
                // Reads the field when the callback runs, in the same normalized form that the
                // field handlers compare against.
                prefilledForEmail = email.trim().lowercase(Locale.ROOT)
                password = ""
                isPasswordMode = true
                isEmailLoginMode = false
            },
        )
        return
    }

    // In the password form this needs a valid format, a password of at least 6 characters and no
    // request running.
    if (!isEmailValid) {
        // This flag also shows when the password is too short, though its message only appears
        // while the address is badly formed.
        showEmailFormatError = true
        return
    }
    showEmailFormatError = false
    val normalizedEmail = email.trim().lowercase(Locale.ROOT)
    // Only the trimmed, lowercased address is sent; the password goes exactly as typed.
    model.loginEmail(normalizedEmail, password)
}

// Runs the action at once after consent, otherwise asks for consent first
fun runOrConfirm(
    consentGivenState: MutableState<*>,
    pendingConsentActionState: MutableState<*>,
    consentDialogVisibleState: MutableState<*>,
    action: () -> Unit,
) {
    // Same unchecked casts as in submitLogin; the caller must pass a Boolean holder, an optional
    // action holder and a Boolean holder.
    val consentGiven by consentGivenState as MutableState<Boolean>
    var pendingConsentAction by pendingConsentActionState as MutableState<(() -> Unit)?>
    var consentDialogVisible by consentDialogVisibleState as MutableState<Boolean>
    if (consentGiven) {
        action()
        return
    }
    // The action is stored, not run. Only the dialog's confirm handler runs it later, and
    // dismissing discards it.
    pendingConsentAction = action
    consentDialogVisible = true
}
