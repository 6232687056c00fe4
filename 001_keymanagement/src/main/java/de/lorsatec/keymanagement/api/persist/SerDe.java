/*
 * Turns a whole key store into bytes and back again, so it can be kept outside memory.
 */
package de.lorsatec.keymanagement.api.persist;

import java.security.KeyStore;

public interface SerDe {

    byte[] serialize(KeyStore keyStore);

    KeyStore deserialize(byte[] bytes);
}
