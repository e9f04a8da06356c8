/*
 * Registers ContactsViewModel with Hilt's view-model lookup. BindsModule places it in a map of
 * ViewModel bindings keyed by its fully qualified class name. KeyModule adds the identical name to
 * a set of strings, so the two literals must always match.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactsViewModel_HiltModules {
  private ContactsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel")
    public abstract ViewModel binds(ContactsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel";
    }
  }
}
