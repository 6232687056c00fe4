package de.lorsatec.keymanagement.core.metadata;

/**
 * Alias and password of the key store entry that holds the metadata.
 */
public record MetadataPersistenceConfig(String alias, char[] password) {
}
