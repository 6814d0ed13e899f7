/*
 * Converts bytes to and from Base64 text, using the alphabet string and pad character held in
 * Shared. encode packs each group of three bytes into a 24-bit number and emits four six-bit
 * characters. decode accumulates six bits per recognised character and writes out a byte whenever
 * eight or more bits are pending.
 */
package com.zenreria.app.hzkjhg.utlis;

import java.io.ByteArrayOutputStream;

/**
 * RSAUtils 用的 Base64 编解码，字母表和填充字符见 Shared。
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i += 3) {
            int n = (data[i] & 0xff) << 16;
            if (i + 1 < data.length) n |= (data[i + 1] & 0xff) << 8;
            if (i + 2 < data.length) n |= data[i + 2] & 0xff;
            sb.append(Shared.chars.charAt(n >> 18 & 63)).append(Shared.chars.charAt(n >> 12 & 63));
            // A final group of one byte yields two characters and two pads; a final group of two
            // bytes yields three characters and one pad.
            sb.append(i + 1 < data.length ? Shared.chars.charAt(n >> 6 & 63) : Shared.pad);
            sb.append(i + 2 < data.length ? Shared.chars.charAt(n & 63) : Shared.pad);
        }
        return sb.toString();
    }

    public static byte[] decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            int v = Shared.chars.indexOf(c);
            if (v < 0) {
                continue; // 填充、换行
            }
            // Leftover high bits stay in n; only the lowest eight unconsumed bits are taken by the
            // mask below.
            n = n << 6 | v;
            bits += 6;
            if (bits >= 8) {
                bits -= 8;
                out.write(n >> bits & 0xff);
            }
        }
        return out.toByteArray();
    }
}
