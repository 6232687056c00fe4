/*
 * Creates symmetric keys with the JCA KeyGenerator of the injected provider and wraps each in a
 * SecretKeyEntry, so it can be put into a key store.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.generator;

import de.lorsatec.keymanagement.api.generator.KeyGenerator;
import de.lorsatec.keymanagement.api.generator.KeyTemplate;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;

import javax.inject.Inject;

/**
 * A secret key of the template's algorithm and size.
 */
public class DefaultSecretKeyGeneratorImpl implements KeyGenerator {

    private final Provider provider;

    @Inject
    public DefaultSecretKeyGeneratorImpl(Provider provider) {
        this.provider = provider;
    }

    @Override
    public KeyStore.Entry generate(KeyTemplate template) {
        try {
            javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance(template.algorithm(), provider);
            // The size is in bits, so AES with 256 gives a 32-byte key.
            generator.init(template.keySize());
            return new KeyStore.SecretKeyEntry(generator.generateKey());
        } catch (GeneralSecurityException e) {
            // Only getInstance throws a checked exception here, when the provider lacks the
            // algorithm; it is rethrown unchecked to fit the interface.
            throw new IllegalStateException(e);
        }
    }
}
