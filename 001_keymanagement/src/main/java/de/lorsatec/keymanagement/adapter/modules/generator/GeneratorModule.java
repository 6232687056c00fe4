package de.lorsatec.keymanagement.adapter.modules.generator;

import dagger.Provides;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

@dagger.Module
public class GeneratorModule {

    /**
     * Every generator, key store and serde works on the BouncyCastle provider.
     */
    @Provides
    static java.security.Provider provider() {
        return new BouncyCastleProvider();
    }

}
