/*
 * Supplies the KeyStoreConfig from KeyStoreModule through one shared Dagger factory, and rejects a
 * null result.
 */
package de.lorsatec.keymanagement.adapter.modules.keystore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lorsatec.keymanagement.config.keystore.KeyStoreConfig;

public final class KeyStoreModule_KeyStoreConfigFactory implements Factory<KeyStoreConfig> {
    /**
     * One stateless instance serves every create() call, because get() reads no fields.
     */
    private static final KeyStoreModule_KeyStoreConfigFactory INSTANCE = new KeyStoreModule_KeyStoreConfigFactory();

    @Override
    public KeyStoreConfig get() {
        return keyStoreConfig();
    }

    public static KeyStoreModule_KeyStoreConfigFactory create() {
        return INSTANCE;
    }

    public static KeyStoreConfig keyStoreConfig() {
        // Throws NullPointerException with this message if KeyStoreModule.keyStoreConfig() returns
        // null; otherwise it returns that value.
        return Preconditions.checkNotNull(KeyStoreModule.keyStoreConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
