/*
 * Registers SettingViewModel with Hilt's view-model lookup. BindsModule maps its fully qualified
 * class name to it among ViewModel bindings. KeyModule contributes the same name to a set of
 * strings, so the two literals must be kept identical.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel";
    }
  }
}
