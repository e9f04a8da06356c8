/*
 * Creates AudioController objects for Dagger. Each get takes a Context from the stored provider
 * and builds a new controller. newInstance allows construction from a Context already in hand.
 */
package com.cyrarix.awfar.chat.agent.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioController_Factory implements Factory<AudioController> {
  private final Provider<Context> contextProvider;

  public AudioController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioController get() {
    return newInstance(contextProvider.get());
  }

  public static AudioController_Factory create(Provider<Context> contextProvider) {
    return new AudioController_Factory(contextProvider);
  }

  public static AudioController newInstance(Context context) {
    return new AudioController(context);
  }
}
