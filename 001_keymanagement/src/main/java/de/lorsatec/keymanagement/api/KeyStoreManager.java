package de.lorsatec.keymanagement.api;

import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;

/**
 * Hands out a Juggler for a key store configuration.
 */
public interface KeyStoreManager {

    KeyStoreManager keyStoreConfig(KeyStoreConfig config);

    Juggler build();
}
