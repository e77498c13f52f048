// The server stand-in's handlers for the operators screens.
// Part fields this file sets: worships[].parts[].operator (the taker's mobile), done (units done), finished,
// day / dayDone (date of the last report and the units reported that day, for the daily limit); worships[].finished.
// It reads state.timing {window, namazRooz, namazAyat, quran} (minutes: the daily window and one unit of each kind).
module.exports = (server) => {
    const { handlers, state } = server;
    const deceased = (w) => state.amvat.find((a) => String(a.code) === String(w.amvatCode)) || {};
    const worship = (code) => state.worships.find((w) => String(w.code) === String(code));
    // The operator's fee for units of a kind: the kind's rate times his share (percents.one), as finance.js pays it.
    const fee = (w, type, units) => Math.round(units * Number(((w.kinds || []).find((k) => k.type === type) || {}).rate || 0)
        * Number((state.percents || {}).one || 0));
    const taken = (mobile, type) => {
        for (const w of state.worships) {
            const p = (w.parts || []).find((p) => p.operator === String(mobile) && !p.finished && (!type || p.type === type));
            if (p) return { w, p };
        }
        return null;
    };
    // Minutes allowed a day and minutes of one unit; fasting: one day a day.
    const limits = (type) => {
        const t = state.timing || {};
        return type === 3 ? [1, 1] : [t.window || 240, [0, t.namazRooz || 15, t.namazAyat || 5, 0, t.quran || 25][type]];
    };
    const today = () => new Date().toISOString().slice(0, 10);
    // The free published parts of one kind, and their list to every screen that shows it.
    const published = (type) => state.worships.flatMap((w) => (w.parts || [])
        .filter((p) => p.type === type && p.published && !p.operator)
        .map((p) => ({ code: w.code, fullName: deceased(w).fullName, jens: deceased(w).jens, worshipType: type, number: p.number, amount: p.amount })));
    server.sendPublished = (type, to) => to.emit('onGetPublishedWorship' + type, JSON.stringify(published(type)));

    handlers.isExistDoingItem = (socket, mobile, kind) => {
        const item = taken(mobile, Number(kind));
        socket.emit('onExistItemDoing', JSON.stringify(item ? { exist: true, worshipCode: item.w.code, worshipType: item.p.type,
            jens: deceased(item.w).jens, fullName: deceased(item.w).fullName } : { exist: false, worshipType: Number(kind) }));
    };

    handlers.getPublishedWorship = (socket, type) => server.sendPublished(Number(type), socket);

    // selectItem(worshipCode, type, part number, mobile) -> onSelectedItemSuccess<type> [status, jens, fullName, type]
    handlers.selectItem = (socket, code, type, number, mobile) => {
        type = Number(type);
        const w = worship(code);
        const p = w && (w.parts || []).find((p) => p.type === type && p.number === Number(number) && p.published);
        const account = server.account(mobile);
        const reply = (...args) => socket.emit('onSelectedItemSuccess' + type, ...args);
        if (!p || !account || account.accountType !== 'Operator' || !account.active) return reply('notSuccess');
        if (p.operator) return reply('beforeSelected');
        const open = taken(mobile, type);
        if (open) return reply('isExistNotFinishedWorship', deceased(open.w).jens, deceased(open.w).fullName, type);
        Object.assign(p, { operator: account.mobile, done: 0, finished: false });
        reply('Success');
        server.sendPublished(type, socket.nsp);
        server.progress(w.code);
    };

    // The operator's part of one kind of a worship (the unfinished one, else the last).
    const partOf = (code, type, mobile) => {
        const parts = ((worship(code) || {}).parts || []).filter((p) => p.operator === String(mobile) && p.type === Number(type));
        return parts.find((p) => !p.finished) || parts[parts.length - 1];
    };

    // getDoingItem(worshipCode, type, mobile): the part the sender's WorshipDo shows, and adds to.
    handlers.getDoingItem = (socket, code, type, mobile) => {
        socket.data.doing = { code: String(code), type };
        const w = worship(code), p = partOf(code, type, mobile);
        if (!p) return;
        const [allowed, duration] = limits(p.type), dayDone = p.day === today() ? p.dayDone : 0;
        socket.emit('onGetDoingItem', JSON.stringify({ fullName: deceased(w).fullName, jens: deceased(w).jens,
            countDone: p.done || 0, countLeft: p.amount - (p.done || 0), total: p.amount, allowed, duration,
            remaining: Math.max(0, allowed - dayDone * duration), fee: fee(w, p.type, p.amount), amount: fee(w, p.type, p.done || 0) }));
    };

    // One more unit done of the sender's part, within the day's limit.
    handlers.addToValue = (socket, code) => {
        const doing = socket.data.doing || {};
        const w = worship(code), p = doing.code === String(code) && partOf(code, doing.type, socket.data.mobile);
        const [allowed, duration] = p ? limits(p.type) : [0, 1];
        if (p && p.day !== today()) Object.assign(p, { day: today(), dayDone: 0 });
        if (!p || p.finished || (p.dayDone + 1) * duration > allowed) return socket.emit('onAddToValue1', false);
        p.done = (p.done || 0) + 1;
        p.dayDone++;
        p.finished = p.done >= p.amount;
        w.finished = w.parts.every((q) => q.finished);
        socket.emit('onAddToValue1', true);
        server.progress(w.code);
    };
};
