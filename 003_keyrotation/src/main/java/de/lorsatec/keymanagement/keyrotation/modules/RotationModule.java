package de.lorsatec.keymanagement.keyrotation.modules;

import dagger.Module;
import dagger.Provides;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.KeyStoreManager;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;

@Module
public abstract class RotationModule {
  /**
   * The juggler for the configured key store, from the caller's manager.
   */
  @Provides
  static Juggler keyStoreManagement(KeyStoreManager manager, KeyStoreConfig config) {
    return manager.keyStoreConfig(config).build();
  }
}
