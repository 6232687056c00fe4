/*
 * Wires the KeyStoreAccess that other classes receive. KeyGeneratorImpl is bound as the
 * KeyStoreAccessDelegate, and the provider hands it the KeyStoreAccessImpl to wrap, returning
 * whatever delegate() gives back rather than the plain implementation.
 */
package de.lorsatec.keymanagement.keyrotation.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccess;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccessDelegate;
import de.lorsatec.keymanagement.keyrotation.impl.services.KeyGeneratorImpl;
import de.lorsatec.keymanagement.keyrotation.impl.services.KeyStoreAccessImpl;

@Module
public abstract class KeyStoreAccessModule {
  @Binds
  abstract KeyStoreAccessDelegate callCaptor(KeyGeneratorImpl rotation);

  /**
   * Every KeyStoreAccess that is handed out goes through the delegate, so loading rotates.
   */
  @Provides
  static KeyStoreAccess accessCaptor(KeyStoreAccessDelegate callCaptor, KeyStoreAccessImpl access) {
    return callCaptor.delegate(access);
  }
}
