/*
 * Handles flow emissions for a RecipesViewModel in one of three ways, picked by mode. Mode 0
 * reacts to a String by clearing AI and quota state and then suspending on a quota refresh. Mode 1
 * writes a phase and subtype pair into the list state, and any other mode writes a set of
 * favourite ids. Both list updates run a compare-and-set loop on the view model's MutableStateFlow
 * and leave a state that is not a RecipeListState as it was.
 */
package app.ui.recipes;

import com.prirozo.app.ui.recipes.RecipesViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecipesStateCollector implements FlowCollector {
    public final RecipesViewModel viewModel;
    public final int mode;

    public RecipesStateCollector(RecipesViewModel recipesViewModel, int i10) {
        this.mode = i10;
        this.viewModel = recipesViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                RecipesViewModel recipesViewModel = this.viewModel;
                // Both serials are bumped first, then the AI request is cancelled, the entry gate
                // reset, loading, recommendations and usage cleared and the quota gate hidden.
                // Only after all that does refreshRecipeQuota start.
                recipesViewModel.accountSerial++;
                recipesViewModel.quotaSerial++;
                recipesViewModel.cancelAiRecommend();
                recipesViewModel.entryGate.reset();
                recipesViewModel._isAiLoading.setValue(Boolean.FALSE);
                recipesViewModel.clearAiRecommendations();
                recipesViewModel._recipeUsage.setValue(null);
                recipesViewModel._showQuotaGate.setValue(Boolean.FALSE);
                Object refreshRecipeQuota = recipesViewModel.refreshRecipeQuota(continuation);
                // If refreshRecipeQuota suspends, its COROUTINE_SUSPENDED marker is returned so
                // this collector suspends too; otherwise emit completes with Unit.
                return refreshRecipeQuota == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshRecipeQuota : Unit.INSTANCE;
            case 1:
                Pair pair = (Pair) obj;
                String str2 = (String) pair.getFirst();
                Set set = (Set) pair.getSecond();
                MutableStateFlow mutableStateFlow = this.viewModel._state;
                MutableStateFlow stateFlow;
                Object value;
                RecipesUiState recipesUiState;
                // retry until the state is swapped without a concurrent change
                do {
                    stateFlow = mutableStateFlow;
                    value = stateFlow.getValue();
                    recipesUiState = (RecipesUiState) value;
                    // A state that is not a RecipeListState is written back unchanged, so the loop
                    // still ends once no other writer has intervened.
                    if (recipesUiState instanceof RecipeListState) {
                        RecipeListState list = (RecipeListState) recipesUiState;
                        // Only currentPhase and toleratedSubtypes change. For example, emitting
                        // Pair("p", {a, b}) yields a copy with currentPhase "p" and subtypes {a,
                        // b}, with every other field taken from the value read.
                        recipesUiState = list.copy(list.getAll(), list.getCategories(), list.getSelectedCategory(), list.getSearchQuery(), list.getPhaseFilterEnabled(), str2, set, list.getFavoriteIds(), list.getShowFavoritesOnly());
                    }
                } while (!stateFlow.compareAndSet(value, recipesUiState));
                return Unit.INSTANCE;
            default:
                Set set2 = (Set) obj;
                MutableStateFlow mutableStateFlow2 = this.viewModel._state;
                MutableStateFlow stateFlow2;
                Object value2;
                RecipesUiState recipesUiState2;
                do {
                    stateFlow2 = mutableStateFlow2;
                    value2 = stateFlow2.getValue();
                    recipesUiState2 = (RecipesUiState) value2;
                    if (recipesUiState2 instanceof RecipeListState) {
                        RecipeListState list2 = (RecipeListState) recipesUiState2;
                        // The emitted set replaces favoriteIds, the eighth copy argument, and all
                        // other fields are carried over from the value just read.
                        recipesUiState2 = list2.copy(list2.getAll(), list2.getCategories(), list2.getSelectedCategory(), list2.getSearchQuery(), list2.getPhaseFilterEnabled(), list2.getCurrentPhase(), list2.getToleratedSubtypes(), set2, list2.getShowFavoritesOnly());
                    }
                } while (!stateFlow2.compareAndSet(value2, recipesUiState2));
                return Unit.INSTANCE;
        }
    }
}
