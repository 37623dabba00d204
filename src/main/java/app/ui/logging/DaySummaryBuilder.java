/*
 * Suspend lambda that combines three inputs and a continuation into one result. invoke never runs
 * the receiver itself: it builds a fresh instance with the same mode, copies the arguments into
 * that instance's fields, and calls invokeSuspend on it synchronously. Mode 0 returns
 * MealDashboardViewModel.buildState; mode 1 returns a TodayLogStatus of three counts.
 */
package app.ui.logging;

import com.prirozo.app.data.local.entity.BowelLogEntity;
import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.ui.logging.MealDashboardViewModel;

import app.ui.loghub.TodayLogStatus;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Mode 0 builds the dashboard state; mode 1 counts the logs dated before the end of the given day.
public final class DaySummaryBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public List meals;
    public List symptoms;
    public final int mode;
    /**
     * In mode 1 this is the day's start, fixed by the constructor. In mode 0 it is filled on each
     * run from the third argument.
     */
    public long dayStart;
    /**
     * Holds the MealDashboardViewModel in mode 0 and the third list argument, read as
     * BowelLogEntity items, in mode 1. The cast in each branch relies on mode matching what was
     * stored.
     */
    public Object viewModelOrBowelLogs;

    public DaySummaryBuilder(long dayStart, Continuation continuation) {
        super(4, continuation);
        this.mode = 1;
        this.dayStart = dayStart;
    }

    public DaySummaryBuilder(MealDashboardViewModel mealDashboardViewModel, Continuation continuation) {
        super(4, continuation);
        this.mode = 0;
        this.viewModelOrBowelLogs = mealDashboardViewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int i = this.mode;
        List list = (List) first;
        List list2 = (List) second;
        switch (i) {
            case 0:
                // Mode 0 reads the third argument as a number and stores it as dayStart for
                // buildState.
                long longValue = ((Number) third).longValue();
                Continuation continuation = (Continuation) fourth;
                DaySummaryBuilder daySummaryBuilder = new DaySummaryBuilder((MealDashboardViewModel) this.viewModelOrBowelLogs, continuation);
                daySummaryBuilder.meals = list;
                daySummaryBuilder.symptoms = list2;
                daySummaryBuilder.dayStart = longValue;
                return daySummaryBuilder.invokeSuspend(Unit.INSTANCE);
            default:
                List list3 = (List) third;
                Continuation continuation2 = (Continuation) fourth;
                // Mode 1 keeps its own dayStart and stores the third argument as the bowel log
                // list.
                DaySummaryBuilder daySummaryBuilder2 = new DaySummaryBuilder(this.dayStart, continuation2);
                daySummaryBuilder2.meals = list;
                daySummaryBuilder2.symptoms = list2;
                daySummaryBuilder2.viewModelOrBowelLogs = list3;
                return daySummaryBuilder2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                // throwOnFailure rethrows if the result carries an exception; the Unit passed by
                // invoke goes through unchanged.
                kotlin.ResultKt.throwOnFailure(result);
                return ((MealDashboardViewModel) this.viewModelOrBowelLogs).buildState(this.meals, this.symptoms, this.dayStart);
            default:
                kotlin.ResultKt.throwOnFailure(result);
                List meals = this.meals;
                List symptoms = this.symptoms;
                List bowelLogs = (List) this.viewModelOrBowelLogs;
                // With dayStart 1,000 the cut-off is 86,401,000. A log dated exactly at the
                // cut-off is not counted, because the test is strictly less-than, and no lower
                // bound is applied.
                long end = this.dayStart + 86400000L;
                int bowelCount = 0;
                int mealCount;
                // An empty list gives a count of 0 without iterating.
                if (meals != null && meals.isEmpty()) {
                    mealCount = 0;
                } else {
                    Iterator mealIterator = meals.iterator();
                    mealCount = 0;
                    while (mealIterator.hasNext()) {
                        // The count rises only for entries dated before end. If it wraps past
                        // Integer.MAX_VALUE to a negative value, throwCountOverflow throws instead
                        // of returning a wrong count.
                        if (((MealLogEntity) mealIterator.next()).getDate() < end && ++mealCount < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                int symptomCount;
                if (symptoms != null && symptoms.isEmpty()) {
                    symptomCount = 0;
                } else {
                    Iterator symptomIterator = symptoms.iterator();
                    symptomCount = 0;
                    while (symptomIterator.hasNext()) {
                        if (((DormeToEntity) symptomIterator.next()).getDate() < end && ++symptomCount < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                if (bowelLogs == null || !bowelLogs.isEmpty()) {
                    Iterator bowelIterator = bowelLogs.iterator();
                    while (bowelIterator.hasNext()) {
                        if (((BowelLogEntity) bowelIterator.next()).getDate() < end && ++bowelCount < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Arguments are in the order meal count, DormeToEntity count, bowel log count.
                return new TodayLogStatus(mealCount, symptomCount, bowelCount);
        }
    }
}
