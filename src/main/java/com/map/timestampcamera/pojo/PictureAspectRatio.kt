package com.map.timestampcamera.pojo

import com.otaliastudios.cameraview.size.AspectRatio

/**
 * An aspect ratio in lowest terms with the shorter side first, so a landscape camera size
 * 4000x3000 and the portrait ratio 3:4 compare equal.
 */
data class PictureAspectRatio(val x: Int, val y: Int) {

    companion object {
        fun of(width: Int, height: Int): PictureAspectRatio {
            val short = minOf(width, height)
            val long = maxOf(width, height)
            // Example: 4000x3000 has gcd 1000, so 3:4. gcd(0, 0) is 0, so 1 is used instead and a
            // 0x0 size gives 0:0 rather than dividing by zero.
            val divisor = gcd(short, long).takeIf { it != 0 } ?: 1
            return PictureAspectRatio(short / divisor, long / divisor)
        }

        fun fromAspectRatio(ratio: AspectRatio): PictureAspectRatio = of(ratio.x, ratio.y)

        private tailrec fun gcd(a: Int, b: Int): Int = if (b == 0) a else gcd(b, a % b)
    }
}
