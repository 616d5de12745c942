/*
 * Draws a hub-and-spoke network picture: a green hub at the view centre and peer nodes spaced
 * evenly on a circle around it, each nudged at random. setPeerCount rebuilds the node list from
 * the current size, and onSizeChanged seeds it with eight peers. onDraw paints the lines first and
 * the circles on top, then schedules itself again after a second, so the random cross-links change
 * on each frame.
 */
package com.example.zeegate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.random.Random

class MeshLatticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val nodePaint = Paint().apply {
        color = 0xFF6200EE.toInt() // Purple
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val linePaint = Paint().apply {
        color = 0x446200EE // Translucent purple
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val centralNodePaint = Paint().apply {
        color = 0xFF2E7D32.toInt() // Green
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Once filled, index 0 is always the hub and the rest are peers; onDraw relies on this for the
     * line origin and the green paint.
     */
    private var nodes = mutableListOf<Node>()
    private val random = Random(System.currentTimeMillis())

    private data class Node(val x: Float, val y: Float, val radius: Float)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setPeerCount(8) // Initial state
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // The list stays empty until the view has a non-zero size.
        if (nodes.isEmpty()) return

        // Draw Connections
        val centralNode = nodes[0]
        for (i in 1 until nodes.size) {
            canvas.drawLine(centralNode.x, centralNode.y, nodes[i].x, nodes[i].y, linePaint)
            
            // Randomly cross-link neighbouring nodes
            if (i < nodes.size - 1 && random.nextBoolean()) {
                // Links peer i only to peer i+1, so the last peer never links back to the first.
                // The bound check keeps i+1 in range, and the coin is flipped again on every
                // redraw.
                canvas.drawLine(nodes[i].x, nodes[i].y, nodes[i+1].x, nodes[i+1].y, linePaint)
            }
        }

        // Draw Nodes
        for (i in nodes.indices) {
            val p = if (i == 0) centralNodePaint else nodePaint
            canvas.drawCircle(nodes[i].x, nodes[i].y, nodes[i].radius, p)
        }

        // Redraw every second
        postInvalidateDelayed(1000)
    }

    fun setPeerCount(count: Int) {
        // Before layout this returns and changes nothing; onSizeChanged later rebuilds the list
        // with eight peers.
        if (width == 0 || height == 0) return
        nodes.clear()
        
        val centerX = width / 2f
        val centerY = height / 2f
        
        // Always add central hub
        nodes.add(Node(centerX, centerY, 12f))
        
        // Uses a third of the shorter side, so a 900×1500 view gives a ring of radius 300 px.
        val layoutRadius = Math.min(width, height) / 3f
        
        for (i in 0 until count) {
            // With count 8, i=2 gives π/2, so the peers sit 45° apart starting at the right. The
            // jitter from nextInt(-30, 30) adds -30 to 29 px on each axis.
            val angle = (i * 2.0 * Math.PI / count).toFloat()
            // Add slight randomness to positions
            val x = Math.cos(angle.toDouble()).toFloat() * layoutRadius + centerX + random.nextInt(-30, 30)
            val y = Math.sin(angle.toDouble()).toFloat() * layoutRadius + centerY + random.nextInt(-30, 30)
            nodes.add(Node(x, y, 8f))
        }
        invalidate()
    }
}
