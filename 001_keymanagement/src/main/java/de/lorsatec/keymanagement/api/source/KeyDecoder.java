package de.lorsatec.keymanagement.api.source;

import de.lorsatec.keymanagement.api.generator.KeyType;

import java.security.Key;

/**
 * The reverse of Key.getEncoded(): a secret key from its raw bytes, a public key from its X.509
 * form.
 */
public interface KeyDecoder {

    Key decode(KeyType type, String algorithm, byte[] encoded);
}
