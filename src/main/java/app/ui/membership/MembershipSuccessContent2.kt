/*
 * Draws the screen shown once a membership is active: an animated avatar-and-badge scene, a
 * heading, a grid of unlocked features and an expiry line. MembershipSuccessScreen owns one clock,
 * a progress value in seconds. Each frame advances it by real time divided by the system animator
 * duration scale, up to 3.1, and it holds still while the lifecycle is paused. The clock is
 * wrapped in MembershipSuccessMotion and passed to MembershipSuccessContent. The scene and benefit
 * composables take that motion and sample it through easeOut time windows, so each element's
 * entrance is tied to a range on the shared clock. Reduced motion (scale 0 or below) pins the
 * clock at 3.1.
 */
@file:JvmName("MembershipSuccessContent2")

package app.ui.membership

import android.app.Activity
import android.content.ContentResolver
import android.content.ContextWrapper
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Air
import androidx.compose.material.icons.outlined.MenuBook
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material.icons.outlined.Restaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.R
import app.i18n.LanguageManager
import app.i18n.Localizer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.abs

@Composable
fun MembershipExpiry(
    isLifetimeUnavailable: Boolean,
    expiresAt: Instant?,
    modifier: Modifier,
) {
    // Converts the instant to a calendar date in the device's time zone, so near midnight the
    // shown day depends on that zone. A null instant stays null and selects the pending text
    // below.
    val expiryDate = expiresAt
        ?.atZone(ZoneId.systemDefault())
        ?.toLocalDate()
    // Branch order matters: the lifetime flag wins even when a date is present, then a missing
    // date, then English formatting. Every other language gets the split numeric form.
    val dateText = buildAnnotatedString {
        if (isLifetimeUnavailable) {
            append(Localizer.localize("长期有效"))
        } else if (expiryDate == null) {
            append(Localizer.localize("到期时间待同步"))
        } else if (LanguageManager.getEffectiveLanguage() == "en") {
            // English prints the locale's short month name, then the day without padding, then the
            // four-digit year, for example month 3, day 5 as the short March name followed by 5
            // and the year.
            append(expiryDate.format(DateTimeFormatter.ofPattern("MMM d, yyyy", LanguageManager.resolveLocale())))
        } else {
            // Other languages print year, month and day as full-size numbers, each followed by a
            // localized unit at 11sp. The day's unit has no trailing space.
            append(expiryDate.year.toString())
            withStyle(SpanStyle(fontSize = 11.sp)) {
                append(" ${Localizer.localize("年")} ")
            }
            append(expiryDate.monthValue.toString())
            withStyle(SpanStyle(fontSize = 11.sp)) {
                append(" ${Localizer.localize("月")} ")
            }
            append(expiryDate.dayOfMonth.toString())
            withStyle(SpanStyle(fontSize = 11.sp)) {
                append(" ${Localizer.localize("日")}")
            }
        }
    }
    // A font scale of 1.5 or more counts as large. MembershipSuccessBenefits repeats the same
    // threshold, so changing only one makes the expiry and the benefit grid switch layouts at
    // different scales.
    val LargeFontSizeThreshold = 1.5f
    val isLargeFont = LocalDensity.current.fontScale >= LargeFontSizeThreshold
    // Label and value are held as composable lambdas so the same two Texts can be placed in either
    // the Column or the Row below with their styling written once.
    val expiryLabel = @Composable {
        Text(
            text = Localizer.localize("EXPIRE "),
            color = PaywallStyle.quinaryColor.copy(alpha = 0.85f),
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.4.sp,
        )
    }
    val expiryValue = @Composable {
        Text(
            text = dateText,
            color = PaywallStyle.quaternaryColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 2,
            lineHeight = 16.sp,
        )
    }
    // mergeDescendants makes the label and the date read as one accessibility node, and the strip
    // stays at least 44dp tall even when the text is shorter.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp)
            .semantics(mergeDescendants = true) { }
            .testTag("membership.success.expiry"),
        contentAlignment = Alignment.Center,
    ) {
        // Large font scales stack the label above the date instead of beside it.
        if (isLargeFont) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                expiryLabel()
                expiryValue()
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                expiryLabel()
                expiryValue()
            }
        }
    }
}

@Composable
fun MembershipGoldVScene(
    motion: MembershipSuccessMotion,
    selectedAvatarId: String,
    modifier: Modifier,
) {
    // Children are positioned by sizedAtTopCenter from this Box's top edge, and later children
    // draw over earlier ones. The order below is therefore the stacking order: halo, ring, avatar,
    // seal ring, seal disc, VIP icon, particles.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { },
        contentAlignment = Alignment.TopStart,
    ) {
        // Radial halo centred 102dp from the top. It fades in and grows from 0.6 to 1.0 of its
        // 244dp size as burst goes from 0 to 1 in the 1.54–2.16 window.
        Box(
            modifier = sizedAtTopCenter(244.dp, 102.0)
                .graphicsLayer {
                    val burst = motion.easeOut(1.54, 2.16).toFloat()
                    alpha = burst
                    scaleX = 0.6f + 0.4f * burst
                    scaleY = 0.6f + 0.4f * burst
                }
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            PaywallStyle.quinaryColor.copy(alpha = 0.24f),
                            Color.Transparent,
                        ),
                    ),
                    shape = CircleShape,
                ),
        )
        // Double ring: a tinted outer border, then a white border inset by 8dp. It uses the halo's
        // time window but starts at 0.8 scale.
        Box(
            modifier = sizedAtTopCenter(212.dp, 102.0)
                .graphicsLayer {
                    val ring = motion.easeOut(1.54, 2.16).toFloat()
                    alpha = ring
                    scaleX = 0.8f + 0.2f * ring
                    scaleY = 0.8f + 0.2f * ring
                }
                .border(1.dp, PaywallStyle.quinaryColor.copy(alpha = 0.22f), CircleShape)
                .padding(8.dp)
                .border(1.dp, Color.White.copy(alpha = 0.48f), CircleShape),
        )

        // The avatar rises as it fades in. Its centre is 272 − 190·e dp from the top, so e = 0
        // puts it at 272dp and e = 1 at 82dp.
        Box(
            modifier = sizedAtTopCenter(96.dp, 272 - motion.easeOut(1.54, 2.16) * 190)
                .graphicsLayer {
                    alpha = motion.easeOut(1.54, 2.16).toFloat()
                }
                .shadow(elevation = 3.dp, shape = CircleShape)
                .background(PaywallStyle.nonaryColor, CircleShape)
                .border(1.dp, PaywallStyle.septenaryColor, CircleShape),
        ) {
            // Only the ids avatar_18 to avatar_24 map to their own drawables. Any other id,
            // including an unknown one, falls back to avatar_17.
            val avatarResId = when (selectedAvatarId) {
                "avatar_18" -> R.drawable.avatar_18
                "avatar_19" -> R.drawable.avatar_19
                "avatar_20" -> R.drawable.avatar_20
                "avatar_21" -> R.drawable.avatar_21
                "avatar_22" -> R.drawable.avatar_22
                "avatar_23" -> R.drawable.avatar_23
                "avatar_24" -> R.drawable.avatar_24
                else -> R.drawable.avatar_17
            }
            Image(
                painter = painterResource(avatarResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )

            // A white overlay sits on the avatar at 0.18 alpha when shine is 0 and fades to
            // nothing at shine 1, so the picture starts washed out and clears as it lands.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(0.dp)
                    .drawWithContent {
                        drawContent()
                        val shine = motion.easeOut(1.54, 2.16).toFloat()
                        drawCircle(color = Color.White.copy(alpha = 0.18f * (1f - shine)))
                    },
            )
        }

        // The seal ring and disc share a shorter 1.5–1.8 window and are centred at 124dp. The disc
        // also scales from 0 to full size with its value.
        Box(
            modifier = sizedAtTopCenter(60.dp, 124.0)
                .graphicsLayer {
                    alpha = motion.easeOut(1.5, 1.8).toFloat()
                }
                .border(1.dp, PaywallStyle.quinaryColor, CircleShape),
        )
        Box(
            modifier = sizedAtTopCenter(48.dp, 124.0)
                .graphicsLayer {
                    val seal = motion.easeOut(1.5, 1.8).toFloat()
                    alpha = seal
                    scaleX = seal
                    scaleY = seal
                }
                .shadow(elevation = 2.dp, shape = CircleShape)
                .background(
                    brush = Brush.linearGradient(
                        listOf(PaywallStyle.primaryColor, PaywallStyle.octonaryColor),
                    ),
                    shape = CircleShape,
                )
                .border(3.dp, PaywallStyle.primaryColor, CircleShape),
        )
        // The VIP icon has two phases, split at time 1.5. Before it, the icon drops from a centre
        // of 120dp (p = 0) to 102dp (p = 1) with no horizontal shift. From 1.5 on, both its centre
        // and its x offset come from motion.blend with the listed values.
        Image(
            painter = painterResource(R.drawable.icon_vip),
            contentDescription = null,
            modifier = sizedAtTopCenter(176.dp, if (motion.time < 1.5) {
                val p = motion.easeOut(0.0, 0.5)
                102.0 + 18.0 * (1.0 - p)
            } else {
                motion.blend(102.0, 104.0, 139.0, 124.0)
            })
                .offset(x = (if (motion.time < 1.5) 0.0 else motion.blend(0.0, 90.0, 78.0, 0.0)).toFloat().dp)
                .graphicsLayer {
                    alpha = motion.easeOut(0.0, 0.5).toFloat()
                }
                .drawWithContent {
                    // Only the top 72% of the icon's height is drawn; at 176dp the lower 49.28dp
                    // is clipped away.
                    clipRect(bottom = size.height * 0.72f) {
                        this@drawWithContent.drawContent()
                    }
                },
            contentScale = ContentScale.Fit,
        )

        // Particles draw last, over everything else in the scene.
        MembershipParticles(motion)
    }
}

@Composable
fun BoxScope.MembershipParticles(motion: MembershipSuccessMotion) {
    // Each triple holds an x offset, a y offset and a radius in dp. The offsets are the particle's
    // final position relative to the burst centre, reached when its phase is 1.
    val particles = listOf(
        Triple(-103.0, 54.0, 14.0),
        Triple(99.0, 44.0, 17.0),
        Triple(-77.0, 162.0, 9.0),
        Triple(103.0, 158.0, 10.0),
        Triple(-128.0, 106.0, 5.0),
        Triple(127.0, 99.0, 5.0),
    )
    Canvas(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The burst centre is horizontally centred and 272dp down, the same point the avatar
        // starts its rise from.
        val center = Offset(size.width / 2f, 272.dp.toPx())
        particles.forEachIndexed { index, particle ->
            val phase = motion.easeOut(1.16 + index * 0.07, 1.82 + index * 0.07)
            // Opacity peaks at 0.72 when phase is 0.5 and is 0.36 at both phase 0 and phase 1, so
            // particles stay half visible at their final position.
            val alpha = (0.72 * (1.0 - abs(phase - 0.5))).toFloat().coerceIn(0f, 1f)
            drawCircle(
                color = PaywallStyle.quinaryColor.copy(alpha = alpha),
                radius = particle.third.dp.toPx(),
                center = Offset(
                    center.x + (particle.first * phase).dp.toPx(),
                    center.y + ((particle.second - 48.0) * phase).dp.toPx(),
                ),
            )
        }
    }
}

@Composable
fun MembershipSuccessHeading(isLifetimeUnavailable: Boolean) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = Localizer.localize("EASEGUT MEMBER"),
            color = PaywallStyle.quinaryColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = PaywallStyle.secondaryFontFamily,
            letterSpacing = 2.4.sp,
        )
        // Picks the lifetime or the regular title key before localizing. English uses the
        // secondary font family and any other language the primary one.
        val headingTitle = if (isLifetimeUnavailable) "长期会员已开通" else "会员已开通"
        val titleFontFamily = if (LanguageManager.getEffectiveLanguage() != "en") {
            PaywallStyle.primaryFontFamily
        } else {
            PaywallStyle.secondaryFontFamily
        }
        // Marked as a heading for accessibility navigation and tagged for UI tests.
        Text(
            text = Localizer.localize(headingTitle),
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { heading() }
                .testTag("membership.success.title"),
            color = PaywallStyle.secondaryColor,
            fontSize = 35.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = titleFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 44.sp,
        )
        Text(
            text = Localizer.localize("谢谢你的支持，让生活更自在。"),
            modifier = Modifier.fillMaxWidth(),
            color = PaywallStyle.quaternaryColor,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun MembershipSuccessBenefits(motion: MembershipSuccessMotion) {
    val items = listOf(
        Pair(Icons.Outlined.PhotoCamera, Localizer.localize("AI 食物分析")),
        Pair(Icons.Outlined.MenuBook, Localizer.localize("饮食与症状记录")),
        Pair(Icons.Outlined.Restaurant, Localizer.localize("精选食谱")),
        Pair(Icons.Outlined.Air, Localizer.localize("呼吸与放松")),
    )
    val LargeFontSizeThreshold = 1.5f
    val isLargeFont = LocalDensity.current.fontScale >= LargeFontSizeThreshold
    // With 2 columns, chunked yields two rows of two. At a large font scale each row holds one
    // item, giving four rows.
    val columns = if (isLargeFont) 1 else 2
    // The whole block fades in and rises 7dp during 2.46–2.81, while each card below has its own
    // later window.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .withSemanticsLayer(motion.easeOut(2.46, 2.81), 7.0f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = Localizer.localize("已解锁所有会员功能"),
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = false) { heading() },
            color = PaywallStyle.tertiaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The IntrinsicSize.Min row height, combined with fillMaxHeight on each card, makes
            // both cards in a row as tall as the taller one when a label wraps.
            items.chunked(columns).forEachIndexed { rowIndex, rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    rowItems.forEachIndexed { index, (icon, label) ->
                        val globalIndex = rowIndex * columns + index
                        // globalIndex is the item's position in the original list in either
                        // layout. Each step adds a 0.08s delay, so the cards start at 2.5, 2.58,
                        // 2.66 and 2.74, and the last window ends at 3.09, just under the 3.1 end
                        // of the clock.
                        val staggerDelay = globalIndex * 0.08
                        MembershipSuccessBenefit(
                            icon = icon,
                            label = label,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .withSemanticsLayer(motion.easeOut(2.5 + staggerDelay, 2.85 + staggerDelay), 6.0f),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun MembershipSuccessBenefit(
    icon: ImageVector,
    label: String,
    modifier: Modifier,
) {
    // Cards are at least 61dp tall. The centred spacedBy arrangement keeps the icon and the label
    // together in the middle of the card.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 61.dp)
            .background(PaywallStyle.senaryColor, RoundedCornerShape(13.dp))
            .border(1.dp, PaywallStyle.septenaryColor, RoundedCornerShape(13.dp))
            .padding(horizontal = 10.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(9.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(29.dp)
                .background(PaywallStyle.octonaryColor, RoundedCornerShape(9.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(19.dp),
                tint = PaywallStyle.quinaryColor,
            )
        }
        // Weight with fill = false lets the label take at most the remaining width and wrap there,
        // without stretching to fill it or pushing the icon box out.
        Text(
            text = label,
            modifier = Modifier.weight(1f, fill = false),
            color = PaywallStyle.tertiaryColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
        )
    }
}

@Composable
fun MembershipSuccessScreen(
    isLifetimeUnavailable: Boolean,
    expiresAt: Instant?,
    avatarId: String,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Sets the system bar appearance for as long as this screen stays composed.
    MembershipSuccessSystemBars()
    val contentResolver = LocalContext.current.contentResolver
    // Reads the global animator duration scale once per ContentResolver. The observer below
    // updates it if the setting changes while the screen is shown.
    var scale by remember(contentResolver) {
        mutableFloatStateOf(contentResolver.getAnimatorDurationScale())
    }
    DisposableEffect(contentResolver) {
        // The callback runs on the main looper, so the Compose state write happens on the main
        // thread.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                val newScale = contentResolver.getAnimatorDurationScale()
                scale = newScale
            }
        }
        contentResolver.registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
            false,
            observer,
        )
        onDispose { contentResolver.unregisterContentObserver(observer) }
    }
    val animationScale = scale
    // A scale of 0, meaning animations are switched off, counts as reduced motion. A negative
    // value does too.
    val isReduced = animationScale <= 0f
    // The clock position in seconds. It is kept in rememberSaveable, so a restored screen resumes
    // from its saved position instead of replaying from 0.
    val playToken = rememberSaveable { mutableDoubleStateOf(0.0) }
    var paused by rememberSaveable { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // paused follows the lifecycle: it is true on pause or stop and false on any other event it
    // receives.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            paused = event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Sets the initial value from the current state, so a screen composed before it is resumed
        // starts paused.
        paused = !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Keyed on isReduced and paused, the effect is cancelled and relaunched whenever either flips,
    // so each resume starts a fresh loop.
    LaunchedEffect(isReduced, paused) {
        if (isReduced || paused) return@LaunchedEffect
        // Capturing the current progress lets a resumed loop continue where the paused one
        // stopped; for example, paused at 1.2 plus 0.5s of later frames gives 1.7.
        val startProgress = playToken.doubleValue
        // The first frame's time becomes the baseline, so elapsed time counts from the first frame
        // after launch and not from the pause.
        val startNanos = withFrameNanos { it }
        while (playToken.doubleValue < 3.1) {
            // Dividing by the scale stretches the clock: at scale 2, one real second advances
            // progress by 0.5, and scale 1 gives real time.
            withFrameNanos { frameNanos ->
                val elapsedSeconds = (frameNanos - startNanos) / 1_000_000_000.0 / animationScale
                // Capped at 3.1 so the last frame matches the value used for reduced motion, and
                // the while loop exits.
                playToken.doubleValue = (startProgress + elapsedSeconds).coerceAtMost(3.1)
            }
        }
    }
    // Reduced motion jumps straight to the final frame; a paused screen holds its current frame.
    val motion = MembershipSuccessMotion(if (!isReduced) playToken.doubleValue else 3.1)

    // The background is applied before the inset padding, so it fills behind the status and
    // navigation bars while the content stays clear of them.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(PaywallStyle.primaryColor)
            .statusBarsPadding()
            .navigationBarsPadding(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The parameter names differ from what is passed: the lifetime flag goes in as isMember,
        // the motion as plan and the avatar id as planName.
        MembershipSuccessContent(
            onClick = onContinue,
            isMember = isLifetimeUnavailable,
            plan = motion,
            expiresAt = expiresAt,
            planName = avatarId,
        )
    }
}

@Composable
fun MembershipSuccessSystemBars() {
    val context = LocalContext.current
    val view = LocalView.current
    // A dialog's content view has a DialogWindowProvider parent, and that window is used first.
    // Otherwise the context chain is unwrapped through ContextWrapper.baseContext until an
    // Activity is found.
    val dialogWindow = (view.parent as? DialogWindowProvider)?.window
    val activityWindow = dialogWindow ?: generateSequence(context) { current ->
        (current as? ContextWrapper)?.baseContext
    }.filterIsInstance<Activity>().firstOrNull()?.window
    DisposableEffect(activityWindow, view) {
        // If no window is found, controller is null and every step below does nothing.
        val controller = activityWindow?.let { WindowCompat.getInsetsController(it, view) }
        val previousLightStatusBars = controller?.isAppearanceLightStatusBars
        val previousLightNavigationBars = controller?.isAppearanceLightNavigationBars
        // Both bars are set to non-light appearance, which draws their icons light.
        controller?.isAppearanceLightStatusBars = false
        controller?.isAppearanceLightNavigationBars = false
        onDispose {
            // Previous values are restored only when all three were captured, so a missing window
            // leaves the bars untouched on exit.
            if (controller != null && previousLightStatusBars != null && previousLightNavigationBars != null) {
                controller.isAppearanceLightStatusBars = previousLightStatusBars
                controller.isAppearanceLightNavigationBars = previousLightNavigationBars
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withSemanticsLayer(
    frameIndex: Double,
    translationDp: Float,
): Modifier = this
    .graphicsLayer {
        // frameIndex is used directly as alpha, and the offset shrinks as it grows. At 0 the
        // content is transparent and sits translationDp lower, at 0.5 half that, and at 1 it is in
        // place.
        alpha = frameIndex.toFloat()
        translationY = (1f - frameIndex.toFloat()) * translationDp.dp.toPx()
    }
    .semantics {
        // At 0 or below the element is hidden from accessibility services, so screen readers skip
        // content that has not appeared yet.
        if (frameIndex <= 0.0) invisibleToUser()
    }

/**
 * Returns the stored scale, or 1 if the setting is absent. Any exception also yields 1, so a
 * failed read leaves animation at normal speed.
 */
fun ContentResolver.getAnimatorDurationScale(): Float = runCatching {
    Settings.Global.getFloat(this, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
}.getOrDefault(1f)

/**
 * Places a square of sizeDp so that its centre is topDp below the Box's top edge; size 244 at 102
 * puts the top edge at −20dp. It starts from a fresh Modifier, and align needs the BoxScope
 * receiver.
 */
fun BoxScope.sizedAtTopCenter(sizeDp: Dp, topDp: Double): Modifier = Modifier
    .align(Alignment.TopCenter)
    .offset(y = topDp.dp - (sizeDp / 2))
    .size(sizeDp)
