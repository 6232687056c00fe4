package de.lorsatec.keymanagement.core.metadata;

import de.lorsatec.keymanagement.api.generator.KeyType;
import de.lorsatec.keymanagement.api.metadata.KeyMetadata;
import de.lorsatec.keymanagement.api.metadata.KeyMetadataPersistence;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.decode.DefaultDecoderImpl;
import de.lorsatec.keymanagement.bouncycastle.adapter.services.generator.DefaultSecretKeyGeneratorImpl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.SecretKey;
import javax.inject.Inject;

/**
 * Keeps all metadata in one secret-key entry of the key store itself, one line a key: alias, type
 * and created, separated by tabs. The entry lies under the config's alias and password, or under
 * a default alias with an empty password when there is no config.
 */
public class ToKeyStoreMetadataPersister implements KeyMetadataPersistence {

    private static final MetadataPersistenceConfig DEFAULT_CONFIG = new MetadataPersistenceConfig("key-metadata", new char[0]);

    private static final String ALGORITHM = "RAW";

    private final MetadataPersistenceConfig config;

    private final DefaultDecoderImpl decoder;

    /**
     * The generator is not needed: the entry's key is decoded from the metadata bytes.
     */
    @Inject
    public ToKeyStoreMetadataPersister(MetadataPersistenceConfig config, DefaultSecretKeyGeneratorImpl generator,
            DefaultDecoderImpl decoder) {
        this.config = config == null ? DEFAULT_CONFIG : config;
        this.decoder = decoder;
    }

    /**
     * No metadata leaves no entry, since a secret key cannot be empty.
     */
    @Override
    public void write(KeyStore keyStore, Collection<KeyMetadata> metadata) {
        String text = metadata.stream()
                .map(m -> m.alias() + "\t" + m.type() + "\t" + m.created())
                .collect(Collectors.joining("\n"));
        try {
            if (text.isEmpty()) {
                keyStore.deleteEntry(config.alias());
                return;
            }
            SecretKey key = (SecretKey) decoder.decode(KeyType.SECRET, ALGORITHM, text.getBytes(StandardCharsets.UTF_8));
            keyStore.setEntry(config.alias(), new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(config.password()));
        } catch (KeyStoreException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The metadata of the entry; none when the key store has no such entry.
     */
    @Override
    public Collection<KeyMetadata> read(KeyStore keyStore) {
        KeyStore.Entry entry;
        try {
            entry = keyStore.getEntry(config.alias(), new KeyStore.PasswordProtection(config.password()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        List<KeyMetadata> metadata = new ArrayList<>();
        if (entry == null) {
            return metadata;
        }
        String text = new String(((KeyStore.SecretKeyEntry) entry).getSecretKey().getEncoded(), StandardCharsets.UTF_8);
        for (String line : text.split("\n")) {
            String[] fields = line.split("\t");
            metadata.add(new KeyMetadata(fields[0], KeyType.valueOf(fields[1]), Instant.parse(fields[2])));
        }
        return metadata;
    }
}
