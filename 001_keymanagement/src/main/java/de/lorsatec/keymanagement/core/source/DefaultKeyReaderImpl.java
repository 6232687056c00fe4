/*
 * Rebuilds the metadata-to-entry view of a key store: the metadata operation lists the keys, and
 * each alias is fetched with the configured password. Entries that no metadata names, such as a
 * metadata entry itself, are left out.
 */
package de.lorsatec.keymanagement.core.source;

import de.lorsatec.keymanagement.api.metadata.KeyMetadata;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataOper;
import de.lorsatec.keymanagement.api.source.KeyReader;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.persist.DefaultKeyStoreOperImpl;

import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Each key that the metadata names, with its metadata.
 */
public class DefaultKeyReaderImpl implements KeyReader {

    private final DefaultKeyStoreOperImpl keyStoreOper;

    private final KeyMetadataOper metadataOper;

    @Inject
    public DefaultKeyReaderImpl(DefaultKeyStoreOperImpl keyStoreOper, KeyMetadataOper metadataOper) {
        this.keyStoreOper = keyStoreOper;
        this.metadataOper = metadataOper;
    }

    @Override
    public Map<KeyMetadata, KeyStore.Entry> read(KeyStore keyStore) {
        // LinkedHashMap keeps the order in which the metadata operation returned the keys.
        Map<KeyMetadata, KeyStore.Entry> keys = new LinkedHashMap<>();
        for (KeyMetadata metadata : metadataOper.read(keyStore)) {
            // An alias named in the metadata but missing from the store maps to null.
            keys.put(metadata, keyStoreOper.read(keyStore, metadata.alias()));
        }
        return keys;
    }
}
