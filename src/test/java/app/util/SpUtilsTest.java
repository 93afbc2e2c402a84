package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpUtilsTest {

    @Test
    public void keepsTheSessionUntilCleared() {
        SpUtils.init(RuntimeEnvironment.getApplication());
        SpUtils.putString("cookie", "token-1");
        SpUtils.put("copartnerId", 42);

        assertEquals("token-1", SpUtils.getString("cookie"));
        assertEquals("token-1", PrefsUtil.getString("cookie"));
        assertEquals("42", SpUtils.getString("copartnerId"));

        SpUtils.clear();
        assertEquals("", SpUtils.getString("cookie"));
    }
}
