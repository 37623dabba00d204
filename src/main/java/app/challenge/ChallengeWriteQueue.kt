/*
 * Takes each block from the SerialTaskQueue's channel and runs it in turn. A block that throws is
 * logged and the loop moves on, while a CancellationException is rethrown and ends the loop.
 */
package app.challenge

import android.util.Log
import queue.SerialTaskQueue
import java.util.concurrent.CancellationException

/**
 * 依序執行佇列中的寫入動作；單筆失敗只記錄並繼續處理下一筆，取消則往外拋出。
 */
internal class ChallengeWriteQueue(
    private val challengeQueue: SerialTaskQueue,
) {
    suspend operator fun invoke() {
        for (block in challengeQueue.channel) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Exception) {
                Log.e("ChallengeWriteQueue", "Challenge write failed", t)
            }
        }
    }
}
