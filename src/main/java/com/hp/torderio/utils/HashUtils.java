/*
 * Computes SHA-256 digests as lowercase hex, either of a byte array or of a file read as a stream.
 * Both encode the digest the same way, so equal content gives equal strings.
 */
package com.hp.torderio.utils;

import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * SHA-256 十六进制摘要
 */
public class HashUtils {

    /**
     * Each byte gets 0x100 added before hex conversion and the leading '1' is then dropped. This
     * keeps two digits: 0x0a becomes "10a" and then "0a". The result is 64 lowercase hex
     * characters.
     */
    public static String sha256Hex(byte[] input) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Hashes the whole array; an empty one gives the digest of empty input, still 64
        // characters long.
        md.update(input, 0, input.length);
        byte[] mdByte = md.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mdByte.length; i++) {
            sb.append(Integer.toString((mdByte[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * 读取文件内容并计算 SHA-256
     *
     * @param path 文件路径
     * @throws Exception
     */
    public static String sha256File(String path) throws Exception {
        System.out.println(path);
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        FileInputStream fis = new FileInputStream(path);
        // The file is read in 1024-byte chunks, so its size does not set memory use; read()
        // returns -1 only at the end.
        byte[] dataBytes = new byte[1024];

        int nread = 0;
        while ((nread = fis.read(dataBytes)) != -1) {
            md.update(dataBytes, 0, nread);
        }
        byte[] mdByte = md.digest();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mdByte.length; i++) {
            // Uses the same two-digit encoding as sha256Hex.
            sb.append(Integer.toString((mdByte[i] & 0xff) + 0x100, 16).substring(1));
        }
        fis.close();
        return sb.toString();
    }
}
