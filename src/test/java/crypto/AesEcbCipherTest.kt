/*
 * Checks AesEcbCipher against the JDK's own AES/ECB/PKCS5Padding cipher, and checks the digest
 * helpers against fixed hex outputs. Encryption must match the JDK's output byte for byte.
 * Decryption must undo it for both a string key and a generated raw key.
 */
package crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AesEcbCipherTest {
    @Test
    fun decryptsWhatAesEcbEncrypted() {
        val cipher = AesEcbCipher()
        // 16 ASCII characters give a 16-byte key, which means AES-128.
        val key = "0123456789abcdef"
        val plain = "device token".toByteArray()
        val jce = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
        val sealed = jce.doFinal(plain)
        assertArrayEquals(sealed, cipher.encryptAes(plain, key))
        assertArrayEquals(plain, cipher.decryptAesWithStringKey(sealed, key))
        val raw = cipher.generateAesKey()
        // A 32-byte generated key means AES-256.
        assertEquals(32, raw.size)
        val sealedRaw = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(raw, "AES")) }.doFinal(plain)
        assertArrayEquals(plain, cipher.decryptAesWithRawKey(sealedRaw, raw))
    }

    @Test
    fun digests() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AesEcbCipher().md5Hex("abc"))
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestUtil.sha1("abc"))
        // A non-ASCII input ties the expected hex to the byte encoding that digest applies to the
        // string.
        assertEquals("66ddcd97cfdeabb2f6fb8a999b4bc76f", DigestUtil.digest("\u00e9", DigestUtil.TYPE_MD5))
        // An unknown type number gives null rather than an exception.
        assertNull(DigestUtil.digest("abc", 3))
    }
}
