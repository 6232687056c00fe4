/*
 * Supplies the Juggler binding to a Dagger object graph by calling the static
 * RotationModule.keyStoreManagement method. Each get call reads a KeyStoreManager and a
 * KeyStoreConfig and passes both to that method. The Juggler produced here is an input to all
 * three service factories, KeyGeneratorImpl_Factory, KeyStoreAccessImpl_Factory and
 * KeyViewImpl_Factory.
 */
package de.lorsatec.keymanagement.keyrotation.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.api.Juggler;
import de.lorsatec.keymanagement.api.KeyStoreManager;
import de.lorsatec.keymanagement.api.config.keystore.KeyStoreConfig;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RotationModule_KeyStoreManagementFactory implements Factory<Juggler> {
  /**
   * Provider of the KeyStoreManager passed as the first argument to the module method.
   */
  private final Provider<KeyStoreManager> managerProvider;

  private final Provider<KeyStoreConfig> configProvider;

  public RotationModule_KeyStoreManagementFactory(Provider<KeyStoreManager> managerProvider,
      Provider<KeyStoreConfig> configProvider) {
    this.managerProvider = managerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Juggler get() {
    // No caching happens here, so each get call runs the module method again with freshly read
    // arguments.
    return keyStoreManagement(managerProvider.get(), configProvider.get());
  }

  public static RotationModule_KeyStoreManagementFactory create(
      Provider<KeyStoreManager> managerProvider, Provider<KeyStoreConfig> configProvider) {
    return new RotationModule_KeyStoreManagementFactory(managerProvider, configProvider);
  }

  public static Juggler keyStoreManagement(KeyStoreManager manager, KeyStoreConfig config) {
    // A null result from RotationModule.keyStoreManagement causes a NullPointerException here
    // instead of a null Juggler being injected.
    return Preconditions.checkNotNullFromProvides(RotationModule.keyStoreManagement(manager, config));
  }
}
