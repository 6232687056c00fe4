package de.lorsatec.keymanagement.api.config.keystore;

/**
 * The key store type (one that holds secret keys, e.g. "BKS") and the password of the store and
 * its entries.
 */
public record KeyStoreConfig(String type, char[] password) {
}
