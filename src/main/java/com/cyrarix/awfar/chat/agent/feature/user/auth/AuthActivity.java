/*
 * Hilt-injected activity that shows AuthContent as its Compose content. It creates its
 * ActivityComponentManager lazily under a lock and sets up the saved-state holder in onCreate
 * before any content is set. Default ViewModel creation is routed through Hilt's activity factory,
 * and the holder obtained in onCreate is cleared in onDestroy.
 */
package com.cyrarix.awfar.chat.agent.feature.user.auth;

import ah.AuthContent;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dg.ContextListener;

import e.ComposeActivityKt;

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
public final class AuthActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public static final int $stable;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public AuthActivity() {
        // ComponentActivity runs context-available listeners during its onCreate, which here
        // happens inside the super.onCreate call in initSavedStateHandleHolder.
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second, inside the lock,
        // keeps two threads from both creating one.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initSavedStateHandleHolder(Bundle bundle) {
        super.onCreate(bundle);
        if ((savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels are created through Hilt, with the superclass
        // factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initSavedStateHandleHolder(bundle);
        ComposeActivityKt.setContent(this, ComposableLambdaKt.composableLambdaInstance(907997052, true, new AuthContent(this, 12)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        // The field stays null if onCreate never reached the assignment, hence the check.
        if (holder != null) {
            holder.clear();
        }
    }
}
