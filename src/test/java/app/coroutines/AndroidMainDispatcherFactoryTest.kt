/*
 * Tests the dispatcher the factory builds on Robolectric's paused main looper. Posted work runs
 * there only when the test idles the looper, and delays follow the looper's virtual clock.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AndroidMainDispatcherFactoryTest {
    @Test
    fun blocksRunOnTheMainThreadAndImmediateRunsAtOnce() {
        val main = AndroidMainDispatcherFactory().createDispatcher(emptyList())
        var ranOn: Thread? = null
        // Launching from another thread only posts the block to the main looper, so nothing has
        // run yet when join returns.
        thread { CoroutineScope(main).launch { ranOn = Thread.currentThread() } }.join()
        assertNull(ranOn)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper().thread, ranOn)
        var now = false
        // The test itself runs on the main thread, so the immediate dispatcher runs the block
        // inside launch without posting it.
        CoroutineScope(main.immediate).launch { now = true }
        assertTrue(now)
    }

    @Test
    fun delayResumesAfterItsTimeAndQuitLooperCancels() {
        val main = AndroidMainDispatcherFactory().createDispatcher(emptyList())
        var step = 0
        CoroutineScope(main).launch { step = 1; delay(500); step = 2 }
        // 400 ms of virtual time leaves the 500 ms delay pending; 200 ms more, 600 in all, passes
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        assertEquals(1, step)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(2, step)
        val dead = HandlerThread("dead").apply { start() }.looper.apply { quit() }
        // A handler on a quit looper cannot take the posted block, so the job ends cancelled and
        // step keeps its value.
        val job = CoroutineScope(HandlerContext(Handler(dead))).launch { step = 3 }
        runBlocking { job.join() }
        assertTrue(job.isCancelled)
        assertEquals(2, step)
    }
}
