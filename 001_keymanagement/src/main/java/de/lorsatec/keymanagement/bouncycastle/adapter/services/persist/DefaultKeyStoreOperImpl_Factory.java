/*
 * Supplies DefaultKeyStoreOperImpl instances for Dagger from three injected sources: a JCA
 * security provider, a KeyMetadataOper and a KeyStoreConfig. create wraps the three providers in a
 * factory. get resolves each of them and passes the values to newInstance, which invokes the
 * constructor with them in that same order.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.persist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataOper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultKeyStoreOperImpl_Factory implements Factory<DefaultKeyStoreOperImpl> {
  /**
   * Written out in full because the imported javax.inject.Provider takes the simple name.
   */
  private final Provider<java.security.Provider> providerProvider;

  private final Provider<KeyMetadataOper> metadataOperProvider;

  private final Provider<KeyStoreConfig> configProvider;

  public DefaultKeyStoreOperImpl_Factory(Provider<java.security.Provider> providerProvider,
      Provider<KeyMetadataOper> metadataOperProvider, Provider<KeyStoreConfig> configProvider) {
    this.providerProvider = providerProvider;
    this.metadataOperProvider = metadataOperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DefaultKeyStoreOperImpl get() {
    // Dependencies are resolved in argument order on each call, and every call constructs a new
    // instance.
    return newInstance(providerProvider.get(), metadataOperProvider.get(), configProvider.get());
  }

  public static DefaultKeyStoreOperImpl_Factory create(
      Provider<java.security.Provider> providerProvider,
      Provider<KeyMetadataOper> metadataOperProvider, Provider<KeyStoreConfig> configProvider) {
    return new DefaultKeyStoreOperImpl_Factory(providerProvider, metadataOperProvider, configProvider);
  }

  public static DefaultKeyStoreOperImpl newInstance(java.security.Provider provider,
      KeyMetadataOper metadataOper, KeyStoreConfig config) {
    return new DefaultKeyStoreOperImpl(provider, metadataOper, config);
  }
}
