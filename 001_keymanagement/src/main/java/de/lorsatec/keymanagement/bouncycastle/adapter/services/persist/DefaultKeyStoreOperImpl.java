/*
 * Creates an empty key store of the configured type on the provider, fills it with the given
 * entries and lets the metadata operation record which keys it holds. One configured password
 * protects every entry. read uses that password to fetch a single entry back, and the key reader
 * calls it once for each alias listed in the metadata.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.persist;

import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.api.metadata.KeyMetadata;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataOper;
import de.lorsatec.keymanagement.api.persist.KeyStoreCreator;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.util.Map;

import javax.inject.Inject;

/**
 * Puts each entry under its metadata's alias, behind the configured password, and hands the
 * metadata to the metadata operation.
 */
public class DefaultKeyStoreOperImpl implements KeyStoreCreator {

    private final Provider provider;

    private final KeyMetadataOper metadataOper;

    private final KeyStoreConfig config;

    @Inject
    public DefaultKeyStoreOperImpl(Provider provider, KeyMetadataOper metadataOper, KeyStoreConfig config) {
        this.provider = provider;
        this.metadataOper = metadataOper;
        this.config = config;
    }

    @Override
    public KeyStore create(Map<KeyMetadata, KeyStore.Entry> entries) {
        try {
            KeyStore keyStore = KeyStore.getInstance(config.type(), provider);
            // A null stream sets up a new, empty store; without this load, setEntry would throw
            // KeyStoreException.
            keyStore.load(null, null);
            for (Map.Entry<KeyMetadata, KeyStore.Entry> entry : entries.entrySet()) {
                // If two metadata share an alias, only the entry set later remains.
                keyStore.setEntry(entry.getKey().alias(), entry.getValue(), new KeyStore.PasswordProtection(config.password()));
            }
            // This runs after the entries are set, so a metadata writer that adds its own entry,
            // such as the key-store persister, leaves one more alias than there were keys.
            metadataOper.write(keyStore, entries.keySet());
            return keyStore;
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entry under the alias, read with the configured password; null when there is none.
     */
    public KeyStore.Entry read(KeyStore keyStore, String alias) {
        try {
            // An unknown alias gives null; a wrong password or an unreadable entry throws and
            // becomes IllegalStateException.
            return keyStore.getEntry(alias, new KeyStore.PasswordProtection(config.password()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
