package app.socket;

import app.layout.compat.DispatchTask;
import app.listeners.ActionListener;
import app.runner.ActionRunnable;
import app.signup.bank.Mediator;
import app.ui.dispatch.UiDispatcher;
import app.ui.widget.AlertView;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c4_worships.WorshipRequested;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoing;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoingSubItems;

import io.socket.emitter.Emitter;

// Reply listener of several screens; the code names the screen's event (see the cases).
public final class AddValueListener implements Emitter.Listener {
    public final Object target;
    public final int code;

    public AddValueListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    /** Without a screen; the code is kept negative, apart from the screens' codes. */
    public AddValueListener(int code) {
        this(null, -code);
    }

    @Override
    public void call(Object... args) {
        switch (code) {
            case -1: // PaysMontazer "onSetPayInfoSuccess": the waiting list changed, its reply redraws it
                SocketClient.socket.emit("getPaysMontazer");
                return;
            case 0: { // WorshipRequested "onGetWorshipRequested": a page of worships, the count of all, the page's offset
                WorshipRequested screen = (WorshipRequested) target;
                Reply.rows(screen.worships, screen.getWorshipAdapter(), args[0], WorshipStep.class, "0".equals(String.valueOf(args[2])));
                Reply.post(() -> {
                    screen.totalCount = Integer.parseInt(String.valueOf(args[1]));
                    // once the list's next layout has bound the page's rows, which sets how far ahead the next page is asked for
                    Reply.post(() -> screen.setLoading(true));
                });
                return;
            }
            case 1: // SignUp3 "onGetAccountInfoForEdit"
                Reply.post(new ActionRunnable(Reply.read(args[0], Mediator.class), 3, target));
                return;
            case 2: // AdminsMenu "onGetDataForReport"
                Reply.post(new UiDispatcher(target, 0, Reply.read(args[0], AttrIds.class)));
                return;
            case 5: // PayAcceptor "onGetPayItemsAndWorshipInfo"
                Reply.post(new DispatchTask(target, 3, Reply.read(args[0], FontUtils.class)));
                return;
            case 6: // PayImporter "onOkPaysInserted"
                Reply.post(new ActionRunnable(args, 8, target));
                return;
            case 8: // WorshipDoing "onAddToValue2": an operator reported progress, the list is asked again
                Reply.post(() -> new ActionListener((WorshipDoing) target).onRefresh());
                return;
            case 9: { // WorshipDoingSubItems "onGetSubItem": the parts of the worship
                WorshipDoingSubItems screen = (WorshipDoingSubItems) target;
                Reply.rows(screen.items, screen.adapter, args[0], WorshipRecord.class, true);
                Reply.post(() -> screen.binding.swipeRefresh.setRefreshing(false));
                return;
            }
            case 13: // HoghooghPayedBefore "onGetPropOfTasviyehCode"
                Reply.post(new ActionRunnable(target, 15, Reply.read(args[0], AmvatItems.class)));
                return;
            case 14: // WorshipRequested "onSuccessPublish1"
                Reply.post(new ActionRunnable(target, 9, args));
                return;
            default: { // WorshipRequested 3 "onAddWorship2", 4 "onDeleteWorship", 7 "onOkPaysInserted", 10 "onAcceptPay",
                // 11 "onNotAcceptPay", 12 "onCancelPayAccept", 15 "onPublishCancel": the list is asked again
                WorshipRequested requested = (WorshipRequested) target;
                // a refused delete or cancel (true / false) shows the screen's failure alert
                boolean refused = (code == 4 || code == 12 || code == 15) && !Boolean.parseBoolean(String.valueOf(args[0]));
                Reply.post(() -> {
                    if (refused) AlertView.show(requested.failAlert);
                    requested.worships.clear();
                    requested.getWorshipAdapter().notifyDataSetChanged();
                    SocketClient.socket.emit("getWorshipRequested", 0, requested.pageLimit, requested.searchText,
                            MainBaseActivity.userMobile, requested.showFinished, requested.showOtherDefined, requested.showPayNotInserted);
                });
            }
        }
    }
}
