/*
 * Builds a key store that holds each entry under its metadata's alias and also records that
 * metadata.
 */
package de.lorsatec.keymanagement.api.persist;

import de.lorsatec.keymanagement.api.metadata.KeyMetadata;

import java.security.KeyStore;
import java.util.Map;

public interface KeyStoreCreator {

    KeyStore create(Map<KeyMetadata, KeyStore.Entry> entries);
}
