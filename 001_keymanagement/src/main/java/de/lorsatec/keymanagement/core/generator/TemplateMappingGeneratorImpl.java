/*
 * Sends each template, by its type, to one of three injected generators, so callers use a single
 * KeyGenerator for every kind of key. The generators keep only final fields, so one instance
 * serves every call.
 */
package de.lorsatec.keymanagement.core.generator;

import de.lorsatec.keymanagement.api.generator.KeyGenerator;
import de.lorsatec.keymanagement.api.generator.KeyTemplate;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultEncryptingKeyGeneratorImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultSecretKeyGeneratorImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultSigningKeyGeneratorImpl;

import java.security.KeyStore;

import javax.inject.Inject;

/**
 * Hands each template to the generator of its key type.
 */
public class TemplateMappingGeneratorImpl implements KeyGenerator {

    private final DefaultEncryptingKeyGeneratorImpl encrypting;

    private final DefaultSecretKeyGeneratorImpl secret;

    private final DefaultSigningKeyGeneratorImpl signing;

    @Inject
    public TemplateMappingGeneratorImpl(DefaultEncryptingKeyGeneratorImpl encrypting,
            DefaultSecretKeyGeneratorImpl secret, DefaultSigningKeyGeneratorImpl signing) {
        this.encrypting = encrypting;
        this.secret = secret;
        this.signing = signing;
    }

    @Override
    public KeyStore.Entry generate(KeyTemplate template) {
        // The switch covers each KeyType constant, so adding a constant stops this from compiling
        // until a branch exists; a null type throws NullPointerException.
        KeyGenerator generator = switch (template.type()) {
            case SECRET -> secret;
            case ENCRYPTING -> encrypting;
            case SIGNING -> signing;
        };
        // For example, a SIGNING template for EC with 256 goes to the signing generator and comes
        // back as a PrivateKeyEntry.
        return generator.generate(template);
    }
}
