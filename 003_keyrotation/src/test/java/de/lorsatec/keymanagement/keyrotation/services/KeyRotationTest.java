/*
 * Checks rotation end to end against an in-memory Storage, with a rotation period of one day. Each
 * view() call builds a fresh component over the same storage. The test's own juggler, made with
 * the same key store config, reads the stored bytes back independently, so assertions see what was
 * actually persisted. The store counter shows how often the store was written.
 */
package de.lorsatec.keymanagement.keyrotation.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.api.generator.KeyTemplate;
import de.lorsatec.keymanagement.api.generator.KeyType;
import de.lorsatec.keymanagement.api.metadata.KeyMetadata;
import de.lorsatec.keymanagement.juggler.services.DaggerBCJuggler;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStorePersistence;
import de.lorsatec.keymanagement.keyrotation.api.services.KeyView;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;

import java.security.Key;
import java.security.KeyStore;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class KeyRotationTest {
  static final KeyStoreConfig CONFIG = new KeyStoreConfig("BKS", "store-pw".toCharArray());

  static final KeyTemplate SECRET = new KeyTemplate("secret", KeyType.SECRET, "AES", 256);

  static final KeyTemplate SIGNING = new KeyTemplate("signing", KeyType.SIGNING, "EC", 256);

  final Juggler juggler = DaggerBCJuggler.builder().keyStoreConfig(CONFIG).build();

  final Storage storage = new Storage();

  /**
   * Holds the last stored bytes; they stay null until the first store or a test sets them, and
   * then KeyStoreAccessImpl starts from an empty store.
   */
  static class Storage implements KeyStorePersistence {
    byte[] bytes;

    int stores;

    @Override
    public byte[] load() {
      return bytes;
    }

    @Override
    public void store(byte[] keyStore) {
      bytes = keyStore;
      stores++;
    }
  }

  /**
   * Nothing survives between views except what storage holds.
   */
  KeyView view(KeyTemplate... templates) {
    return DaggerKeyRotation.builder().rotationConfig(new KeyRotationConfig(List.of(templates), Duration.ofDays(1)))
        .keyStoreConfig(CONFIG).keyStoreManager(DaggerBCJuggler.builder()).persistence(storage).build().view();
  }

  static Key key(KeyStore.Entry entry) {
    // Secret entries yield their secret key; any other entry is cast to a private key entry, which
    // throws for other entry types.
    return entry instanceof KeyStore.SecretKeyEntry secret ? secret.getSecretKey() : ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
  }

  Map<String, KeyMetadata> stored() {
    return juggler.readKeys().read(juggler.serializeDeserialize().deserialize(storage.bytes)).keySet().stream()
        .collect(Collectors.toMap(KeyMetadata::alias, metadata -> metadata));
  }

  @Test
  void firstUseMakesAndStoresOneKeyPerTemplateAndLaterUseWithinThePeriodKeepsThem() {
    Map<String, KeyStore.Entry> keys = view(SECRET, SIGNING).keys();
    assertEquals("AES", key(keys.get("secret")).getAlgorithm());
    // AES with 256 bits encodes to 256 / 8 = 32 bytes.
    assertEquals(32, key(keys.get("secret")).getEncoded().length);
    assertEquals("EC", key(keys.get("signing")).getAlgorithm());
    assertEquals(1, storage.stores);
    assertEquals(Map.of("secret", KeyType.SECRET, "signing", KeyType.SIGNING),
        stored().values().stream().collect(Collectors.toMap(KeyMetadata::alias, KeyMetadata::type)));

    // A second component over the same bytes, still within the one-day period, must return the
    // same keys and leave the write count at 1.
    Map<String, KeyStore.Entry> again = view(SECRET, SIGNING).keys();
    assertEquals(key(keys.get("secret")), key(again.get("secret")));
    assertEquals(key(keys.get("signing")), key(again.get("signing")));
    assertEquals(1, storage.stores);
  }

  @Test
  void dueKeysAreReplacedAndAddedTemplatesGetKeysWhileTheOthersKeepTheirs() {
    // Two days old is past the one-day period, while one hour is within it, so only the secret key
    // is due.
    Instant old = Instant.now().minus(Duration.ofDays(2));
    Instant recent = Instant.now().minus(Duration.ofHours(1));
    KeyStore.Entry secret = juggler.generateKeys().generate(SECRET);
    KeyStore.Entry signing = juggler.generateKeys().generate(SIGNING);
    // Seeds storage with a serialized store carrying these creation times, so the view's first
    // load sees them.
    storage.bytes = juggler.serializeDeserialize().serialize(juggler.toKeystore().create(Map.of(
        new KeyMetadata("secret", KeyType.SECRET, old), secret, new KeyMetadata("signing", KeyType.SIGNING, recent), signing)));

    KeyTemplate added = new KeyTemplate("added", KeyType.ENCRYPTING, "RSA", 2048);
    Map<String, KeyStore.Entry> keys = view(SECRET, SIGNING, added).keys();
    assertNotEquals(key(secret), key(keys.get("secret")));
    assertEquals(key(signing), key(keys.get("signing")));
    assertEquals("RSA", key(keys.get("added")).getAlgorithm());
    // Replacing the due key and adding the new template's key happen in a single write.
    assertEquals(1, storage.stores);
    Map<String, KeyMetadata> stored = stored();
    assertEquals(recent, stored.get("signing").created());
    assertEquals(List.of(true, true), List.of(stored.get("secret").created().isAfter(old), stored.containsKey("added")));
  }
}
