/*
 * Coroutine body that brings the onboarding states in line with sessionKey and loads a finished
 * result when one is stored for that key. It acts only when the key is non-null and differs from
 * sessionKeyState; an equal or null key leaves every state as it is. The stored result lives in
 * SharedPreferences under names derived from the key. ShowResultAction writes the same states when
 * a result is shown directly. invoke builds a fresh instance and runs the body at once, since
 * nothing in it suspends.
 */
package app.ui.onboarding;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

public final class RestoreSessionState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sessionKey;
    public final SharedPreferences prefs;
    public final MutableState sessionKeyState;
    public final MutableIntState scoreState;
    public final MutableState subtypeState;
    public final MutableState completedState;
    public final MutableIntState featureState;
    public final MutableState scoresState;
    public final MutableState sessionIdState;
    public final MutableState stepState;

    public RestoreSessionState(String sessionKey, SharedPreferences prefs, MutableState sessionKeyState, MutableIntState scoreState, MutableState subtypeState, MutableState completedState, MutableIntState featureState, MutableState scoresState, MutableState sessionIdState, MutableState stepState, Continuation continuation) {
        super(2, continuation);
        this.sessionKey = sessionKey;
        this.prefs = prefs;
        this.sessionKeyState = sessionKeyState;
        this.scoreState = scoreState;
        this.subtypeState = subtypeState;
        this.completedState = completedState;
        this.featureState = featureState;
        this.scoresState = scoresState;
        this.sessionIdState = sessionIdState;
        this.stepState = stepState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance carrying the same captured states; the value argument
        // is ignored.
        return new RestoreSessionState(this.sessionKey, this.prefs, this.sessionKeyState, this.scoreState, this.subtypeState, this.completedState, this.featureState, this.scoresState, this.sessionIdState, this.stepState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        RestoreSessionState restoreSessionState = (RestoreSessionState) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        restoreSessionState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        String key = this.sessionKey;
        // Comparing against sessionKeyState makes the body do nothing on reruns with the same key.
        if (key != null && !key.equals((String) this.sessionKeyState.getValue())) {
            MutableState sessionKeyState = this.sessionKeyState;
            MutableState stepState = this.stepState;
            MutableState scoresState = this.scoresState;
            MutableIntState featureState = this.featureState;
            MutableState completedState = this.completedState;
            MutableState subtypeState = this.subtypeState;
            MutableIntState scoreState = this.scoreState;
            // Switching from an earlier key starts a fresh session.
            if (((String) sessionKeyState.getValue()) != null) {
                scoreState.setIntValue(0);
                subtypeState.setValue("");
                completedState.setValue(Boolean.FALSE);
                featureState.setIntValue(0);
                scoresState.setValue(new ArrayList());
                // A new random session id is issued only on this switch path, never on the first
                // key or on a restore.
                this.sessionIdState.setValue(UUID.randomUUID().toString());
                stepState.setValue(OnboardingStep.WELCOME);
            }
            // The key is recorded before the stored result is read, so a later run with the same
            // key stops at the check above.
            sessionKeyState.setValue(key);
            SharedPreferences prefs = this.prefs;
            // The boolean stored under the bare key marks a saved result. Without it the states
            // stay reset, or untouched for a first key, and the step does not change.
            if (prefs.getBoolean(key, false)) {
                // Worked example: key abc reads abc_score, abc_subtype and abc_feature, falling
                // back to 0 or an empty string when a value is absent.
                scoreState.setIntValue(prefs.getInt(key.concat("_score"), 0));
                String subtype = prefs.getString(key.concat("_subtype"), "");
                subtypeState.setValue(subtype != null ? subtype : "");
                featureState.setIntValue(prefs.getInt(key.concat("_feature"), 0));
                // until(0, 7) covers 0 to 6, so exactly seven per-item scores are read,
                // abc_score_0 through abc_score_6, each defaulting to 0.
                IntRange range = RangesKt.until(0, 7);
                ArrayList scores = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                IntIterator it = range.iterator();
                while (it.hasNext()) {
                    scores.add(new Integer(prefs.getInt(key + "_score_" + it.nextInt(), 0)));
                }
                // A new list instance is set, so the state holds its own copy rather than the list
                // built above.
                scoresState.setValue(new ArrayList(scores));
                completedState.setValue(Boolean.TRUE);
                // A saved result always counts as completed and moves straight to RESULT, past the
                // earlier steps.
                stepState.setValue(OnboardingStep.RESULT);
            }
        }
        return unit;
    }
}
