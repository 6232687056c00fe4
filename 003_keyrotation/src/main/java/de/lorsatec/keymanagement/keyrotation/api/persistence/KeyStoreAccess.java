/*
 * Loads and stores a key store; a delegate can wrap it to rotate keys on load.
 */
package de.lorsatec.keymanagement.keyrotation.api.persistence;

import java.security.KeyStore;

public interface KeyStoreAccess {
  KeyStore load();

  void store(KeyStore keyStore);
}
