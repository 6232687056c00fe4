package de.lorsatec.keymanagement.api.metadata;

/**
 * A metadata store of the caller's own, used instead of the key store itself.
 */
public interface KeyMetadataPersistence extends KeyMetadataOper {
}
