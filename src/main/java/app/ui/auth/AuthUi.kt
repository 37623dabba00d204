/*
 * Provides the Jetpack Compose building blocks for the sign-in screens: a light and a dark colour
 * palette, a decorative background, error and hint rows, a pill-shaped primary button, a styled
 * single-line text field, a consent checkbox with two links, and a consent dialog. Every visual
 * piece takes an AuthColors value explicitly instead of reading it from a composition local, so
 * callers normally obtain one from rememberAuthColors and pass the same instance down. The
 * background blobs are drawn by feeding the two float outlines through buildPath with a transform
 * that scales and places them on the canvas. The consent dialog keeps its own state for which
 * document is open, and swaps between the alert and a full-screen document viewer.
 */
@file:JvmName("AuthUi")

package app.ui.auth

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.i18n.localize
import app.ui.settings.HelpDocType
import app.ui.settings.WebViewScreen
import kotlinx.coroutines.delay

/**
 * The fourteen colours are passed by position, so their meaning comes from the parameter order of
 * AuthColors; reordering a value here or in DarkColors changes which role it fills.
 */
val LightColors = AuthColors(
    Color(0xFFF5F9F6),
    Color(0xC7FFFFFF),
    Color(0xFF1C3627),
    Color(0xFF67776F),
    Color(0xFF2BBF6E),
    Color(0xFF25A75F),
    Color(0xFF456655),
    Color(0xFF395A4A),
    Color(0xFF9EA9A3),
    Color(0xFF2E3432),
    Color(0xFFE0EFE5),
    Color(0xFF456655),
    Color(0xFFE0EFE5),
    Color(0xFFFA746F)
)

// Dark mode palette
val DarkColors = AuthColors(
    Color(0xFF14181A),
    Color(0xC7232A2C),
    Color(0xFFE6EBE9),
    Color(0xFFA6AEAB),
    Color(0xFF2BBF6E),
    Color(0xFF25A75F),
    Color(0xFF456655),
    Color(0xFF395A4A),
    Color(0xFF8A938F),
    Color(0xFFE6EBE9),
    Color(0xFF263029),
    Color(0xFF93D5AA),
    Color(0x73214C38),
    Color(0xFFFA746F)
)

/**
 * Follows the system dark-mode flag, not an in-app setting, and returns one of the two shared
 * top-level instances rather than creating a new palette.
 */
@Composable
fun rememberAuthColors(): AuthColors = if (isSystemInDarkTheme()) DarkColors else LightColors

fun isValidEmail(s: String): Boolean {
    return s.contains("@") && s.contains(".") && s.length > 5
}

@Composable
fun AuthDecorativeBackground(theme: AuthColors) {
    // Both blobs are sized from the canvas width and placed by fractions of width and height, so
    // they scale with the screen; parts of each blob fall outside the canvas bounds.
    Canvas(modifier = Modifier.fillMaxSize()) {
        val w = size.width
        val h = size.height

        // Irregular blob A — upper right
        val radiusA = w * 0.42f
        // Outline values are roughly in the range -80 to 95 and are divided by 100, so they become
        // multiples of radiusA around the centre (0.9w, 0.06h); with w = 1000 and h = 1000 the
        // start point (38.8, -49.6) lands at about (1063, -148), beyond the top-right corner.
        val pathA = buildPath(blobOutlineA) { nx, ny ->
            Offset(w * 0.9f + nx / 100f * radiusA, h * 0.06f + ny / 100f * radiusA)
        }
        // Very low alpha keeps the accent colour as a faint tint behind the content.
        drawPath(path = pathA, color = theme.accentGreen.copy(alpha = 0.07f))

        // Irregular blob B — lower left
        val radiusB = w * 0.38f
        // Same scaling as blob A, but centred at (0.08w, 0.75h) with radius 0.38w, so this shape
        // spills past the left edge.
        val pathB = buildPath(blobOutlineB) { nx, ny ->
            Offset(w * 0.08f + nx / 100f * radiusB, h * 0.75f + ny / 100f * radiusB)
        }
        drawPath(path = pathB, color = theme.accentGreen.copy(alpha = 0.05f))
    }
}

// Blob outlines: a start point followed by cubic segments (two control points and an end point each)
val blobOutlineA = floatArrayOf(
    38.8f, -49.6f, 54.4f, -39.7f, 74.1f, -33.5f, 82.4f, -20.9f, 90.8f, -8.3f, 87.8f,
    10.6f, 78.2f, 25.8f, 68.6f, 41.0f, 52.3f, 52.4f, 36.2f, 60.2f, 20.1f, 68.0f, 4.2f, 72.2f, -10.8f, 69.5f,
    -25.7f, 66.8f, -39.7f, 57.1f, -52.3f, 44.7f, -64.9f, 32.3f, -76.1f, 17.1f, -77.2f, 1.3f, -78.3f, -14.6f,
    -69.3f, -31.1f, -56.0f, -42.6f, -42.7f, -54.1f, -25.1f, -60.7f, -10.0f, -60.7f, 5.2f, -60.7f, 23.2f, -59.5f,
    38.8f, -49.6f
)

val blobOutlineB = floatArrayOf(
    49.0f, -64.1f, 64.9f, -54.8f, 80.1f, -43.3f, 86.6f, -28.1f, 93.2f, -12.8f, 91.1f,
    6.1f, 84.1f, 23.0f, 77.2f, 40.0f, 65.4f, 55.0f, 50.7f, 65.7f, 36.1f, 76.5f, 18.0f, 83.1f, 1.1f, 81.6f,
    -15.8f, 80.1f, -31.6f, 70.5f, -44.6f, 58.8f, -57.6f, 47.1f, -67.7f, 33.3f, -72.5f, 17.9f, -77.3f, 2.5f,
    -76.8f, -14.4f, -69.5f, -28.2f, -62.2f, -42.0f, -48.0f, -52.7f, -33.9f, -61.6f, -19.8f, -70.6f, -5.7f,
    -77.8f, 7.9f, -77.9f, 21.4f, -77.9f, 42.8f, -70.7f, 49.0f, -64.1f
)

/**
 * Reads points as a start pair followed by groups of six floats (control 1, control 2, end) and
 * maps each pair through transform before adding it to the path. The array must hold at least two
 * floats, or reading the start point throws.
 */
fun buildPath(
    points: FloatArray,
    transform: (Float, Float) -> Offset
): Path {
    val path = androidx.compose.ui.graphics.Path()
    val start = transform(points[0], points[1])
    path.moveTo(start.x, start.y)

    var i = 2
    // Loops only while a full group of six remains, so trailing floats that do not fill a group
    // are ignored. blobOutlineA has 56 floats: i runs 2, 8, …, 50 and stops at 56, giving 9
    // curves; blobOutlineB has 62 floats and gives 10.
    while (i + 5 < points.size) {
        val c1 = transform(points[i], points[i + 1])
        val c2 = transform(points[i + 2], points[i + 3])
        val end = transform(points[i + 4], points[i + 5])
        path.cubicTo(c1.x, c1.y, c2.x, c2.y, end.x, end.y)
        i += 6
    }
    // Both outlines end on their start point, so the closing straight segment has zero length and
    // close only seals the shape for filling.
    path.close()
    return path
}

/**
 * Padding before clip and background insets the tinted box from the screen edges, and the padding
 * after them becomes the inner spacing around the icon and text.
 */
@Composable
fun AuthErrorBar(message: String, theme: AuthColors, onDismiss: () -> Unit) {
    val errShape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp)
            .fillMaxWidth()
            .clip(errShape)
            .background(theme.errorRed.copy(alpha = 0.45f))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            Icons.Filled.Warning,
            null,
            Modifier.size(18.dp),
            Color(0xFF5B1F1A)
        )
        // The weight lets long messages wrap in the middle while the dismiss icon stays at the far
        // end.
        Text(
            message,
            Modifier.weight(1f),
            Color(0xFF5B1F1A),
            13.sp
        )
        // Only this 20 dp icon is clickable; tapping elsewhere on the bar does not dismiss it.
        Icon(
            Icons.Filled.Cancel,
            null,
            Modifier
                .size(20.dp)
                .clickable(onClick = onDismiss),
            Color(0xFF5B1F1A).copy(alpha = 0.7f)
        )
    }
}

// ─── Inline Field Feedback ──────────────────────────────────────────

@Composable
fun AuthInlineError(msg: String, c: AuthColors) {
    // Indented 14 dp and sized at 11 sp so it sits as a small caption under a field.
    Row(
        modifier = Modifier.padding(start = 14.dp, top = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Error, null, Modifier.size(12.dp), c.errorRed)
        Text(msg, color = c.errorRed, fontSize = 11.sp)
    }
}

@Composable
fun AuthInlineSuccess(msg: String, theme: AuthColors) {
    Row(
        modifier = Modifier.padding(start = 14.dp, top = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.CheckCircle, null, Modifier.size(12.dp), theme.accentGreen)
        Text(msg, color = theme.accentGreen, fontSize = 11.sp)
    }
}

/**
 * Equal weighted spacers on both sides centre the icon and text horizontally whatever the message
 * length.
 */
@Composable
fun AuthSubmitHint(msg: String, theme: AuthColors) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.weight(1f))
        Icon(
            Icons.Filled.Info,
            null,
            Modifier.size(12.dp),
            theme.subtitleColor.copy(alpha = 0.8f)
        )
        Text(
            msg,
            color = theme.subtitleColor.copy(alpha = 0.8f),
            fontSize = 11.sp
        )
        Box(Modifier.weight(1f))
    }
}

/**
 * enabled only changes the look (shadow, gradient versus flat fill, text colour); the clickable is
 * attached in every case, so taps reach onClick even when disabled or loading and the caller has
 * to ignore them.
 */
@Composable
fun NatureCTA(
    label: String,
    enabled: Boolean,
    loading: Boolean,
    theme: AuthColors,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // A 999 dp radius exceeds half of the 52 dp height, so the corners are scaled down to fully
    // rounded ends.
    val shape = RoundedCornerShape(999.dp)
    // Shadow is applied before clip so it is drawn outside the clipped shape; the clickable sits
    // after clip, so the ripple stays inside the pill.
    Box(
        modifier = modifier
            .testTag("auth_primary_action")
            .fillMaxWidth()
            .height(iconPadding)
            .shadow(
                elevation = if (enabled) 10.dp else 0.dp,
                shape = shape,
                ambientColor = theme.buttonStart.copy(alpha = 0.45f),
                spotColor = theme.buttonStart.copy(alpha = 0.45f)
            )
            .clip(shape)
            .background(
                if (enabled) {
                    Brush.horizontalGradient(listOf(theme.buttonStart, theme.buttonEnd))
                } else {
                    SolidColor(theme.btnDisabledBg)
                }
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner is shown next to the label rather than in place of it, so the button
            // keeps its width while loading.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = if (enabled) Color.White else theme.btnDisabledFg
                )
            }
            Text(
                text = label,
                color = if (enabled) Color.White else theme.btnDisabledFg,
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AuthTypography.fontFamilyForLocale()
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NatureField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    c: AuthColors,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    password: Boolean = false,
    passwordVisible: Boolean = false,
    onToggleVisible: (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    forceUppercase: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // isFocused is updated from the text field's focus callback and drives the shadow, border and
    // scroll-into-view behaviour.
    var isFocused by remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Reading the keyboard inset here makes this composable recompose as the keyboard opens or
    // closes, which restarts the effect below.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Restarts whenever focus or the keyboard height changes; a restart cancels a pending delay,
    // so only the last change within 200 ms triggers a bringIntoView call.
    LaunchedEffect(isFocused, imeBottom) {
        if (isFocused) {
            delay(200)
            bringIntoViewRequester.bringIntoView()
        }
    }
    val systemDarkMode = isSystemInDarkTheme()
    val fieldShape = RoundedCornerShape(14.dp)
    // Height is the larger of 52 dp and 24 dp plus one 20 sp line; at font scale 1 that is max(52,
    // 44) = 52 dp, and at font scale 2 it is max(52, 64) = 64 dp, so large text is not clipped.
    val fieldHeight = iconSize.coerceAtLeast(24.dp + with(LocalDensity.current) { 20.sp.toDp() })
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = c.fieldText,
        fontSize = 15.sp,
        fontFamily = AuthTypography.fontFamilyForLocale(),
        lineHeight = 20.sp
    )

    // The requester is attached to the whole row, so the full field, not just its text, is
    // scrolled into view.
    Row(
        modifier = modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .fillMaxWidth()
            .height(fieldHeight)
            .shadow(
                elevation = if (isFocused) 6.dp else 2.dp,
                shape = fieldShape,
                ambientColor = if (isFocused) {
                    c.accentGreen.copy(alpha = 0.25f)
                } else {
                    Color.Black.copy(alpha = 0.15f)
                },
                spotColor = if (isFocused) {
                    c.accentGreen.copy(alpha = 0.25f)
                } else {
                    Color.Black.copy(alpha = 0.15f)
                }
            )
            .background(c.fieldBg, fieldShape)
            .border(
                1.5.dp,
                if (isFocused) {
                    c.accentGreen.copy(alpha = 0.4f)
                } else if (systemDarkMode) {
                    c.fieldHint.copy(alpha = 0.35f)
                } else {
                    Color.Transparent
                },
                fieldShape
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The field fills the row's height and takes all width left over by the optional toggle
        // and trailing content.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            singleLine = true,
            visualTransformation = if (password && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
            textStyle = textStyle,
            cursorBrush = SolidColor(c.accentGreen),
            keyboardOptions = KeyboardOptions(
                capitalization = if (forceUppercase) KeyboardCapitalization.Characters else KeyboardCapitalization.None,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = keyboardActions,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder is shown only while the value is empty and is drawn under
                    // the inner text field so the caret appears over it.
                    if (value.isEmpty()) {
                        Text(
                            placeholder,
                            style = textStyle.copy(color = c.fieldHint.copy(alpha = 0.8f)),
                            textAlign = TextAlign.Start
                        )
                    }
                    // BasicTextField requires the decoration box to call innerTextField exactly
                    // once.
                    innerTextField()
                }
            }
        )
        // The eye button depends only on onToggleVisible being set, not on password, so passing a
        // toggle for a non-password field still shows it.
        if (onToggleVisible != null) {
            IconButton(
                onClick = onToggleVisible,
                modifier = Modifier
                    .size(48.dp)
                    .testTag("auth_password_visibility_toggle")
            ) {
                // The icon shows the current state: an open eye while the text is visible, a
                // crossed eye while it is masked.
                Icon(
                    if (passwordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = if (passwordVisible) "隐藏密码" else "显示密码",
                    tint = c.fieldHint,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        if (trailingContent != null) {
            trailingContent()
        }
    }
}

@Composable
fun AuthConsentText(
    agreed: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    theme: AuthColors,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit
) {
    // The same colour is reused for the link text and for the checked icon tint below.
    val linkColor = theme.btnDisabledFg
    val linkStyle = SpanStyle(
        color = linkColor,
        fontWeight = FontWeight.Medium,
        textDecoration = TextDecoration.None
    )
    val linkStyles = TextLinkStyles(style = linkStyle)
    // Each document name becomes a clickable link annotation, so Text handles the taps and calls
    // onTerms or onPrivacy without a separate button.
    val hintText = buildAnnotatedString {
        withLink(
            LinkAnnotation.Clickable(
                tag = "auth_terms_link",
                styles = linkStyles,
                linkInteractionListener = { onTerms() }
            )
        ) {
            append(localize("《用户协议》"))
        }
        append(localize(" 和 "))
        withLink(
            LinkAnnotation.Clickable(
                tag = "auth_privacy_link",
                styles = linkStyles,
                linkInteractionListener = { onPrivacy() }
            )
        ) {
            append(localize("《隐私政策》"))
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the icon and the label inside this row toggle agreement; the links are in a
        // separate Text, so tapping a link opens the document without changing the checkbox.
        Row(
            modifier = Modifier
                .toggleable(agreed, role = Role.Checkbox, onValueChange = onCheckedChange)
                .testTag("auth_consent_checkbox"),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                if (agreed) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (agreed) theme.btnDisabledFg else theme.subtitleColor.copy(alpha = 0.65f)
            )
            Text(
                text = localize("我已阅读并同意"),
                color = theme.subtitleColor,
                fontSize = 13.sp,
                fontFamily = AuthTypography.fontFamilyForLocale(),
                lineHeight = 20.sp,
                textAlign = TextAlign.Start
            )
        }
        // Centred under the checkbox row and filling the width so the two links wrap as one block.
        Text(
            text = hintText,
            color = theme.subtitleColor,
            fontSize = 13.sp,
            fontFamily = AuthTypography.fontFamilyForLocale(),
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("auth_consent_links")
        )
    }
}

@Composable
fun AuthConsentDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Returning before remember means subDoc is dropped whenever the dialog is hidden, so
    // reopening always starts on the alert, not a document.
    if (!visible) return
    var subDoc by remember { mutableStateOf<HelpDocType?>(null) }
    // The delegated state is copied to a local so it can be smart-cast to non-null for
    // WebViewScreen.
    val doc = subDoc
    if (doc != null) {
        // While a document is chosen, the alert is replaced by this full-screen dialog; dismissing
        // it or pressing back clears subDoc and brings the alert back, without calling onDismiss.
        Dialog(
            onDismissRequest = { subDoc = null },
            properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
        ) {
            WebViewScreen(docType = doc, onBack = { subDoc = null })
        }
    } else {
        // Dismissing the alert from outside or through the cancel button both call onDismiss; only
        // the agree button calls onConfirm.
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = Modifier.testTag("auth_consent_dialog"),
            title = { Text(localize("用户协议与隐私政策")) },
            text = {
                Row {
                    Text(localize("请仔细阅读 "))
                    // Sets subDoc instead of navigating away, so the next recomposition shows the
                    // terms document in place of this alert.
                    TextButton(
                        onClick = { subDoc = HelpDocType.TERMS },
                        shape = RoundedCornerShape(6.dp),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            localize("《用户协议》"),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Text(localize(" 和 "))
                    // Same swap as above, but for the privacy document.
                    TextButton(
                        onClick = { subDoc = HelpDocType.PRIVACY },
                        shape = RoundedCornerShape(6.dp),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            localize("《隐私政策》"),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    Text(localize("，内容完整后再同意。"))
                }
            },
            confirmButton = {
                Row {
                    TextButton(onClick = onDismiss) { Text(localize("取消")) }
                    Button(onClick = onConfirm, modifier = Modifier.testTag("auth_consent_agree")) { Text(localize("同意并继续")) }
                }
            },
            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest
        )
    }
}

/**
 * Used as the minimum height of NatureField.
 */
val iconSize = 52.dp
/**
 * Used as the fixed height of NatureCTA, so with default font size the button and the fields share
 * the same 52 dp height.
 */
val iconPadding = 52.dp
