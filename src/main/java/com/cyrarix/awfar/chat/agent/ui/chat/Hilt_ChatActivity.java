/*
 * Connects ChatActivity to Hilt's activity component. The constructor registers a listener, the
 * listener calls inject, and inject gets the component through a lazily built
 * ActivityComponentManager. The manager field and the injected flag are the only state, and
 * injected fields in ChatActivity stay unset until super.onCreate has run.
 */
package com.cyrarix.awfar.chat.agent.ui.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cyrarix.awfar.chat.agent.common.base.BaseActivity;
import com.cyrarix.awfar.chat.agent.databinding.ActivityChatBinding;
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The generated base class that ChatActivity names as its superclass (no Gradle plugin swaps it
 * in). Fields are injected when the activity's context becomes available, that is inside
 * super.onCreate(), and view models come from Hilt's factory.
 */
public abstract class Hilt_ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager that
   * was written under the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later or re-entrant inject does nothing and fields are
   * filled only once.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor puts the listener in place before onCreate reports that the
   * context is available.
   */
  Hilt_ChatActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
      // UnsafeCast skips the runtime type check, and the injector needs this instance to be a
      // ChatActivity.
      injected = true;
      ((ChatActivity_GeneratedInjector) this.generatedComponent()).injectChatActivity(UnsafeCasts.<ChatActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
