package smoke;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void starts() {
    android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    assertEquals("SomoS", a.getString(com.tornevo.somos.R.string.app_name));
  }
}
