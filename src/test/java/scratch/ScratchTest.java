package scratch;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.Journey;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScratchTest {
    @Test
    public void explore() {
        Activity main = Journey.logIn("13800000001", "Passw0rd1");
        Journey.tapText("暂不升级");
        Journey.tapText("关闭");
        Journey.tapText("机具管理");
        Activity eq = Journey.next(main);
        Journey.settle(1000);
        System.out.println("EQ " + Journey.texts());
        Journey.tapText("机具列表 >");
        Activity list = Journey.next(eq);
        Journey.settle(1000);
        System.out.println("LIST " + Journey.texts());
        Journey.tapText("筛选");
        Activity filter = Journey.next(list);
        System.out.println("FILTER " + Journey.texts());
        Journey.tapText("未激活");
        Journey.type(filter, com.obvetor.zhongys.agent.R.id.sn_code_start_edit, "M400000003");
        Journey.type(filter, com.obvetor.zhongys.agent.R.id.sn_code_end_edit, "M400000005");
        Journey.tapText("确定");
        Journey.back(filter);
        Journey.settle(1000);
        System.out.println("LIST2 " + Journey.texts());
        Journey.tapText("M400000004");
        Activity detail = Journey.next(list);
        Journey.settle(1000);
        System.out.println("DETAIL " + Journey.texts());
        Journey.tapText("政策活动");
        Journey.settle(500);
        System.out.println("DETAIL2 " + Journey.texts());
        Journey.tapText("流动记录");
        Journey.settle(500);
        System.out.println("DETAIL3 " + Journey.texts());
    }
}
