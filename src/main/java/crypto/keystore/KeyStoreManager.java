/*
 * Wraps the Android keystore and returns an RSA key pair for an alias. It reuses a stored private
 * key together with its certificate's public key, or generates a new pair inside the keystore when
 * either one is absent. The constructor loads the store with no parameters, which KeyStore
 * requires before any lookup.
 */
package crypto.keystore;

import android.security.keystore.KeyGenParameterSpec;

import d6.e_2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import javax.crypto.SecretKey;

public final class KeyStoreManager {
    public final KeyStore keyStore;

    public KeyStoreManager() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
        instance.load((KeyStore.LoadStoreParameter) null);
        this.keyStore = instance;
    }

    public final KeyPair getOrCreateKeyPair(String alias) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        PublicKey publicKey;
        e_2.k(alias, "alias");
        // No password is passed. getKey returns null when the alias has no entry.
        Key key = this.keyStore.getKey(alias, (char[]) null);
        if (key instanceof SecretKey) {
            e_2.k(alias, "alias");
            // After deleteEntry, the alias has no entry, so the recursive call sees a null key and
            // goes straight to generating a pair; the recursion is one level deep.
            this.keyStore.deleteEntry(alias);
            // A symmetric key stored under this alias is replaced by a new key pair
            return getOrCreateKeyPair(alias);
        }
        // A null key casts to null and leads to generation below.
        PrivateKey privateKey = (PrivateKey) key;
        Certificate certificate = this.keyStore.getCertificate(alias);
        if (certificate != null) {
            publicKey = certificate.getPublicKey();
        } else {
            publicKey = null;
        }
        // Both halves are required. For example, a private key whose certificate is missing gets a
        // fresh pair generated under the same alias.
        if (privateKey != null && publicKey != null) {
            return new KeyPair(publicKey, privateKey);
        }
        KeyPairGenerator instance = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        e_2.i(instance, "generator");
        // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2). The key is limited to ECB mode
        // with PKCS1 encryption padding, so a Cipher used with it must request those, for example
        // "RSA/ECB/PKCS1Padding".
        KeyGenParameterSpec.Builder encryptionPaddings = new KeyGenParameterSpec.Builder(alias, 3).setBlockModes(new String[]{"ECB"}).setEncryptionPaddings(new String[]{"PKCS1Padding"});
        e_2.i(encryptionPaddings, "Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)\n            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)\n            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)");
        instance.initialize(encryptionPaddings.build());
        KeyPair generateKeyPair = instance.generateKeyPair();
        e_2.i(generateKeyPair, "generator.generateKeyPair()");
        return generateKeyPair;
    }
}
