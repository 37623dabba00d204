/*
 * A no-argument action that writes one fixed value into its MutableState, picked by kind. The
 * value is true, false, null, one of two HelpDocType values, or the negation of the current
 * Boolean. Several kinds write identical values.
 */
package app.i18n;

import androidx.compose.runtime.MutableState;

import app.ui.auth.AuthColors;
import app.ui.auth.AuthUi;
import app.ui.settings.HelpDocType;

import com.prirozo.app.AppKt;

import java.util.Set;

import kotlin.Unit;

public final class StateSetterAction
        implements kotlin.jvm.functions.Function0 {
    /**
     * Value written per kind: true for 0, 10, 13 and default; false for 1, 14, 18, 21, 22, 23 and
     * 26; TERMS for 5 and 17; PRIVACY for 6 and 16; toggle for 7, 8 and 11; null for every
     * remaining kind from 2 to 28.
     */
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState,int i){
        this.kind=i;
        this.state=mutableState;
    }

    @Override
    public final Object invoke() {
        // Both document types are read before the switch, but only cases 5, 6, 16 and 17 store
        // one.
        HelpDocType privacyDoc = HelpDocType.PRIVACY;
        HelpDocType termsDoc = HelpDocType.TERMS;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(true);
                return unit;
            case 1:
                mutableState.setValue(false);
                return unit;
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3: {
                AuthColors colors = AuthUi.getLightColors();
                mutableState.setValue(null);
                return unit;
            }
            case 4: {
                AuthColors colors = AuthUi.getLightColors();
                mutableState.setValue(null);
                return unit;
            }
            case 5: {
                AuthColors colors = AuthUi.getLightColors();
                mutableState.setValue(termsDoc);
                return unit;
            }
            case 6: {
                AuthColors colors = AuthUi.getLightColors();
                mutableState.setValue(privacyDoc);
                return unit;
            }
            // Toggles require the state to hold a non-null Boolean, because null fails on unboxing
            // and any other type fails on the cast. Example: false becomes true, and true becomes
            // false.
            case 7:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 8:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                mutableState.setValue(true);
                return unit;
            case 11:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 12:
                mutableState.setValue(null);
                return unit;
            case 13: {
                Set set = AppKt.getMainTabRoutes();
                mutableState.setValue(true);
                return unit;
            }
            case 14: {
                Set set = AppKt.getMainTabRoutes();
                mutableState.setValue(false);
                return unit;
            }
            case 15:
                mutableState.setValue(null);
                return unit;
            case 16:
                mutableState.setValue(privacyDoc);
                return unit;
            case 17:
                mutableState.setValue(termsDoc);
                return unit;
            case 18:
                mutableState.setValue(false);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(false);
                return unit;
            case 22:
                mutableState.setValue(false);
                return unit;
            case 23:
                mutableState.setValue(false);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                mutableState.setValue(null);
                return unit;
            case 26:
                mutableState.setValue(false);
                return unit;
            case 27:
                mutableState.setValue(null);
                return unit;
            case 28:
                mutableState.setValue(null);
                return unit;
            // Kind 29 and any value outside 0 to 28, negatives included, set true.
            default:
                mutableState.setValue(true);
                return unit;
        }
    }
}
