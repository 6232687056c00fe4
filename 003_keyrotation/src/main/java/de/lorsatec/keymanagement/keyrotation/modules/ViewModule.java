/*
 * Binds the KeyView interface to KeyViewImpl, so injecting KeyView yields the object built by
 * KeyViewImpl_Factory.
 */
package de.lorsatec.keymanagement.keyrotation.modules;

import dagger.Binds;
import dagger.Module;

import de.lorsatec.keymanagement.keyrotation.api.services.KeyView;
import de.lorsatec.keymanagement.keyrotation.impl.services.KeyViewImpl;

@Module
public abstract class ViewModule {
  @Binds
  abstract KeyView view(KeyViewImpl impl);
}
