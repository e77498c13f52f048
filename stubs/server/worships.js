// The server stand-in's handlers for the worships screens.
module.exports = (server) => {
    const { handlers, state } = server;
};
