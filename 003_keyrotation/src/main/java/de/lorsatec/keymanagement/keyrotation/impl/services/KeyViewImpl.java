/*
 * Returns one key store entry per configured template, keyed by the template's alias and in the
 * templates' order. keys() loads the store through the injected KeyStoreAccess and indexes what
 * the juggler reads from it by alias. It then picks one entry per template, so stored entries that
 * no template names are left out.
 */
package de.lorsatec.keymanagement.keyrotation.impl.services;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.generator.KeyTemplate;
import de.lorsatec.keymanagement.api.metadata.KeyMetadata;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccess;
import de.lorsatec.keymanagement.keyrotation.api.services.KeyView;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;

import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class KeyViewImpl implements KeyView {
  private final KeyRotationConfig config;

  private final KeyStoreAccess access;

  private final Juggler juggler;

  @Inject
  public KeyViewImpl(KeyRotationConfig config, KeyStoreAccess access, Juggler juggler) {
    this.config = config;
    this.access = access;
    this.juggler = juggler;
  }

  @Override
  public Map<String, KeyStore.Entry> keys() {
    Map<String, KeyStore.Entry> byAlias = new LinkedHashMap<>();
    // If two read entries share an alias, the one read later replaces the earlier in this map.
    juggler.readKeys().read(access.load()).forEach((metadata, entry) -> byAlias.put(metadata.alias(), entry));
    Map<String, KeyStore.Entry> keys = new LinkedHashMap<>();
    for (KeyTemplate template : config.templates()) {
      // A template whose alias has no stored entry maps to null; a repeated template alias keeps
      // its first position and holds one value.
      keys.put(template.alias(), byAlias.get(template.alias()));
    }
    return keys;
  }
}
