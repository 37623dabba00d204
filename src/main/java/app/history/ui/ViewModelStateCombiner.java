/*
 * Four-argument suspend function that takes lists of MealLogEntity, DormeToEntity and
 * BowelLogEntity plus a continuation, and turns them into one result from the chosen view model.
 * invoke makes a fresh instance with the same view model and variant, stores the three lists in
 * its fields, and runs invokeSuspend at once, which never suspends. Variants 0 and 1 call
 * buildState on LogHistoryViewModel or ProgressViewModel. Variant 2 calls buildReportImpl on
 * WeeklyReportViewModel. Any other value counts consecutive logged days through TodayViewModel.
 * invokeSuspend reads the fields directly, so they must be set before it runs.
 */
package app.history.ui;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.prirozo.app.data.local.entity.BowelLogEntity;
import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.data.local.entity.DormeToEntity;
import com.prirozo.app.ui.history.LogHistoryViewModel;
import com.prirozo.app.ui.progress.ProgressViewModel;
import com.prirozo.app.ui.progress.WeeklyReportViewModel;
import com.prirozo.app.ui.today.TodayViewModel;

import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

public final class ViewModelStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // Selects which view model the combined log lists are handed to
    public final int variant;
    /**
     * Cast in each branch to the class that matches the variant. If the view model's type does not
     * match the variant, the cast throws ClassCastException.
     */
    public final ViewModel viewModel;
    /**
     * meals, symptoms and bowels are per-call inputs. They are null until invoke sets them on the
     * new instance, and the instance that receives invoke keeps its own fields unset.
     */
    public List meals;
    public List symptoms;
    public List bowels;

    public ViewModelStateCombiner(ViewModel viewModel, Continuation continuation, int variant) {
        // Arity 4 covers the three lists plus the continuation.
        super(4, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int variant = this.variant;
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        Continuation continuation = (Continuation) obj4;
        // Each call gets its own object holding its lists. The default branch always builds
        // variant 3, so any value above 2 ends up as 3.
        switch (variant) {
            case 0:
                ViewModelStateCombiner viewModelStateCombiner = new ViewModelStateCombiner((LogHistoryViewModel) this.viewModel, continuation, 0);
                viewModelStateCombiner.meals = list;
                viewModelStateCombiner.symptoms = list2;
                viewModelStateCombiner.bowels = list3;
                return viewModelStateCombiner.invokeSuspend(Unit.INSTANCE);
            case 1:
                ViewModelStateCombiner viewModelStateCombiner2 = new ViewModelStateCombiner((ProgressViewModel) this.viewModel, continuation, 1);
                viewModelStateCombiner2.meals = list;
                viewModelStateCombiner2.symptoms = list2;
                viewModelStateCombiner2.bowels = list3;
                return viewModelStateCombiner2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ViewModelStateCombiner viewModelStateCombiner3 = new ViewModelStateCombiner((WeeklyReportViewModel) this.viewModel, continuation, 2);
                viewModelStateCombiner3.meals = list;
                viewModelStateCombiner3.symptoms = list2;
                viewModelStateCombiner3.bowels = list3;
                return viewModelStateCombiner3.invokeSuspend(Unit.INSTANCE);
            default:
                ViewModelStateCombiner viewModelStateCombiner4 = new ViewModelStateCombiner((TodayViewModel) this.viewModel, continuation, 3);
                viewModelStateCombiner4.meals = list;
                viewModelStateCombiner4.symptoms = list2;
                viewModelStateCombiner4.bowels = list3;
                return viewModelStateCombiner4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // obj is always Unit when called from invoke, so this only rethrows a failure
                // passed in some other way.
                ResultKt.throwOnFailure(obj);
                List<MealLogEntity> list = this.meals;
                List<DormeToEntity> list2 = this.symptoms;
                List<BowelLogEntity> list3 = this.bowels;
                // buildState takes the DormeToEntity list first, then bowels, then meals, which is
                // not the order of the fields.
                return ((LogHistoryViewModel) this.viewModel).buildState(list2, list3, list);
            case 1:
                ResultKt.throwOnFailure(obj);
                List<MealLogEntity> list4 = this.meals;
                List<DormeToEntity> list5 = this.symptoms;
                List<BowelLogEntity> list6 = this.bowels;
                return ((ProgressViewModel) this.viewModel).buildState(list5, list6, list4);
            case 2:
                ResultKt.throwOnFailure(obj);
                List<MealLogEntity> list7 = this.meals;
                List<DormeToEntity> list8 = this.symptoms;
                List<BowelLogEntity> list9 = this.bowels;
                // buildReportImpl instead receives meals, the DormeToEntity list and bowels in
                // field order.
                return ((WeeklyReportViewModel) this.viewModel).buildReportImpl((List) list7, (List) list8, (List) list9);
            default:
                // Collects the dates of all logs and counts consecutive logged days
                ResultKt.throwOnFailure(obj);
                List<MealLogEntity> list10 = this.meals;
                List<DormeToEntity> list11 = this.symptoms;
                List<BowelLogEntity> list12 = this.bowels;
                // Each entity list is mapped to its boxed dates. collectionSizeOrDefault presizes
                // the array to the list's size and uses 10 only for non-collection iterables.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list10, 10));
                Iterator<MealLogEntity> it = list10.iterator();
                while (it.hasNext()) {
                    arrayList.add(Long.valueOf(it.next().getDate()));
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list11, 10));
                Iterator<DormeToEntity> it2 = list11.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(Long.valueOf(it2.next().getDate()));
                }
                // plus returns a new list with DormeToEntity dates before meal dates. Bowel dates
                // are later placed in front of both: with 1 bowel, 1 DormeToEntity and 2 meals,
                // the final list is bowel, DormeToEntity, meal, meal, which is 4 timestamps.
                List mealAndSymptomDates = CollectionsKt.plus(arrayList2, arrayList);
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list12, 10));
                Iterator<BowelLogEntity> it3 = list12.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(Long.valueOf(it3.next().getDate()));
                }
                // The count is boxed as an Integer because the suspend body returns Object. Three
                // empty lists give the count an empty timestamp list.
                return new Integer(((TodayViewModel) this.viewModel).countConsecutiveDaysFromTimestamps(CollectionsKt.plus(arrayList3, mealAndSymptomDates)));
        }
    }
}
