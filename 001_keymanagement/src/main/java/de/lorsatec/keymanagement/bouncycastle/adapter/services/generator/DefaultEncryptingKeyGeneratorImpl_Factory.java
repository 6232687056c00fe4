/*
 * Builds DefaultEncryptingKeyGeneratorImpl instances for Dagger. get pulls a JCA security provider
 * from the injected javax.inject.Provider and hands it to newInstance, which calls the generator's
 * constructor directly.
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
public final class DefaultEncryptingKeyGeneratorImpl_Factory implements Factory<DefaultEncryptingKeyGeneratorImpl> {
  /**
   * Fully qualified because the javax.inject.Provider import already claims the simple name
   * Provider.
   */
  private final Provider<java.security.Provider> providerProvider;

  public DefaultEncryptingKeyGeneratorImpl_Factory(Provider<java.security.Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DefaultEncryptingKeyGeneratorImpl get() {
    // The provider is resolved on every call, so each get builds a fresh generator.
    return newInstance(providerProvider.get());
  }

  public static DefaultEncryptingKeyGeneratorImpl_Factory create(
      Provider<java.security.Provider> providerProvider) {
    return new DefaultEncryptingKeyGeneratorImpl_Factory(providerProvider);
  }

  public static DefaultEncryptingKeyGeneratorImpl newInstance(java.security.Provider provider) {
    return new DefaultEncryptingKeyGeneratorImpl(provider);
  }
}
