/*
 * Sets the certificate key usage to key and data encipherment; every other step of generation
 * comes from the self-signed pair generator.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.generator;

import java.security.Provider;

import javax.inject.Inject;

import org.bouncycastle.asn1.x509.KeyUsage;

/**
 * A key pair whose certificate allows encryption.
 */
public class DefaultEncryptingKeyGeneratorImpl extends SelfSignedKeyPairGenerator {

    @Inject
    public DefaultEncryptingKeyGeneratorImpl(Provider provider) {
        super(provider, KeyUsage.keyEncipherment | KeyUsage.dataEncipherment);
    }
}
