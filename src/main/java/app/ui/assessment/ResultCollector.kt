/*
 * Copies each emitted subtype into the current result state, keeping every other field of that
 * state unchanged.
 */
package app.ui.assessment

import kotlinx.coroutines.flow.FlowCollector

import com.prirozo.app.ui.assessment.AssessmentResultViewModel

class ResultCollector(private val viewModel: AssessmentResultViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val current = viewModel._state.value

        viewModel._state.value = current.copy(ibsSubtype = value)
    }
}
