package com.tornevo.somos.operators;

import static com.tornevo.somos.operators.Operators.OPERATOR;
import static com.tornevo.somos.operators.Operators.part;
import static com.tornevo.somos.ServerStandIn.started;
import static com.tornevo.somos.operators.Operators.worship;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainActivity;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.d_operators.d2_worship_do.WorshipDo;
import com.tornevo.somos.activity.e_com.e1_worship_channel.WorshipChannel;
import com.tornevo.somos.activity.f_mali.f2_hoghogh.Hoghoogh;
import com.tornevo.somos.activity.f_mali.f7_nerkh_setter.NerkhSetter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** O1: the operator's home, reached by login: the worship-type buttons, channel, finance and the menu. */
@RunWith(RobolectricTestRunner.class)
public class OperatorMenuTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        // The first part is type 3 (fasting), number 1, size 5, published, held by OPERATOR with 1
        // unit done, so it is unfinished. The second is a free daily-prayer part (type 1).
        ServerStandIn.start(Operators.state(worship(2001, 1001, part(3, 1, 5, true, OPERATOR, 1), part(1, 1, 10, true, null, 0))));
    }

    @Test
    public void loginOpensTheHomeWhoseButtonsOpenTheUnfinishedPartTheChannelAndFinance() throws Exception {
        MainActivity start = ServerStandIn.loginOnPinScreen(OPERATOR, "1234");
        OperatorMenu menu = ServerStandIn.next(start, OperatorMenu.class);
        // Every account built by Operators.account has the last name Rahimi, and OPERATOR's first
        // name is Ali.
        assertEquals("نرم افزار عهـــد (Ali Rahimi)", menu.bi.txToolbar.getText().toString());

        // Fasting: the unfinished part is opened.
        menu.bi.btnRoozeh.performClick();
        Intent doing = started(menu, WorshipDo.class);
        // Worship 2001 and type 3 are the fasting part the operator holds in the state started
        // above.
        assertEquals(2001L, doing.getLongExtra("worshipCode", 0));
        assertEquals(3, doing.getIntExtra("worshipType", 0));
        // Daily prayers: none taken, so the channel, with a word why.
        menu.bi.btnNamazYom.performClick();
        // The only daily-prayer part has no operator, so this button falls back to the channel and
        // shows a toast.
        started(menu, WorshipChannel.class);
        assertEquals("نماز یومیه در دست انجام ندارید. از کانال عبادات انتخاب نمائید", ServerStandIn.toast());

        menu.bi.btnKanal.performClick();
        started(menu, WorshipChannel.class);
        menu.bi.btnMali.performClick();
        Intent mali = started(menu, Hoghoogh.class);
        // The finance screen is told its mode and the logged-in mobile through extras.
        assertEquals("HoghooghMi", mali.getStringExtra("mode"));
        assertEquals(OPERATOR, mali.getStringExtra("mobile"));
    }

    @Test
    public void theMenuShowsTheRatesTheEditNoticeAndTheChatSelector() throws Exception {
        OperatorMenu menu = Operators.home();
        choose(menu, "nerkhName");
        // The rates item opens NerkhSetter with Mode 2.
        assertEquals(2, started(menu, NerkhSetter.class).getIntExtra("Mode", 0));

        choose(menu, "editProfile");
        // Editing the profile shows an overlay on this screen instead of starting another
        // activity.
        assertEquals(View.VISIBLE, menu.getEditInfoOverlay().getBinding().darkLayout.getVisibility());
        assertTrue(menu.getEditInfoOverlay().getBinding().alertMessage.getText().toString().contains("مدیر اول (ارشد)"));

        // The overlay's dark layout is kept before the item is chosen, so the same view can be
        // checked after the selector hides it.
        View chat = menu.getChatSelector().bi.darkLayout;
        choose(menu, "chat");
        assertEquals(View.VISIBLE, chat.getVisibility());
        menu.getChatSelector().bi.btnCall.performClick();
        Intent call = shadowOf(menu).getNextStartedActivity();
        // The call and SMS intents both target the same number, and the SMS also carries a
        // prefilled body.
        assertEquals(Intent.ACTION_DIAL + " tel:09000000000", call.getAction() + " " + call.getData());
        menu.getChatSelector().bi.btnSms.performClick();
        Intent sms = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:09000000000 سلام...", sms.getAction() + " " + sms.getData() + " " + sms.getStringExtra("sms_body"));
        menu.getChatSelector().bi.btnMessenger.performClick();
        Intent messenger = shadowOf(menu).getNextStartedActivity();
        assertEquals("ir.eitaa.messenger", messenger.getPackage());
        // The selector hides itself after the messenger is started, so the looper is advanced 300
        // ms before the visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.INVISIBLE, chat.getVisibility());
    }

    // Opens the menu (btnMoreItem) and picks an item.
    private static void choose(OperatorMenu menu, String tag) {
        menu.bi.btnMoreItem.performClick();
        menu.getMenuView().getBinding().recyclerViewMenuItem.findViewWithTag(tag).performClick();
        // Advancing the main looper 300 ms lets the menu's delayed work run before the caller
        // checks what the item did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
