/*
 * Sets the certificate key usage to digital signature and non-repudiation; every other step of
 * generation comes from the self-signed pair generator.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.generator;

import java.security.Provider;

import javax.inject.Inject;

import org.bouncycastle.asn1.x509.KeyUsage;

/**
 * A key pair whose certificate allows signing.
 */
public class DefaultSigningKeyGeneratorImpl extends SelfSignedKeyPairGenerator {

    @Inject
    public DefaultSigningKeyGeneratorImpl(Provider provider) {
        super(provider, KeyUsage.digitalSignature | KeyUsage.nonRepudiation);
    }
}
