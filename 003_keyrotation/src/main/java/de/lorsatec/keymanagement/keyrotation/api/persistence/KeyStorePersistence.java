package de.lorsatec.keymanagement.keyrotation.api.persistence;

/**
 * The caller's storage of the serialized key store.
 */
public interface KeyStorePersistence {
  /**
   * The stored bytes, or null when nothing is stored yet.
   */
  byte[] load();

  void store(byte[] keyStore);
}
