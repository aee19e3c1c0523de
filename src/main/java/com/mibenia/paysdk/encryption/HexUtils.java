/*
 * Static conversions between byte arrays, hex strings and integers. The string encoders produce
 * uppercase hex except decimalToHex, and the numeric readers are big-endian except bytesToDouble,
 * which reads little-endian. RsaUtils relies on bytesToHexUpper and hexStringToBytes to move
 * signatures between bytes and hex text.
 */
package com.mibenia.paysdk.encryption;

public class HexUtils {

    /**
     * Prints each byte as 0x plus two characters looked up by nibble in the table, with a new line
     * before every eighth byte, so the output opens with an empty line.
     */
    public static void printHexDump(byte[] arr){
        char[] data = new char[]{0x30,0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,0x61,0x62,0x63,0x64,0x65,0x66};
        for (int i=0;i<arr.length;i++){
            if(i%8==0)
                System.out.println("");
            System.out.print("0x"+data[(arr[i]>>4)&0x0f]+data[arr[i]&0x0f]+"; ");
        }
    }

    public static String bytesToHex(byte[] b) {
        char hexchars[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking after the shift keeps negative bytes from sign-extending, so -1 gives FF.
            buffer.append("" + hexchars[(b[i] >> 4) & 0x0f]
                    + hexchars[b[i] & 0x0f]);
        }
        return buffer.toString();
    }

    /**
     *
     * @param b byte数组
     * @param len byte数组中取出的有效长度
     */
    public static String bytesToHexLength(byte[] b , int len) {
        // Converts only the first len bytes, and a len beyond b.length throws
        // ArrayIndexOutOfBoundsException. Values below 16 get a leading 0, so 10 gives 0A and -1
        // gives FF.
        StringBuffer sb = new StringBuffer(len*2);
        for (int i = 0; i < len; i++) {
            int v = b[i] & 255;
            while (v < 0)
                v += 256; // 处理负数
            if (v < 16)
                sb.append("0");
            sb.append(Integer.toString(v, 16));
        }
        return sb.toString().toUpperCase();
    }

    public static String bytesToHexUpper(byte[] b) {
        int len = b.length;
        StringBuffer sb = new StringBuffer(len * 2);
        for (int i = 0; i < len; i++) {
            int v = b[i] & 255;
            while (v < 0)
                v += 256; // 处理负数
            if (v < 16)
                sb.append("0");
            sb.append(Integer.toString(v, 16));
        }
        return sb.toString().toUpperCase();
    }

    public static byte[] longToBytes(long a) {
        // Uses as few bytes as the value needs: 300 gives 12c, padded to 012c, then {0x01, 0x2C},
        // while 0 gives one zero byte. A negative value starts with '-', which hexToBytes cannot
        // parse, so it throws NumberFormatException.
        StringBuffer s = new StringBuffer(Long.toString(a, 16)); // 转成16进制串
        if (s.length() % 2 == 1) { // 补齐偶数位
            return hexToBytes("0" + s.toString());
        } else {
            return hexToBytes(s.toString());
        }
    }

    public static int bytesToInt(byte[] b) {
        // Reads b[0..3] as a big-endian value, adding 256 to negative bytes. For example,
        // {0,0,1,-1} gives 1*256+255 = 511. A top byte of 0x80 or more overflows to a negative
        // int, and fewer than four bytes throw.
        int result = 0;
        for (int i = 0; i < 3; i++) {
            if (b[i] >= 0) {
                result += b[i];
            } else {
                result += 256;
                result += b[i];
            }
            result *= 256;
        }
        if (b[3] >= 0) {
            result += b[3];
        } else {
            result += 256;
            result += b[3];
        }
        return result;
    }

    /**
     * 将byte[]转long
     * @param b 字节数据
     * @return long的数据
     */
    public static long bytesToLong(byte[] b) {
        // Big-endian over the whole array: {0x01,0x02} gives 258, and an empty array gives 0.
        long temp = 0;
        long res = 0;
        for (int i = 0; i < b.length; i++) {
            temp = b[b.length-i-1] & 0xff;
            res += temp << (i * 8);
        }
        return res;
    }

    /**
     * 将指定位置byte[]转long
     * @param b 字节数据
     * @param off 字节数据的偏移量
     * @param len 字节数据的长度
     * @return long的数据
     */
    public static long bytesToLongAt(byte[] b, int off, int len) {
        long temp = 0;
        long res = 0;
        for (int i = 0; i < len; i++) {
            // Reads bytes off..off+len-1, with the byte at off as the most significant.
            temp = b[off+len-i-1] & 0xff;
            res += temp << (i * 8);
        }
        return res;
    }

    /**
     * 将byte[]转double
     * @param b 字节数据
     * @return double的数据
     */
    public static double bytesToDouble(byte[] b) {
        // Little-endian, unlike bytesToLong: b[0] supplies the lowest 8 bits of the IEEE 754 bit
        // pattern, and at least 8 bytes are needed.
        Double value = new Double(0);
        long part0 = b[0] & 0xffL;
        long part1 = (b[1] & 0xffL) << 8;
        long part2 = (b[2] & 0xffL) << 16;
        long part3 = (b[3] & 0xffL) << 24;
        long part4 = (b[4] & 0xffL) << 32;
        long part5 = (b[5] & 0xffL) << 40;
        long part6 = (b[6] & 0xffL) << 48;
        long part7 = (b[7] & 0xffL) << 56;

        value = Double.longBitsToDouble(part0 | part1 | part2 | part3 | part4 | part5 | part6 | part7);

        return value.doubleValue();
    }

    public static final byte[] hexToBytes(String x) {
        // Accepts either letter case. An odd-length string throws ArrayIndexOutOfBoundsException
        // on its last pair, and a non-hex character throws NumberFormatException.
        int[] buff = new int[x.length()];
        byte[] y = new byte[x.length() / 2];

        for (int i = 0; i < x.length(); i++) {
            buff[i] = Integer.parseInt(String.valueOf(x.charAt(i)), 16);
        }

        for (int i = 0, y_index = 0; i < x.length(); i += 2, y_index++) {
            y[y_index] = (byte) (buff[i] * 16 + buff[i + 1]);
        }

        return y;
    }

    public static String randomDigits(int tracelen, int radix) {
        StringBuffer traceNum = new StringBuffer("1");
        for (int i = 0; i < tracelen; i++) {
            traceNum.append("0");
        }
        // max is 10^tracelen parsed as an int, so a tracelen of 10 or more throws
        // NumberFormatException, and traceno lies in [0, max). For example, tracelen 4 and value
        // 42 give 0042 in radix 10, or 2a padded to 002a in any other radix.
        int max = Integer.parseInt(traceNum.toString());
        int traceno = (int) (max * Math.random());

        if (radix == 10)
            return padLong(traceno, tracelen);
        else
            return padString(Integer.toHexString(traceno), tracelen);
    }

    public static final String padLong(long x, int d) {
        String v = String.valueOf(x);
        // Left-pads with zeros to d characters, and a value already longer is returned unchanged.
        int i = d - v.length();
        StringBuffer p = new StringBuffer("");
        for (int j = 0; j < i; j++)
            p.append("0");
        p.append(v);
        return p.toString();
    }

    public static final String padString(String x, int d) {
        int i = d - x.length();
        StringBuffer p = new StringBuffer("");
        for (int j = 0; j < i; j++)
            p.append("0");
        p.append(x);
        return p.toString();
    }

    public static byte[] hexStringToBytes(String hexString)
            throws IllegalArgumentException {
        int a;
        // Odd lengths are rejected up front, and non-hex pairs throw NumberFormatException, which
        // is itself an IllegalArgumentException.
        if (hexString.length() % 2 != 0)
            throw new IllegalArgumentException();
        char[] hc = hexString.toCharArray();
        byte[] b = new byte[hexString.length() / 2];
        for (int i = 0, j = 0, l = hexString.length(); i < l; j++) {
            a = Integer.parseInt("" + hc[i++] + hc[i++], 16) & 0xFF;
            b[j] = (new Integer(a)).byteValue();
        }
        return b;
    }

    public static String decimalToHex(String input) {
        // Returns lowercase hex of an int, and negative input gives its two's-complement form, so
        // -1 gives ffffffff.
        return Integer.toHexString(Integer.parseInt(input));
    }

    /**
     * 整数转字节数组
     * @param a 数据
     * @param len 字节数组的长度
     * @return 字节数据
     */
    public static byte[] longToFixedBytes(long a, int len) {
        StringBuffer s = new StringBuffer(Long.toString(a, 16)); // 转成16进制串
        StringBuffer sb = new StringBuffer();
        if (s.length() % 2 == 1) { // 补齐偶数位
            sb.append("0" + s.toString());
        } else {
            sb.append(s.toString());
        }

        // Pads with 00 pairs until there are at least len bytes but never truncates: 300 with len
        // 4 gives 0000012c, that is {0,0,1,0x2C}.
        while (sb.length() < len * 2) {
            sb.insert(0, "00");
        }

        return hexToBytes(sb.toString());
    }

}
