package app.ui.assessment

class IbsSubtypeCollector(private val viewModel: AssessmentResultViewModel) {

    suspend fun run() {
        // Suspends while ibsSubtype emits, updating the subtype on each value.
        viewModel.ibsSubtype.collect(ResultCollector(viewModel))
    }
}
