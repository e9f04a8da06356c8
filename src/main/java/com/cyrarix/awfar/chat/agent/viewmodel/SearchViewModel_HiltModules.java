/*
 * Registers SearchViewModel with Hilt's view-model lookup. BindsModule binds it into a map of
 * ViewModel bindings under its fully qualified class name. KeyModule adds that exact name to a set
 * of strings, so a change to one literal needs the same change to the other.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel";
    }
  }
}
