package com.galrolin.common.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import app.view.ext.drawToBitmap

object BitmapBlur {

    private const val SCALE = 4
    private const val RADIUS = 4
    private const val PASSES = 3

    /** The view as it is drawn now; it must be laid out. */
    fun captureView(view: View): Bitmap = view.drawToBitmap()

    /**
     * Blurs a downscaled copy with repeated box blurs (close to a Gaussian blur); the drawable
     * stretches it back over the view it is set on.
     */
    fun toBlurredDrawable(context: Context, @Suppress("UNUSED_PARAMETER") view: View, bitmap: Bitmap): Drawable {
        val w = Math.max(1, bitmap.width / SCALE)
        val h = Math.max(1, bitmap.height / SCALE)
        val pixels = IntArray(w * h)
        Bitmap.createScaledBitmap(bitmap, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(pixels.size)
        repeat(PASSES) {
            blurLines(pixels, tmp, w, h, 1, w)
            blurLines(tmp, pixels, h, w, w, 1)
        }
        return BitmapDrawable(context.resources, Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888))
    }

    // Averages each pixel with RADIUS neighbours on either side along its line (edges repeated):
    // `lines` lines `stride` apart, each of `len` pixels `step` apart.
    private fun blurLines(from: IntArray, to: IntArray, len: Int, lines: Int, step: Int, stride: Int) {
        val div = 2 * RADIUS + 1
        val sums = IntArray(4)
        for (line in 0 until lines) {
            val base = line * stride
            sums.fill(0)
            for (i in -RADIUS..RADIUS) add(sums, from[base + i.coerceIn(0, len - 1) * step], 1)
            for (i in 0 until len) {
                to[base + i * step] = (sums[0] / div shl 24) or (sums[1] / div shl 16) or (sums[2] / div shl 8) or (sums[3] / div)
                add(sums, from[base + Math.min(i + RADIUS + 1, len - 1) * step], 1)
                add(sums, from[base + Math.max(i - RADIUS, 0) * step], -1)
            }
        }
    }

    private fun add(sums: IntArray, pixel: Int, sign: Int) {
        sums[0] += sign * (pixel ushr 24)
        sums[1] += sign * (pixel shr 16 and 0xff)
        sums[2] += sign * (pixel shr 8 and 0xff)
        sums[3] += sign * (pixel and 0xff)
    }
}
