/*
 * Checks two things about the tracker. A deadline is consumed only once: it is about 5000 ms ahead
 * by default, and 0 once taken. A second arm replaces the first.
 */
package technology.breez.spark.passkey.core

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PostCreateGraceTrackerTest {
    @Test
    fun consumeIsSingleShotAndRearmingReplaces() = runBlocking<Unit> {
        val tracker = PostCreateGraceTracker()
        val before = System.currentTimeMillis()
        tracker.arm()
        val deadline = tracker.consumeDeadline()
        // The deadline is bounded by the clock just before arm and just after consume, each plus
        // 5000.
        assertTrue(deadline in before + 5_000..System.currentTimeMillis() + 5_000, "$deadline")
        assertEquals(0L, tracker.consumeDeadline())

        tracker.arm(60_000)
        tracker.arm(1_000)
        // If the 60_000 arm had survived, the deadline would be almost a minute ahead, and this
        // bound would fail.
        assertTrue(tracker.consumeDeadline() <= System.currentTimeMillis() + 1_000)
        assertEquals(0L, tracker.consumeDeadline())
    }
}
