/*
 * Lets Dagger create ShowInForegroundHandler, which needs no dependencies. The factory object is
 * shared, but get() builds a new handler on every call, so nothing here makes the handler a
 * singleton.
 */
package com.cyrarix.awfar.chat.agent.one_signal;

import dagger.internal.Factory;

public final class ShowInForegroundHandler_Factory implements Factory<ShowInForegroundHandler> {
  @Override
  public ShowInForegroundHandler get() {
    return newInstance();
  }

  /**
   * The factory has no dependencies and holds no state, so one shared instance serves every
   * caller.
   */
  public static ShowInForegroundHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowInForegroundHandler newInstance() {
    // get() builds every handler through this method.
    return new ShowInForegroundHandler();
  }

  /**
   * The holder delays creating INSTANCE until create() first touches it. Class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ShowInForegroundHandler_Factory INSTANCE = new ShowInForegroundHandler_Factory();
  }
}
