// The server stand-in's handlers for the amvat screens: deceased persons and new worship requests.
// Fields added: amvat.userFullName (who registered it); worships.kinds[].period is the multiplier (1, 30, 360).
module.exports = (server) => {
    const { handlers, state } = server;
    const find = (code) => state.amvat.find((a) => String(a.code) === String(code));
    const isAdmin = (s) => /^(Adm|Senior)/.test(s.data.accountType || '');
    // The deceased lists open anywhere: the admins' sockets and the sender's own.
    const toLists = (socket, event, item) => [...socket.nsp.sockets.values()]
        .filter((s) => s === socket || isAdmin(s)).forEach((s) => s.emit(event, item));
    const same = (a, fullName, fatherName, address) => a.fullName === fullName && a.fatherName === fatherName && a.address === address;
    const persian = new Intl.DateTimeFormat('en-u-ca-persian-nu-latn', { year: 'numeric', month: '2-digit', day: '2-digit' });
    const today = () => { const p = {}; persian.formatToParts(new Date()).forEach((x) => p[x.type] = x.value); return p.year + '/' + p.month + '/' + p.day; };

    // Newest first; those whose name holds the search text, or whose code it is.
    handlers.getAmvatData = (socket, from, to, query) => {
        const q = String(query || '');
        const rows = state.amvat.filter((a) => a.fullName.includes(q) || String(a.code) === q).sort((a, b) => b.code - a.code);
        socket.emit('onGetAmvatData', rows.slice(from, to), rows.length);
    };

    handlers.addAmvat = (socket, userMobile, userFullName, fullName, fatherName, jens, address, relationsMobile) => {
        if (state.amvat.some((a) => same(a, fullName, fatherName, address))) return socket.emit('onAddAmvat1', 'ExistForOtherUser');
        const item = { code: server.nextCode(), fullName, fatherName, jens, address, relationsMobile, userMobile: String(userMobile), userFullName };
        state.amvat.push(item);
        socket.emit('onAddAmvat1', 'Success');
        toLists(socket, 'onAddAmvat2', item);
    };

    handlers.editAmvat = (socket, userMobile, code, fullName, fatherName, jens, address, relationsMobile) => {
        const item = find(code);
        const edited = { fullName, fatherName, jens, address, relationsMobile };
        let result = 'Success';
        if (!item) result = 'notSuccess';
        else if (state.worships.some((w) => w.amvatCode === item.code)) result = 'hasItemWorship';
        else if (state.amvat.some((a) => a !== item && same(a, fullName, fatherName, address))) result = 'ExistForOtherUser';
        else if (Object.keys(edited).every((k) => item[k] === edited[k])) result = 'EffectLess';
        socket.emit('onEditAmvat1', result);
        if (result === 'Success') toLists(socket, 'onEditAmvat2', Object.assign(item, edited));
    };

    // An admin may delete any deceased, others only those they registered; none that has worships.
    handlers.deleteAmvat = (socket, code) => {
        const item = find(code);
        const worships = item ? state.worships.filter((w) => w.amvatCode === item.code) : [];
        let result = 'Success';
        if (!item || socket.data.mobile && !/^Adm/.test(socket.data.accountType) && item.userMobile !== socket.data.mobile) result = 'notSuccess';
        else if (worships.some((w) => (w.payments || []).length)) result = 'hasItemPay';
        else if (worships.length) result = 'hasItemWorship';
        if (result === 'Success') state.amvat.splice(state.amvat.indexOf(item), 1);
        socket.emit('onDeleteAmvat', result, code);
    };

    const notSet = { messageCode: 'notSet', message: 'نرخ عبادات هنوز تعیین نشده است' };
    const ratesSet = () => ['namazRooz', 'namazAyat', 'roozeh', 'quran'].every((k) => state.rates[k] > 0);

    // mebrat has no rate in the state; nothing reads it.
    handlers.getWorshipRate = (socket) => {
        const r = state.rates;
        socket.emit('onGetWorshipRate', !ratesSet() ? notSet : { messageCode: 'Success', message: '',
            data: { mebrat: 0, imaleh: r.namazRooz, ayat: r.namazAyat, roozeh: r.roozeh, quran: r.quran } });
    };

    // A worship request (step 1) of the kinds with a count: amount = count x period x the current rate.
    handlers.addWorship1 = (socket, json) => {
        const w = typeof json === 'string' ? JSON.parse(json) : json;
        const amvat = find(w.code);
        const kinds = [['namaz_yom', 'namazRooz'], ['namaz_ayat', 'namazAyat'], ['roozeh', 'roozeh'], ['quran', 'quran']]
            .map(([key, rate], i) => ({ type: i + 1, count: Number(w[key]) || 0, period: Number(w[key + '_multiplier']) || 1, rate: state.rates[rate] }))
            .filter((k) => k.count > 0).map((k) => Object.assign(k, { amount: k.count * k.period * k.rate }));
        let reply = { messageCode: 'Success', message: 'عبادت با موفقیت ثبت شد' };
        if (!ratesSet()) reply = notSet;
        else if (!amvat) reply = { messageCode: 'notFound', message: 'این میت یافت نشد' };
        else if (!kinds.length) reply = { messageCode: 'empty', message: 'تعداد هیچ عبادتی وارد نشده است' };
        else state.worships.push({ code: server.nextCode(), amvatCode: amvat.code, userMobile: socket.data.mobile || amvat.userMobile,
            date: today(), kinds, amount: kinds.reduce((s, k) => s + k.amount, 0), payments: [], step: 1, rejectReason: '', parts: [], finished: false });
        socket.emit('onAddWorship1', reply);
    };
};
