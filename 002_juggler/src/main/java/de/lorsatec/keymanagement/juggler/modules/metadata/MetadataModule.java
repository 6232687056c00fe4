package de.lorsatec.keymanagement.juggler.modules.metadata;

import dagger.Lazy;
import dagger.Provides;

import de.lorsatec.keymanagement.api.metadata.KeyMetadataOper;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataPersistence;
import de.lorsatec.keymanagement.core.metadata.MetadataPersistenceConfig;
import de.lorsatec.keymanagement.core.metadata.ToKeyStoreMetadataPersister;

import org.jspecify.annotations.Nullable;

@dagger.Module
public class MetadataModule {

    /**
     * The caller's metadata store when one was set, else the key store itself. The config is not
     * read here: it reaches the persister through its own binding.
     */
    @Provides
    KeyMetadataOper metadataOper(@Nullable MetadataPersistenceConfig config,
            @Nullable KeyMetadataPersistence userProvided, Lazy<ToKeyStoreMetadataPersister> persistor) {
        return userProvided != null ? userProvided : persistor.get();
    }

}
