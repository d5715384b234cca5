/*
 * Computes an HMAC-SHA256 of a string, keyed by a constant, and returns the digest as lowercase
 * hex.
 */
package com.cylatra.mobile.api.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import net.zenvevik.core.util.Logger;

import okio.ByteString;

public abstract class HashUtils {

    private static final String SECRET_KEY = "YOUR_HMAC_SECRET_KEY";
    private static final String ALGORITHM = "HmacSHA256";

    /**
     * Builds a new Mac on every call, so calls share no state. Text and key bytes use the platform
     * default charset. A missing algorithm or a bad key is logged and gives null, while null text
     * throws NullPointerException.
     */
    public static String computeHash(String text) {
        String result = null;
        try {
            final Mac sha256 = Mac.getInstance(ALGORITHM);
            sha256.init(new SecretKeySpec(SECRET_KEY.getBytes(), ALGORITHM));
            final byte[] hashValue = sha256.doFinal(text.getBytes());
            // The 32-byte digest becomes a 64-character hex string.
            result = ByteString.of(hashValue).hex();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Logger.e(e);
        }
        return result;
    }
}
