package de.lorsatec.keymanagement.keyrotation.impl.services;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccess;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStorePersistence;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;

import java.security.KeyStore;
import java.util.Map;

import javax.inject.Inject;

/**
 * The key store in the caller's storage, through the juggler's serde; an empty one made by the
 * juggler when nothing is stored yet.
 */
public class KeyStoreAccessImpl implements KeyStoreAccess {
  private final KeyStorePersistence persistence;

  private final Juggler juggler;

  @Inject
  public KeyStoreAccessImpl(KeyStorePersistence persistence, Juggler juggler, KeyRotationConfig config) {
    this.persistence = persistence;
    this.juggler = juggler;
  }

  @Override
  public KeyStore load() {
    byte[] bytes = persistence.load();
    return bytes == null ? juggler.toKeystore().create(Map.of()) : juggler.serializeDeserialize().deserialize(bytes);
  }

  @Override
  public void store(KeyStore keyStore) {
    persistence.store(juggler.serializeDeserialize().serialize(keyStore));
  }
}
