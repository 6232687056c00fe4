package de.lorsatec.keymanagement.api.generator;

/**
 * What to generate: a key of the given type, algorithm and size, kept under the alias.
 */
public record KeyTemplate(String alias, KeyType type, String algorithm, int keySize) {
}
