// The server stand-in's handlers for the worships screens: requests and their steps, invoices, payments, publishing
// into parts, the doing report and the timing settings.
// Fields this file adds: worships[].payments[].accepted, worships[].rejectReason, worships[].finished, the parts it
// publishes {type, number, amount, published, operator (mobile), done, finished}, timing {window, namazRooz,
// namazAyat, quran} (minutes: an operator's day, one day of daily prayers, one ayat prayer, one juz).
// server.progress(worshipCode): call it when an operator's report moves a part (addToValue); the doing report follows.
module.exports = (server) => {
    const { handlers, state } = server;
    const TYPES = ['', 'نماز یومیه', 'نماز آیات', 'روزه', 'قرآن'];
    const UNITS = ['', 'روز', 'نماز', 'روز', 'جزء'];
    const RATES = ['', 'namazRooz', 'namazAyat', 'roozeh', 'quran'];
    const PART_SIZE = [0, 30, 10, 30, 30];
    const watchers = new Set();   // sockets in the doing report (joinWorshipDoingReport)

    const find = (code) => state.worships.find((w) => String(w.code) === String(code));
    const amvatOf = (w) => state.amvat.find((a) => String(a.code) === String(w.amvatCode)) || {};
    const units = (k) => Number(k.count || 0) * Number(k.period || 1);
    const rate = (k) => Number(k.rate ?? state.rates[RATES[k.type]] ?? 0);
    const kindAmount = (k) => Number(k.amount ?? units(k) * rate(k));
    const total = (w) => Number(w.amount ?? (w.kinds || []).reduce((s, k) => s + kindAmount(k), 0));
    const payed = (w) => (w.payments || []).reduce((s, p) => s + Number(p.mablagh), 0);
    const fmt = (n) => Number(n).toLocaleString('en-US');
    const isFinished = (w) => !!w.finished || ((w.parts || []).length > 0 && w.step === 4 && w.parts.every((p) => p.finished));
    const nameOf = (mobile) => { const a = server.account(mobile); return a ? a.firstName + ' ' + a.lastName : null; };
    const matches = (w, query) => !query || String(w.code).includes(query) || String(amvatOf(w).fullName || '').includes(query);
    const newestFirst = (list) => list.sort((a, b) => Number(b.code) - Number(a.code));
    const reply = (socket, event, w, ok) => socket.emit(event, !!ok, w ? w.code : null);
    // The operators' lists of free parts follow (operators.js: server.sendPublished).
    const republish = (socket, types) => new Set(types).forEach((t) => server.sendPublished && server.sendPublished(t, socket.nsp));
    const label = (jens) => (jens === 1 ? 'مرحوم ' : jens === 2 ? 'مرحومه ' : '');

    // A worship's kinds split into parts of PART_SIZE units (the last one takes the rest).
    const split = (w) => (w.kinds || []).filter((k) => units(k) > 0).map((k) => {
        const parts = [];
        for (let left = units(k), n = 1; left > 0; left -= PART_SIZE[k.type], n++) {
            parts.push({ number: n, amount: Math.min(left, PART_SIZE[k.type]) });
        }
        return { type: k.type, title: TYPES[k.type] + ' (' + units(k) + ' ' + UNITS[k.type] + ')', parts };
    });
    const unpublished = (w) => split(w).map((d) => ({ ...d, selectedPart: 0,
        parts: d.parts.filter((p) => !(w.parts || []).some((q) => q.type === d.type && q.number === p.number)) }))
        .filter((d) => d.parts.length > 0);

    // The admins' list (WorshipStep rows), a slice [offset, end) of the filtered list, with its length.
    handlers.getWorshipRequested = (socket, offset, end, search, mobile, showFinished, showOtherDefined, showPayNotInserted) => {
        const list = newestFirst(state.worships.filter((w) => (showFinished || !isFinished(w))
            && (showOtherDefined || w.userMobile === String(mobile)) && (showPayNotInserted || (w.step || 1) > 1)
            && matches(w, String(search || '').trim())));
        const rows = list.slice(offset, end).map((w) => ({ code: w.code, amvatCode: w.amvatCode, step: w.step || 1,
            jens: amvatOf(w).jens, fullName: amvatOf(w).fullName, finished: isFinished(w) }));
        socket.emit('onGetWorshipRequested', rows, list.length, offset);
    };

    handlers.deleteWorship = (socket, code) => {
        const w = find(code), ok = w && !(w.payments || []).length;
        if (ok) state.worships.splice(state.worships.indexOf(w), 1);
        reply(socket, 'onDeleteWorship', w, ok);
    };

    handlers.getFactor = (socket, code) => {
        const w = find(code);
        if (!w) return socket.emit('onGetFactor', {});
        const amvat = amvatOf(w), cells = [], lines = [];
        for (let type = 1; type <= 4; type++) {
            const k = (w.kinds || []).find((x) => x.type === type) || { type, count: 0 };
            cells.push(TYPES[type], units(k) + ' ' + UNITS[type], fmt(rate(k)), fmt(kindAmount(k)));
            if (units(k) > 0) lines.push(TYPES[type] + ': ' + units(k) + ' ' + UNITS[type] + ' × ' + fmt(rate(k)) + ' = ' + fmt(kindAmount(k)) + ' تومان');
        }
        const fund = state.fund || {};
        const varize = fund.cart ? 'واریز به کارت ' + fund.cart + (fund.name ? ' به نام ' + fund.name : '') : '';
        const fullName = 'عبادت ' + w.code + ' / ' + label(amvat.jens) + (amvat.fullName || '');
        const sum = 'جمع کل: ' + fmt(total(w)) + ' تومان';
        socket.emit('onGetFactor', { fullName, date: w.date || '', cells, sum, varize,
            text: ['صورتحساب عبادت', fullName, w.date || '', ...lines, sum, varize].filter((l) => l).join('\n') });
    };

    // Payments: entered while the request is at step 1; okPaysInserted moves it to 2.
    const payInfo = (socket, w) => socket.emit('onGetPayInfo', w ? w.payments || [] : [], w ? { total: total(w), payed: payed(w),
        remained: total(w) - payed(w), reason: w.rejectReason ? 'دلیل عدم تایید: ' + w.rejectReason : '' } : {});
    handlers.getPayInfo = (socket, code) => payInfo(socket, find(code));

    const persian = (d) => {
        const p = Object.fromEntries(new Intl.DateTimeFormat('en-US-u-ca-persian', { year: 'numeric', month: '2-digit', day: '2-digit' })
            .formatToParts(d).map((x) => [x.type, x.value]));
        return p.year + '/' + p.month + '/' + p.day;
    };
    const validDate = (s) => { const m = /^(\d{4})\/(\d{2})\/(\d{2})$/.exec(s || ''); return !!m && m[2] >= 1 && m[2] <= 12 && m[3] >= 1 && m[3] <= (m[2] <= 6 ? 31 : 30); };
    const validTime = (s) => { const m = /^(\d{2}):(\d{2})$/.exec(s || ''); return !!m && m[1] < 24 && m[2] < 60; };
    handlers.insertPayInfo = (socket, code, amount, payCode, date, time, mobile) => {
        const w = find(code), now = new Date(), mablagh = Number(amount), today = persian(now);
        const result = !validDate(date) || !validTime(time) ? 'dateNotValid'
            : date > today ? 'dateIsBiggerFromNowDate'
            : date === today && time > now.toTimeString().slice(0, 5) ? 'timeIsBiggerFromNow'
            : state.worships.some((x) => (x.payments || []).some((p) => p.payCode === String(payCode))) ? 'isExistPayCode'
            : !w || (w.step || 1) !== 1 || !(mablagh > 0) || mablagh > total(w) - payed(w) ? 'notSuccess' : 'isSuccess';
        if (result === 'isSuccess') {
            (w.payments = w.payments || []).push({ id: server.nextCode(), mablagh, payCode: String(payCode), date, time,
                inserter: String(mobile), accepted: false });
        }
        socket.emit('onResultInsertPayInfo', result);
        if (result === 'isSuccess') payInfo(socket, w);
    };

    handlers.deletePayItem = (socket, id) => {
        const w = state.worships.find((x) => (x.step || 1) === 1 && (x.payments || []).some((p) => String(p.id) === String(id)));
        if (w) w.payments = w.payments.filter((p) => String(p.id) !== String(id));
        socket.emit('onDeletePayItems', !!w, id);
        if (w) payInfo(socket, w);
    };

    handlers.okPaysInserted = (socket, code) => {
        const w = find(code), ok = w && (w.step || 1) === 1 && (w.payments || []).length > 0;
        if (ok) Object.assign(w, { step: 2, rejectReason: '' });
        reply(socket, 'onOkPaysInserted', w, ok);
    };

    // Checking the payments: accepted -> step 3; not accepted (with a reason) -> back to step 1.
    handlers.getPayItemsAndWorshipInfo = (socket, code) => {
        const w = find(code) || {}, amvat = amvatOf(w);
        socket.emit('onGetPayItemsAndWorshipInfo', { code: w.code, fullName: amvat.fullName, jens: amvat.jens,
            amount: w.code ? total(w) : 0, payed: w.code ? payed(w) : 0, pays: w.payments || [] });
    };
    const accept = (w, accepted, step) => { w.step = step; (w.payments || []).forEach((p) => { p.accepted = accepted; }); };
    handlers.AcceptPay = (socket, code) => {
        const w = find(code), ok = w && w.step === 2;
        if (ok) accept(w, true, 3);
        reply(socket, 'onAcceptPay', w, ok);
    };
    handlers.notAcceptPay = (socket, code, reason) => {
        const w = find(code), ok = w && w.step === 2 && String(reason || '').trim() !== '';
        if (ok) Object.assign(w, { step: 1, rejectReason: String(reason).trim() });
        reply(socket, 'onNotAcceptPay', w, ok);
    };
    handlers.cancelPayAccept = (socket, code) => {
        const w = find(code), ok = w && w.step === 3 && !(w.parts || []).length;
        if (ok) accept(w, false, 2);
        reply(socket, 'onCancelPayAccept', w, ok);
    };

    // Publishing: the chosen parts go out to the operators; with all of them out the request is at step 4.
    handlers.getPartsForPublish = (socket, code) => {
        const w = find(code);
        socket.emit('onGetPartsForPublish', w && w.step >= 3 ? unpublished(w) : []);
    };
    handlers.publishRequest = (socket, code, json) => {
        const w = find(code), free = w && w.step === 3 ? unpublished(w) : [];
        const chosen = Object.entries(JSON.parse(json || '{}') || {}).flatMap(([type, parts]) => (parts || [])
            .filter((p) => free.some((d) => d.type === Number(type) && d.parts.some((q) => q.number === p.number)))
            .map((p) => ({ type: Number(type), number: p.number, amount: p.amount })));
        if (!chosen.length) return socket.emit('onPublishRequest', false);
        w.parts = (w.parts || []).concat(chosen.map((p) => ({ ...p, published: true, operator: null, done: 0, finished: false })));
        socket.emit('onPublishRequest', true);
        republish(socket, chosen.map((p) => p.type));
        if (!unpublished(w).length) {
            w.step = 4;
            server.toAdmins('onSuccessPublish1', w.code);
            const type = String(socket.data.accountType || '');
            if (!type.startsWith('Adm') && type !== 'Senior') socket.emit('onSuccessPublish1', w.code);   // toAdmins missed it
        }
    };
    // Cancelling a publication takes its parts back (step 3): only while no operator took one, or by force while
    // nothing of it was done.
    const unpublish = (socket, code, force) => {
        const w = find(code), parts = (w && w.parts) || [];
        const ok = parts.length > 0 && parts.every((p) => (force ? !p.done : !p.operator));
        if (ok) Object.assign(w, { parts: [], step: 3 });
        reply(socket, 'onPublishCancel', w, ok);
        if (ok) republish(socket, parts.map((p) => p.type));
    };
    handlers.publishCancel = (socket, code) => unpublish(socket, code, false);
    handlers.publishCancelForce = (socket, code) => unpublish(socket, code, true);

    // The doing report: published worships with their progress (done of total units of their parts).
    const doingRow = (w) => {
        const amvat = amvatOf(w), sum = (f) => w.parts.reduce((s, p) => s + Number(f(p) || 0), 0);
        const ofType = (t) => sum((p) => (p.type === t ? p.amount : 0));
        return { code: w.code, fullName: amvat.fullName, jens: amvat.jens, done: sum((p) => p.done), total: sum((p) => p.amount),
            namazYom: ofType(1), namazAyat: ofType(2), roozeh: ofType(3), quran: ofType(4) };
    };
    const published = (w) => (w.parts || []).length > 0;
    handlers.joinWorshipDoingReport = (socket) => {
        watchers.add(socket);
        socket.once('disconnect', () => watchers.delete(socket));
    };
    handlers.leveWorshipDoingReport = (socket) => watchers.delete(socket);
    handlers.getItemsDoing = (socket, showFinished, query, offset, end) => {
        const list = newestFirst(state.worships.filter((w) => published(w) && (showFinished || !isFinished(w))
            && matches(w, String(query || '').trim())));
        socket.emit('onGetItemsDoing', list.slice(offset, end).map(doingRow), list.length, offset);
    };
    handlers.getItemsDoingForAmvatCode = (socket, amvatCode) => socket.emit('onGetItemsDoingForAmvatCode',
        newestFirst(state.worships.filter((w) => published(w) && String(w.amvatCode) === String(amvatCode))).map(doingRow));
    server.progress = (code) => watchers.forEach((s) => { s.emit('onAddToValue2', code); s.emit('onAddToValue3', code); });

    // The operators' shares of one worship (WorshipRecord): state 0 waiting, 1 taken, 2 finished.
    handlers.getSubItem = (socket, code) => {
        const w = find(code);
        socket.emit('onGetSubItem', ((w && w.parts) || []).map((p) => ({ worshipType: p.type, part: p.number,
            state: p.finished ? 2 : p.operator ? 1 : 0, done: p.done || 0, total: p.amount,
            acceptorName: p.operator ? nameOf(p.operator) : null, acceptorMobile: p.operator || null })));
    };
    // Taking a part back from its operator; it waits for another one (what was done stays done).
    handlers.WorshipCancelFromSideAdmin = (socket, code, type, number, mobile) => {
        const w = find(code), part = w && (w.parts || []).find((p) => p.type === Number(type) && p.number === Number(number));
        const ok = !!part && !!part.operator && part.operator === mobile && !part.finished;
        if (ok) part.operator = null;
        socket.emit('onWorshipCancelFromSideAdmin', ok);
        if (ok) server.progress(w.code);
        if (ok) republish(socket, [part.type]);
    };

    // Timing settings (minutes), with the seek bars' ranges.
    const TIMING = { window: [240, 1200], namazRooz: [15, 75], namazAyat: [5, 65], quran: [25, 85] };
    handlers.getWorshipTiming = (socket) => socket.emit('onGetWorshipTiming',
        Object.fromEntries(Object.entries(TIMING).map(([k, [min]]) => [k, state.timing[k] ?? min])));
    handlers.editWorshipTiming = (socket, ...values) => {
        const ok = Object.values(TIMING).every(([min, max], i) => Number.isInteger(values[i]) && values[i] >= min && values[i] <= max);
        if (ok) Object.keys(TIMING).forEach((k, i) => { state.timing[k] = values[i]; });
        socket.emit('onEditWorshipTiming', ok);
    };
};
