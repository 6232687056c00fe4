/*
 * Builds KeyMetadataOper instances by delegating to MetadataModule.metadataOper. The factory holds
 * the module and three providers. Each get() pulls the config and the user-supplied persistence
 * from their providers, wraps the key-store persister provider in a Lazy, and passes all three to
 * the static metadataOper method. Components that already hold those arguments can call that
 * method directly.
 */
package de.lorsatec.keymanagement.juggler.modules.metadata;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.api.metadata.KeyMetadataOper;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataPersistence;
import de.lorsatec.keymanagement.core.metadata.MetadataPersistenceConfig;
import de.lorsatec.keymanagement.core.metadata.ToKeyStoreMetadataPersister;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetadataModule_MetadataOperFactory implements Factory<KeyMetadataOper> {
  private final MetadataModule module;

  private final Provider<MetadataPersistenceConfig> configProvider;

  private final Provider<KeyMetadataPersistence> userProvidedProvider;

  private final Provider<ToKeyStoreMetadataPersister> persistorProvider;

  public MetadataModule_MetadataOperFactory(MetadataModule module,
      Provider<MetadataPersistenceConfig> configProvider,
      Provider<KeyMetadataPersistence> userProvidedProvider,
      Provider<ToKeyStoreMetadataPersister> persistorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.userProvidedProvider = userProvidedProvider;
    this.persistorProvider = persistorProvider;
  }

  @Override
  public KeyMetadataOper get() {
    // DoubleCheck.lazy defers calling persistorProvider until the Lazy is first read and then
    // caches the result. The provider is reached only if the returned operator reads the Lazy, and
    // each get() makes a new Lazy.
    return metadataOper(module, configProvider.get(), userProvidedProvider.get(), DoubleCheck.lazy(persistorProvider));
  }

  public static MetadataModule_MetadataOperFactory create(MetadataModule module,
      Provider<MetadataPersistenceConfig> configProvider,
      Provider<KeyMetadataPersistence> userProvidedProvider,
      Provider<ToKeyStoreMetadataPersister> persistorProvider) {
    return new MetadataModule_MetadataOperFactory(module, configProvider, userProvidedProvider, persistorProvider);
  }

  public static KeyMetadataOper metadataOper(MetadataModule instance,
      MetadataPersistenceConfig config, KeyMetadataPersistence userProvided,
      Lazy<ToKeyStoreMetadataPersister> persistor) {
    // A null return from the module method is rejected here with a NullPointerException instead of
    // being handed to consumers.
    return Preconditions.checkNotNullFromProvides(instance.metadataOper(config, userProvided, persistor));
  }
}
