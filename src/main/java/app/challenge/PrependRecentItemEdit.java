/*
 * Keeps a comma-separated, most-recent-first list of ids under the recently-read key of a
 * MutablePreferences. invokeSuspend parses the stored string, moves $item to the front and writes
 * the list back. create and invoke bind a fresh instance to the preferences object before running
 * it.
 */
package app.challenge;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.AuthRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PrependRecentItemEdit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $item;
    public Object prefs;

    public PrependRecentItemEdit(String str, Continuation continuation) {
        super(2, continuation);
        this.$item = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrependRecentItemEdit prependRecentItemEdit = new PrependRecentItemEdit(this.$item, continuation);
        prependRecentItemEdit.prefs = obj;
        return prependRecentItemEdit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrependRecentItemEdit) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object joined;
        kotlin.ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.prefs;
        Preferences.Key key = AuthRepository.Companion.getRecentlyReadIdsKey();
        String str = (String) mutablePreferences.get(key);
        // When the key is absent, the else branch stores $item alone without parsing.
        if (str != null) {
            Iterable parts = kotlin.text.StringsKt.split(str, new String[]{","}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : parts) {
                // Blank pieces are dropped, so "a,,b" parses to [a, b].
                if (!kotlin.text.StringsKt.isBlank((String) obj2)) {
                    arrayList.add(obj2);
                }
            }
            List items = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) arrayList);
            // Move the item to the front and keep at most ten entries
            items.remove(this.$item);
            // The remove above drops only the first match, so any later duplicate of $item stays
            // in the list.
            items.add(0, this.$item);
            // E.g. eleven ids after the insert: subList(10, 11) is cleared, and the last, oldest
            // id is removed.
            if (items.size() > 10) {
                items.subList(10, items.size()).clear();
            }
            // Limit -1 disables truncation, so "..." never appears; e.g. stored "a,b,c" with $item
            // "b" becomes "b,a,c".
            joined = kotlin.collections.CollectionsKt.joinToString(items, ",", "", "", -1, "...", null);
        } else {
            joined = this.$item;
        }
        mutablePreferences.set(key, joined);
        return Unit.INSTANCE;
    }
}
