/*
 * Decrypts Base64 RSA ciphertext with a Base64 PKCS#8 private key using PKCS#1 v1.5 padding, and
 * returns the plaintext as a String, or an empty string when any step throws.
 */
package com.galmero.weihai.utils;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RSADecryptor {

    public static String decrypt(String privateKeyBase64, String encryptedDataString) {
        try {
            byte[] privateKeyBytes = Base64.decode(privateKeyBase64, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] encryptedDataBytes = Base64.decode(encryptedDataString, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedDataBytes);
            // new String without a charset decodes with the platform default, which is UTF-8 on
            // Android.
            return new String(decryptedBytes);
        } catch (Exception e) {
            Log.e("RSADecryptor", "something wrong -> " + e.getMessage());
            // Bad Base64, a wrong key or a padding mismatch all end here and are only logged.
            return "";
        }
    }
}
