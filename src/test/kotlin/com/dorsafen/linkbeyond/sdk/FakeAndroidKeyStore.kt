/*
 * Stands in for the device's AndroidKeyStore with a JCA provider whose key store and AES key
 * generator share one in-memory map from alias to key. After install registers the provider,
 * generating a key with a KeyGenParameterSpec files a SunJCE AES key under the spec's alias. The
 * Store then finds, lists or deletes keys in that same map. Entries carry no certificates, and
 * load and store do nothing, so keys last only as long as the map.
 */
package com.dorsafen.linkbeyond.sdk

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore", which Robolectric lacks, as an in-memory key store: enough for the
 * encrypted shared preferences to make and find their master key.
 */
object FakeAndroidKeyStore {
    /**
     * Kept on the object rather than in the SPIs because the JCA builds a new SPI instance for
     * each getInstance call; both classes must reach the same map for a generated key to be found
     * again.
     */
    private val keys = mutableMapOf<String, Key>()

    fun install() {
        // The check by name makes repeated calls harmless, so a second provider is never
        // registered.
        if (Security.getProvider(NAME) == null) Security.addProvider(AndroidKeyStoreProvider())
    }

    /**
     * Services are registered by class name and instantiated reflectively by the JCA, so both SPIs
     * must stay public nested classes with no-argument constructors.
     */
    class AndroidKeyStoreProvider : Provider(NAME, 1.0, "in-memory AndroidKeyStore") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Ignores the password; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Overwrites any key already under the alias; password and chain are dropped.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates a copy of the aliases, so a delete made while a caller walks them doesn't
         * disturb the walk.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Does nothing, yet KeyStore still requires load before any other call, so a caller's
         * load(null) must succeed here.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Only the spec-taking engineInit sets this; generating before that call fails on the
         * uninitialized property.
         */
        private lateinit var spec: KeyGenParameterSpec

        override fun engineInit(random: SecureRandom) = throw UnsupportedOperationException()
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other parameter type fails this cast with ClassCastException.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom) = throw UnsupportedOperationException()
        /**
         * The supplied SecureRandom is not used: the JDK's AES generator makes the key at
         * spec.keySize, for example 256 bits, and the key then becomes visible to Store under
         * spec.keystoreAlias.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey()
                .also { keys[spec.keystoreAlias] = it }
    }

    private const val NAME = "AndroidKeyStore"
}
