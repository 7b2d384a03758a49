/*
 * Scrambles an int by multiplying, rotating left 15 bits and multiplying again, with 32-bit
 * wrap-around.
 */
package app.compat;

public abstract class HashMixer {
    public static int mix(int i) {
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }
}
