/*
 * Tests the EventLoop base class through a minimal subclass whose dispatch puts each block on the
 * loop's own queue and whose shutdown only counts calls. One test checks first-in first-out order
 * across growth of the ring buffer and what nextTime reports. The other checks when the use count
 * triggers shutdown.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.CoroutineContext

class EventLoopTest {
    private class Loop : EventLoop() {
        var shutdowns = 0
        /**
         * Dispatch only enqueues, so a coroutine launched on this loop runs only when
         * processNextTask is called.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) = enqueue(Task<Unit> { block.run() })
        override fun shutdown() { shutdowns++ }
    }

    @Test
    fun runsQueuedTasksInOrderAcrossAGrowthOfItsRingBuffer() {
        val loop = Loop()
        val ran = mutableListOf<Int>()
        repeat(10) { i -> loop.enqueue(Task<Unit> { ran += i }) }
        // Six tasks run first, so the queue's head is no longer at slot 0 when the buffer grows.
        repeat(6) { assertTrue(loop.processNextTask()) }
        for (i in 10 until 30) loop.enqueue(Task<Unit> { ran += i })
        // At this point 10 - 6 + 20 = 24 tasks are pending, so the buffer has grown to 32 slots
        // while keeping the queued order.
        assertEquals(32, loop.queue!!.elements.size)
        while (loop.processNextTask()) Unit
        assertEquals((0 until 30).toList(), ran)
        // An empty queue reports Long.MAX_VALUE, meaning nothing is due.
        assertEquals(Long.MAX_VALUE, loop.nextTime)

        // launch dispatches its body through the loop, so the body is queued rather than run.
        val job = CoroutineScope(loop).launch { ran += 30 }
        // reading nextTime only reports the queued task
        assertEquals(0L, loop.nextTime)
        assertFalse(job.isCompleted)
        assertTrue(loop.processNextTask())
        assertTrue(job.isCompleted)
        assertEquals(30, ran.last())
    }

    @Test
    fun shutsDownWhenTheUseCountFallsToZeroAfterANonUnconfinedUse() {
        val loop = Loop()
        // Unconfined uses alone never shut the loop down; only the end of a non-unconfined use
        // that brings the count to zero does.
        loop.incrementUseCount(true)
        assertTrue(loop.isUnconfinedLoopActive())
        loop.decrementUseCount(true)
        assertFalse(loop.isUnconfinedLoopActive())
        assertEquals(0, loop.shutdowns)
        loop.incrementUseCount(false)
        loop.incrementUseCount(true)
        loop.decrementUseCount(true)
        assertEquals(0, loop.shutdowns)
        loop.decrementUseCount(false)
        assertEquals(1, loop.shutdowns)
    }
}
