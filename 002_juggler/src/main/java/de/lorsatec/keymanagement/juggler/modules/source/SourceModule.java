/*
 * Binds KeySource to DefaultKeyStoreSourceImpl and KeyReader to DefaultKeyReaderImpl, so injection
 * sites asking for either interface receive these concrete classes.
 */
package de.lorsatec.keymanagement.juggler.modules.source;

import dagger.Binds;

import de.lorsatec.keymanagement.api.source.KeyReader;
import de.lorsatec.keymanagement.api.source.KeySource;
import de.lorsatec.keymanagement.core.source.DefaultKeyReaderImpl;
import de.lorsatec.keymanagement.core.source.DefaultKeyStoreSourceImpl;

@dagger.Module
public abstract class SourceModule {

    @Binds
    abstract KeySource keySource(DefaultKeyStoreSourceImpl keyStoreSource);

    @Binds
    abstract KeyReader keyReader(DefaultKeyReaderImpl keyReader);

}
