// The server stand-in's handlers for the finance screens.
module.exports = (server) => {
    const { handlers, state } = server;
};
