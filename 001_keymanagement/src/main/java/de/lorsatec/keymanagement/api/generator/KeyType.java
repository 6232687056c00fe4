/*
 * Picks the generator for a template: secret key, encrypting pair or signing pair.
 */
package de.lorsatec.keymanagement.api.generator;

public enum KeyType {
    SECRET, ENCRYPTING, SIGNING
}
