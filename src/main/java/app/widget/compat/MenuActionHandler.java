/*
 * Dispatches menu selections and swipe-to-refresh to the screen object in `target`, cast according
 * to `kind`. Kind 1 treats it as an AdminsMenu and opens one of several activities chosen by the
 * item's tag. Any other kind treats it as an OperatorMenu: it opens NerkhSetter in Mode 2, fades
 * in the chat selector's dark layout, or shows the edit-info overlay. onRefresh ignores kind and
 * always sends a getSubItem request over the shared socket for a WorshipDoingSubItems target.
 */
package app.widget.compat;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.keyboard.ViewUtilsKt;
import app.socket.SocketClient;
import app.ui.widget.AlertView;
import app.ui.widget.ChatSelectorView;
import app.ui.widget.MenuView;

import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.c_admins.c1_menu.AdminsMenu;
import com.tornevo.somos.activity.c_admins.c5_worship_doing.WorshipDoingSubItems;
import com.tornevo.somos.activity.c_admins.c6_worship_zarfiyat_setter.WorshipZarfiyatSetter;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.e_com.e2_security.SecurityActivity;
import com.tornevo.somos.activity.e_com.e3_senior_setting.SeniorSetting;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;
import com.tornevo.somos.activity.f_mali.f8_percent_setter.PercentSetter;
import com.tornevo.somos.activity.f_mali.f9_sandogh_setter.SandoghSetter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuActionHandler implements MenuView.ItemSelectListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 1 selects the admin-menu block; every other value, including 0, takes the operator-menu
     * block in onSelect.
     */
    public final int kind;
    /**
     * Must match kind, or the cast fails when a callback fires; onRefresh always needs a
     * WorshipDoingSubItems here.
     */
    public final Object target;

    public MenuActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSelect(String tagItemMenu, ArrayList tags) {
        AlertView alertView;
        switch (this.kind) {
            // Default comes first in the source, but case 1 is still matched by value; every path
            // returns, so neither block falls into the other.
            default: {
                OperatorMenu operatorMenu = (OperatorMenu) this.target;
                Intrinsics.checkNotNullParameter(operatorMenu, "this$0");
                Intrinsics.checkNotNullParameter(tagItemMenu, "tagItemMenu");
                // The hash picks the case and equals confirms it, so a string with a colliding
                // hash does nothing.
                switch (tagItemMenu.hashCode()) {
                    case -63320349:
                        if (tagItemMenu.equals("nerkhName")) {
                            Intent intent = new Intent(operatorMenu, NerkhSetter.class);
                            intent.putExtra("Mode", 2);
                            operatorMenu.startActivity(intent);
                        }
                        return;
                    case 3052376:
                        if (tagItemMenu.equals("chat")) {
                            ChatSelectorView chatSelectorView = operatorMenu.getChatSelector();
                            // A missing chat selector throws UninitializedPropertyAccessException
                            // naming chatSelectorMi; the throw null after it is never reached.
                            if (chatSelectorView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("chatSelectorMi");
                                throw null;
                            }
                            ConstraintLayout root = chatSelectorView.bi.darkLayout;
                            Intrinsics.checkNotNullExpressionValue(root, "bi.darkLayout");
                            // The chat selector's dark layout is faded over 250 milliseconds, with
                            // true passed as the direction flag.
                            ViewUtilsKt.fadeViewWithDuration(root, true, 250L);
                            return;
                        }
                        return;
                    case 1573631039:
                        if (tagItemMenu.equals("editProfile")) {
                            alertView = operatorMenu.getEditInfoOverlay();
                            // As with the chat selector, a missing overlay throws
                            // UninitializedPropertyAccessException naming alertMi before show is
                            // reached.
                            if (alertView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("alertMi");
                                throw null;
                            }
                            AlertView.show(alertView);
                        }
                        return;
                    default:
                        return;
                }
            }
            case 1: {
                AdminsMenu adminsMenu = (AdminsMenu) this.target;
                Intrinsics.checkNotNullParameter(adminsMenu, "this$0");
                Intrinsics.checkNotNullParameter(tagItemMenu, "tagItemMenu");
                Intent intent = null;
                // Tags not listed return before startActivity, so intent is never null when the
                // activity is started below.
                switch (tagItemMenu) {
                    case "HoghooghMi":
                        intent = new Intent(adminsMenu, Hoghoogh.class);
                        // Hoghoogh gets mode HoghooghMi, the signed-in user's mobile and account
                        // type Adm as extras.
                        intent.putExtra("mode", "HoghooghMi");
                        intent.putExtra("mobile", MainBaseActivity.userMobile);
                        intent.putExtra("accountType", "Adm");
                        break;
                    case "SandoghInfo":
                        intent = new Intent(adminsMenu, SandoghSetter.class);
                        break;
                    case "seniorSetting":
                        intent = new Intent(adminsMenu, SeniorSetting.class);
                        break;
                    case "Security":
                        intent = new Intent(adminsMenu, SecurityActivity.class);
                        break;
                    case "PercentManager":
                        intent = new Intent(adminsMenu, PercentSetter.class);
                        break;
                    case "WorshipTimeSetting":
                        intent = new Intent(adminsMenu, WorshipZarfiyatSetter.class);
                        break;
                    case "NerkhEdit":
                        intent = new Intent(adminsMenu, NerkhSetter.class);
                        // This opens the same NerkhSetter with Mode 2 that the operator menu's
                        // nerkhName item opens.
                        intent.putExtra("Mode", 2);
                        break;
                    default:
                        return;
                }
                adminsMenu.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        WorshipDoingSubItems subItems = (WorshipDoingSubItems) this.target;
        Intrinsics.checkNotNullParameter(subItems, "this$0");
        // Only the request is sent, with the screen's worshipCode; this method changes neither the
        // list nor the refresh indicator.
        SocketClient.socket.emit("getSubItem", subItems.worshipCode);
    }
}
