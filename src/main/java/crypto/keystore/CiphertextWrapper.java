/*
 * Pairs ciphertext bytes with their initialization vector, with hashCode and toString computed
 * over the array contents.
 */
package crypto.keystore;

import d6.e_2;

import java.util.Arrays;

public final class CiphertextWrapper {
    /**
     * Both arrays are stored by reference, so later changes the caller makes to the passed arrays
     * show through this object and its hash.
     */
    public final byte[] ciphertext;
    public final byte[] initializationVector;

    public CiphertextWrapper(byte[] ciphertext, byte[] initializationVector) {
        this.ciphertext = ciphertext;
        this.initializationVector = initializationVector;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CiphertextWrapper)) {
            return false;
        }
        CiphertextWrapper ciphertextWrapper = (CiphertextWrapper) obj;
        if (!e_2.b(this.ciphertext, ciphertextWrapper.ciphertext)) {
            return false;
        }
        if (!e_2.b(this.initializationVector, ciphertextWrapper.initializationVector)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is Arrays.hashCode(ciphertext)*31 + Arrays.hashCode(initializationVector). A
        // null array contributes 0, so two null arrays give a hash of 0.
        return Arrays.hashCode(this.initializationVector) + (Arrays.hashCode(this.ciphertext) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CiphertextWrapper(ciphertext=");
        // Arrays.toString prints each byte as a signed decimal, for example [1, -2], and prints
        // "null" for a null array.
        builder.append(Arrays.toString(this.ciphertext));
        builder.append(", initializationVector=");
        builder.append(Arrays.toString(this.initializationVector));
        builder.append(')');
        return builder.toString();
    }
}
