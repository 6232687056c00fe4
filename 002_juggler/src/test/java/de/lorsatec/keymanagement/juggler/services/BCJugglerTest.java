/*
 * Runs the Dagger-built BouncyCastle juggler end to end. Three keys are generated once; the tests
 * then check them, put them into a BKS key store, read them back, serialize them and decode them.
 * Metadata goes either into the key store, under the default alias or a configured one, or into a
 * persister the caller supplies. All tests share the static KEYS map, which generate fills before
 * any test runs, and they only read it.
 */
package de.lorsatec.keymanagement.juggler.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.api.generator.KeyTemplate;
import de.lorsatec.keymanagement.api.generator.KeyType;
import de.lorsatec.keymanagement.api.metadata.KeyMetadata;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataPersistence;
import de.lorsatec.keymanagement.core.metadata.MetadataPersistenceConfig;

import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BCJugglerTest {

    /**
     * BKS holds secret keys as well as private keys, which the SECRET template needs; one password
     * protects the store and its entries.
     */
    static final KeyStoreConfig CONFIG = new KeyStoreConfig("BKS", "store-pw".toCharArray());

    /**
     * Keeps the order of the templates, which the persister test needs when it compares lists.
     */
    static final Map<KeyMetadata, KeyStore.Entry> KEYS = new LinkedHashMap<>();

    /**
     * With no metadata config and no persister, metadata goes into the key store under the default
     * alias.
     */
    static Juggler juggler = DaggerBCJuggler.builder().keyStoreConfig(CONFIG).build();

    @BeforeAll
    static void generate() {
        // One template of each type: AES 256, RSA 2048 and EC 256.
        for (KeyTemplate template : List.of(new KeyTemplate("secret", KeyType.SECRET, "AES", 256),
                new KeyTemplate("encrypting", KeyType.ENCRYPTING, "RSA", 2048),
                new KeyTemplate("signing", KeyType.SIGNING, "EC", 256))) {
            // Each metadata carries the instant of its generation, and record equality compares it
            // along with alias and type.
            KEYS.put(new KeyMetadata(template.alias(), template.type(), Instant.now()), juggler.generateKeys().generate(template));
        }
    }

    static KeyMetadata metadata(String alias) {
        // Looks up by alias, since the map key also holds the creation instant; throws when no key
        // with that alias was generated.
        return KEYS.keySet().stream().filter(m -> m.alias().equals(alias)).findFirst().orElseThrow();
    }

    static KeyStore.Entry key(String alias) {
        return KEYS.get(metadata(alias));
    }

    static X509Certificate certificate(KeyStore.Entry entry) {
        // Valid only for the two key pair entries; it returns the self-signed certificate, the
        // first in the chain.
        return (X509Certificate) ((KeyStore.PrivateKeyEntry) entry).getCertificate();
    }

    @Test
    void eachTemplateTypeGivesAWorkingKeyOfItsGenerator() throws Exception {
        Cipher aes = Cipher.getInstance("AES");
        aes.init(Cipher.ENCRYPT_MODE, ((KeyStore.SecretKeyEntry) key("secret")).getSecretKey());
        // Five bytes of input pad out to one full 16-byte AES block.
        assertEquals(16, aes.doFinal(new byte[5]).length);

        KeyStore.PrivateKeyEntry encrypting = (KeyStore.PrivateKeyEntry) key("encrypting");
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, encrypting.getCertificate().getPublicKey());
        // Encrypting with the certificate's public key and decrypting with the private key shows
        // the two belong to one pair.
        byte[] sealed = rsa.doFinal("hello".getBytes());
        rsa.init(Cipher.DECRYPT_MODE, encrypting.getPrivateKey());
        assertEquals("hello", new String(rsa.doFinal(sealed)));

        KeyStore.PrivateKeyEntry signing = (KeyStore.PrivateKeyEntry) key("signing");
        // This is the same algorithm the generator uses to sign EC certificates.
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(signing.getPrivateKey());
        signature.update("hello".getBytes());
        byte[] signed = signature.sign();
        // Verifying with the certificate shows its public key matches the private key that signed.
        signature.initVerify(signing.getCertificate());
        signature.update("hello".getBytes());
        assertTrue(signature.verify(signed));

        // key usage bits: 0 digitalSignature, 2 keyEncipherment
        for (KeyStore.Entry entry : List.of(encrypting, signing)) {
            X509Certificate certificate = certificate(entry);
            // Throws unless the certificate's own key signed it.
            certificate.verify(certificate.getPublicKey());
            assertEquals(certificate.getSubjectX500Principal(), certificate.getIssuerX500Principal());
        }
        // Each generator sets only its own usage bits, so each certificate has one of bits 0 and 2
        // and not the other.
        assertTrue(certificate(encrypting).getKeyUsage()[2]);
        assertFalse(certificate(encrypting).getKeyUsage()[0]);
        assertTrue(certificate(signing).getKeyUsage()[0]);
        assertFalse(certificate(signing).getKeyUsage()[2]);
    }

    static void assertSameKeys(Map<KeyMetadata, KeyStore.Entry> read) {
        // The metadata sets must be equal, so alias, type and creation instant all have to survive
        // the round trip.
        assertEquals(KEYS.keySet(), read.keySet());
        // Secret keys are compared by their raw bytes; private keys and certificates are compared
        // with equals.
        assertArrayEquals(((KeyStore.SecretKeyEntry) key("secret")).getSecretKey().getEncoded(),
                ((KeyStore.SecretKeyEntry) read.get(metadata("secret"))).getSecretKey().getEncoded());
        for (String alias : List.of("encrypting", "signing")) {
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) read.get(metadata(alias));
            assertEquals(((KeyStore.PrivateKeyEntry) key(alias)).getPrivateKey(), entry.getPrivateKey());
            assertEquals(certificate(key(alias)), entry.getCertificate());
        }
    }

    @Test
    void keyStoreKeepsMetadataUnderDefaultOrConfiguredAliasAndReadsKeysBack() throws Exception {
        KeyStore keyStore = juggler.toKeystore().create(KEYS);
        List<String> aliases = Collections.list(keyStore.aliases());
        // The three keys plus one entry that holds the metadata.
        assertEquals(4, aliases.size());
        assertTrue(aliases.containsAll(List.of("secret", "encrypting", "signing")));
        // The same juggler finds the metadata again at the default alias.
        assertSameKeys(juggler.readKeys().read(keyStore));

        // A second juggler that keeps the metadata under the alias meta, with a password of its
        // own.
        Juggler configured = DaggerBCJuggler.builder().keyStoreConfig(CONFIG)
                .metadataConfig(new MetadataPersistenceConfig("meta", "meta-pw".toCharArray())).build();
        KeyStore withConfig = configured.toKeystore().create(KEYS);
        assertTrue(withConfig.containsAlias("meta"));
        assertEquals(4, withConfig.size());
        assertSameKeys(configured.readKeys().read(withConfig));
        // the default alias is not where this juggler looks
        assertTrue(juggler.readKeys().read(withConfig).isEmpty());
    }

    @Test
    void callersPersisterKeepsTheMetadataOutsideTheKeyStore() throws Exception {
        List<KeyMetadata> stored = new ArrayList<>();
        // A persister that keeps the metadata in a list in memory, so the key store gets no
        // metadata entry.
        KeyMetadataPersistence persistence = new KeyMetadataPersistence() {
            @Override
            public void write(KeyStore keyStore, Collection<KeyMetadata> metadata) {
                stored.addAll(metadata);
            }

            @Override
            public Collection<KeyMetadata> read(KeyStore keyStore) {
                return stored;
            }
        };
        Juggler withPersister = DaggerBCJuggler.builder().keyStoreConfig(CONFIG).metadataPersister(persistence).build();
        KeyStore keyStore = withPersister.toKeystore().create(KEYS);
        // The persister received the metadata in KEYS order, which the list comparison needs.
        assertEquals(List.copyOf(KEYS.keySet()), stored);
        // Only the three keys are stored; no metadata entry was written.
        assertEquals(3, keyStore.size());
        // Reading back still works, because the reader asks the persister for the aliases.
        assertSameKeys(withPersister.readKeys().read(keyStore));
    }

    @Test
    void serializesWithTheConfiguredPasswordAndRefusesAnother() {
        // Serializes a freshly created store, then deserializes it and reads all three keys back.
        byte[] bytes = juggler.serializeDeserialize().serialize(juggler.toKeystore().create(KEYS));
        assertSameKeys(juggler.readKeys().read(juggler.serializeDeserialize().deserialize(bytes)));

        // Same type but another password: loading the bytes fails, and the serde reports this as
        // IllegalArgumentException.
        Juggler wrongPassword = DaggerBCJuggler.builder().keyStoreConfig(new KeyStoreConfig("BKS", "other".toCharArray())).build();
        assertThrows(IllegalArgumentException.class, () -> wrongPassword.serializeDeserialize().deserialize(bytes));
    }

    @Test
    void decodesSecretAndPublicKeys() {
        javax.crypto.SecretKey secret = ((KeyStore.SecretKeyEntry) key("secret")).getSecretKey();
        // The secret key decoded from its raw bytes equals the original.
        assertEquals(secret, juggler.decode().decode(KeyType.SECRET, "AES", secret.getEncoded()));
        for (String alias : List.of("encrypting", "signing")) {
            java.security.PublicKey publicKey = certificate(key(alias)).getPublicKey();
            // Passes the type from the metadata and the algorithm the key reports, RSA or EC, and
            // expects the decoded X.509 bytes to equal the public key.
            assertEquals(publicKey, juggler.decode().decode(metadata(alias).type(), publicKey.getAlgorithm(), publicKey.getEncoded()));
        }
    }
}
