/*
 * Turns one template into a key store entry: a secret key or a key pair.
 */
package de.lorsatec.keymanagement.api.generator;

import java.security.KeyStore;

public interface KeyGenerator {

    KeyStore.Entry generate(KeyTemplate template);
}
