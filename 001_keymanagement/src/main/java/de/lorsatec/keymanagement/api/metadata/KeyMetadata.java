/*
 * Alias, kind and creation time of a stored key; rotation ages keys by the creation time.
 */
package de.lorsatec.keymanagement.api.metadata;

import de.lorsatec.keymanagement.api.generator.KeyType;

import java.time.Instant;

public record KeyMetadata(String alias, KeyType type, Instant created) {
}
