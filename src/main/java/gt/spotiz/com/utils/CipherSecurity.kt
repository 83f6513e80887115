package gt.spotiz.com.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherSecurity {
    fun encryptData(data: String, key: String = "CHANGE_ME_16BYTE"): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = getKey(key)

        // Random IV of one block
        val iv = ByteArray(cipher.blockSize)
        SecureRandom().nextBytes(iv)

        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        val encryptedBytes = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
        // Combine IV and encrypted data
        val combined = iv + encryptedBytes

        // URL-safe and on one line: the result is a path segment of the deep links, where "/",
        // "+" or a line break would cut or change it.
        return Base64.encodeToString(combined, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    fun decryptData(encryptedData: String, key: String = "CHANGE_ME_16BYTE"): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = getKey(key)

        val combined = Base64.decode(encryptedData, Base64.URL_SAFE)

        // Extract IV and encrypted bytes
        val iv = Arrays.copyOf(combined, cipher.blockSize)
        val encryptedBytes = combined.copyOfRange(cipher.blockSize, combined.size)

        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

        val decryptedBytes = cipher.doFinal(encryptedBytes)
        return String(decryptedBytes, StandardCharsets.UTF_8)
    }

    private fun getKey(key: String): SecretKeySpec {
        val keyBytes = key.toByteArray(StandardCharsets.UTF_8)
        return SecretKeySpec(keyBytes, "AES")
    }
}
