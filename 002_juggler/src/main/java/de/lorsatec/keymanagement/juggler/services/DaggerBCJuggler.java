/*
 * Assembles the BCJuggler component from a builder. The builder collects a metadata config, a
 * key-store config and a user-supplied metadata persistence, and build() passes them, with a new
 * MetadataModule, into BCJugglerImpl. The implementation keeps those values and sets up the
 * provider chain for the key-store metadata persister in initialize(). It then builds each service
 * on demand. No accessor caches anything: every call to generateKeys, toKeystore, readKeys, decode
 * or serializeDeserialize constructs a fresh object graph.
 */
package de.lorsatec.keymanagement.juggler.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import de.lorsatec.keymanagement.adapter.modules.generator.GeneratorModule_ProviderFactory;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.api.generator.KeyGenerator;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataOper;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataPersistence;
import de.lorsatec.keymanagement.api.persist.KeyStoreCreator;
import de.lorsatec.keymanagement.api.persist.SerDe;
import de.lorsatec.keymanagement.api.source.KeyDecoder;
import de.lorsatec.keymanagement.api.source.KeyReader;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.decode.DefaultDecoderImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.decode.DefaultDecoderImpl_Factory;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultEncryptingKeyGeneratorImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultSecretKeyGeneratorImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultSecretKeyGeneratorImpl_Factory;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultSigningKeyGeneratorImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.persist.DefaultKeyStoreOperImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.serde.DefaultKeyStoreSerde;
import de.lorsatec.keymanagement.core.generator.TemplateMappingGeneratorImpl;
import de.lorsatec.keymanagement.core.metadata.MetadataPersistenceConfig;
import de.lorsatec.keymanagement.core.metadata.ToKeyStoreMetadataPersister;
import de.lorsatec.keymanagement.core.metadata.ToKeyStoreMetadataPersister_Factory;
import de.lorsatec.keymanagement.core.source.DefaultKeyReaderImpl;
import de.lorsatec.keymanagement.juggler.modules.metadata.MetadataModule;
import de.lorsatec.keymanagement.juggler.modules.metadata.MetadataModule_MetadataOperFactory;

@DaggerGenerated
public final class DaggerBCJuggler {
  private DaggerBCJuggler() {
  }

  public static BCJuggler.Builder builder() {
    return new Builder();
  }

  private static final class BCJugglerImpl implements BCJuggler {
    private final MetadataModule metadataModule;

    private final MetadataPersistenceConfig metadataConfig;

    private final KeyMetadataPersistence metadataPersister;

    private final KeyStoreConfig keyStoreConfig;

    private final BCJugglerImpl bCJugglerImpl = this;

    /**
     * Holds metadataConfig wrapped by InstanceFactory.createNullable, so a null config from the
     * builder is accepted here rather than failing.
     */
    private Provider<MetadataPersistenceConfig> metadataConfigProvider;

    private Provider<DefaultSecretKeyGeneratorImpl> defaultSecretKeyGeneratorImplProvider;

    /**
     * Factory chain for the persister, reached only through the Lazy made in metadataOper(), so it
     * runs only when that Lazy is read.
     */
    private Provider<ToKeyStoreMetadataPersister> toKeyStoreMetadataPersisterProvider;

    private BCJugglerImpl(MetadataModule metadataModuleParam,
        MetadataPersistenceConfig metadataConfig, KeyStoreConfig keyStoreConfig,
        KeyMetadataPersistence userProvided) {
      this.metadataModule = metadataModuleParam;
      this.metadataConfig = metadataConfig;
      this.metadataPersister = userProvided;
      this.keyStoreConfig = keyStoreConfig;
      // initialize must run before any accessor, because metadataOper() wraps
      // toKeyStoreMetadataPersisterProvider and that field stays unset until this call.
      initialize(metadataModuleParam, metadataConfig, keyStoreConfig, userProvided);
    }

    private DefaultEncryptingKeyGeneratorImpl defaultEncryptingKeyGeneratorImpl() {
      return new DefaultEncryptingKeyGeneratorImpl(GeneratorModule_ProviderFactory.provider());
    }

    private DefaultSecretKeyGeneratorImpl defaultSecretKeyGeneratorImpl() {
      return new DefaultSecretKeyGeneratorImpl(GeneratorModule_ProviderFactory.provider());
    }

    private DefaultSigningKeyGeneratorImpl defaultSigningKeyGeneratorImpl() {
      return new DefaultSigningKeyGeneratorImpl(GeneratorModule_ProviderFactory.provider());
    }

    private TemplateMappingGeneratorImpl templateMappingGeneratorImpl() {
      // Each call builds three new generator instances. For example, two generateKeys() calls
      // yield two TemplateMappingGeneratorImpl objects that share no generators.
      return new TemplateMappingGeneratorImpl(defaultEncryptingKeyGeneratorImpl(), defaultSecretKeyGeneratorImpl(), defaultSigningKeyGeneratorImpl());
    }

    private KeyMetadataOper metadataOper() {
      // Creates a new KeyMetadataOper and a new Lazy on each call, so each consumer holds its own
      // Lazy, which calls the persister provider at most once.
      return MetadataModule_MetadataOperFactory.metadataOper(metadataModule, metadataConfig, metadataPersister, DoubleCheck.lazy(toKeyStoreMetadataPersisterProvider));
    }

    private DefaultKeyStoreOperImpl defaultKeyStoreOperImpl() {
      return new DefaultKeyStoreOperImpl(GeneratorModule_ProviderFactory.provider(), metadataOper(), keyStoreConfig);
    }

    private DefaultKeyReaderImpl defaultKeyReaderImpl() {
      // This path calls metadataOper() twice, once inside defaultKeyStoreOperImpl() and once here,
      // so the key-store operator and the reader hold two distinct KeyMetadataOper objects.
      return new DefaultKeyReaderImpl(defaultKeyStoreOperImpl(), metadataOper());
    }

    private DefaultKeyStoreSerde defaultKeyStoreSerde() {
      return new DefaultKeyStoreSerde(GeneratorModule_ProviderFactory.provider(), keyStoreConfig);
    }

    private void initialize(final MetadataModule metadataModuleParam,
        final MetadataPersistenceConfig metadataConfig, final KeyStoreConfig keyStoreConfig,
        final KeyMetadataPersistence userProvided) {
      this.metadataConfigProvider = InstanceFactory.createNullable(metadataConfig);
      this.defaultSecretKeyGeneratorImplProvider = DefaultSecretKeyGeneratorImpl_Factory.create(GeneratorModule_ProviderFactory.create());
      // Both metadataConfigProvider and defaultSecretKeyGeneratorImplProvider must already be
      // assigned above, because they are passed in here.
      this.toKeyStoreMetadataPersisterProvider = ToKeyStoreMetadataPersister_Factory.create(metadataConfigProvider, defaultSecretKeyGeneratorImplProvider, DefaultDecoderImpl_Factory.create());
    }

    @Override
    public KeyGenerator generateKeys() {
      return templateMappingGeneratorImpl();
    }

    @Override
    public KeyStoreCreator toKeystore() {
      return defaultKeyStoreOperImpl();
    }

    @Override
    public KeyReader readKeys() {
      return defaultKeyReaderImpl();
    }

    @Override
    public KeyDecoder decode() {
      // Built directly with no dependencies, so a new decoder is returned on each call.
      return new DefaultDecoderImpl();
    }

    @Override
    public SerDe serializeDeserialize() {
      return defaultKeyStoreSerde();
    }
  }

  /**
   * Mutable builder: each setter overwrites any earlier value and returns this for chaining, and
   * no setter validates its argument.
   */
  private static final class Builder implements BCJuggler.Builder {
    private MetadataPersistenceConfig metadataConfig;

    private KeyStoreConfig keyStoreConfig;

    private KeyMetadataPersistence metadataPersister;

    @Override
    public Builder metadataConfig(MetadataPersistenceConfig config) {
      this.metadataConfig = config;
      return this;
    }

    @Override
    public Builder keyStoreConfig(KeyStoreConfig config) {
      this.keyStoreConfig = config;
      return this;
    }

    @Override
    public Builder metadataPersister(KeyMetadataPersistence userProvided) {
      this.metadataPersister = userProvided;
      return this;
    }

    @Override
    public BCJuggler build() {
      // Unset fields reach BCJugglerImpl as null, and only metadataConfig is wrapped with a
      // null-tolerant factory. Each build() creates a new MetadataModule and a new component, so
      // separate builds share no state.
      return new BCJugglerImpl(new MetadataModule(), metadataConfig, keyStoreConfig, metadataPersister);
    }
  }
}
