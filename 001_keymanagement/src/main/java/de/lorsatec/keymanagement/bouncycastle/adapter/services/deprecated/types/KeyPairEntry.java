/*
 * Declares one accessor that exposes an entry's self-signed key pair data.
 */
package de.lorsatec.keymanagement.bouncycastle.adapter.services.deprecated.types;

public interface KeyPairEntry {
    SelfSignedKeyPairData getKeyPair();
}
