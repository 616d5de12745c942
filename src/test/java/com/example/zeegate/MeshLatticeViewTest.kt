/*
 * Draws MeshLatticeView onto a canvas that records circles and ignores lines, checking that an
 * unsized view draws nothing and that a sized one draws a hub at its centre with its peers around
 * it.
 */
package com.example.zeegate

import android.graphics.Canvas
import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MeshLatticeViewTest {

    /** Keeps the circles a draw makes: x, y, radius. */
    private class CircleCanvas : Canvas() {
        val circles = mutableListOf<Triple<Float, Float, Float>>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            circles += Triple(cx, cy, radius)
        }
        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {}
    }

    @Test
    fun drawsNothingBeforeItHasASizeThenTheHubAndItsPeersOnARing() {
        val view = MeshLatticeView(RuntimeEnvironment.getApplication())
        view.setPeerCount(3) // ignored: no size yet
        val unsized = CircleCanvas()
        view.draw(unsized)
        assertEquals(0, unsized.circles.size)

        view.layout(0, 0, 1080, 1920)
        val sized = CircleCanvas()
        view.draw(sized)
        // A 1080 by 1920 view puts the hub at its centre, (540, 960), with radius 12; the count of
        // 3 set before sizing was ignored, so eight peers are drawn.
        assertEquals(Triple(540f, 960f, 12f), sized.circles[0])
        val peers = sized.circles.drop(1)
        assertEquals(8, peers.size)
        // on the ring of radius 360 round the hub, within the jitter of 30 on each axis
        peers.forEach { (x, y, r) ->
            assertEquals(8f, r)
            // A tolerance of 43 covers a jitter of up to 30 on both axes, since the diagonal of a
            // 30 by 30 offset is about 42.4.
            assertEquals(360.0, Math.hypot(x - 540.0, y - 960.0), 43.0)
        }

        view.setPeerCount(3)
        val three = CircleCanvas()
        view.draw(three)
        // The hub plus three peers.
        assertEquals(4, three.circles.size)
    }
}
