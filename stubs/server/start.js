// The server stand-in's handlers for the start, sign-up and login.
module.exports = (server) => {
    const { handlers, state } = server;

    handlers.checkVersion = (socket, version) => socket.emit('onCheckVersion', Number(version) < state.minVersion);
};
