/*
 * Supplies DefaultSecretKeyGeneratorImpl objects to Dagger. create wraps a javax.inject.Provider
 * of a JCA security provider, and get resolves it and forwards the result to newInstance, which
 * invokes the constructor.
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
public final class DefaultSecretKeyGeneratorImpl_Factory implements Factory<DefaultSecretKeyGeneratorImpl> {
  /**
   * Written with its full name so that it does not clash with the imported javax.inject.Provider.
   */
  private final Provider<java.security.Provider> providerProvider;

  public DefaultSecretKeyGeneratorImpl_Factory(Provider<java.security.Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DefaultSecretKeyGeneratorImpl get() {
    // Nothing is cached here: each call resolves the provider again and constructs a new
    // generator.
    return newInstance(providerProvider.get());
  }

  public static DefaultSecretKeyGeneratorImpl_Factory create(
      Provider<java.security.Provider> providerProvider) {
    return new DefaultSecretKeyGeneratorImpl_Factory(providerProvider);
  }

  public static DefaultSecretKeyGeneratorImpl newInstance(java.security.Provider provider) {
    return new DefaultSecretKeyGeneratorImpl(provider);
  }
}
