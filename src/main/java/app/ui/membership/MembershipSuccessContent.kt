/*
 * Lays out the membership success screen: a centered column with a heading, an animated gold
 * scene, an expiry line and a benefits list, followed by a full-width continue button. A
 * StackedMeasurePolicy built from the viewport height measures both children. The whole layout
 * scrolls vertically, fills the width up to 492dp and has 26dp of padding on each side. The plan
 * motion object drives the scene, the expiry line's animation and the benefits.
 */
package app.ui.membership

import app.ui.challenge.contentLambda
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant

@Composable
fun BoxWithConstraintsScope.MembershipSuccessContent(
    isMember: Boolean,
    plan: MembershipSuccessMotion,
    planName: String,
    expiresAt: Instant?,
    onClick: () -> Unit,
) {
    // The layout's measure policy gets the available height in pixels.
    val maxHeightPx = with(LocalDensity.current) { maxHeight.roundToPx() }
    // verticalScroll hands its content an unbounded maximum height, so the policy cannot read the
    // visible height from its constraints and takes maxHeightPx instead. remember is keyed on that
    // value, so the policy is rebuilt only when the available height changes.
    Layout(
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // isMember goes to both the heading and the expiry line.
                MembershipSuccessHeading(isMember)
                Spacer(Modifier.height(18.dp))
                // planName is passed as selectedAvatarId, and the scene has a fixed height of
                // 180dp.
                MembershipGoldVScene(
                    motion = plan,
                    selectedAvatarId = planName,
                    modifier = Modifier.height(180.dp),
                )
                // The expiry line's modifier takes plan.easeOut(2.3, 2.63) as its frame index and
                // a translation of 6f, so it is timed by the same motion object as the scene.
                MembershipExpiry(
                    isMember,
                    expiresAt,
                    Modifier.withSemanticsLayer(
                        frameIndex = plan.easeOut(2.3, 2.63),
                        translationDp = 6f,
                    ),
                )
                Spacer(Modifier.height(26.dp))
                // The benefits read the same motion object, and the 26dp spacer above keeps them
                // apart from the expiry line.
                MembershipSuccessBenefits(plan)
            }
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 53.dp)
                    .testTag("membership.success.continue"),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PaywallStyle.secondaryColor,
                    contentColor = PaywallStyle.primaryColor,
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                content = contentLambda(BadgeLambdas.lambda1),
            )
        },
        modifier = Modifier
            .widthIn(max = 492.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 26.dp),
        measurePolicy = remember(maxHeightPx) { StackedMeasurePolicy(maxHeightPx) },
    )
}
