/*
 * Saves a symptom entry when invoked, by one of two paths chosen through caseId. Case 0 reads the
 * captured Compose states, truncates three float ratings to int and hands everything to
 * LoggingViewModel.saveSymptom. Case 1 writes to SharedPreferences only when the current symptom
 * key equals the expected target, then sets one boolean state to report the result. Several fields
 * hold different kinds of object per case, so each branch casts them back.
 */
package app.ui.logging;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SaveSymptomAction implements Function0 {
    public final int caseId;
    public final MutableState symptomKey;
    /**
     * target is the LoggingViewModel in case 0 and the expected key String in case 1.
     */
    public final Object target;
    /**
     * store is a MutableLongState in case 0 and a SharedPreferences in case 1.
     */
    public final Object store;
    public final MutableIntState score;
    public final MutableState subtype;
    public final MutableIntState feature;
    /**
     * In case 0, scores, savedState and failedState hold the three float ratings; in case 1 they
     * are the list of scores and the success and failure flags.
     */
    public final MutableState scores;
    public final MutableState savedState;
    public final MutableState failedState;

    public SaveSymptomAction(MutableState symptomKey, String target, SharedPreferences store, MutableIntState score, MutableState subtype, MutableIntState feature, MutableState scores, MutableState savedState, MutableState failedState) {
        this.caseId = 1;
        this.symptomKey = symptomKey;
        this.target = target;
        this.store = store;
        this.score = score;
        this.subtype = subtype;
        this.feature = feature;
        this.scores = scores;
        this.savedState = savedState;
        this.failedState = failedState;
    }

    public SaveSymptomAction(LoggingViewModel target, MutableState symptomKey, MutableLongState store, MutableFloatState scores, MutableFloatState savedState, MutableFloatState failedState, MutableIntState score, MutableIntState feature, MutableState subtype) {
        this.caseId = 0;
        this.target = target;
        this.symptomKey = symptomKey;
        this.store = store;
        this.scores = scores;
        this.savedState = savedState;
        this.failedState = failedState;
        this.score = score;
        this.feature = feature;
        this.subtype = subtype;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                String symptom = (String) this.symptomKey.getValue();
                long longValue = ((MutableLongState) this.store).getLongValue();
                // The cast truncates toward zero, so a value of 3.7 is saved as 3.
                int firstRating = (int) ((MutableFloatState) this.scores).getFloatValue();
                int secondRating = (int) ((MutableFloatState) this.savedState).getFloatValue();
                int thirdRating = (int) ((MutableFloatState) this.failedState).getFloatValue();
                int scoreValue = this.score.getIntValue();
                int featureValue = this.feature.getIntValue();
                String subtypeValue = (String) this.subtype.getValue();
                ((LoggingViewModel) this.target).saveSymptom(symptom, longValue, firstRating, secondRating, thirdRating, scoreValue, featureValue, subtypeValue);
                return Unit.INSTANCE;
            }
            default: {
                String key = (String) this.symptomKey.getValue();
                // A null key, or one that differs from target, writes nothing and sets neither
                // flag.
                if (key != null) {
                    // Only save when the current key is the expected one
                    if (!key.equals((String) this.target)) {
                        key = null;
                    }
                    if (key != null) {
                        // For key k the entry is k = true plus k_score, k_subtype and k_feature.
                        SharedPreferences.Editor editor = ((SharedPreferences) this.store).edit().putBoolean(key, true).putInt(key.concat("_score"), this.score.getIntValue()).putString(key.concat("_subtype"), (String) this.subtype.getValue()).putInt(key.concat("_feature"), this.feature.getIntValue());
                        int index = 0;
                        // List items go under k_score_0, k_score_1 and so on; each must be a
                        // Number or the cast throws.
                        for (Object item : (ArrayList) this.scores.getValue()) {
                            int nextIndex = index + 1;
                            // index only turns negative after int overflow; throwIndexOverflow
                            // raises an exception, so the throw after it is never reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            editor.putInt(key + "_score_" + index, ((Number) item).intValue());
                            index = nextIndex;
                        }
                        // commit writes synchronously and reports success; this sets savedState or
                        // failedState to true and never resets either to false.
                        if (editor.commit()) {
                            this.savedState.setValue(Boolean.TRUE);
                        } else {
                            this.failedState.setValue(Boolean.TRUE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
