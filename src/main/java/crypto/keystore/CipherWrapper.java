/*
 * Holds a javax.crypto Cipher for the given transformation name. The cipher is not initialized
 * here, and getInstance throws when the algorithm or padding is unsupported.
 */
package crypto.keystore;

import d6.e_2;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CipherWrapper {
    public final Cipher cipher;

    public CipherWrapper(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher instance = Cipher.getInstance(transformation);
        e_2.i(instance, "getInstance(transformation)");
        this.cipher = instance;
    }
}
