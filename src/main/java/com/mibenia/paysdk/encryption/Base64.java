/*
 * Encodes bytes to standard padded Base64 text without line breaks, and decodes such text back,
 * returning null for malformed input. Both directions use tables filled in the static block.
 * ENCODE_TABLE maps a 6-bit value to its character, and DECODE_TABLE maps an ASCII character to
 * its value or to -1. Decoding first compacts whitespace out of the char array, then decodes every
 * full quad and treats the last quad on its own to handle one or two pads.
 */
package com.mibenia.paysdk.encryption;

public final class Base64 {
    private static final int BASE64_ALPHABET_SIZE = 64;
    /**
     * As an int mask this is nonzero against a byte only when the byte is negative, which is what
     * the sextet lines test.
     */
    private static final int SIGN_BIT_MASK = -128;
    private static final int BITS_PER_BYTE = 8;
    private static final int BITS_16 = 16;
    private static final int CHARS_PER_QUAD = 4;
    private static final int BITS_PER_GROUP = 24;
    private static final int ASCII_SIZE = 128;
    private static final char PAD_CHAR = '=';
    private static final boolean ENABLE_CHUNKING = false;
    private static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    private static final char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];

    private static boolean isWhitespace(char c) {
        // Accepts only space, carriage return, line feed and tab.
        return c == 32 || c == 13 || c == 10 || c == 9;
    }

    private static boolean isPad(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isBase64Char(char c) {
        // The range check comes first so characters at or above 128 never index past the table.
        // '=' maps to -1, so it does not count as a Base64 character.
        return c < ASCII_SIZE && DECODE_TABLE[c] != -1;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        } else {
            int bitCount = data.length * BITS_PER_BYTE;
            if (bitCount == 0) {
                return "";
            } else {
                int remainderBits = bitCount % BITS_PER_GROUP;
                int groupCount = bitCount / BITS_PER_GROUP;
                // Every 3 bytes give 4 chars, and a partial group is rounded up. For example, 4
                // bytes are 32 bits: one full group with 8 bits left over, so 8 chars.
                char[] encoded = new char[(remainderBits != 0 ? groupCount + 1 : groupCount) * CHARS_PER_QUAD];

                int dataIndex = 0;
                int encodedIndex = 0;
                byte first;
                byte second;
                byte third;
                byte secondLow;
                byte firstLow;
                byte sextet1;
                byte sextet2;
                byte sextet3;
                for (int group = 0; group < groupCount; group++) {
                    first = data[dataIndex++];
                    second = data[dataIndex++];
                    third = data[dataIndex++];
                    secondLow = (byte) (second & 15);
                    firstLow = (byte) (first & 3);
                    // Shifting a negative byte sign-extends, so the XOR clears the copied high
                    // bits. For example, 0xFF >> 2 is -1, and -1 ^ 192 cast to byte is 63, the
                    // same as an unsigned shift.
                    sextet1 = ((first & SIGN_BIT_MASK) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192));
                    sextet2 = ((second & SIGN_BIT_MASK) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 240));
                    sextet3 = ((third & SIGN_BIT_MASK) == 0 ? (byte) (third >> 6) : (byte) (third >> 6 ^ 252));
                    encoded[encodedIndex++] = ENCODE_TABLE[sextet1];
                    // Traced for bytes 77, 97, 110: 77 >> 2 gives 19 ('T'), 6 | 1 << 4 gives 22
                    // ('W'), 1 | 1 << 2 gives 5 ('F'), and 110 & 63 gives 46 ('u'), so the output
                    // is TWFu.
                    encoded[encodedIndex++] = ENCODE_TABLE[sextet2 | firstLow << 4];
                    encoded[encodedIndex++] = ENCODE_TABLE[sextet3 | secondLow << 2];
                    encoded[encodedIndex++] = ENCODE_TABLE[third & 63];
                }

                // One leftover byte gives two characters plus two pads, and two leftover bytes
                // give three characters plus one pad. The low bits of the last character are
                // zero-filled.
                if (remainderBits == BITS_PER_BYTE) {
                    first = data[dataIndex];
                    firstLow = (byte) (first & 3);
                    sextet1 = ((first & SIGN_BIT_MASK) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192));
                    encoded[encodedIndex++] = ENCODE_TABLE[sextet1];
                    encoded[encodedIndex++] = ENCODE_TABLE[firstLow << 4];
                    encoded[encodedIndex++] = '=';
                    encoded[encodedIndex] = '=';
                } else if (remainderBits == BITS_16) {
                    first = data[dataIndex];
                    second = data[dataIndex + 1];
                    secondLow = (byte) (second & 15);
                    firstLow = (byte) (first & 3);
                    sextet1 = ((first & SIGN_BIT_MASK) == 0 ? (byte) (first >> 2) : (byte) (first >> 2 ^ 192));
                    sextet2 = ((second & SIGN_BIT_MASK) == 0 ? (byte) (second >> 4) : (byte) (second >> 4 ^ 240));
                    encoded[encodedIndex++] = ENCODE_TABLE[sextet1];
                    encoded[encodedIndex++] = ENCODE_TABLE[sextet2 | firstLow << 4];
                    encoded[encodedIndex++] = ENCODE_TABLE[secondLow << 2];
                    encoded[encodedIndex] = '=';
                }

                return new String(encoded);
            }
        }
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        } else {
            char[] chars = text.toCharArray();
            int length = stripWhitespace(chars);
            // Whitespace is removed before this check, so a stripped length not divisible by 4
            // returns null. Empty or all-whitespace input returns an empty array.
            if (length % CHARS_PER_QUAD != 0) {
                return null;
            } else {
                int quadCount = length / CHARS_PER_QUAD;
                if (quadCount == 0) {
                    return new byte[0];
                } else {
                    // Sized for full quads only; when the last quad is padded, a shorter copy is
                    // returned instead.
                    byte[] decoded = new byte[quadCount * 3];
                    int charIndex = 0;
                    int decodedIndex = 0;

                    int quad;
                    // Stops one short of the last quad, leaving quad equal to the number of full
                    // quads already written, which the padded branches use as the copy length.
                    for (quad = 0; quad < quadCount - 1; ++quad) {
                        char c1 = chars[charIndex++];
                        char c2 = chars[charIndex++];
                        char c3 = chars[charIndex++];
                        char c4 = chars[charIndex++];
                        if (!isBase64Char(c1) || !isBase64Char(c2) || !isBase64Char(c3) || !isBase64Char(c4)) {
                            return null;
                        }

                        byte b1 = DECODE_TABLE[c1];
                        byte b2 = DECODE_TABLE[c2];
                        byte b3 = DECODE_TABLE[c3];
                        byte b4 = DECODE_TABLE[c4];
                        // Packs four 6-bit values into three bytes: 6+2 bits, then 4+4 bits, then
                        // 2+6 bits.
                        decoded[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                        decoded[decodedIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        decoded[decodedIndex++] = (byte) (b3 << 6 | b4);
                    }

                    char c1 = chars[charIndex++];
                    char c2 = chars[charIndex++];
                    if (isBase64Char(c1) && isBase64Char(c2)) {
                        byte b1 = DECODE_TABLE[c1];
                        byte b2 = DECODE_TABLE[c2];
                        char c3 = chars[charIndex++];
                        char c4 = chars[charIndex++];
                        if (isBase64Char(c3) && isBase64Char(c4)) {
                            byte b3 = DECODE_TABLE[c3];
                            byte b4 = DECODE_TABLE[c4];
                            decoded[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                            decoded[decodedIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                            decoded[decodedIndex++] = (byte) (b3 << 6 | b4);
                            return decoded;
                        } else {
                            byte b3;
                            byte[] trimmed;
                            if (isPad(c3) && isPad(c4)) {
                                // With two pads only the first byte is real, so the low 4 bits of
                                // the second value must be zero. For example, TQ== gives 19 << 2 |
                                // 16 >> 4 = 77, while TR== returns null.
                                if ((b2 & 15) != 0) {
                                    return null;
                                } else {
                                    trimmed = new byte[quad * 3 + 1];
                                    System.arraycopy(decoded, 0, trimmed, 0, quad * 3);
                                    trimmed[decodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                                    return trimmed;
                                }
                            } else if (isBase64Char(c3) && isPad(c4)) {
                                b3 = DECODE_TABLE[c3];
                                // With one pad, the third value's low 2 bits must be zero. For
                                // example, TWE= yields 77 and 97.
                                if ((b3 & 3) != 0) {
                                    return null;
                                } else {
                                    trimmed = new byte[quad * 3 + 2];
                                    System.arraycopy(decoded, 0, trimmed, 0, quad * 3);
                                    trimmed[decodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                                    trimmed[decodedIndex] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                                    return trimmed;
                                }
                            } else {
                                // A pad in the third position followed by a data character, or any
                                // non-alphabet character there, ends here with null.
                                return null;
                            }
                        }
                    } else {
                        // A pad or invalid character among the first two characters of the last
                        // quad also rejects the input.
                        return null;
                    }
                }
            }
        }
    }

    private static int stripWhitespace(char[] data) {
        // Moves non-whitespace characters to the front of the same array and returns their count.
        // Entries past that count keep their old values, and decode never reads them.
        int newSize = 0;
        if (data != null) {
            int length = data.length;

            for (int i = 0; i < length; ++i) {
                char c = data[i];
                if (!isWhitespace(c)) {
                    data[newSize++] = c;
                }
            }
        }

        return newSize;
    }

    static {
        int index;
        // Every entry starts at -1, so any ASCII character not set below is rejected by
        // isBase64Char.
        for (index = 0; index < ASCII_SIZE; ++index) {
            DECODE_TABLE[index] = -1;
        }

        // Upper-case letters map to 0 to 25, lower-case letters to 26 to 51 and digits to 52 to
        // 61, then '+' and '/' to 62 and 63. The encode loops below build the inverse.
        for (index = 90; index >= 65; --index) {
            DECODE_TABLE[index] = (byte) (index - 65);
        }

        for (index = 122; index >= 97; --index) {
            DECODE_TABLE[index] = (byte) (index - 97 + 26);
        }

        for (index = 57; index >= 48; --index) {
            DECODE_TABLE[index] = (byte) (index - 48 + 52);
        }

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        for (index = 0; index <= 25; ++index) {
            ENCODE_TABLE[index] = (char) (65 + index);
        }

        index = 26;

        int offset;
        for (offset = 0; index <= 51; ++index) {
            ENCODE_TABLE[index] = (char) (97 + offset);
            ++offset;
        }

        index = 52;

        for (offset = 0; index <= 61; ++index) {
            ENCODE_TABLE[index] = (char) (48 + offset);
            ++offset;
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }
}
