/*
 * Supplies the KeyStoreAccess binding to a Dagger object graph by calling the static
 * KeyStoreAccessModule.accessCaptor method. Each get call reads a KeyStoreAccessDelegate and a
 * KeyStoreAccessImpl from their providers and passes both to that module method. The
 * KeyStoreAccessImpl itself comes from KeyStoreAccessImpl_Factory, so this factory sits between
 * that implementation and every consumer of KeyStoreAccess.
 */
package de.lorsatec.keymanagement.keyrotation.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccess;
import de.lorsatec.keymanagement.keyrotation.api.persistence.KeyStoreAccessDelegate;
import de.lorsatec.keymanagement.keyrotation.impl.services.KeyStoreAccessImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyStoreAccessModule_AccessCaptorFactory implements Factory<KeyStoreAccess> {
  /**
   * Provider of the delegate handed to the module method as its first argument.
   */
  private final Provider<KeyStoreAccessDelegate> callCaptorProvider;

  /**
   * Typed as the concrete implementation, not the interface, so asking for KeyStoreAccess here
   * cannot loop back into this same factory.
   */
  private final Provider<KeyStoreAccessImpl> accessProvider;

  public KeyStoreAccessModule_AccessCaptorFactory(
      Provider<KeyStoreAccessDelegate> callCaptorProvider,
      Provider<KeyStoreAccessImpl> accessProvider) {
    this.callCaptorProvider = callCaptorProvider;
    this.accessProvider = accessProvider;
  }

  @Override
  public KeyStoreAccess get() {
    return accessCaptor(callCaptorProvider.get(), accessProvider.get());
  }

  public static KeyStoreAccessModule_AccessCaptorFactory create(
      Provider<KeyStoreAccessDelegate> callCaptorProvider,
      Provider<KeyStoreAccessImpl> accessProvider) {
    return new KeyStoreAccessModule_AccessCaptorFactory(callCaptorProvider, accessProvider);
  }

  public static KeyStoreAccess accessCaptor(KeyStoreAccessDelegate callCaptor,
      KeyStoreAccessImpl access) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the graph never injects a null KeyStoreAccess.
    return Preconditions.checkNotNullFromProvides(KeyStoreAccessModule.accessCaptor(callCaptor, access));
  }
}
