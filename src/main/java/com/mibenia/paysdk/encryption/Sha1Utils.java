/*
 * Computes a 20-byte SHA-1 digest in plain Java. digest loads the initial values into the shared
 * static state, pads the message, and feeds each 64-byte block as sixteen big-endian words to
 * processBlock, which updates state; it then writes state out big-endian. Because state and words
 * are static and reused by every call, digest is synchronized, and the other public entry points
 * go through it.
 */
package com.mibenia.paysdk.encryption;

/**
 * SHA-1算法实现。
 */
public class Sha1Utils
{
    /**
     * Copied into state at the start of every hash, because processBlock adds into state and
     * earlier messages must not carry over.
     */
    private static final int[] H_INIT = { 0x67452301, 0xefcdab89, 0x98badcfe,
            0x10325476, 0xc3d2e1f0 };

    /**
     * Running five-word hash value, shared by all calls and protected only by the synchronized
     * digest.
     */
    private static int[] state = new int[5];

    /** 消息扩充后的80个消息分组：W0、W1、…、W79 */
    private static int[] words = new int[80];

    /**
     * 生成哈希值
     *
     * @param msg
     *            消息数据
     * @return 产生的哈希值的长度
     */
    private static int hashBlocks(byte[] msg)
    {
        System.arraycopy(H_INIT, 0, state, 0, H_INIT.length);

        byte[] data = padMessage(msg);
        // padMessage returns a multiple of 64 bytes, so n counts whole blocks, and an empty
        // message gives one block.
        int n = data.length / 64;
        for (int i = 0; i < n; i++)
        // 逐512位数据进行处理
        {
            for (int j = 0; j < 16; j++)
            // 分组 Mi 32 bits 16 words
            {
                words[j] = readInt(data, i * 64 + j * 4);
            }
            processBlock();
        }

        return 20;
    }

    /**
     * 对数字摘要前的消息进行填充
     *
     * @param msg
     *            消息数据
     * @return 整512块填充后的消息字节数组
     */
    private static byte[] padMessage(byte[] msg)
    {
        byte[] data;
        int length = msg.length;
        // r = length % 64 picks the layout: the 0x80 marker, the zeros and an 8-byte bit length
        // must end on a 64-byte boundary, which needs an extra block once r reaches 56. For
        // example, length 3 gives 64 bytes (marker at 3, zeros to 55, length 24 at 56..63), and
        // length 60 gives 128 bytes (marker at 60, zeros to 119, length at 120..127).
        int paddingSize = length % 64;
        int pos;
        if (paddingSize < 56)
        {
            pos = 55 - paddingSize;
            data = new byte[length - paddingSize + 64];
        }
        else if (paddingSize == 56)
        {
            pos = 63;
            data = new byte[length + 8 + 64];
        }
        else
        {
            pos = 63 - paddingSize + 56;
            data = new byte[length + 64 - paddingSize + 64];
        }
        System.arraycopy(msg, 0, data, 0, length);
        int i = 0;

        data[length + i] = (byte) 0x80; // 0x80 = 10 000 000
        i++;
        // Writes zeros up to offset pos after the marker, leaving i at the first of the eight
        // length bytes.
        while (i <= pos) // 填充0
        {
            data[length + i] = 0x00;
            i++;
        }

        // 填充64位比特的长度，高位优先
        long bitsNum = (long) length * 8;
        byte iByte = 0;
        byte jByte = 0;
        // iByte and jByte are the two lowest length bytes, written last to keep big-endian order.
        iByte = (byte) (bitsNum & 0xff);
        jByte = (byte) ((bitsNum >> 8) & 0xff);

        data[length + i] = (byte) (bitsNum >> 56);
        data[length + i + 1] = (byte) ((bitsNum >> 48) & 0xff);
        data[length + i + 2] = (byte) ((bitsNum >> 40) & 0xff);
        data[length + i + 3] = (byte) ((bitsNum >> 32) & 0xff);
        data[length + i + 4] = (byte) ((bitsNum >> 24) & 0xff);
        data[length + i + 5] = (byte) ((bitsNum >> 16) & 0xff);
        data[length + i + 6] = jByte;
        data[length + i + 7] = iByte;

        return data;
    }

    /**
     * Round function for steps 0–19: each bit comes from y where x is 1, and from z otherwise.
     */
    private static int choose(int x, int y, int z)
    {
        return ((x & y) | (~x & z));
    }

    private static int parity(int x, int y, int z)
    {
        return x ^ y ^ z;
    }

    /**
     * Round function for steps 40–59: each bit is the majority of the three inputs.
     */
    private static int majority(int x, int y, int z)
    {
        return ((x & y) | (x & z) | (y & z));
    }

    /**
     * Circular shift of a 32-bit word; >>> stops the sign bit from spreading into the wrapped
     * bits.
     */
    private static int rotateLeft(int pos, int n)
    {
        return (pos << n) | (pos >>> (32 - n));
    }

    /**
     * SHA-1算法流程的实现
     */
    private static void processBlock()
    {
        // 将消息扩充为80个32位的消息字
        for (int i = 16; i <= 79; i++)
        {
            // Message schedule: each word from 16 to 79 is the XOR of four earlier words rotated
            // left by one, so words 0–15 must be loaded first.
            words[i] = rotateLeft(words[i - 3] ^ words[i - 8] ^ words[i - 14]
                    ^ words[i - 16], 1);
        }

        // 将当前缓存区中的消息摘要(messageDigest)赋给备用消息摘要
        int[] acdeArray = new int[5];
        // The working values a..e start as the current state. Each of the 80 steps shifts them
        // along, rotating the old second word by 30 and putting the new T first.
        for (int i = 0; i < acdeArray.length; i++)
        {
            acdeArray[i] = state[i];
        }

        int K;
        // Iteration No.1
        K = 0x5a827999;
        for (int i = 0; i <= 19; i++)
        {
            // 执行80步操作
            int T = rotateLeft(acdeArray[0], 5)
                    + choose(acdeArray[1], acdeArray[2], acdeArray[3])
                    + acdeArray[4] + words[i] + K;
            acdeArray[4] = acdeArray[3];
            acdeArray[3] = acdeArray[2];
            acdeArray[2] = rotateLeft(acdeArray[1], 30);
            acdeArray[1] = acdeArray[0];
            acdeArray[0] = T;
        }

        // Iteration No.2
        K = 0x6ed9eba1;
        // Steps 20–39 and 60–79 both use parity, so the groups differ only in their constant.
        for (int i = 20; i <= 39; i++)
        {
            // 执行80步操作
            int T = rotateLeft(acdeArray[0], 5)
                    + parity(acdeArray[1], acdeArray[2], acdeArray[3])
                    + acdeArray[4] + words[i] + K;
            acdeArray[4] = acdeArray[3];
            acdeArray[3] = acdeArray[2];
            acdeArray[2] = rotateLeft(acdeArray[1], 30);
            acdeArray[1] = acdeArray[0];
            acdeArray[0] = T;
        }

        // Iteration No.3
        K = 0x8f1bbcdc;
        for (int i = 40; i <= 59; i++)
        {
            // 执行80步操作
            int T = rotateLeft(acdeArray[0], 5)
                    + majority(acdeArray[1], acdeArray[2], acdeArray[3])
                    + acdeArray[4] + words[i] + K;
            acdeArray[4] = acdeArray[3];
            acdeArray[3] = acdeArray[2];
            acdeArray[2] = rotateLeft(acdeArray[1], 30);
            acdeArray[1] = acdeArray[0];
            acdeArray[0] = T;
        }

        // Iteration No.4
        K = 0xca62c1d6;
        for (int i = 60; i <= 79; i++)
        {
            // 执行80步操作
            int T = rotateLeft(acdeArray[0], 5)
                    + parity(acdeArray[1], acdeArray[2], acdeArray[3])
                    + acdeArray[4] + words[i] + K;
            acdeArray[4] = acdeArray[3];
            acdeArray[3] = acdeArray[2];
            acdeArray[2] = rotateLeft(acdeArray[1], 30);
            acdeArray[1] = acdeArray[0];
            acdeArray[0] = T;
        }

        // 重新加载摘要缓存区中的消息摘要
        for (int i = 0; i < acdeArray.length; i++)
        {
            // Adding the working values back into state wraps modulo 2^32 and chains this block
            // into the next.
            state[i] = state[i] + acdeArray[i];
        }

        // 清空Words数组
        for (int i = 0; i < words.length; i++)
        {
            words[i] = 0;
        }
    }

    /**
     * 读取32位数值
     *
     * @param buf
     *            消息字节
     * @param off
     *            偏移位置
     * @return 32位的整型值
     */
    private static int readInt(byte[] buf, int off)
    {
        // Big-endian: the first byte becomes the top 8 bits, and & 0xff stops negative bytes from
        // sign-extending.
        int v = (buf[off] & 0xff) << 24;
        v |= (buf[off + 1] & 0xff) << 16;
        v |= (buf[off + 2] & 0xff) << 8;
        v |= (buf[off + 3] & 0xff);
        return v;
    }

    /**
     * 写入32位数值
     *
     * @param value
     *            整型数据
     * @param buf
     *            目标字节数组
     * @param off
     *            偏移
     */
    private static void writeInt(int value, byte[] buf, int off)
    {
        buf[off] = (byte) (value >>> 24);
        buf[off + 1] = (byte) (value >>> 16);
        buf[off + 2] = (byte) (value >>> 8);
        buf[off + 3] = (byte) value;
    }

    private static String byteToHex(byte b){
        char hexDigit[] = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] array = { hexDigit[(b >>> 4) & 0x0f], hexDigit[b & 0x0f] };
        return new String(array);
    }

    private static String bytesToHex(byte[] array) {
        String resultStr = "";
        for(int i=0; i<array.length; i++) {
            resultStr += byteToHex(array[i]);
        }
        return resultStr;
    }

    /**
     * The lock is held from the reset through copying state out, so concurrent calls cannot
     * interleave on the shared arrays.
     */
    public static synchronized byte[] digest(byte[] data){
        hashBlocks(data);

        byte[] srcHash = new byte[20];

        for(int i=0; i<state.length; i++) {
            writeInt(state[i], srcHash, i*4);
        }

        return srcHash;
    }

    public static String digestHex(byte[] data){
        // Returns 40 uppercase hex characters, two per digest byte.
        return bytesToHex(digest(data));
    }

    /**
     * 摘要计算
     *
     * @param data
     *            消息字节数组
     * @return 消息的摘要
     */
    public static byte[] digestCopy(byte[] data)
    {
        // digest allocates a new 20-byte array on each call, so every call returns a separate
        // array.
        return digest(data);
    }

    public static void main(String[] args) {
        String info = "8901010123456789014F";
        // getBytes() with no charset uses the platform default encoding.
        String rs = digestHex(info.getBytes());
        System.out.println(rs);
    }
}
