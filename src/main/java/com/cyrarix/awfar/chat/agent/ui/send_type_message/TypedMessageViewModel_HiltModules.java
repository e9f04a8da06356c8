/*
 * Registers TypedMessageViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by its fully qualified
 * class name. KeyModule adds that same name to a set of strings.
 */
package com.cyrarix.awfar.chat.agent.ui.send_type_message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TypedMessageViewModel_HiltModules {
  private TypedMessageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageViewModel")
    public abstract ViewModel binds(TypedMessageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageViewModel";
    }
  }
}
