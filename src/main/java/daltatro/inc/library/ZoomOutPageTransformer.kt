/*
 * Page transformer that shrinks and fades pages as they move away from the center of a ViewPager.
 * Position 0 is the centered page, and -1 and 1 are one full page to either side. Inside that
 * range, scale and alpha drop toward MIN_SCALE and MIN_ALPHA, and pages beyond it are made fully
 * transparent.
 */
package daltatro.inc.library

import android.view.View

import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        when {
            position < -1 -> // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            position <= 1 -> {
                // [-1,1]

                val scaleFactor: Float = Math.max(MIN_SCALE, (1 - Math.abs(position)))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                if (position < 0) {
                    // Shifts the shrunken page back toward the center by half its horizontal
                    // shrink, less a quarter of its vertical shrink.
                    view.translationX = horzMargin - vertMargin / 2

                } else {
                    view.translationX = -horzMargin + vertMargin / 2
                }
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Maps scale linearly onto alpha. A scale of 0.98 gives 0.5 + 0.03 / 0.05 × 0.5 =
                // 0.8, and a scale of 0.95 gives 0.5.
                view.alpha = (MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                        (1 - MIN_SCALE) * (1 - MIN_ALPHA))
            }
            else -> // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
        }
    }

    companion object {
        private const val MIN_SCALE = 0.95f
        private const val MIN_ALPHA = 0.5f
    }
}
