/*
 * Passes byte arrays through unchanged; the key argument is not read.
 */
package unnamed;

/**
 * Decoder of EncodedStrings' values. The strings stay hidden: it decodes nothing and returns the
 * bytes it is given.
 */
public final class StringDecoder {

    public static byte[] decode(byte[] data, String key) {
        return data;
    }
}
