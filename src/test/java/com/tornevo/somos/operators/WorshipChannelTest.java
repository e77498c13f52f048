package com.tornevo.somos.operators;

import static com.tornevo.somos.operators.Operators.OPERATOR;
import static com.tornevo.somos.operators.Operators.OTHER;
import static com.tornevo.somos.operators.Operators.part;
import static com.tornevo.somos.ServerStandIn.toast;
import static com.tornevo.somos.operators.Operators.worship;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.somos.R;
import com.tornevo.somos.AgainstServerStandIn;
import com.tornevo.somos.ServerStandIn;
import com.tornevo.somos.activity.a_main.MainBaseActivity;
import com.tornevo.somos.activity.d_operators.d1_menu.OperatorMenu;
import com.tornevo.somos.activity.e_com.e1_worship_channel.WorshipChannel;

import io.socket.client.Socket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pages.PublishedWorshipFragmentFour;
import pages.PublishedWorshipFragmentOne;
import pages.PublishedWorshipFragmentThree;

/** O2: the channel's four tabs of free published parts, and taking one (the server's answers). */
@RunWith(RobolectricTestRunner.class)
public class WorshipChannelTest extends AgainstServerStandIn {
    /**
     * This holds the controller built by open(), so leave() can tear down the same activity.
     */
    private ActivityController<WorshipChannel> channel;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerStandIn.start(Operators.state(worship(2001, 1001, part(1, 1, 10, true, null, 0), part(1, 2, 12, true, null, 0),
                part(1, 3, 10, false, null, 0), part(3, 1, 5, true, null, 0)) + ","
                + worship(2002, 1002, part(4, 1, 30, true, OPERATOR, 2), part(4, 2, 30, true, null, 0))));
    }

    // The pages are made once (their FACTORY); the channel is closed as a user leaves it, so the next one shows them.
    @After
    public void leave() {
        // The lifecycle steps run in the order a real exit takes.
        channel.pause().stop().destroy();
    }

    @Test
    public void theTabsListTheFreePartsAndTakingOneRemovesIt() throws Exception {
        WorshipChannel screen = open();
        // The four tab titles are read in child order and joined with spaces.
        assertEquals("قرآن روزه نماز آیات نماز یومیه", titles(screen));
        // The pager starts on index 3, the last of the four tabs.
        assertEquals(3, screen.binding.viewPager.getCurrentItem());
        RecyclerView daily = ((PublishedWorshipFragmentOne) PublishedWorshipFragmentOne.FACTORY.getValue()).binding.recyclerView;
        // Two rows appear because parts 1 and 2 are published and free, while part 3 is
        // unpublished and is not listed.
        ServerStandIn.waitFor(() -> daily.getChildCount() == 2);
        assertEquals("مرحومه Fatemeh Karimi12 روزانتخاب", ServerStandIn.texts(daily.getChildAt(1)));
        RecyclerView quran = ((PublishedWorshipFragmentFour) PublishedWorshipFragmentFour.FACTORY.getValue()).binding.recyclerView;
        // One Quran row appears: part 2 of worship 2002. Part 1 is held by the operator.
        ServerStandIn.waitFor(() -> quran.getChildCount() == 1);

        // Taking the 12-unit part removes its row and leaves the 10-unit part at index 0.
        daily.getChildAt(1).findViewById(R.id.btnSelect).performClick();
        ServerStandIn.waitFor(() -> daily.getChildCount() == 1);
        assertEquals("موفق", toast());
        assertEquals("مرحومه Fatemeh Karimi10 روزانتخاب", ServerStandIn.texts(daily.getChildAt(0)));
    }

    @Test
    public void takingIsRefusedWhenTakenBeforeWhileOneIsUnfinishedOrForNoOperator() throws Exception {
        WorshipChannel screen = open();
        RecyclerView quran = ((PublishedWorshipFragmentFour) PublishedWorshipFragmentFour.FACTORY.getValue()).binding.recyclerView;
        ServerStandIn.waitFor(() -> quran.getChildCount() == 1);
        // This is refused because the operator still holds Quran part 1 of worship 2002 with only
        // 2 of 30 done. The toast names deceased 1002.
        quran.getChildAt(0).findViewById(R.id.btnSelect).performClick();
        ServerStandIn.waitFor(() -> toast().startsWith("هنوز"));
        assertEquals("هنوز قرآن مرحوم Hasan Saberi را تمام نکرده اید. پس اجازه قبول قرآن دیگری را ندارید", toast());

        // Another operator takes the fasting part first; the row still shown here is refused.
        RecyclerView fasting = ((PublishedWorshipFragmentThree) PublishedWorshipFragmentThree.FACTORY.getValue()).binding.recyclerView;
        ServerStandIn.waitFor(() -> fasting.getChildCount() == 1);
        // The row is captured while it is still shown, because the list drops it once the refusal
        // arrives.
        View row = fasting.getChildAt(0);
        Socket other = Operators.phone(OTHER);
        CountDownLatch taken = new CountDownLatch(1);
        other.on("onSelectedItemSuccess3", args -> taken.countDown());
        // The arguments are worship code 2001, type 3 and number 1, which is the free fasting
        // part, taken for OTHER. The success event name ends in the type.
        other.emit("selectItem", 2001, 3, 1, OTHER);
        // This waits up to 10 seconds for the other phone's success before this phone tries the
        // same part.
        taken.await(10, TimeUnit.SECONDS);
        other.close();
        row.findViewById(R.id.btnSelect).performClick();
        ServerStandIn.waitFor(() -> toast().startsWith("این عبادت"));
        assertEquals("این عبادت قبلا انتخاب شده است. عبادت دیگری را انتخاب نمائید", toast());
        // After the refusal, the fasting tab no longer lists the part.
        assertEquals(0, fasting.getChildCount());

        // An admin takes no part.
        MainBaseActivity.userMobile = Operators.ADMIN;
        RecyclerView daily = ((PublishedWorshipFragmentOne) PublishedWorshipFragmentOne.FACTORY.getValue()).binding.recyclerView;
        // The check is for any row, not an exact count, because the test order is not fixed and
        // the first test may already have taken the 12-unit part.
        ServerStandIn.waitFor(() -> daily.getChildCount() > 0);
        daily.getChildAt(0).findViewById(R.id.btnSelect).performClick();
        ServerStandIn.waitFor(() -> toast().startsWith("ناموفق"));
    }

    // The operator's channel, opened from their home.
    private WorshipChannel open() throws Exception {
        OperatorMenu menu = Operators.home();
        menu.bi.btnKanal.performClick();
        // The channel is built from the intent the menu started, so it receives whatever extras
        // the home passes.
        channel = Robolectric.buildActivity(WorshipChannel.class, ServerStandIn.started(menu, WorshipChannel.class)).setup();
        return channel.get();
    }

    /**
     * This joins the tab titles in order, separated by single spaces.
     */
    private static String titles(WorshipChannel screen) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < screen.binding.tabLayout.getChildCount(); i++) {
            all.append(i > 0 ? " " : "").append(((TextView) screen.binding.tabLayout.getChildAt(i)).getText());
        }
        return all.toString();
    }
}
