/*
 * Exposes the KeyModule marker as a Factory shared through one instance. create returns a
 * holder-held singleton that the JVM builds on first access, and get boxes the true returned by
 * provide.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile;

import dagger.internal.Factory;

public final class ProfileWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileWalkthroughViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileWalkthroughViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
