/*
 * Static helper for SHA-1 hex digests; a null text fails with NullPointerException at getBytes.
 */
package com.brivitra.wechat.service.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class SHAUtil {

    /** Lower-case hex SHA-1 of the UTF-8 bytes. */
    public static String SHAOne(String text) throws NoSuchAlgorithmException {
        // SHA-1 yields 20 bytes, so the result is always 40 hex characters.
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
    }
}
