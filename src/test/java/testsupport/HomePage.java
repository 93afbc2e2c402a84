package testsupport;

import com.obvetor.zhongys.agent.activity.other.MainActivity;

/** The home page as the first account sees it after logging in, its pop-ups closed as a user does. */
public final class HomePage {
    private HomePage() {
    }

    /** Logs in from the start, puts off the update, closes the notice and the business warning pop-ups. */
    public static MainActivity open() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        Journey.tapText("暂不升级");
        Journey.tapText("关闭");
        Journey.tapText("关闭");
        return main;
    }
}
