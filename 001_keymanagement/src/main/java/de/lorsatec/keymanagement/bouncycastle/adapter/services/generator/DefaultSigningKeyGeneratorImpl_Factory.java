/*
 * Produces DefaultSigningKeyGeneratorImpl instances for Dagger. The single dependency, a JCA
 * security provider, is held behind a javax.inject.Provider; get resolves it and passes it to
 * newInstance, which calls the constructor.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.generator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSigningKeyGeneratorImpl_Factory implements Factory<DefaultSigningKeyGeneratorImpl> {
  /**
   * The full package name is needed because javax.inject.Provider is imported under the short name
   * Provider.
   */
  private final Provider<java.security.Provider> providerProvider;

  public DefaultSigningKeyGeneratorImpl_Factory(Provider<java.security.Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DefaultSigningKeyGeneratorImpl get() {
    // Each get resolves the provider again and returns a new signing key generator, never a shared
    // one.
    return newInstance(providerProvider.get());
  }

  public static DefaultSigningKeyGeneratorImpl_Factory create(
      Provider<java.security.Provider> providerProvider) {
    return new DefaultSigningKeyGeneratorImpl_Factory(providerProvider);
  }

  public static DefaultSigningKeyGeneratorImpl newInstance(java.security.Provider provider) {
    return new DefaultSigningKeyGeneratorImpl(provider);
  }
}
