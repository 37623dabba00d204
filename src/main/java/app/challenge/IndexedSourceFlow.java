/*
 * Flow that passes collection of a source flow through a PreferenceMapper wrapped around the
 * downstream collector, with the mapper's mode chosen from an index fixed at construction. Every
 * mapper gets the same repository. Each collect call builds a fresh mapper, so repeated
 * collections share no mapper state. Collection finishes with Unit unless the source suspends.
 */
package app.challenge;

import com.prirozo.app.data.repository.AuthRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IndexedSourceFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.Flow source;
    public final AuthRepository repository;
    /**
     * Picks the mapper mode; it is read on every collect and never changes.
     */
    public final int index;

    public IndexedSourceFlow(kotlinx.coroutines.flow.Flow source, AuthRepository repository, int index) {
        this.index = index;
        this.source = source;
        this.repository = repository;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation) {
        // Each index maps the source through a different mapper mode.
        switch (index) {
            case 0: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 4), continuation);
                // A COROUTINE_SUSPENDED return is passed up so the caller suspends too; any other
                // return means the source finished and is replaced by Unit. The other cases follow
                // the same rule.
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 1: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 5), continuation);
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 2: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 6), continuation);
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 3: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 7), continuation);
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 4: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 8), continuation);
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 5: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 9), continuation);
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            case 6: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 10), continuation);
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
            default: {
                Object collected = source.collect(new PreferenceMapper(collector, repository, 22), continuation);
                return collected != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
            }
        }
    }
}
