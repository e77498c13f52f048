package com.tornevo.somos.amvat;

import static com.tornevo.somos.amvat.Screens.row;
import static com.tornevo.somos.amvat.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.socket.SocketClient;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.c_admins.c3_amvat.AmvatActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** M1: the deceased list, reached from AdminsMenu: pages, live additions, search, reload on reconnect. */
@RunWith(RobolectricTestRunner.class)
public class AmvatListTest extends AgainstServerStandIn {
    @BeforeClass
    public static void startServer() throws Exception {
        StringBuilder amvat = new StringBuilder(Screens.amvat(1000, "Fatemeh Karimi", "09350000000"));
        for (int i = 1; i < 25; i++) amvat.append(',').append(Screens.amvat(1000 + i, "Person " + i, Screens.ADMIN));
        ServerStandIn.start(Screens.state(amvat.toString(), ""));
    }

    @Test
    public void pagesOnScrollFollowsAdditionsSearchesAndReloadsOnReconnect() throws Exception {
        Screens.login("AdminA");
        AmvatActivity list = Screens.openList();
        assertEquals("Person 24", text(row(list, 0), R.id.textView_AmvatName));
        assertEquals(" کد: 1024  |  فرزند: Hasan  |  اهل: Qom", text(row(list, 0), R.id.textView_Info));

        // Scrolled to its end, the list asks for the rest.
        list.binding.recyclerViewAmvat.scrollBy(0, 100000);
        ServerStandIn.waitFor(() -> Screens.rows(list) == 25);
        assertEquals("Fatemeh Karimi", text(row(list, 24), R.id.textView_AmvatName));

        // Another admin's new deceased shows up first.
        Screens.other("addAmvat", "onAddAmvat1", "09120000002", "Ali Nazari", "Live One", "Hasan", 1, "Qom", "09351112233");
        ServerStandIn.waitFor(() -> Screens.at(list, "Live One") == 0 && Screens.rows(list) == 26);

        // A search shows the matching rows, the typed words highlighted.
        list.binding.searchViewAmvat.setText(" Karimi ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ServerStandIn.waitFor(() -> Screens.rows(list) == 1);
        CharSequence name = ((TextView) row(list, 0).findViewById(R.id.textView_AmvatName)).getText();
        ForegroundColorSpan[] spans = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("Karimi", name.subSequence(((Spanned) name).getSpanStart(spans[0]), ((Spanned) name).getSpanEnd(spans[0])).toString());

        // Meanwhile off line, another admin adds a match; back on line, the list is asked for again.
        list.binding.searchViewAmvat.setText("Person 1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ServerStandIn.waitFor(() -> Screens.rows(list) == 11);
        SocketClient.socket.disconnect();
        Screens.other("addAmvat", "onAddAmvat1", "09120000002", "Ali Nazari", "Person 100", "Hasan", 1, "Qom", "09351112233");
        SocketClient.socket.connect();
        ServerStandIn.waitFor(() -> Screens.rows(list) == 12);
        assertEquals("Person 100", text(row(list, 0), R.id.textView_AmvatName));

        // The box cleared, the list is asked for again at once: a scroll before the reply binds no row of the old one.
        list.binding.searchViewAmvat.setText("");
        list.binding.recyclerViewAmvat.scrollBy(0, 100000);
        ServerStandIn.waitFor(() -> list.totalCount == 27);
    }
}
