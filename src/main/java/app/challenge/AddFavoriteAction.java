/*
 * Toggles one recipe name in the favorites string set kept in a DataStore preferences edit: the
 * set under AuthRepository.Companion.getRecipeFavoritesKey() loses the name if it is present and
 * gains it if not. create copies this lambda and binds the MutablePreferences receiver into L$0.
 * invoke calls create and then runs the copy's invokeSuspend at once, returning Unit.
 * invokeSuspend has no suspension point, so the whole edit completes inside one call.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.AuthRepository;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AddFavoriteAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Receives the MutablePreferences from create; invokeSuspend casts it back, so create must run
     * before invokeSuspend.
     */
    public Object L$0;
    public final String recipeName;

    public AddFavoriteAction(String str, Continuation continuation) {
        super(2, continuation);
        this.recipeName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AddFavoriteAction addFavoriteAction = new AddFavoriteAction(this.recipeName, continuation);
        addFavoriteAction.L$0 = obj;
        return addFavoriteAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        AddFavoriteAction addFavoriteAction = (AddFavoriteAction) create((MutablePreferences) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        addFavoriteAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Preferences.Key key = AuthRepository.Companion.getRecipeFavoritesKey();
        // Example: with {"steamed_fish"} stored and recipeName "steamed_fish", the write below
        // stores an empty set, and a second run stores {"steamed_fish"} again. SetsKt.plus and
        // minus build new sets and leave the set read here untouched.
        Set favorites = (Set) mutablePreferences.get(key);
        if (favorites == null) {
            // A missing key starts from kotlin.collections.EmptySet.INSTANCE, so contains is never called on null.
            favorites = kotlin.collections.EmptySet.INSTANCE;
        }
        // Toggles the recipe in the favorites set.
        mutablePreferences.set(key, favorites.contains(this.recipeName) ? kotlin.collections.SetsKt.minus(favorites, this.recipeName) : kotlin.collections.SetsKt.plus(favorites, this.recipeName));
        return Unit.INSTANCE;
    }
}
