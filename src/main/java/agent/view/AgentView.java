/*
 * Callbacks the presenters invoke: loading, coded JSON results, errors, completion.
 */
package agent.view;

public interface AgentView {

    void onFinish();
    void onData(int type,String data);

    void showLoading(String msg);

    void onError(String msg);

}
