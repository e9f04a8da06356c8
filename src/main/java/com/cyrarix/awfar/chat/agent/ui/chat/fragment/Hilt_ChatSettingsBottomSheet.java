/*
 * Connects ChatSettingsBottomSheet to Hilt's fragment component. Both onAttach overloads build
 * componentContext and call inject, and each step is guarded so a second call changes nothing.
 * getContext and onGetLayoutInflater then hand out wrappers bound to this fragment, and inject
 * gets the component through a lazily created FragmentComponentManager.
 */
package com.cyrarix.awfar.chat.agent.ui.chat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.cyrarix.awfar.chat.agent.databinding.FragmentChatSettingsBinding;
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The generated base class that ChatSettingsBottomSheet names as its superclass (no Gradle
 * plugin swaps it in). Fields are injected in onAttach, the context and layout inflater are
 * wrapped so that views can reach the fragment's component, and view models come from Hilt's
 * factory.
 */
@SuppressWarnings("deprecation")
public abstract class Hilt_ChatSettingsBottomSheet extends BaseFragment<FragmentChatSettingsBinding, ChatViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach and kept after detach, so getContext keeps returning this wrapper
   * rather than the raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so the second onAttach overload and any later call skip
   * injection.
   */
  private boolean injected = false;

  Hilt_ChatSettingsBottomSheet() {
    super();
  }

  /**
   * The framework's onAttach(Context) also calls the deprecated onAttach(Activity) when the host
   * is an activity, so both bodies may run for one attach.
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper that already exists must belong to this same activity. Attaching to a different
    // activity throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The LayoutInflater of this context comes from the base context, so it may differ from
      // the one that super's LayoutInflater was cloned from.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before any attach both are null, so null is returned. After detach super is null, but the
    // kept wrapper is still returned.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping lets views inflated with this inflater find this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatSettingsBottomSheet_GeneratedInjector) this.generatedComponent()).injectChatSettingsBottomSheet(UnsafeCasts.<ChatSettingsBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
