/*
 * Generates an asymmetric key pair and returns it in a PrivateKeyEntry whose chain holds one
 * certificate. Subclasses only choose the key usage bits. Subject and issuer are the same CN,
 * built from the alias, and the pair's own private key signs the certificate. So the certificate
 * verifies against its own public key, and that key matches the private key in the entry.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.generator;

import de.lorsatec.keymanagement.api.generator.KeyGenerator;
import de.lorsatec.keymanagement.api.generator.KeyTemplate;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.cert.Certificate;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * A key pair of the template's algorithm and size with a self-signed certificate, named after the
 * alias, whose key usage tells what the pair is for.
 */
abstract class SelfSignedKeyPairGenerator implements KeyGenerator {

    /**
     * Every certificate is valid for 365 days from generation, whatever the template says.
     */
    private static final Duration VALIDITY = Duration.ofDays(365);

    private final Provider provider;

    /**
     * Bit mask for the keyUsage extension, such as keyEncipherment | dataEncipherment, set by each
     * subclass.
     */
    private final int keyUsage;

    SelfSignedKeyPairGenerator(Provider provider, int keyUsage) {
        this.provider = provider;
        this.keyUsage = keyUsage;
    }

    @Override
    public KeyStore.Entry generate(KeyTemplate template) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(template.algorithm(), provider);
            // The size is in bits, such as 2048 for RSA or 256 for EC.
            generator.initialize(template.keySize());
            KeyPair pair = generator.generateKeyPair();
            // A single CN holding the alias, used below as both subject and issuer.
            X500Name name = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, template.alias()).build();
            Instant now = Instant.now();
            // The serial is the creation time in epoch milliseconds; notBefore is that same
            // instant and notAfter is 365 days later.
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name,
                    BigInteger.valueOf(now.toEpochMilli()), Date.from(now), Date.from(now.plus(VALIDITY)), name,
                    pair.getPublic());
            // The extension is marked critical, so a verifier that does not understand keyUsage
            // must reject the certificate.
            builder.addExtension(Extension.keyUsage, true, new KeyUsage(keyUsage));
            // "EC" becomes SHA256withECDSA and "RSA" becomes SHA256withRSA; any other algorithm
            // name is appended as it is and must form a signature name the provider knows.
            String signatureAlgorithm = "SHA256with" + ("EC".equals(template.algorithm()) ? "ECDSA" : template.algorithm());
            // Both the signer and the converter use the same provider, so the certificate is built
            // and parsed by BouncyCastle.
            Certificate certificate = new JcaX509CertificateConverter().setProvider(provider).getCertificate(
                    builder.build(new JcaContentSignerBuilder(signatureAlgorithm).setProvider(provider).build(pair.getPrivate())));
            // A private key entry needs at least one certificate; this chain holds only the
            // self-signed one.
            return new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {certificate});
        } catch (GeneralSecurityException | OperatorCreationException | CertIOException e) {
            // An unknown algorithm, a signer the provider cannot build or an extension that fails
            // to encode all surface as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
