// The server stand-in's handlers for the finance screens.
// A member earns, for each finished part he did (worships[].parts[].operator, finished), the part's fee (amount units
// x the kind's rate in worships[].kinds) times percents.one. percents (fractions summing to 1): one the member who
// does a part, two the admin who registered the worship, three the fund, four the organisation.
// Fields added: settlements[].parts [{code, type, number, count, mablagh}] (the parts a request settles),
// settlements[].inserter (who recorded the payment); state.minForPay (least settlement, toman; default 10000).
module.exports = (server) => {
    const { handlers, state } = server;
    const TYPES = ['', 'نماز یومیه', 'نماز آیات', 'روزه', 'قرآن'];
    const persian = new Intl.DateTimeFormat('en-u-ca-persian-nu-latn', { year: 'numeric', month: '2-digit', day: '2-digit' });
    const today = () => { const p = {}; persian.formatToParts(new Date()).forEach((x) => p[x.type] = x.value); return p.year + '/' + p.month + '/' + p.day; };
    const now = () => new Date().toTimeString().slice(0, 5);
    const digits = (text) => String(text == null ? '' : text).replace(/\D/g, '');
    const name = (mobile) => { const a = server.account(mobile); return a ? a.firstName + ' ' + a.lastName : String(mobile || ''); };
    const worship = (code) => state.worships.find((w) => String(w.code) === String(code));
    const deceased = (w) => state.amvat.find((a) => String(a.code) === String(w.amvatCode)) || {};
    const rate = (w, type) => Number(((w.kinds || []).find((k) => k.type === type) || {}).rate || 0);
    const percents = () => ({ one: 0, two: 0, three: 0, four: 0, ...state.percents });
    const share = (w, p) => Math.round(p.amount * rate(w, p.type) * percents().one);
    const sameKey = (w, p) => (q) => String(q.code) === String(w.code) && q.type === p.type && q.number === p.number;
    const settlementOf = (w, p) => state.settlements.find((s) => (s.parts || []).some(sameKey(w, p)));
    const sum = (list) => list.reduce((t, x) => t + Number(x.mablagh), 0);
    // Every word of the query must occur in one of the fields.
    const matches = (query, ...fields) => String(query || '').split(' ').filter((x) => x).every((x) => fields.join(' ').includes(x));
    // The finished parts of one member, with his share of each.
    const earned = (mobile) => state.worships.flatMap((w) => (w.parts || [])
        .filter((p) => p.finished && p.operator === String(mobile)).map((p) => ({ w, p, mablagh: share(w, p) })));
    const totals = (mobile) => {
        const own = state.settlements.filter((s) => s.mobile === String(mobile));
        const total = sum(earned(mobile)), payed = sum(own.filter((s) => s.paid)), montazer = sum(own.filter((s) => !s.paid));
        const remain = total - payed - montazer, min = state.minForPay || 10000;
        return { total, payed, remain, min, montazer, allowed: montazer === 0 && remain >= min && remain > 0 };
    };
    // A settlement request of one member (also for the members' list): "Success", "noTalab" (nothing to settle),
    // "NotSuccess1" (one waits already), "NotSuccess2" (no account or no bank account: the senior admin must see).
    server.requestSettlement = (mobile) => {
        const a = server.account(mobile), t = totals(mobile);
        const result = !a || !a.shaba ? 'NotSuccess2' : t.montazer ? 'NotSuccess1' : t.remain < Math.max(t.min, 1) ? 'noTalab' : 'Success';
        if (result === 'Success') {
            const parts = earned(mobile).filter(({ w, p }) => !settlementOf(w, p))
                .map(({ w, p, mablagh }) => ({ code: w.code, type: p.type, number: p.number, count: p.amount, mablagh }));
            state.settlements.push({ tasviyehCode: server.nextCode(), mobile: a.mobile, mablagh: t.remain, requestDate: today(), paid: false, parts });
        }
        return result;
    };

    handlers.getInfoHoghoogh = (socket, type, mobile) => socket.emit('onGetInfoHoghoogh', totals(mobile));
    handlers.getItemsHoghoogh = (socket, type, mobile, from, count) => socket.emit('onGetItemsHoghoogh', earned(mobile)
        .slice(from, from + count).map(({ w, p, mablagh }) => ({ title: TYPES[p.type] + ' ' + deceased(w).fullName + ' - بخش ' + p.number, amount: mablagh, date: w.date })));
    handlers.sendRequestTasviyeh = (socket, mobile) => socket.emit('onSendRequestTasviyeh', server.requestSettlement(mobile));
    handlers.getPayedForMi = (socket, mobile) => socket.emit('onGetPayedForMi', state.settlements
        .filter((s) => s.paid && s.mobile === String(mobile)).reverse()
        .map(({ tasviyehCode, mablagh, payCode, date, time }) => ({ tasviyehCode, mablagh, payCode, date, time })));
    // What one settlement paid for: a row per worship and kind.
    handlers.getPropOfTasviyehCode = (socket, code) => {
        const rows = {};
        for (const q of (state.settlements.find((s) => String(s.tasviyehCode) === String(code)) || {}).parts || []) {
            const r = rows[q.code + '/' + q.type] ||= { code: q.code, fullName: deceased(worship(q.code) || {}).fullName, worshipType: q.type, count: 0, mablagh: 0 };
            r.count += q.count;
            r.mablagh += q.mablagh;
        }
        socket.emit('onGetPropOfTasviyehCode', Object.values(rows));
    };

    handlers.getPaysMontazer = (socket) => socket.emit('onGetPaysMontazer', state.settlements.filter((s) => !s.paid).map((s) => {
        const a = server.account(s.mobile) || {};
        return { tasviyehCode: s.tasviyehCode, mablagh: s.mablagh, requestDate: s.requestDate, name: name(s.mobile), cart: a.cart, hesab: a.accountNumber, shaba: a.shaba };
    }));
    // Dates are Jalali "yyyy/MM/dd", times "HH:mm", neither in the future; a tracking code is used once.
    handlers.setPayInfo = (socket, code, payCode, date, time, info) => {
        const s = state.settlements.find((x) => String(x.tasviyehCode) === String(code) && !x.paid);
        const d = /^(\d{4})\/(\d\d)\/(\d\d)$/.exec(date) || [];
        const result = !(d[2] >= 1 && d[2] <= 12 && d[3] >= 1 && d[3] <= (d[2] <= 6 ? 31 : 30)) ? 'dateNotValid'
            : date > today() ? 'dateIsBiggerFromNowDate' : date === today() && time > now() ? 'timeIsBiggerFromNow'
            : state.settlements.some((x) => String(x.payCode) === String(payCode)) ? 'isExistPayCode' : !s ? 'notSuccess' : 'Success';
        if (result === 'Success') {
            Object.assign(s, { paid: true, payCode: Number(payCode), date, time, info: String(info || ''), inserter: socket.data.mobile });
            socket.nsp.emit('onSetPayInfoSuccess', s.tasviyehCode);
            server.command(s.mobile, 'PayRequest', s.tasviyehCode);
        }
        socket.emit('onSetPayInfo', result);
    };
    // Pages run from `from` to the end index `to`, newest first.
    handlers.getPayedForMembers = (socket, from, to, query) => socket.emit('onGetPayedItems', state.settlements.filter((s) => s.paid)
        .map((s) => ({ tasviyehCode: s.tasviyehCode, mablagh: s.mablagh, payCode: s.payCode, name: name(s.mobile), date: s.date, time: s.time, info: s.info || '' }))
        .filter((r) => matches(query, r.name, r.tasviyehCode, r.payCode)).reverse().slice(from, to));
    handlers.getPayedToSandogh = (socket, from, to, query) => socket.emit('onGetInfoMoneyGeted', server.fundPayments()
        .sort((a, b) => String(b.date).localeCompare(String(a.date)))
        .map((f) => ({ worshipCode: f.worshipCode, mablagh: f.mablagh, title: f.title + '  ' + f.date,
            codes: 'عبادت ' + f.worshipCode + ' - متوفی ' + ((worship(f.worshipCode) || {}).amvatCode || '-') }))
        .filter((r) => matches(query, r.title, r.codes)).slice(from, to));
    // [{payeCode: the members' shares of the finished parts}, the accepted payments [mablagh, date, time, payCode, inserter], the shares [mablagh, title, state, name]].
    handlers.getMoneyPath = (socket, code) => {
        const w = worship(code) || {};
        const pays = (w.payments || []).filter((p) => p.accepted).map((p) => [Number(p.mablagh), p.date, p.time, Number(digits(p.payCode)), name(p.inserter)]);
        const stateOf = (p) => { const s = settlementOf(w, p); return s ? (s.paid ? 'پرداخت شده' : 'در انتظار پرداخت') : p.finished ? 'تسویه نشده' : ''; };
        const shares = (w.parts || []).filter((p) => p.operator)
            .map((p) => [share(w, p), TYPES[p.type] + ' - بخش ' + p.number, stateOf(p), name(p.operator)]);
        const earnedAll = (w.parts || []).filter((p) => p.finished && p.operator).reduce((t, p) => t + share(w, p), 0);
        socket.emit('onGetMoneyPath', [{ payeCode: earnedAll }, pays, shares]);
    };

    handlers.getSandoghInfo = (socket) => socket.emit('onGetSandoghInfo', state.fund);
    // Bank Melli only: card 603799..., Shaba with bank code 017.
    handlers.setSandoghInfo = (socket, name, cart, accountNumber, shaba) => {
        const ok = String(name).trim().length >= 5 && /^603799\d{10}$/.test(digits(cart)) && /^\d\d017\d{19}$/.test(digits(shaba));
        if (ok) state.fund = { name: String(name).trim(), cart, accountNumber: String(accountNumber), shaba };
        socket.emit('onSetResult', ok);
    };
    handlers.getInfoNerkh = (socket) => socket.emit('onGetInfoNerkh', state.rates);
    handlers.editInfoNerkh = (socket, ...rates) => {
        const ok = rates.length === 4 && rates.every((r) => Number(r) > 0);
        if (ok) ['namazRooz', 'namazAyat', 'roozeh', 'quran'].forEach((k, i) => state.rates[k] = Number(rates[i]));
        socket.emit('onEditInfoNerkh', ok);
    };
    handlers.getInfoPercent = (socket) => socket.emit('onGetInfoPercent', percents());
    handlers.editInfoPercent = (socket, ...p) => {
        const ok = p.length === 4 && p.every((x) => x >= 0 && x <= 1) && Math.abs(p.reduce((a, b) => a + b, 0) - 1) < 0.001;
        if (ok) state.percents = { one: p[0], two: p[1], three: p[2], four: p[3] };
        socket.emit('onEditInfoPercent', ok);
    };
};
