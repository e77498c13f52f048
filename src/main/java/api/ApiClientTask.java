package api;

import app.socket.SocketClient;

import io.socket.client.Socket;

/** Clears the socket's handlers; the client's own connection and command handlers come back. */
public final class ApiClientTask implements Runnable {
    private final Socket socket;

    public ApiClientTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        socket.off();
        SocketClient.listen();
    }
}
