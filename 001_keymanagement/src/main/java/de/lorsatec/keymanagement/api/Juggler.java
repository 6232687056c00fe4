/*
 * Gives access to five services that callers chain: generate entries, build a key store from them,
 * read the keys back, serialize the store and decode raw key bytes.
 */
package de.lorsatec.keymanagement.api;

import de.lorsatec.keymanagement.api.generator.KeyGenerator;
import de.lorsatec.keymanagement.api.persist.KeyStoreCreator;
import de.lorsatec.keymanagement.api.persist.SerDe;
import de.lorsatec.keymanagement.api.source.KeyDecoder;
import de.lorsatec.keymanagement.api.source.KeyReader;

/**
 * The jobs of the library for one key store configuration.
 */
public interface Juggler {

    KeyGenerator generateKeys();

    KeyStoreCreator toKeystore();

    KeyReader readKeys();

    KeyDecoder decode();

    SerDe serializeDeserialize();
}
