// The server stand-in's handlers for the operators screens.
module.exports = (server) => {
    const { handlers, state } = server;
};
