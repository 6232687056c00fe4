package de.lorsatec.keymanagement.keyrotation.api.persistence;

/**
 * Puts itself in front of every call to the access it is given.
 */
public interface KeyStoreAccessDelegate {
  KeyStoreAccess delegate(KeyStoreAccess access);
}
