/*
 * Signs RS256 JSON Web Tokens per environment code (QA, UAT, PROD) and caches the latest one with
 * its expiry in MKCGlobal. loadPrivateKeys must run first: it reads one PKCS#8 PEM file per
 * environment from the assets into privateKeys. generateJwt2 returns null for any environment
 * lacking a key or claim value. getOrGenerateJwt reuses the cached token while more than 30
 * minutes remain, and switchEnvironment clears it so a new one is signed.
 */
package com.hp.torderio.utils;

import android.content.Context;
import android.util.Base64;

import com.hp.torderio.config.MKCGlobal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.auth0.jwt.algorithms.Algorithm;

public class AppInitializer {

    /**
     * Claim value put into each token under "key", looked up by upper-cased environment code.
     */
    private static final Map<String, String> secretsByEnv = new HashMap<>();
    static {
        secretsByEnv.put("QA", "QA_KEY_PLACEHOLDER");
        secretsByEnv.put("UAT", "UAT_KEY_PLACEHOLDER");
        secretsByEnv.put("PROD", "PROD_KEY_PLACEHOLDER");
    }

    /**
     * Filled only by loadPrivateKeys, so it stays empty until that runs.
     */
    private static final Map<String, RSAPrivateKey> privateKeys = new HashMap<>();
    private static final Map<String, String> keyFileNames = new HashMap<>();

    static {
        keyFileNames.put("QA", "qa-jwt-rsa256-private.pem");
        keyFileNames.put("UAT", "uat-jwt-rsa256-private.pem");
        keyFileNames.put("PROD", "prod-jwt-rsa256-private.pem");
    }
    public static String generateJwt2(String env) {
        if (env == null){
            return null;
        }
        // Upper-casing makes lookups case-insensitive for callers, e.g. "qa" finds the "QA"
        // entries.
        String key = secretsByEnv.get(env.toUpperCase());
        RSAPrivateKey privateKey = privateKeys.get(env.toUpperCase());
        if (key == null ||  privateKey== null) {
            return null;
        }

        try {
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, within int range before it is widened to long.
            long expireAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000; // 24小时


            // Only the private key is given, so this Algorithm can sign but not verify.
            Algorithm algorithm = Algorithm.RSA256( null,privateKey);

            Date issuedAt = new Date();
            Date expiresAtDate = new Date(expireAt);

            String token = com.auth0.jwt.JWT.create().withClaim("key", key)
                    .withIssuedAt(issuedAt)
                    .withExpiresAt(expiresAtDate)
                    .sign(algorithm);

            // Token and expiry are stored together so getOrGenerateJwt can judge the remaining
            // lifetime; on any exception nothing is stored and null is returned.
            MKCGlobal.INSTANCE.setLocalJwtToken(token);
            MKCGlobal.INSTANCE.setLocalJwtExpireAt(expireAt);

            return token;
        } catch (Exception e) {
            return null;
        }
    }
    static long loadTime = System.currentTimeMillis();
    static long refreshDeadline = loadTime + 1 * 60 * 1000; // 上次加载后 1 分钟

    public static String getOrGenerateJwt(String env) {
        long expireAt = MKCGlobal.INSTANCE.getLocalJwtExpireAt();
        String cachedToken = MKCGlobal.INSTANCE.getLocalJwtToken();
        long now = System.currentTimeMillis();

        // The cached token is not tied to an environment, so a call with another env still gets it
        // until it nears expiry or switchEnvironment clears it.
        if (cachedToken != null && !cachedToken.isEmpty()) {
            // 30 minutes is 1,800,000 ms, so a token signed with a 24-hour life is reused for
            // about 23.5 hours and then replaced.
            long remainingTime = expireAt - now;

            // 剩余有效期超过 30 分钟时继续使用缓存的 token
            if (remainingTime > 30 * 60 * 1000) {
                return cachedToken;
            }
        }

        return generateJwt2(env);
    }


    public static void loadPrivateKeys(Context context) {
        // Each environment loads on its own: a missing or unreadable file leaves only that one
        // without a key, and a repeat call replaces keys already loaded.
        for (Map.Entry<String, String> entry : keyFileNames.entrySet()) {
            String env = entry.getKey();
            String keyFile = entry.getValue();
            try {
                RSAPrivateKey key = readPrivateKey(context, keyFile);
                if (key != null) {
                    privateKeys.put(env, key);
                }
            } catch (Exception e) {
                // skip environments whose key cannot be loaded
            }
        }
    }

    private static RSAPrivateKey readPrivateKey(Context context, String fileName) throws Exception {
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName))
        );
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Skips the PEM header and footer lines so only the base64 body is decoded; the body
            // must be PKCS#8, as any other encoding makes generatePrivate throw.
            if (line.contains("BEGIN") || line.contains("END")) continue;
            builder.append(line.trim());
        }
        reader.close();

        byte[] keyBytes = Base64.decode(builder.toString(), Base64.DEFAULT);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
    }

    /** After a change of environment the cached token belongs to the old one: sign a new one. */
    public static String switchEnvironment(String env) {
        // An empty token counts as no cache in getOrGenerateJwt; if signing then fails, the token
        // stays empty.
        MKCGlobal.INSTANCE.setLocalJwtToken("");
        return generateJwt2(env);
    }

    /**
     * Always signs a fresh token, ignoring the cache that getOrGenerateJwt uses.
     */
    public static String getToken(String env){
        return generateJwt2(env);
    }
}
