/*
 * Binds the KeyGenerator interface to TemplateMappingGeneratorImpl, so a component using this
 * module supplies that class wherever a KeyGenerator is requested.
 */
package de.lorsatec.keymanagement.juggler.modules.generator;

import dagger.Binds;

import de.lorsatec.keymanagement.api.generator.KeyGenerator;
import de.lorsatec.keymanagement.core.generator.TemplateMappingGeneratorImpl;

@dagger.Module
public abstract class TemplateMappingModule {

    @Binds
    abstract KeyGenerator keyGenerator(TemplateMappingGeneratorImpl templateMappingKeyGenerator);

}
