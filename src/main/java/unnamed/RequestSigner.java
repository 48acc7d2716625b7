/*
 * Produces lowercase hex digests in two ways: MD5 of text in a given charset, and HmacSHA256 keyed
 * by appSecret over appKey, urlParam and json in that order.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求签名：用 appSecret 对 appKey、地址参数和内容做 HmacSHA256，十六进制
 */
public class RequestSigner {

    private static final RequestSigner instance = new RequestSigner();

    public static RequestSigner getInstance() {
        return instance;
    }

    /** data 按 charset 编码后的 MD5，十六进制 */
    public String sign(String data, String charset) throws GeneralSecurityException, UnsupportedEncodingException {
        // An unknown charset name throws UnsupportedEncodingException; the result has 32 hex
        // characters.
        return hex(MessageDigest.getInstance("MD5").digest(data.getBytes(charset)));
    }

    public String sign(String json, String urlParam, String appKey, String appSecret) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // Changing the concatenation order changes every signature; the result has 64 hex
        // characters.
        return hex(mac.doFinal((appKey + urlParam + json).getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (byte b : bytes) {
            // %02x turns each byte into exactly two digits, negative bytes included, so -1 becomes
            // ff.
            sign.append(String.format("%02x", b));
        }
        return sign.toString();
    }
}
