/*
 * A shared, stateless instance encrypts text with AES in CBC mode and returns the ciphertext as
 * hex. PKCS5 padding rounds every output up to whole 16-byte blocks, so a 5-byte text gives 32 hex
 * characters.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    private static final EncryptUtils INSTANCE = new EncryptUtils();

    public static EncryptUtils getInstance() {
        return INSTANCE;
    }

    /**
     * AES/CBC/PKCS5Padding of the text, as lower-case hex. A key of 16, 24 or 32 bytes (in the charset) is used as
     * it is, any other is zero-padded or cut to 16 bytes; the IV likewise to 16 bytes.
     */
    public String encryptToHex(String text, String charset, String key, String iv) {
        try {
            byte[] keyBytes = key.getBytes(charset);
            // A 20-byte key falls to 16 and is cut to its first 16 bytes. A 10-byte key becomes 16
            // bytes with six zero bytes appended.
            int keyLength = keyBytes.length == 24 || keyBytes.length == 32 ? keyBytes.length : 16;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyBytes, keyLength), "AES"),
                    new IvParameterSpec(Arrays.copyOf(iv.getBytes(charset), 16)));
            StringBuilder hex = new StringBuilder();
            for (byte b : cipher.doFinal(text.getBytes(charset))) {
                // Two digits per byte, high nibble first: byte -1 (0xFF) becomes ff, and 10
                // becomes 0a.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Checked failures, including a charset name the platform lacks, surface as
            // IllegalStateException, so callers declare nothing.
            throw new IllegalStateException(e);
        }
    }
}
