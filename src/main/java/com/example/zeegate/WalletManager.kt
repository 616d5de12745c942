/*
 * Keeps a 12-word mnemonic encrypted in shared preferences under an AES-GCM Keystore key, and
 * derives an address string and software signatures from it on demand. A separate Keystore EC key
 * gives hardware signatures and a public key. Both keys are created lazily under their own
 * aliases: StrongBox is tried first, then the key is generated again without it. getAddress and
 * signData each decrypt and re-derive the master key on every call, with nothing cached.
 */
package com.example.zeegate

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import androidx.core.content.edit
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import java.security.spec.ECGenParameterSpec
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.crypto.HDKeyDerivation
import org.bitcoinj.crypto.MnemonicCode
import org.bitcoinj.wallet.DeterministicSeed

/**
 * WalletManager handles the secure storage of the user's BIP-39 mnemonic
 * using the Android Keystore System and Hardware-Backed Security (StrongBox/TEE).
 */
class WalletManager(private val context: Context) {
    private val KEY_ALIAS = "ZeeGateWalletKey"
    private val ATTESTATION_KEY_ALIAS = "ZeeGateAttestationKey"
    private val PREFS_NAME = "wallet_prefs"
    private val ENCRYPTED_MNEMONIC = "encrypted_mnemonic"
    private val IV_KEY = "encryption_iv"

    /**
     * AndroidKeyStore must be loaded with null before its aliases or entries can be read, and this
     * one handle serves every method.
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    fun generateMnemonic(): List<String> {
        val random = SecureRandom()
        val entropy = ByteArray(16) // 128-bit entropy for 12 words
        random.nextBytes(entropy)
        // With 16 bytes of entropy, BIP-39 adds a 4-bit checksum for 132 bits in all, read as 12
        // word indices of 11 bits each.
        return MnemonicCode.INSTANCE.toMnemonic(entropy)
    }

    fun saveMnemonic(mnemonic: List<String>) {
        val mnemonicString = mnemonic.joinToString(" ")
        val secretKey = getOrCreateSecretKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // No IV is passed, so the cipher picks a fresh one here. It is read back and stored,
        // because decryption needs that exact IV.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv = cipher.iv
        val encryptedData = cipher.doFinal(mnemonicString.toByteArray())

        // The ciphertext, with its GCM tag appended, and the IV are written in one edit, so
        // together they replace any earlier mnemonic.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit {
            putString(ENCRYPTED_MNEMONIC, Base64.encodeToString(encryptedData, Base64.DEFAULT))
            putString(IV_KEY, Base64.encodeToString(iv, Base64.DEFAULT))
        }
    }

    fun getMnemonic(): List<String>? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val encryptedMnemonicB64 = prefs.getString(ENCRYPTED_MNEMONIC, null) ?: return null
        val ivB64 = prefs.getString(IV_KEY, null) ?: return null

        val encryptedData = Base64.decode(encryptedMnemonicB64, Base64.DEFAULT)
        val iv = Base64.decode(ivB64, Base64.DEFAULT)

        // A missing or non-secret entry under the alias also gives null, even when the preferences
        // still hold ciphertext.
        val secretKey = (keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry)?.secretKey ?: return null
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 is the tag length in bits. If the ciphertext or IV was altered, doFinal throws
        // instead of returning.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
        val decryptedData = cipher.doFinal(encryptedData)

        return String(decryptedData).split(" ")
    }

    /**
     * Only saveMnemonic calls this, so the key is made on the first save and reused afterwards.
     */
    private fun getOrCreateSecretKey(): SecretKey {
        if (keyStore.containsAlias(KEY_ALIAS)) {
            val entry = keyStore.getEntry(KEY_ALIAS, null) as KeyStore.SecretKeyEntry
            return entry.secretKey
        }

        // Any exception from the StrongBox attempt leads to a second attempt without it, and a
        // failure there propagates to the caller.
        return try {
            generateKey(useStrongBox = true)
        } catch (e: Exception) {
            Log.w("ZeeGate-Wallet", "StrongBox not available, falling back to TEE: ${e.message}")
            generateKey(useStrongBox = false)
        }
    }

    private fun generateKey(useStrongBox: Boolean): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val builder = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(false)

        builder.setIsStrongBoxBacked(useStrongBox)

        keyGenerator.init(builder.build())
        return keyGenerator.generateKey()
    }

    fun getAddress(): String {
        // Returns a fixed string rather than null when no mnemonic is stored.
        val mnemonic = getMnemonic() ?: return "No Wallet"
        val seed = DeterministicSeed(mnemonic, null, "", 0L)
        val masterKey = HDKeyDerivation.createMasterPrivateKey(seed.seedBytes)
        val addrPrefix = "green1"
        // pubKeyHash is 20 bytes, and the first 12 become 24 lowercase hex digits (a byte of -1
        // prints as ff), so an address is 30 characters long.
        return addrPrefix + masterKey.pubKeyHash.take(12).joinToString("") { "%02x".format(it) }
    }

    /**
     * Signs data using the wallet's root private key.
     */
    fun signData(data: ByteArray): String {
        val mnemonic = getMnemonic() ?: return "Error: No Wallet"
        val seed = DeterministicSeed(mnemonic, null, "", 0L)
        val masterKey = HDKeyDerivation.createMasterPrivateKey(seed.seedBytes)
        val eckey = ECKey.fromPrivate(masterKey.privKeyBytes)
        // The key is on bitcoinj's secp256k1 curve, so this signature verifies against the master
        // public key and not against the secp256r1 key from getAttestationPublicKey.
        val signature = eckey.sign(Sha256Hash.of(data))
        return Base64.encodeToString(signature.encodeToDER(), Base64.NO_WRAP)
    }

    /**
     * IDENTITY GATE: Hardware Signing
     * Uses the Android Keystore to sign data with a hardware-backed key.
     */
    fun signWithHardware(data: ByteArray): String {
        // Every exception, including a failure to create the key, becomes the fixed string, so
        // callers detect failure by comparing against it.
        return try {
            val privateKey = getOrCreateAttestationKey()
            // SHA256withECDSA hashes inside the signer. The key accepts this only because
            // DIGEST_SHA256 was set when it was generated.
            val signature = Signature.getInstance("SHA256withECDSA")
            signature.initSign(privateKey)
            signature.update(data)
            Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e("ZeeGate-Wallet", "Hardware Sign Failed: ${e.message}")
            "hw-sign-error"
        }
    }

    private fun getOrCreateAttestationKey(): PrivateKey {
        if (keyStore.containsAlias(ATTESTATION_KEY_ALIAS)) {
            val entry = keyStore.getEntry(ATTESTATION_KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
            return entry.privateKey
        }

        return try {
            generateAttestationKey(true)
        } catch (e: Exception) {
            Log.w("ZeeGate-Wallet", "StrongBox not available for attestation, falling back to TEE")
            generateAttestationKey(false)
        }
    }

    private fun generateAttestationKey(useStrongBox: Boolean): PrivateKey {
        val keyPairGenerator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore"
        )
        val builder = KeyGenParameterSpec.Builder(
            ATTESTATION_KEY_ALIAS,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(false)

        builder.setIsStrongBoxBacked(useStrongBox)

        keyPairGenerator.initialize(builder.build())
        // Only the private handle is returned. The public half is read later from the certificate
        // the keystore stores with the entry.
        return keyPairGenerator.generateKeyPair().private
    }

    /**
     * Retrieves the public key of the attestation key.
     */
    fun getAttestationPublicKey(): String? {
        // Creating the key here makes the result match the key signWithHardware uses. Unlike that
        // method, a creation failure here is not caught.
        if (!keyStore.containsAlias(ATTESTATION_KEY_ALIAS)) {
            getOrCreateAttestationKey()
        }
        val entry = keyStore.getEntry(ATTESTATION_KEY_ALIAS, null) as? KeyStore.PrivateKeyEntry
        // encoded is the X.509 SubjectPublicKeyInfo form. The result is null if the entry is not a
        // private-key entry or has no certificate.
        return entry?.certificate?.publicKey?.encoded?.let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }
    }
}
