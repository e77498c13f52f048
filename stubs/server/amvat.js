// The server stand-in's handlers for the amvat screens.
module.exports = (server) => {
    const { handlers, state } = server;
};
