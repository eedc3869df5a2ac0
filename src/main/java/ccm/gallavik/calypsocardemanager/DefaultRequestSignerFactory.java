/*
 * Supplies RequestSigner instances backed by an RSA key pair that is kept as Base64 strings
 * through sPrefs, using the context from CCMConfigurationObject. close() generates a fresh
 * 2048-bit pair and stores both halves. getDigest() and getPrivateKey() read the stored halves
 * into fields on first use, and reset() blanks both stored values and the cached fields. sign()
 * throws until a non-empty public key is available, so a pair must already be stored, as close()
 * does. Each create() call gives a separate signer with its own caches over the same stored keys.
 */
package ccm.gallavik.calypsocardemanager;

import android.util.Base64;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.RequestSigner;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;

import com.gallavik.toolbox.spirtechmodule.utils.D;
import com.gallavik.toolbox.spirtechmodule.utils.sPrefs;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

import org.json.JSONObject;

public class DefaultRequestSignerFactory implements RequestSigner.Factory {

    /**
     * Inner class, so each signer holds its enclosing factory; the two string fields cache the
     * stored keys, and null means not loaded yet.
     */
    private class RsaRequestSigner implements RequestSigner {
        /**
         * Storage keys for the two Base64 key strings; changing either leaves any pair stored
         * under the old key unreachable.
         */
        private static final String privateKeyPrefKey = "a1DtzDZnyRFFAFvZeT1haZ6dT7W0";
        private static final String publicKeyPrefKey = "a1B1YmxpY0tleVN0b3JpbmdLZXk=";
        private String privateKey;
        private String publicKey;

        /**
         * Reads from storage only while the cache is null; an empty stored string is cached as-is
         * and is not re-read until reset() clears the field.
         */
        private String getPrivateKey() {
            if(this.privateKey == null) {
                this.privateKey = sPrefs.getInstance(CCMConfigurationObject.getInstance().getContext()).getPrefString(privateKeyPrefKey);
            }

            return this.privateKey;
        }

        /**
         * Decodes the cached Base64 PKCS#8 private key, signs the UTF-8 bytes with SHA256withRSA
         * and returns the signature as unwrapped Base64. With a 2048-bit key from close(), the raw
         * signature is 256 bytes, which becomes a 344-character string (86 groups of 4). A
         * malformed stored key makes generatePrivate throw.
         */
        public String signString(String strToSign) throws Exception {
            byte[] bytesToSign = strToSign.getBytes(StandardCharsets.UTF_8);
            byte[] encodedPrivateKey = Base64.decode(this.getPrivateKey(), Base64.NO_WRAP);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encodedPrivateKey));
            Signature privateSignature = Signature.getInstance("SHA256WITHRSA");
            privateSignature.initSign(privateKey);
            privateSignature.update(bytesToSign);
            byte[] signature = privateSignature.sign();
            return Base64.encodeToString(signature, Base64.NO_WRAP);
        }

        @Override
        public String sign(JSONObject data) throws Exception {
            if(this.getDigest() != null && !this.getDigest().isEmpty()) {
                return this.signString(data.toString());
            } else {
                throw new Exception("MISSING_SIGNATURE");
            }
        }

        @Override
        public void reset() {
            sPrefs.getInstance(CCMConfigurationObject.getInstance().getContext()).putPrefString(privateKeyPrefKey, "");
            sPrefs.getInstance(CCMConfigurationObject.getInstance().getContext()).putPrefString(publicKeyPrefKey, "");
            this.publicKey = null;
            this.privateKey = null;
        }

        @Override
        public void close() {
            try {
                KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
                keyGen.initialize(2048);
                KeyPair pair = keyGen.generateKeyPair();
                byte[] encodedPrivateKey = pair.getPrivate().getEncoded();
                byte[] encodedPublicKey = pair.getPublic().getEncoded();
                this.privateKey = Base64.encodeToString(encodedPrivateKey, Base64.NO_WRAP);
                this.publicKey = Base64.encodeToString(encodedPublicKey, Base64.NO_WRAP);
                sPrefs.getInstance(CCMConfigurationObject.getInstance().getContext()).putPrefString(privateKeyPrefKey, this.privateKey);
                sPrefs.getInstance(CCMConfigurationObject.getInstance().getContext()).putPrefString(publicKeyPrefKey, this.publicKey);
            } catch (Exception e) {
                D.x("recreateKeys", this.getClass(), e);
            }

        }

        @Override
        public String getDigest() {
            if(this.publicKey == null) {
                this.publicKey = sPrefs.getInstance(CCMConfigurationObject.getInstance().getContext()).getPrefString(publicKeyPrefKey);
            }

            return this.publicKey;
        }
    }

    @Override
    public RequestSigner create() {
        return new RsaRequestSigner();
    }
}
