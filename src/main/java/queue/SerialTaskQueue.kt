package queue

import app.challenge.ChallengeWriteQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** Runs the queued blocks one after another in [scope] (see ChallengeWriteQueue). */
class SerialTaskQueue(scope: CoroutineScope) {
    val channel = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        scope.launch { ChallengeWriteQueue(this@SerialTaskQueue)() }
    }
}
