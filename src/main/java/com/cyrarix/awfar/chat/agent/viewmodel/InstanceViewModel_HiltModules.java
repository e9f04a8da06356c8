/*
 * Registers InstanceViewModel with Hilt's view-model lookup. BindsModule maps its fully qualified
 * class name to it among ViewModel bindings. KeyModule puts that same name into a set of strings,
 * so both literals must stay equal.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InstanceViewModel_HiltModules {
  private InstanceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel")
    public abstract ViewModel binds(InstanceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel";
    }
  }
}
