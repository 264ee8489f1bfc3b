/*
 * Encrypts a UTF-8 string with DES in CBC mode with PKCS5 padding, using the same key bytes as
 * both key and IV, and returns the ciphertext as single-line Base64.
 */
package com.raldeno.social.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 与 .NET DESCryptoServiceProvider 默认方式一致的 DES 加密：CBC、PKCS5 填充，密钥即向量，结果 Base64
 */
public class DesUtil {

    private static final String KEY = "rAlDeNo8";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 加密失败时返回 ""
     */
    public static String EncryptAsDoNet(String message) {
        if (message == null) {
            return "";
        }
        try {
            byte[] keyBytes = KEY.getBytes(UTF_8);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // DESKeySpec reads the first 8 bytes of the key array.
            SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(keyBytes));
            byte[] encrypted = cipher.doFinal(message.getBytes(UTF_8));
            // NO_WRAP keeps the Base64 on one line with no trailing newline.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any cipher error is printed and yields "", the same result as null input.
            return "";
        }
    }
}
