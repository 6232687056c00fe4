package de.lorsatec.keymanagement.api.metadata;

import java.security.KeyStore;
import java.util.Collection;

/**
 * Keeps the metadata of the keys in a key store.
 */
public interface KeyMetadataOper {

    void write(KeyStore keyStore, Collection<KeyMetadata> metadata);

    Collection<KeyMetadata> read(KeyStore keyStore);
}
