/*
 * Serializes a key store with its own store method, and rebuilds one by loading the bytes into a
 * fresh instance of the configured type. Both directions use the configured password, so bytes
 * written under one configuration load only with the same password.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.serde;

import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.api.persist.SerDe;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;

import javax.inject.Inject;

/**
 * Key stores to bytes and back, with the configured type and password. Bytes that the password
 * does not open are refused with an IllegalArgumentException.
 */
public class DefaultKeyStoreSerde implements SerDe {

    private final Provider provider;

    private final KeyStoreConfig config;

    @Inject
    public DefaultKeyStoreSerde(Provider provider, KeyStoreConfig config) {
        this.provider = provider;
        this.config = config;
    }

    @Override
    public byte[] serialize(KeyStore keyStore) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The key store must already be loaded, or store throws KeyStoreException.
            keyStore.store(out, config.password());
            return out.toByteArray();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public KeyStore deserialize(byte[] bytes) {
        try {
            KeyStore keyStore = KeyStore.getInstance(config.type(), provider);
            // A wrong password or corrupt bytes make load throw, as the test with another password
            // shows.
            keyStore.load(new ByteArrayInputStream(bytes), config.password());
            return keyStore;
        } catch (GeneralSecurityException | IOException e) {
            // IllegalArgumentException, not IllegalStateException, marks the input bytes as the
            // cause.
            throw new IllegalArgumentException(e);
        }
    }
}
