/*
 * Callbacks for a detail screen. They combine the generic coded-string methods with typed results
 * for details, records, area lists and type-tagged image uploads. It does not extend AgentView.
 */
package agent.view;

import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;

import java.util.List;

public interface AgentDetailView {

    void onFinish();
    void onData(int type,String data);
    void showLoading(String msg);

    void onDetail(String data);


    void onRecord(String data);

    void onAreas(List<AreaBeanVO> areas);

    void onError(String msg);

    /**
     * 图片上传结果回调。
     */
    void onImageUploaded(UploadImageBean bean, int type);


}
