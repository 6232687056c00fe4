package de.lorsatec.keymanagement.keyrotation.impl.services;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.generator.KeyTemplate;
import de.lorsatec.keymanagement.api.metadata.KeyMetadata;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccess;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccessDelegate;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;

import java.security.KeyStore;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The rotation: every key store loaded through the delegate has a key for each configured template
 * that is younger than the period. Missing and due keys are replaced by new ones, and the key store
 * is then rebuilt and stored; a key that is not due keeps its entry and its date.
 */
public class KeyGeneratorImpl implements KeyStoreAccessDelegate {
  private final Juggler juggler;

  private final KeyRotationConfig config;

  @Inject
  public KeyGeneratorImpl(Juggler juggler, KeyRotationConfig config) {
    this.juggler = juggler;
    this.config = config;
  }

  @Override
  public KeyStoreAccess delegate(KeyStoreAccess access) {
    return new KeyStoreAccess() {
      @Override
      public KeyStore load() {
        return rotate(access);
      }

      @Override
      public void store(KeyStore keyStore) {
        access.store(keyStore);
      }
    };
  }

  private KeyStore rotate(KeyStoreAccess access) {
    KeyStore keyStore = access.load();
    Map<KeyMetadata, KeyStore.Entry> keys = new LinkedHashMap<>(juggler.readKeys().read(keyStore));
    Instant now = Instant.now();
    boolean changed = false;
    for (KeyTemplate template : config.templates()) {
      keys.keySet().removeIf(metadata -> metadata.alias().equals(template.alias())
          && !now.isBefore(metadata.created().plus(config.period())));
      if (keys.keySet().stream().noneMatch(metadata -> metadata.alias().equals(template.alias()))) {
        keys.put(new KeyMetadata(template.alias(), template.type(), now), juggler.generateKeys().generate(template));
        changed = true;
      }
    }
    if (!changed) {
      return keyStore;
    }
    KeyStore rotated = juggler.toKeystore().create(keys);
    access.store(rotated);
    return rotated;
  }
}
