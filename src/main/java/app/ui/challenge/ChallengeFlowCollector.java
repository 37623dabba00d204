/*
 * Reacts to two kinds of flow emission for a ChallengeViewModel, and kind chooses the branch. With
 * kind 0, the emitted list of DormeToEntity rows is filtered to those dated at or after
 * todayStartMs. The latest of those rows is found, and its id is published to _todaySymptomId, or
 * null when no row qualifies. With any other kind, the emitted StoredChallengeState is copied into
 * the view model: its session goes to pageSession, and a new ChallengeUiState built from its
 * fields replaces _state. Neither branch suspends, and both return Unit.
 */
package app.ui.challenge;

import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.ui.challenge.ChallengeViewModel;

import app.challenge.StoredChallengeState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChallengeFlowCollector implements FlowCollector {
    /**
     * Branch selector fixed at construction. 0 takes the list branch and every other value takes
     * the StoredChallengeState branch, so a number that does not match the emitted type makes the
     * cast in emit throw ClassCastException.
     */
    public final int kind;
    public final ChallengeViewModel this$0;

    public ChallengeFlowCollector(ChallengeViewModel challengeViewModel, int i) {
        this.kind = i;
        this.this$0 = challengeViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String id;
        switch (this.kind) {
            case 0:
                Iterable<DormeToEntity> iterable = (List) obj;
                ChallengeViewModel challengeViewModel = this.this$0;
                // The cut-off is read once per emission. An entry dated exactly at todayStartMs
                // counts as today because the test is >=.
                long todayStartMs = challengeViewModel.todayStartMs();
                MutableStateFlow mutableStateFlow = challengeViewModel._todaySymptomId;
                ArrayList arrayList = new ArrayList();
                for (DormeToEntity dormeToEntity : iterable) {
                    if (dormeToEntity.getDate() >= todayStartMs) {
                        arrayList.add(dormeToEntity);
                    }
                }
                // Latest of today's entries, if any
                Iterator it = arrayList.iterator();
                DormeToEntity dormeToEntity;
                // An empty filtered list yields null, which setValue below publishes as a cleared
                // id instead of leaving the previous one in place.
                if (!it.hasNext()) {
                    dormeToEntity = null;
                } else {
                    Object next = it.next();
                    if (it.hasNext()) {
                        long date = ((DormeToEntity) next).getDate();
                        do {
                            Object next2 = it.next();
                            long date2 = ((DormeToEntity) next2).getDate();
                            // Strict < keeps the first of equal dates: for dates 100, 300, 300 the
                            // entry at index 1 wins.
                            if (date < date2) {
                                next = next2;
                                date = date2;
                            }
                        } while (it.hasNext());
                    }
                    dormeToEntity = (DormeToEntity) next;
                }
                DormeToEntity dormeToEntity2 = dormeToEntity;
                if (dormeToEntity2 != null) {
                    id = dormeToEntity2.getId();
                } else {
                    id = null;
                }
                mutableStateFlow.setValue(id);
                return Unit.INSTANCE;
            default:
                StoredChallengeState storedChallengeState = (StoredChallengeState) obj;
                // pageSession is written once, outside the compare-and-set loop below, so it is
                // not rewritten when that loop retries.
                this.this$0.pageSession = storedChallengeState.getSession();
                MutableStateFlow mutableStateFlow2 = this.this$0._state;
                MutableStateFlow mutableStateFlow3;
                Object value;
                ChallengeUiState newState;
                do {
                    mutableStateFlow3 = mutableStateFlow2;
                    value = mutableStateFlow3.getValue();
                    // The third constructor argument is true only when a session exists, started
                    // is true and the phase is not "elimination". For example, a session present
                    // with started true and phase "elimination" gives false. The fourth argument
                    // only reports whether a session exists.
                    boolean z = storedChallengeState.getSession() != null;
                    boolean z2 = storedChallengeState.getStarted();
                    newState = new ChallengeUiState(storedChallengeState.getWeek(), storedChallengeState.getStarted(), storedChallengeState.getSession() != null && z2 && !storedChallengeState.getPhase().equals("elimination"), z, storedChallengeState.getPhase(), storedChallengeState.getGroupId(), storedChallengeState.getDay(), storedChallengeState.getVerdicts(), storedChallengeState.getSwappedFood());
                } while (!mutableStateFlow3.compareAndSet(value, newState));
                return Unit.INSTANCE;
        }
    }
}
