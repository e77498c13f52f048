// Stand-in for the app's socket.io backend: a socket.io 4 server on loopback with in-memory state.
// Start: node server.js [port]   (or PORT=...; 0 picks a free port). Prints "listening <port>" once ready.
// It starts empty; SOMOS_STATE (JSON) may give an initial state, as a database would.
// The handlers of each area of the app are in the files beside this one (start.js, members.js, ...).
const http = require('http');
const { Server } = require('socket.io');

const handlers = {};   // event name -> function (socket, ...args)
const state = {
    minVersion: 1.0,   // an app older than this is told to update
    accounts: [],      // {mobile, pin, firstName, lastName, ..., accountType, active, permissions: [n]}
    amvat: [],         // deceased persons: {code, fullName, ..., userMobile (who registered)}
    worships: [],      // worship requests: {code, amvatCode, ..., step, payments: [], parts: []}
    settlements: [],   // settlement requests of members and their payments
    fundPayments: [],  // payments to the fund besides the worships' accepted payments
    rates: {}, timing: {}, percents: {}, fund: {},
    lastCode: 1000,    // codes given to new records
};
Object.assign(state, JSON.parse(process.env.SOMOS_STATE || '{}'));

let io;
const server = {
    handlers, state,
    nextCode: () => ++state.lastCode,
    account: (mobile) => state.accounts.find((a) => a.mobile === String(mobile)),
    // Active accounts that wait for an admin to give them a type.
    waiting: () => state.accounts.filter((a) => a.accountType === 'WaitingType' && a.active),
    // The fund's payments: state.fundPayments, and each accepted payment of a worship.
    fundPayments: () => state.fundPayments.concat(state.worships.flatMap((w) => (w.payments || []).filter((p) => p.accepted)
        .map((p) => ({ worshipCode: w.code, mablagh: p.mablagh, title: 'واریز حق عبادت', date: p.date })))),
    // Sockets of one logged-in user (socket.data.mobile is set at login), and of every admin.
    socketsOf: (mobile) => [...io.sockets.sockets.values()].filter((s) => s.data.mobile === String(mobile)),
    toUser: (mobile, event, ...args) => server.socketsOf(mobile).forEach((s) => s.emit(event, ...args)),
    toAdmins: (event, ...args) => [...io.sockets.sockets.values()]
        .filter((s) => String(s.data.accountType || '').startsWith('Adm') || s.data.accountType === 'Senior')
        .forEach((s) => s.emit(event, ...args)),
    // A server command to one user (UiDispatcher's runClient): [command, arg].
    command: (mobile, command, arg) => server.toUser(mobile, 'onClientCommand', command, arg),
    // The permission numbers an account type carries (AdminPermissions.check(n) in the app): 1/2/3 may make
    // AdminA/B/C, 5 salary report, 8 disabled members, 13 cancel pay accept, 14/15 cancel publish (forced),
    // 16 members, 17 report panel, 18 pays manager, 19 change type, 20/21 edit deceased / call relatives,
    // 22 worship timing, 23 settlement, 24 edit account, 25 force cancel a part, 26 delete worship, 27 cancel worships.
    permissionsOf: (type) => ({
        Senior: [1, 2, 3, 5, 8, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27],
        AdminA: [2, 3, 5, 8, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27],
        AdminB: [14, 16, 17, 20, 21], AdminC: [20, 21],
    })[type] || [],
};

for (const area of ['start', 'members', 'amvat', 'worships', 'operators', 'finance']) {
    require('./' + area)(server);
}

function start(port) {
    const httpServer = http.createServer();
    io = new Server(httpServer);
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

module.exports = { start, server };
