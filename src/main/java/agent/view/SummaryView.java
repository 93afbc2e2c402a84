/*
 * Callbacks for a summary screen. They combine coded-string onData with typed text, notice,
 * message and DataModel results.
 */
package agent.view;

import com.obvetor.zhongys.agent.activity.summary.model.DataModel;

public interface SummaryView {

    void onFinish();
    void onData(int type,String data);
    void showLoading(String msg);

    void onTextResult(String text);

    void onNotice(String data);

    void onError(String msg);

    void onSummary(DataModel data);


    void onMessage(String message);


}
