/*
 * Creates SocketController objects, pairing a SocketListener with a Socket taken from the two
 * stored Providers; get resolves both on each call and passes them to newInstance, so every call
 * yields a new controller.
 */
package com.cyrarix.awfar.chat.agent.network.socket;

import dagger.internal.Factory;

import io.socket.client.Socket;

import javax.inject.Provider;

public final class SocketController_Factory implements Factory<SocketController> {
  private final Provider<SocketListener> socketListenerProvider;

  private final Provider<Socket> socketProvider;

  public SocketController_Factory(Provider<SocketListener> socketListenerProvider,
      Provider<Socket> socketProvider) {
    this.socketListenerProvider = socketListenerProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public SocketController get() {
    return newInstance(socketListenerProvider.get(), socketProvider.get());
  }

  public static SocketController_Factory create(Provider<SocketListener> socketListenerProvider,
      Provider<Socket> socketProvider) {
    return new SocketController_Factory(socketListenerProvider, socketProvider);
  }

  /**
   * Builds a controller straight from ready instances, listener first then socket, without the
   * providers.
   */
  public static SocketController newInstance(SocketListener socketListener, Socket socket) {
    return new SocketController(socketListener, socket);
  }
}
