// The server stand-in's handlers for the admin home and the members screens.
// Fields added to accounts: registrant (name of the admin who last gave the account its type), dateOfAccountChange
// (Jalali), accountOwner, bankName, religion (shown when present). State: adminAChatId, seniorChatId.
module.exports = (server) => {
    const { handlers, state } = server;
    const isAdmin = (type) => /^(Adm|Senior$)/.test(type || '');
    const today = () => {
        const d = Object.fromEntries(new Intl.DateTimeFormat('en-US-u-ca-persian', { year: 'numeric', month: '2-digit',
            day: '2-digit' }).formatToParts(new Date()).map((p) => [p.type, p.value]));
        return d.year + '/' + d.month + '/' + d.day;
    };
    // An account as the app reads it (AccountItem, ContactItem, Mediator): no PIN, jens = gender as a number.
    const member = ({ pin, permissions, ...a }) => ({ ...a, jens: Number(a.gender) || 0 });
    const waiting = server.waiting;
    const parts = (mobile) => state.worships.flatMap((w) => w.parts || []).filter((p) => p.operator === mobile);
    const sum = (list, f) => list.reduce((s, x) => s + Number(f(x) || 0), 0);

    // The admin home's report (AttrIds): accounts by kind, all and online; deceased; unpaid settlements; the fund.
    handlers.getDataForReport = (socket) => {
        const count = (test, online) => state.accounts.filter((a) => a.active && test(a.accountType)
            && (!online || server.socketsOf(a.mobile).length)).length;
        const operator = (type) => type === 'Operator';
        socket.emit('onGetDataForReport', {
            admins: count(isAdmin), adminsOnline: count(isAdmin, true),
            operators: count(operator), operatorsOnline: count(operator, true), amvat: state.amvat.length,
            pays: state.settlements.filter((s) => !s.paid).length, sandogh: sum(server.fundPayments(), (p) => p.mablagh),
        });
    };

    // Active members with a type, rows [from, to) of those whose name holds every word of search.
    handlers.getMembersInfo = (socket, from, to, search) => {
        const words = String(search || '').split(' ').filter(Boolean);
        const rows = state.accounts.filter((a) => a.active && a.accountType !== 'WaitingType'
            && words.every((w) => (a.firstName + ' ' + a.lastName).includes(w)));
        socket.emit('onGetMembersList', rows.slice(from, to).map(member));
    };
    handlers.checkSignupRequest = (socket) => socket.emit('onGetInfoSignupRequest', waiting().length);
    handlers.getMembersWaiting = (socket) => socket.emit('onGetMembersWaiting', waiting().map(member));
    handlers.getMembersDisable = (socket) => socket.emit('onGetMembersDisable',
        state.accounts.filter((a) => !a.active).map(member));
    handlers.getUserInfo = (socket, mobile) => {
        const a = server.account(mobile);
        if (a) socket.emit('onUserInfo', member(a));
    };

    // (mobile, fullName, admin's mobile, admin's name): the member leaves the lists and the app.
    handlers.disableActiveState = (socket, mobile) => {
        const a = server.account(mobile);
        if (!a) return;
        a.active = false;
        server.toAdmins('onDisableActiveState', a.mobile);
        server.command(a.mobile, 'changeActiveState');
    };
    handlers.enableActiveState = (socket, mobile) => {
        const a = server.account(mobile);
        if (a) {
            a.active = true;
            server.toAdmins('onInsertUserToUserList', member(a));
        }
        socket.emit('onEnableActiveState', !!a);
    };

    // (userMobile, userFullName, admin's mobile, admin's name, old type, new type); an accepted sign-up joins the list.
    handlers.changeAccountType = (socket, mobile, fullName, adminMobile, adminName, oldType, type) => {
        const a = server.account(mobile);
        if (!a || !server.permissionsOf(type).length && type !== 'Operator') return;
        const accepted = a.accountType === 'WaitingType';
        Object.assign(a, { accountType: type, permissions: server.permissionsOf(type), registrant: adminName,
            dateOfAccountChange: today() });
        if (accepted) {
            server.toAdmins('onInsertUserToUserList', member(a));
            server.toAdmins('onGetInfoSignupRequest', waiting().length);
        } else {
            server.toAdmins('onChangeAccountType', member(a));
        }
        server.command(a.mobile, 'changeAccountType');
    };

    // (mobile, accountType): the finance handlers' settlement request of that member.
    handlers.sendRequestTasviyehFromAdmin = (socket, mobile) =>
        socket.emit('onSendRequestTasviyehFromAdmin', server.requestSettlement(String(mobile)));

    // The member's parts not finished go back to the channel; false for a mobile of no member.
    handlers.allWorshipCancelFromSideAdmin = (socket, mobile) => {
        parts(mobile).filter((p) => !p.finished).forEach((p) => Object.assign(p, { operator: '', done: 0 }));
        socket.emit('onAllWorshipCancelFromSideAdmin', !!server.account(mobile));
    };

    // Units done per worship type (1 daily prayers, 2 ayat prayers, 3 fasting, 4 Quran) and parts finished / running.
    handlers.getAmalkardReport = (socket, mobile) => {
        const list = parts(String(mobile));
        const done = (type) => sum(list.filter((p) => Number(p.type) === type), (p) => p.done);
        socket.emit('onGetAmalkardReport', { namazYom: done(1), namazAyat: done(2), roozeh: done(3), quran: done(4),
            finished: list.filter((p) => p.finished).length, doing: list.filter((p) => !p.finished).length });
    };

    handlers.getAccountInfoForEdit = (socket, mobile) => {
        const a = server.account(mobile) || {};
        socket.emit('onGetAccountInfoForEdit', { ...member(a), password: a.pin, gender: String(a.gender),
            active: a.active ? '1' : '2' });
    };
    // AccountEditor: 11 values; SignUp3 (edit mode): the 17 values of CreateAccount. Other admins reload their list.
    handlers.EditAccount = (socket, mobile, ...values) => {
        const a = server.account(mobile);
        const names = values.length === 10
            ? ['pin', 'firstName', 'lastName', 'gender', 'active', 'accountOwner', 'bankName', 'shaba', '', 'cart']
            : ['nationalCode', 'firstName', 'lastName', 'fatherName', 'birthDate', 'gender', 'province', 'city',
                'address', 'postalCode', 'education', 'pin', 'maritalStatus', 'cart', 'shaba', 'accountNumber'];
        if (a) names.forEach((name, i) => name && (a[name] = String(values[i])));
        if (a) Object.assign(a, { cart: a.cart.replace(/\D/g, ''), shaba: a.shaba.replace(/\D/g, '') },
            values.length === 10 && { active: a.active === '1' });
        socket.emit('onEditAccount1', !!a);
        if (a) server.toAdmins('onEditAccount2', member(a));
    };

    handlers.saveAdminAChatId = (socket, chatId) => socket.emit('onSaveAdminAChatId', !!(state.adminAChatId = chatId));
    handlers.saveSeniorChatId = (socket, chatId) => socket.emit('onSaveSeniorChatId', !!(state.seniorChatId = chatId));
    // Every account but the system admins' goes; connected ones are sent out of the app.
    handlers.deleteAllMembers = (socket) => {
        const gone = state.accounts.filter((a) => a.accountType !== 'Senior');
        state.accounts = state.accounts.filter((a) => a.accountType === 'Senior');
        gone.forEach((a) => server.command(a.mobile, 'Eject'));
        socket.emit('onDeleteAllMembers', true);
    };
};
