/*
 * Callbacks for a registration screen. They combine coded-string onData with typed details,
 * records, areas, a DataRegModel result and toasts; there is no onError.
 */
package agent.view;

import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.newmvp.model.DataRegModel;

import java.util.List;

public interface RegisterView  {

    void onFinish();
    void onData(int type,String data);
    void showLoading(String msg);

    void onDetail(String data);

    void onRecord(String data);

    void onAreas(List<AreaBeanVO> areas);

    /**
     * 登记结果回调。
     */
    void onRegistered(DataRegModel result);

    void showToast(String message);

}
