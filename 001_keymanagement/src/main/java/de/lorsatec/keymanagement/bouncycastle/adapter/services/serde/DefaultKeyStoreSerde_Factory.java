/*
 * Supplies DefaultKeyStoreSerde instances for Dagger, pairing a JCA security provider with a
 * KeyStoreConfig. get resolves both injected providers and passes them, security provider first,
 * to newInstance, which calls the constructor.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.serde;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultKeyStoreSerde_Factory implements Factory<DefaultKeyStoreSerde> {
  /**
   * Named in full because javax.inject.Provider, imported above, takes the short name Provider.
   */
  private final Provider<java.security.Provider> providerProvider;

  private final Provider<KeyStoreConfig> configProvider;

  public DefaultKeyStoreSerde_Factory(Provider<java.security.Provider> providerProvider,
      Provider<KeyStoreConfig> configProvider) {
    this.providerProvider = providerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DefaultKeyStoreSerde get() {
    // Nothing is cached here: each get resolves both dependencies again and returns a new serde
    // object.
    return newInstance(providerProvider.get(), configProvider.get());
  }

  public static DefaultKeyStoreSerde_Factory create(
      Provider<java.security.Provider> providerProvider, Provider<KeyStoreConfig> configProvider) {
    return new DefaultKeyStoreSerde_Factory(providerProvider, configProvider);
  }

  public static DefaultKeyStoreSerde newInstance(java.security.Provider provider,
      KeyStoreConfig config) {
    return new DefaultKeyStoreSerde(provider, config);
  }
}
