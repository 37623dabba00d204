/*
 * A Flow that passes an upstream StateFlow through a PreferenceMapper wrapped around the
 * downstream collector. Kind 0 builds the mapper with variant 24, and any other kind uses 28.
 */
package app.i18n;

import app.challenge.PreferenceMapper;

import kotlin.coroutines.Continuation;

public final class MappedFlow implements kotlinx.coroutines.flow.Flow {
    public final kotlinx.coroutines.flow.StateFlow upstream;
    public final int kind;

    public MappedFlow(kotlinx.coroutines.flow.StateFlow upstreamFlow, int i) {
        this.kind = i;
        this.upstream = upstreamFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector prefsFlow, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PreferenceMapper mapper = new PreferenceMapper(
                        prefsFlow, 24);
                this.upstream.collect(mapper, continuation);
                // The result of the upstream collect is ignored, and COROUTINE_SUSPENDED is
                // returned on both paths.
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                PreferenceMapper mapper2 = new PreferenceMapper(
                        prefsFlow, 28);
                this.upstream.collect(mapper2, continuation);
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
