// The server stand-in's handlers for the members screens.
module.exports = (server) => {
    const { handlers, state } = server;
};
