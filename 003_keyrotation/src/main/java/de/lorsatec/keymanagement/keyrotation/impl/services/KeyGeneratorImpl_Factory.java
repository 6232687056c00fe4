/*
 * Builds KeyGeneratorImpl objects for a Dagger object graph from two providers, one for a Juggler
 * and one for a KeyRotationConfig. The graph gets the factory through create, and each get call
 * reads both providers and passes their values to newInstance.
 */
package de.lorsatec.keymanagement.keyrotation.impl.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyGeneratorImpl_Factory implements Factory<KeyGeneratorImpl> {
  private final Provider<Juggler> jugglerProvider;

  private final Provider<KeyRotationConfig> configProvider;

  public KeyGeneratorImpl_Factory(Provider<Juggler> jugglerProvider,
      Provider<KeyRotationConfig> configProvider) {
    this.jugglerProvider = jugglerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public KeyGeneratorImpl get() {
    // Nothing is cached here, so each get call constructs a separate KeyGeneratorImpl; any sharing
    // of the Juggler or config depends on the providers passed in.
    return newInstance(jugglerProvider.get(), configProvider.get());
  }

  public static KeyGeneratorImpl_Factory create(Provider<Juggler> jugglerProvider,
      Provider<KeyRotationConfig> configProvider) {
    return new KeyGeneratorImpl_Factory(jugglerProvider, configProvider);
  }

  /**
   * Static entry point that skips the providers, so callers holding ready objects can build the
   * implementation directly.
   */
  public static KeyGeneratorImpl newInstance(Juggler juggler, KeyRotationConfig config) {
    return new KeyGeneratorImpl(juggler, config);
  }
}
