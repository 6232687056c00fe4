package de.lorsatec.keymanagement.keyrotation.api.services;

import java.security.KeyStore;
import java.util.Map;

public interface KeyView {
  /**
   * The current key of each configured template, by its alias.
   */
  Map<String, KeyStore.Entry> keys();
}
