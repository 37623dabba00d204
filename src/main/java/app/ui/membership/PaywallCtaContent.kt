/*
 * Draws the inside of a paywall call-to-action button: a pill-shaped background, then either a
 * spinner row or a single label. The caller decides everything through parameters, and no state is
 * read or kept. The label comes from an ordered set of flag checks, so combinations of flags
 * resolve to the first matching case.
 */
package app.ui.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.payment.PapStatusResponse
import app.data.payment.PaymentMethod
import app.data.payment.SubscriptionPlan
import app.i18n.Localizer

/**
 * As a RowScope extension, this can only be called inside Row content such as a Button body, and
 * fillMaxSize fills that area.
 */
@Composable
internal fun RowScope.PaywallCtaContent(
    useGradient: Boolean,
    ctaGradientStart: Color,
    ctaGradientEnd: Color,
    isLoading: Boolean,
    isLifetimeActive: Boolean,
    isCurrentTier: Boolean,
    isContinuousSubscription: Boolean,
    currentSubscription: PapStatusResponse?,
    paymentChannel: PaymentMethod?,
    selectedPlan: SubscriptionPlan,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .let {
                // A 999dp corner radius is larger than any button height, so both ends are fully
                // round.
                if (useGradient) {
                    it.background(
                        brush = Brush.horizontalGradient(listOf(ctaGradientStart, ctaGradientEnd)),
                        shape = RoundedCornerShape(999.dp),
                    )
                } else {
                    it.background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = RoundedCornerShape(999.dp),
                    )
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the spinner and text replace the label entirely. Both are white whichever
        // background is used.
        if (isLoading) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
                Text(
                    text = Localizer.localize("正在开通…"),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        } else {
            // The first true branch wins. Example: isLifetimeActive and isCurrentTier both true
            // gives "已是终身会员". A continuous plan with status "active" gives "已签约". A continuous
            // plan with a null currentSubscription gives "开通".
            val ctaText = when {
                // 终身会员：已是终身用户时显示
                isLifetimeActive -> Localizer.localize("已是终身会员")
                // 当前套餐：用户购买了与当前选择的产品相同的等级
                isCurrentTier -> Localizer.localize("当前套餐")
                isContinuousSubscription && currentSubscription?.status == "active" -> {
                    Localizer.localize("已签约")
                }

                isContinuousSubscription -> Localizer.localize("开通")
                // paymentChannel is checked only for non-continuous plans. Otherwise,
                // selectedPlan.priceYuan is passed to Localizer as the {0} argument.
                paymentChannel == PaymentMethod.GOOGLE_PLAY ->
                    Localizer.localize("通过 Google Play 购买")
                else -> Localizer.localize("¥{0} 立即开通", selectedPlan.priceYuan)
            }
            // The text color follows the background choice: white on the gradient,
            // onPrimaryContainer on the theme color.
            Text(
                text = ctaText,
                color = if (useGradient) Color.White else MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
