/*
 * Encrypts and decrypts strings with DES under keys built from passphrases, carrying ciphertext as
 * single-line Base64, and decrypts two fixed service URLs once, on first use. Both directions
 * share deriveKey and padKey, so text encrypted with a passphrase decrypts only under that same
 * passphrase. Failures are passed to D.x and give an empty string rather than an exception. test
 * encrypts sample values and hands the ciphertexts to D.c.
 */
package com.gallavik.toolbox.spirtechmodule.utils;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class UrlsAndPasswords  {

    /**
     * Level argument given with every D.c call in test.
     */
    static int logLevel = 6;

    private static final String hackKey = "KEY_PLACEHOLDER_B";
    /**
     * Passphrase for the user, password and CSV URL samples in test, and also the plaintext that
     * test encrypts under hackKey.
     */
    private static final String hackValue = "KEY_PLACEHOLDER_A";

    /**
     * Null until the matching getter first runs; that getter then stores the decrypted URL here.
     */
    private static String cachedApiUrl = null;
    private static String cachedUserUrl = null;

    /**
     * Reads the text as UTF-8, the same charset decrypt uses, and returns the ciphertext as Base64
     * with NO_WRAP so it stays on one line.
     */
    private static String encrypt(String to_encrypt, String cle) {
        try {
            SecretKey key = deriveKey(cle);
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            final byte[] plainTextBytes = to_encrypt.getBytes("UTF-8");
            final byte[] cipherText = cipher.doFinal(plainTextBytes);
            return Base64.encodeToString(cipherText, Base64.NO_WRAP);
        }
        catch (Exception e) {
            // Any failure, such as an unavailable cipher, goes to D.x, and the method returns an
            // empty string.
            D.x("encrypt", UrlsAndPasswords.class, e);
        }
        return "";
    }

    private static SecretKey deriveKey(String cle) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] bytes = cle.getBytes();
        bytes = padKey(bytes);
        return new SecretKeySpec(bytes, "DES");
    }

    /** DES needs a key of exactly 8 bytes: longer keys are cut, shorter ones are filled with 1s. */
    private static byte[] padKey(byte[] keyb) {

        byte[] res = new byte[8];
        for (int i = 0; i < 8; i++) {
            // For example, a 3-byte passphrase gives its 3 bytes followed by five 1s, and a
            // 10-byte one keeps only its first 8.
            if (i < keyb.length)
                res[i] = keyb[i];
            else
                res[i] = 1;
        }
        return res;
    }

    /**
     * Reverses encrypt: it decodes Base64 with NO_WRAP, decrypts under the same derived key and
     * rebuilds UTF-8 text; malformed Base64 or a failing cipher step goes to D.x and gives an
     * empty string.
     */
    public static String decrypt(String to_decrypt, String cle) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            SecretKey key = deriveKey(cle);
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] decodedValue = Base64.decode(to_decrypt, Base64.NO_WRAP);
            final byte[] decryptedVal = cipher.doFinal(decodedValue);
            return new String(decryptedVal, "UTF-8");
        } catch (Exception e) {
            D.x("decrypt", UrlsAndPasswords.class, e);
        }
        return "";
    }


    public static String getUrlSurpassAPI() {
        // decrypt returns an empty string, not null, on failure, so a failed result is stored too
        // and is never retried.
        if (cachedApiUrl == null)
            cachedApiUrl = decrypt("l8S3vOxjMkkh/hbtgk5a1aw3vimOfGZrsF+Oe3yuQSAlH/H7W8nAjrriQLxHZ2l/PUDU9GFipZI=", "KEY_PLACEHOLDER_C");
        return cachedApiUrl;
    }

    public static String getUrlSurpassUser() {
        if (cachedUserUrl == null)
            cachedUserUrl = decrypt("l8S3vOxjMkkh/hbtgk5a1aw3vimOfGZrsF+Oe3yuQSAlH/H7W8nAjvpvX8c2Xlo8WRbHPIIfpno=", "KEY_PLACEHOLDER_C");
        return cachedUserUrl;
    }

    public static void test( ) {

        try {

            String to_encrypt = "USER_PLACEHOLDER";
            String user = UrlsAndPasswords.encrypt(to_encrypt, hackValue);

            to_encrypt = "PASSWORD_PLACEHOLDER";
            String password = UrlsAndPasswords.encrypt(to_encrypt, hackValue);

            to_encrypt = hackValue;
            // cle holds hackValue encrypted under hackKey; decrypting it with hackKey gives
            // hackValue back, the key used for user and password.
            String cle = UrlsAndPasswords.encrypt(to_encrypt, hackKey);

            to_encrypt = "http://mobile-ticket.example/FinTransaction";
            String url = UrlsAndPasswords.encrypt(to_encrypt, "KEY_PLACEHOLDER_D");

            to_encrypt = "FinTransaction";
            String urluser = UrlsAndPasswords.encrypt(to_encrypt, "KEY_PLACEHOLDER_E");

            to_encrypt = "https://preprod.transit.example/app/Export_TOP_ARRET.csv";
            String vURLTopArret = UrlsAndPasswords.encrypt(to_encrypt, hackValue);

            to_encrypt = "https://preprod.transit.example/app/Export_TOP_ZONE_DE_PEAGE.csv";
            String vURLTopZonePeage = UrlsAndPasswords.encrypt(to_encrypt, hackValue);

            to_encrypt = "https://preprod.transit.example/app/Export_TOP_ARRET.csv.sha256";
            String vURLTopArretHash = UrlsAndPasswords.encrypt(to_encrypt, hackValue);

            to_encrypt = "https://preprod.transit.example/app/Export_TOP_ZONE_DE_PEAGE.csv.sha256";
            String vURLZonePeageHash = UrlsAndPasswords.encrypt(to_encrypt, hackValue);

            to_encrypt = "https://backend.example/service/uapi/";
            // Uses the passphrase the two URL getters decrypt with, so these outputs can be read
            // back through that path.
            String SurpassUserapi = UrlsAndPasswords.encrypt(to_encrypt, "KEY_PLACEHOLDER_C");

            to_encrypt = "https://backend.example/service/service/";
            String Surpassapi = UrlsAndPasswords.encrypt(to_encrypt, "KEY_PLACEHOLDER_C");


            // Two steps: the inner call recovers hackValue from cle, then the outer call uses it
            // to decrypt the user ciphertext.
            String decrypteduser = UrlsAndPasswords.decrypt(user, UrlsAndPasswords.decrypt(cle, hackKey));
            String decryptedpwd = UrlsAndPasswords.decrypt(password, UrlsAndPasswords.decrypt(cle, hackKey));


            D.c("CIPEREDURLS", logLevel, "surpassapi = " + Surpassapi + " ");
            D.c("CIPEREDURLS", logLevel, "surpassUSERapi = " + SurpassUserapi + " ");
            D.c("CIPEREDURLS", logLevel, "utilisateur = " + user + " ");
            D.c("CIPEREDURLS", logLevel, "password = " + password + " ");
            D.c("CIPEREDURLS", logLevel, "cle = " + cle + " ");
            D.c("CIPEREDURLS", logLevel, "user decrypte = " + decrypteduser + " ");
            // the clear password itself is never written to the log
            D.c("CIPEREDURLS", logLevel, "pwd decrypte = " + (decryptedpwd.isEmpty() ? "" : "****") + " ");
            D.c("CIPEREDURLS", logLevel, "url = " + url + " ");
            D.c("CIPEREDURLS", logLevel, "url user = " + urluser + " ");
            D.c("CIPEREDURLS", logLevel, "vURLTopArret = " + vURLTopArret + " ");
            D.c("CIPEREDURLS", logLevel, "vURLZonePeage = " + vURLTopZonePeage + " ");
            D.c("CIPEREDURLS", logLevel, "vURLTopArretHash = " + vURLTopArretHash + " ");
            D.c("CIPEREDURLS", logLevel, "vURLZonePeageHash = " + vURLZonePeageHash + " ");

        }catch (Exception e) {
            D.x("test", UrlsAndPasswords.class, e);
        }
    }
}
