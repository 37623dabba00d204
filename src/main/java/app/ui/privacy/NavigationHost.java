package app.ui.privacy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.assessment.RoutedComposableLambda;
import kotlin.jvm.functions.Function0;

/**
 * What MainActivity's root shows in place of the app until the current policy is accepted
 * (TodayRecordHeader kind 0): the first commit's PrivacyConsentGate. The callbacks come in the
 * root's order: the two document setters (privacy policy, user agreement), then accept and
 * decline. RoutedComposableLambda kind 12 is its restart lambda.
 */
public final class NavigationHost {
    private NavigationHost() {
    }

    public static void Content(Function0 onPrivacyPolicyTextClick, Function0 onUserAgreementTextClick, Function0 onAcceptClick, Function0 onDeclineClick, Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-1353236669);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= $composer.changedInstance(onPrivacyPolicyTextClick) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= $composer.changedInstance(onUserAgreementTextClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= $composer.changedInstance(onAcceptClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= $composer.changedInstance(onDeclineClick) ? 2048 : 1024;
        }
        // All four unchanged and the composer may skip: the gate keeps what it shows.
        if ((dirty & 1171) != 1170 || !$composer.getSkipping()) {
            PrivacyConsentGateKt.PrivacyConsentGate(onAcceptClick, onDeclineClick, onUserAgreementTextClick, onPrivacyPolicyTextClick, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Kind 12 reads the callbacks back from third, fourth, first and second.
            scope.updateScope(new RoutedComposableLambda(onDeclineClick, onPrivacyPolicyTextClick, onUserAgreementTextClick, onAcceptClick, changed, 12));
        }
    }
}
