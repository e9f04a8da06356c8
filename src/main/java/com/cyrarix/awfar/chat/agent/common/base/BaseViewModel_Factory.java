/*
 * Supplies BaseViewModel instances through one shared factory that creates a new, dependency-free
 * view model on every get().
 */
package com.cyrarix.awfar.chat.agent.common.base;

import dagger.internal.Factory;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  @Override
  public BaseViewModel get() {
    return newInstance();
  }

  public static BaseViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }

  /**
   * Class loading creates INSTANCE on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BaseViewModel_Factory INSTANCE = new BaseViewModel_Factory();
  }
}
