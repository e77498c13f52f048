// The server stand-in's handlers for the start, sign-up and login.
// socket.data.mobile is set from CheckExistAccount / CreateAccount on, so that server commands reach a user who
// waits for an admin; login sets it with socket.data.accountType.
module.exports = (server) => {
    const { handlers, state } = server;
    const digits = (text) => String(text == null ? '' : text).replace(/\D/g, '');

    handlers.checkVersion = (socket, version) => socket.emit('onCheckVersion', Number(version) < state.minVersion);

    // A random 5-digit code, sent as a server command to the asking phone only.
    handlers.getActivatorCode = (socket, mobile) => {
        socket.data.mobile = String(mobile);
        socket.emit('onClientCommand', 'ActivatorCode', String(10000 + Math.floor(Math.random() * 90000)));
    };

    handlers.CheckExistAccount = (socket, mobile) => {
        socket.data.mobile = String(mobile);
        socket.emit('onCheckExistAccount', !!server.account(mobile));
    };

    // The first account becomes the first admin (AdminA); later ones wait for an admin to give them a type.
    handlers.CreateAccount = (socket, mobile, nationalCode, firstName, lastName, fatherName, birthDate, gender,
        province, city, address, postalCode, education, pin, maritalStatus, cart, shaba, accountNumber) => {
        if (server.account(mobile)) return socket.emit('onCreateAccount', { result: 'Exist', accountType: '' });
        const accountType = state.accounts.length ? 'WaitingType' : 'AdminA';
        state.accounts.push({ mobile: String(mobile), pin: String(pin), firstName, lastName, fatherName, nationalCode,
            birthDate, gender, education, address, maritalStatus, cart: digits(cart), shaba: digits(shaba),
            accountNumber: String(accountNumber || ''), accountType, active: true,
            permissions: server.permissionsOf(accountType) });
        socket.data.mobile = String(mobile);
        socket.emit('onCreateAccount', { result: 'Success', accountType });
        // The admins' members lists show how many wait.
        server.toAdmins('onGetInfoSignupRequest', server.waiting().length);
    };

    // [status, account]: "Success", "WrongPassword", "NotFound" or "NotActive".
    handlers.login = (socket, mobile, pin) => {
        const a = server.account(mobile);
        const status = !a ? 'NotFound' : a.pin !== String(pin) ? 'WrongPassword' : !a.active ? 'NotActive' : 'Success';
        if (status !== 'Success') return socket.emit('onLogin', status, {});
        Object.assign(socket.data, { mobile: a.mobile, accountType: a.accountType });
        const { firstName, lastName, accountType, permissions } = a;
        socket.emit('onLogin', status, { mobile: a.mobile, firstName, lastName, accountType, permissions });
    };

    // The PIN goes to the account's phone by SMS (here: the log); the reply says whether the account exists.
    handlers.rePassword = (socket, mobile) => {
        const a = server.account(mobile);
        if (a) console.log('SMS to', a.mobile + ':', a.pin);
        socket.emit('onRePassword', !!a);
    };

    handlers.getInfoAdminA = (socket) => {
        const admin = state.accounts.find((a) => a.accountType === 'AdminA' && a.active);
        socket.emit('onGetInfoAdminA', admin ? admin.mobile : '');
    };
};
