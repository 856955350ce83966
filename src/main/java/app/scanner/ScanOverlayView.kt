/*
 * Paints a mask around a centred frame and outlines the frame. The frame rectangle is computed
 * only in refreshFrameRect, which onSizeChanged calls, and onDraw only reads it. Changing
 * frameSize or the ratios after layout therefore takes effect only after a refreshFrameRect call
 * and an invalidate.
 */
package app.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * The scanner's overlay: dims everything outside a centred frame (frameSize of the shorter side,
 * shaped by the width/height ratios) and draws the frame's corner marks.
 */
class ScanOverlayView(context: Context) : View(context) {
    var frameWidthRatio = 1f
    var frameHeightRatio = 1f
    var frameSize = 0.75f
    var maskColor = 0
    var frameColor = 0
    var frameThickness = 0
    var frameCornersSize = 0
    var frameCornersRadius = 0
    private val frameRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = refreshFrameRect(this)

    override fun onDraw(canvas: Canvas) {
        val path = Path().apply {
            // Even-odd filling leaves the area inside both the full-view rectangle and the frame
            // empty, so only the part outside the frame is masked.
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRoundRect(frameRect, frameCornersRadius.toFloat(), frameCornersRadius.toFloat(), Path.Direction.CW)
        }
        paint.style = Paint.Style.FILL
        // maskColor defaults to 0, which is fully transparent, so no mask shows until a colour is
        // set.
        paint.color = maskColor
        canvas.drawPath(path, paint)
        // The stroke straddles the frame edge, half inside and half outside; a thickness of 0 or
        // less draws no outline.
        if (frameThickness > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = frameThickness.toFloat()
            paint.color = frameColor
            canvas.drawRoundRect(frameRect, frameCornersRadius.toFloat(), frameCornersRadius.toFloat(), paint)
        }
    }

    companion object {
        /** Recomputes the frame from the view's size, its ratios and frameSize. */
        fun refreshFrameRect(view: ScanOverlayView) {
            // Example for a 1080 by 1920 view with frameSize 0.75: side is 810. Ratios of 1 and 1
            // give an 810 square at left 135, top 555. A width ratio of 2 over a height ratio of 1
            // gives 810 by 405, and 1 over 2 gives 405 by 810.
            val side = minOf(view.width, view.height) * view.frameSize
            val ratio = view.frameWidthRatio / view.frameHeightRatio
            val frameWidth = if (ratio >= 1f) side else side * ratio
            val frameHeight = if (ratio >= 1f) side / ratio else side
            val left = (view.width - frameWidth) / 2f
            val top = (view.height - frameHeight) / 2f
            view.frameRect.set(left, top, left + frameWidth, top + frameHeight)
        }
    }
}
