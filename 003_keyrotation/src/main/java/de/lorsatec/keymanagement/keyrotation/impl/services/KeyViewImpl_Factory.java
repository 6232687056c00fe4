/*
 * Assembles KeyViewImpl objects for a Dagger object graph from a rotation config, a KeyStoreAccess
 * and a Juggler. get reads the three providers in that order and forwards the values to
 * newInstance, which calls the constructor. ViewModule binds KeyView to KeyViewImpl, so requests
 * for KeyView are answered through this factory.
 */
package de.lorsatec.keymanagement.keyrotation.impl.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccess;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyViewImpl_Factory implements Factory<KeyViewImpl> {
  private final Provider<KeyRotationConfig> configProvider;

  private final Provider<KeyStoreAccess> accessProvider;

  private final Provider<Juggler> jugglerProvider;

  public KeyViewImpl_Factory(Provider<KeyRotationConfig> configProvider,
      Provider<KeyStoreAccess> accessProvider, Provider<Juggler> jugglerProvider) {
    this.configProvider = configProvider;
    this.accessProvider = accessProvider;
    this.jugglerProvider = jugglerProvider;
  }

  @Override
  public KeyViewImpl get() {
    // The KeyStoreAccess read here is whatever the graph binds to that interface, which
    // KeyStoreAccessModule_AccessCaptorFactory can supply, not necessarily a plain
    // KeyStoreAccessImpl.
    return newInstance(configProvider.get(), accessProvider.get(), jugglerProvider.get());
  }

  public static KeyViewImpl_Factory create(Provider<KeyRotationConfig> configProvider,
      Provider<KeyStoreAccess> accessProvider, Provider<Juggler> jugglerProvider) {
    return new KeyViewImpl_Factory(configProvider, accessProvider, jugglerProvider);
  }

  /**
   * Parameter order is config, access, Juggler, unlike the other service factories, and must
   * follow the KeyViewImpl constructor.
   */
  public static KeyViewImpl newInstance(KeyRotationConfig config, KeyStoreAccess access,
      Juggler juggler) {
    return new KeyViewImpl(config, access, juggler);
  }
}
