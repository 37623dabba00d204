/*
 * A cold Flow that, on every collection, suspends until vm.authRepository.userId yields its first
 * value, emits that one value, then completes.
 */
package app.ui.today

import com.prirozo.app.ui.today.TodayViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** 向下游发出 authRepository.userId 的首个值。 */
private class AuthRepositoryCollector(private val vm: TodayViewModel) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        collector.emit(vm.authRepository.userId.first())
    }
}
