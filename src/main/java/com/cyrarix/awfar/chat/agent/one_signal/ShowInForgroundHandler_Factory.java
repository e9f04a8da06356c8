package com.cyrarix.awfar.chat.agent.one_signal;

import dagger.internal.Factory;

public final class ShowInForgroundHandler_Factory implements Factory<ShowInForgroundHandler> {
  @Override
  public ShowInForgroundHandler get() {
    return newInstance();
  }

  /**
   * The factory has no dependencies and holds no state, so one shared instance serves every
   * caller.
   */
  public static ShowInForgroundHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowInForgroundHandler newInstance() {
    return new ShowInForgroundHandler();
  }

  /**
   * The holder delays creating INSTANCE until create() first touches it. Class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ShowInForgroundHandler_Factory INSTANCE = new ShowInForgroundHandler_Factory();
  }
}
