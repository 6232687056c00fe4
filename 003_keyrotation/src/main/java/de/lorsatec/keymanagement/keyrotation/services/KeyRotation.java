/*
 * Dagger component that assembles key rotation from three modules and exposes it only as a
 * KeyView. The builder takes four instances: the rotation config, the key store config, the
 * manager from which RotationModule builds the juggler with that key store config, and the
 * persistence through which KeyStoreAccessImpl reads and writes the serialized store. Dagger's
 * generated build() fails if any of them was not set.
 */
package de.lorsatec.keymanagement.keyrotation.services;

import dagger.BindsInstance;
import dagger.Component;

import de.lorsatec.keymanagement.api.KeyStoreManager;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStorePersistence;
import de.lorsatec.keymanagement.keyrotation.api.services.KeyView;
import de.lorsatec.keymanagement.keyrotation.api.types.KeyRotationConfig;
import de.lorsatec.keymanagement.keyrotation.modules.KeyStoreAccessModule;
import de.lorsatec.keymanagement.keyrotation.modules.RotationModule;
import de.lorsatec.keymanagement.keyrotation.modules.ViewModule;

/**
 * Keeps the keys of a key store fresh in the caller's storage; DaggerKeyRotation is its start.
 */
@Component(modules = {RotationModule.class, KeyStoreAccessModule.class, ViewModule.class})
public interface KeyRotation {
  KeyView view();

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder rotationConfig(KeyRotationConfig config);

    @BindsInstance
    Builder keyStoreConfig(KeyStoreConfig config);

    /**
     * Hands out the juggler, e.g. DaggerBCJuggler.builder().
     */
    @BindsInstance
    Builder keyStoreManager(KeyStoreManager manager);

    @BindsInstance
    Builder persistence(KeyStorePersistence persistence);

    KeyRotation build();
  }
}
