package work.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest value of each of [flows], in their order, as one array; it first emits once every flow
 * has emitted. Kind 1 is the only kind its callers build.
 */
class ConstraintFlowArray(private val flows: Array<Flow<*>>, val kind: Int) : Flow<Array<Any?>> {
    override suspend fun collect(collector: FlowCollector<Array<Any?>>) {
        combine(flows.asList()) { it }.collect(collector)
    }
}
