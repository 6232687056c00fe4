/*
 * Supplies KeyStoreAccessImpl objects to a Dagger object graph by combining a persistence layer, a
 * Juggler and a rotation config. create stores the three providers, get reads them in persistence,
 * Juggler, config order, and newInstance hands the values straight to the constructor. The
 * resulting implementation is also what KeyStoreAccessModule_AccessCaptorFactory receives as its
 * accessProvider input.
 */
package de.lorsatec.keymanagement.keyrotation.impl.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStorePersistence;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyStoreAccessImpl_Factory implements Factory<KeyStoreAccessImpl> {
  /**
   * Provider of the KeyStorePersistence backend; it is read once per get call, never at
   * construction.
   */
  private final Provider<KeyStorePersistence> persistenceProvider;

  private final Provider<Juggler> jugglerProvider;

  private final Provider<KeyRotationConfig> configProvider;

  public KeyStoreAccessImpl_Factory(Provider<KeyStorePersistence> persistenceProvider,
      Provider<Juggler> jugglerProvider, Provider<KeyRotationConfig> configProvider) {
    this.persistenceProvider = persistenceProvider;
    this.jugglerProvider = jugglerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public KeyStoreAccessImpl get() {
    // Providers are resolved only when get runs, so a cycle or a failing binding surfaces here
    // rather than in create.
    return newInstance(persistenceProvider.get(), jugglerProvider.get(), configProvider.get());
  }

  public static KeyStoreAccessImpl_Factory create(Provider<KeyStorePersistence> persistenceProvider,
      Provider<Juggler> jugglerProvider, Provider<KeyRotationConfig> configProvider) {
    return new KeyStoreAccessImpl_Factory(persistenceProvider, jugglerProvider, configProvider);
  }

  /**
   * Argument order must match the KeyStoreAccessImpl constructor, which takes persistence before
   * Juggler and config.
   */
  public static KeyStoreAccessImpl newInstance(KeyStorePersistence persistence, Juggler juggler,
      KeyRotationConfig config) {
    return new KeyStoreAccessImpl(persistence, juggler, config);
  }
}
