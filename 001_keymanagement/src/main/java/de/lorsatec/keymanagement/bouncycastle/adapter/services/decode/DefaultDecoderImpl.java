/*
 * Rebuilds a Key from encoded bytes. A secret key is wrapped as it is; any other key type is
 * parsed as an X.509 public key through the shared BouncyCastle provider.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.decode;

import de.lorsatec.keymanagement.adapter.modules.generator.GeneratorModule;
import de.lorsatec.keymanagement.api.generator.KeyType;
import de.lorsatec.keymanagement.api.source.KeyDecoder;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public class DefaultDecoderImpl implements KeyDecoder {

    @Inject
    public DefaultDecoderImpl() {
    }

    /**
     * A secret key from its raw bytes; for a key pair type, its public key from the X.509 form.
     */
    @Override
    public Key decode(KeyType type, String algorithm, byte[] encoded) {
        // No factory is needed here: SecretKeySpec keeps the bytes as given and throws
        // IllegalArgumentException only for null or empty input.
        if (type == KeyType.SECRET) {
            return new SecretKeySpec(encoded, algorithm);
        }
        try {
            // For ENCRYPTING and SIGNING, the bytes must be the SubjectPublicKeyInfo form that
            // PublicKey.getEncoded returns.
            return KeyFactory.getInstance(algorithm, GeneratorModule.provider()).generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            // An unknown algorithm or a malformed encoding both become IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
