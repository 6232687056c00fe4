/*
 * The reverse of KeyStoreCreator: returns each stored entry, keyed by the metadata that names it.
 */
package de.lorsatec.keymanagement.api.source;

import de.lorsatec.keymanagement.api.metadata.KeyMetadata;

import java.security.KeyStore;
import java.util.Map;

public interface KeyReader {

    Map<KeyMetadata, KeyStore.Entry> read(KeyStore keyStore);
}
