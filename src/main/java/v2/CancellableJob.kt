package v2

// The first commit's name for a coroutine Job that its callers cancel.
typealias CancellableJob = kotlinx.coroutines.Job
