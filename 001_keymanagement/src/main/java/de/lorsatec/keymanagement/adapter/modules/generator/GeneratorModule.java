package de.lorsatec.keymanagement.adapter.modules.generator;

import dagger.Provides;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

@dagger.Module
public class GeneratorModule {

    private static final java.security.Provider PROVIDER = new BouncyCastleProvider();

    /**
     * Every generator, key store, serde and decoder works on this one BouncyCastle provider.
     */
    @Provides
    public static java.security.Provider provider() {
        return PROVIDER;
    }

}
