package de.lorsatec.keymanagement.juggler.services;

import dagger.BindsInstance;
import dagger.Component;

import de.lorsatec.keymanagement.adapter.modules.generator.GeneratorModule;
import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.KeyStoreManager;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataPersistence;
import de.lorsatec.keymanagement.core.metadata.MetadataPersistenceConfig;
import de.lorsatec.keymanagement.juggler.modules.generator.TemplateMappingModule;
import de.lorsatec.keymanagement.juggler.modules.metadata.MetadataModule;

import org.jspecify.annotations.Nullable;

/**
 * The library's jobs on BouncyCastle, for the key store that the builder is given.
 */
@Component(modules = {GeneratorModule.class, TemplateMappingModule.class, MetadataModule.class})
public interface BCJuggler extends Juggler {

    @Component.Builder
    interface Builder extends KeyStoreManager {

        /**
         * Where the key store keeps the metadata, when no persister is set; optional.
         */
        @BindsInstance
        Builder metadataConfig(@Nullable MetadataPersistenceConfig config);

        @BindsInstance
        @Override
        Builder keyStoreConfig(KeyStoreConfig config);

        /**
         * The caller's own metadata store, used instead of the key store; optional.
         */
        @BindsInstance
        Builder metadataPersister(@Nullable KeyMetadataPersistence userProvided);

        @Override
        BCJuggler build();
    }
}
