// Stand-in for the app's socket.io backend: a socket.io 4 server on loopback with in-memory state.
// Start: node server.js [port]   (or PORT=...; 0 picks a free port). Prints "listening <port>" once ready.
const http = require('http');
const { Server } = require('socket.io');

const handlers = {};   // event name -> function (socket, ...args)
const state = { minVersion: Number(process.env.MIN_VERSION || 1.0) };

// The start: an app older than minVersion is told to update.
handlers.checkVersion = (socket, version) => socket.emit('onCheckVersion', Number(version) < state.minVersion);

function start(port) {
    const httpServer = http.createServer();
    const io = new Server(httpServer);
    io.on('connection', (socket) => {
        socket.onAny((event, ...args) => {
            console.log('<-', event, JSON.stringify(args));
            const handler = handlers[event];
            if (handler) handler(socket, ...args);
        });
    });
    httpServer.listen(port, '127.0.0.1', () => console.log('listening ' + httpServer.address().port));
    return io;
}

if (require.main === module) start(Number(process.argv[2] || process.env.PORT || 3000));

module.exports = { start, handlers, state };
