/*
 * Checks WalletManager in Robolectric: an empty store reports no words and a placeholder address,
 * saved words round-trip and decide the address, software signatures verify against the master key
 * derived from the words with bitcoinj, and the hardware signature verifies against the exported
 * attestation key.
 */
package com.example.zeegate

import android.util.Base64
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.crypto.HDKeyDerivation
import org.bitcoinj.wallet.DeterministicSeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WalletManagerTest {
    private val wallet = WalletManager(RuntimeEnvironment.getApplication())

    @Test
    fun savedWordsComeBackAndTheSameWordsGiveTheSameAddress() {
        // Each test starts with empty storage, so the wallet has no words yet.
        assertNull(wallet.getMnemonic())
        assertEquals("No Wallet", wallet.getAddress())

        val words = wallet.generateMnemonic()
        wallet.saveMnemonic(words)
        assertEquals(words, wallet.getMnemonic())
        val address = wallet.getAddress()
        assertTrue(address.matches(Regex("green1[0-9a-f]{24}")))

        wallet.saveMnemonic(words) // encrypted again, under a new IV
        // A new WalletManager reads the words back from storage, so the address depends only on
        // the words, not on the instance or the IV.
        assertEquals(address, WalletManager(RuntimeEnvironment.getApplication()).getAddress())
        val other = wallet.generateMnemonic()
        wallet.saveMnemonic(other)
        assertFalse(address == wallet.getAddress())
    }

    @Test
    fun signDataVerifiesAgainstTheMasterPublicKey() {
        assertEquals("Error: No Wallet", wallet.signData(byteArrayOf(1)))
        val words = wallet.generateMnemonic()
        wallet.saveMnemonic(words)
        val data = "telemetry".toByteArray()
        val signature = Base64.decode(wallet.signData(data), Base64.NO_WRAP)
        // The test derives the master key itself from the words with an empty passphrase; the
        // signature is checked over the SHA-256 hash of the data, and the hash of other data must
        // fail.
        val master = HDKeyDerivation.createMasterPrivateKey(DeterministicSeed(words, null, "", 0L).seedBytes)
        val publicKey = ECKey.fromPublicOnly(master.pubKey)
        assertTrue(publicKey.verify(Sha256Hash.of(data).bytes, signature))
        assertFalse(publicKey.verify(Sha256Hash.of("other".toByteArray()).bytes, signature))
    }

    @Test
    fun hardwareSignatureVerifiesAgainstTheAttestationKey() {
        val data = "attest".toByteArray()
        // No words are saved in this test: the hardware signature and key do not need a mnemonic.
        val signature = Base64.decode(wallet.signWithHardware(data), Base64.NO_WRAP)
        val encoded = Base64.decode(wallet.getAttestationPublicKey(), Base64.NO_WRAP)
        val verifier = Signature.getInstance("SHA256withECDSA")
        // The attestation key comes as Base64 of an X.509 encoding, and the signature as a DER
        // ECDSA signature over SHA-256 of the raw data.
        verifier.initVerify(KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(encoded)))
        verifier.update(data)
        assertTrue(verifier.verify(signature))
    }
}
