package app.compat;

public abstract class Utf8Utils {

    /**
     * Returns {@code true} if the given byte is not a UTF-8 continuation byte.
     */
    public static boolean isNotContinuationByte(byte b) {
        // Bytes are signed and (byte) 0xBF is -65, so only 0x80 to 0xBF return false.
        return b > (byte) 0xBF;
    }
}
