// Stand-in for the device's Android Keystore: a JCA provider named "AndroidKeyStore" with a
// KeyStore, an AES KeyGenerator and an EC KeyPairGenerator that keep each key under the alias of
// its KeyGenParameterSpec, for the life of the JVM. The JVM loads it from stubs/keystore/java.security,
// outside the app's class loader, so the spec is read through its public getters by reflection.
package keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "device keystore stand-in") {

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.EC", EcGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineContainsAlias(alias: String) = entries.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?) = entries[alias]
        override fun engineGetKey(alias: String, password: CharArray?): Key? = when (val e = entries[alias]) {
            is KeyStore.SecretKeyEntry -> e.secretKey
            is KeyStore.PrivateKeyEntry -> e.privateKey
            else -> null
        }
        override fun engineGetCertificate(alias: String) = (entries[alias] as? KeyStore.PrivateKeyEntry)?.certificate
        override fun engineGetCertificateChain(alias: String) =
            (entries[alias] as? KeyStore.PrivateKeyEntry)?.certificateChain
        override fun engineGetCreationDate(alias: String) = unsupported()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            unsupported()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = unsupported()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = unsupported()
        /**
         * Deleting throws here, whereas Android's keystore removes the entry.
         */
        override fun engineDeleteEntry(alias: String) = unsupported()
        /**
         * Listing aliases throws here, whereas Android's keystore returns them.
         */
        override fun engineAliases() = unsupported()
        override fun engineSize() = unsupported()
        override fun engineGetCertificateAlias(cert: Certificate) = unsupported()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = unsupported()
    }

    class AesGenerator : KeyGeneratorSpi() {
        private lateinit var alias: String

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = aliasOf(params)
        }
        override fun engineInit(random: SecureRandom?) = unsupported()
        override fun engineInit(keysize: Int, random: SecureRandom?) = unsupported()

        override fun engineGenerateKey(): SecretKey {
            // The key is always 256 bits and a plain software key whose getEncoded gives its
            // bytes. Android Keystore honours the spec's key size and returns null from
            // getEncoded.
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            entries[alias] = KeyStore.SecretKeyEntry(key)
            return key
        }
    }

    class EcGenerator : KeyPairGeneratorSpi() {
        private lateinit var spec: AlgorithmParameterSpec

        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params
        }
        override fun initialize(keysize: Int, random: SecureRandom?) = unsupported()

        override fun generateKeyPair(): KeyPair {
            val curve = spec.javaClass.getMethod("getAlgorithmParameterSpec").invoke(spec) as AlgorithmParameterSpec
            val pair = KeyPairGenerator.getInstance("EC").apply { initialize(curve) }.generateKeyPair()
            // The chain holds a bare certificate whose only working member is its public key,
            // whereas Android stores a self-signed X.509 certificate.
            entries[aliasOf(spec)] = KeyStore.PrivateKeyEntry(pair.private, arrayOf(KeyCertificate(pair.public)))
            return pair
        }
    }

    /** The Keystore's certificate of a generated key pair: only its public key is read. */
    private class KeyCertificate(private val key: PublicKey) : Certificate("AndroidKeyStore") {
        override fun getPublicKey() = key
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
        override fun toString() = "AndroidKeyStore certificate of $key"
        override fun getEncoded() = unsupported()
        override fun verify(key: PublicKey) = unsupported()
        override fun verify(key: PublicKey, sigProvider: String) = unsupported()
    }

    private companion object {
        val entries = ConcurrentHashMap<String, KeyStore.Entry>()

        fun aliasOf(spec: AlgorithmParameterSpec) = spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String

        fun unsupported(): Nothing = throw UnsupportedOperationException("not kept by the keystore stand-in")
    }
}
