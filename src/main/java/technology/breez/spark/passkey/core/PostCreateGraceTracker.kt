package technology.breez.spark.passkey.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Tracks a post-create grace deadline. Arming and consuming the
 * deadline are serialised through a [Mutex], so a consume atomically
 * reads and clears whatever was last armed.
 */
internal class PostCreateGraceTracker {

    @Volatile
    private var deadlineMs: Long = 0L
    private val mutex = Mutex()

    /**
     * Arm the grace window from now. Re-arming replaces the deadline,
     * so each call gets a fresh full window.
     */
    suspend fun arm(durationMs: Long = DEFAULT_DURATION_MS) {
        mutex.withLock {
            // Stores an absolute wall-clock time, so arming at time T with the default gives T +
            // 5000 ms.
            deadlineMs = System.currentTimeMillis() + durationMs
        }
    }

    /**
     * Atomically read and clear the deadline. Returns the deadline
     * timestamp that was armed (0 if none, or if previously consumed).
     *
     * Single-shot semantics: once consumed, later callers see 0 until
     * the tracker is armed again.
     */
    suspend fun consumeDeadline(): Long = mutex.withLock {
        val v = deadlineMs
        // The clear happens under the same lock as the read, so two concurrent consumers never
        // both receive one armed deadline.
        deadlineMs = 0L
        v
    }

    companion object {
        const val DEFAULT_DURATION_MS: Long = 5_000L
        const val RETRY_INTERVAL_MS: Long = 100L
    }
}
