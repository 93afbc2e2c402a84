/*
 * Shows the message center, with one tab per bizGroup from 1 to 4, and keeps bizGroup as the
 * single piece of state shared by the tab, list and click code. init sets up the title bar and the
 * list, and routes row clicks to openMessage. Each onResume makes two kinds of request to the same
 * list endpoint. The first is four small unread-only requests whose totals fill the tab badges.
 * The second reselects the stored tab, which fetches that tab's first 50 rows. Replies for a tab
 * the user has since left are dropped, so a late reply cannot replace the list that is showing.
 */
package com.obvetor.zhongys.agent.activity.msgcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.MessageCentreAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.MessageCentreDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import callback.JsonCallback2;
import error.ApiException;
import http.HttpClient;

/**
 * 消息中心: four tabs (system notices, complaints, account, stock), each with its unread count and
 * its messages; a message opens in MessageCenterDetailsActivity.
 */
public class MessageCenterActivity extends BaseActivity implements TitlebarView.OnTitleBarClickListener {

    LinearLayout noDataLin;
    TextView systemNum, complaintNum, accountNum, stockNum;
    TextView tabTv, tabTv2, tabTv3, tabTv4;
    ImageView indicator, indicator2, indicator3, indicator4;

    private MessageCentreAdapter adapter;
    /**
     * bizGroup of the tab shown: 1 system notice, 2 complaint, 3 account, 4 stock.
     */
    private int bizGroup = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.ic_back);
        titlebarView.setTitle("消息中心");
        titlebarView.setOnViewClick(this);

        RecyclerView recyclerView = findViewById(R.id.msg_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageCentreAdapter(this);
        // The click passes the row position, which openMessage uses as an index into the adapter's
        // current list.
        adapter.setClickListener(this::openMessage);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a message refreshes the counts and the list, as opening marks it read.
        loadCounts();
        // The stored tab is reselected rather than tab 1, so the user stays on the same tab after
        // returning, and its list is fetched again.
        selectTab(bizGroup);
    }

    public void onClick(View view) {
        // Tab ids map to bizGroup 1 to 4, and any other view id is ignored.
        int id = view.getId();
        if (id == R.id.tab) {
            selectTab(1);
        } else if (id == R.id.tab2) {
            selectTab(2);
        } else if (id == R.id.tab3) {
            selectTab(3);
        } else if (id == R.id.tab4) {
            selectTab(4);
        }
    }

    private void selectTab(int group) {
        bizGroup = group;
        // Array index is bizGroup minus one. For example, tab 3 selects index 2, and the other
        // three indicators become INVISIBLE, which keeps their layout space.
        TextView[] tabs = {tabTv, tabTv2, tabTv3, tabTv4};
        ImageView[] indicators = {indicator, indicator2, indicator3, indicator4};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == group - 1);
            indicators[i].setVisibility(i == group - 1 ? View.VISIBLE : View.INVISIBLE);
        }
        // Every switch sends a new request, and a reply from an earlier tab is filtered out by
        // loadMessages' group check.
        loadMessages();
    }

    private void loadMessages() {
        // Captured at send time so the callback can compare it with bizGroup at reply time.
        final int group = bizGroup;
        // Only the first page of up to 50 rows is requested, and this screen does no further
        // paging.
        HttpClient.<MessageCentreDTO>get(ApiUrls.MESSAGE_LIST)
                .tag(getLocalClassName())
                .params("bizGroup", group)
                .params("pageNum", 1)
                .params("pageSize", 50)
                .execute(new JsonCallback2<MessageCentreDTO>() {
                    @Override
                    public void onSuccess(Response<MessageCentreDTO> response) {
                        // An error code shows the server message before the stale-tab check, so it
                        // can appear after the user has moved to another tab.
                        if (response.body().getCode() != 1) {
                            showToast(response.body().getMessage());
                            return;
                        }
                        // For example, a reply for group 2 arriving after a switch to tab 3 is
                        // dropped. A null data leaves the old rows on screen.
                        if (group != bizGroup || response.body().getData() == null) {
                            return;
                        }
                        // The list is replaced, not appended. Null rows leave it empty, which
                        // shows the no-data view.
                        adapter.clear();
                        if (response.body().getData().getRows() != null) {
                            adapter.addAll(response.body().getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                        noDataLin.setVisibility(adapter.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Response<MessageCentreDTO> response) {
                        super.onError(response);
                        // Only ApiException failures produce a toast, using the message from its
                        // error bean.
                        if (response.getException() instanceof ApiException) {
                            showToast(((ApiException) response.getException()).getErrorBean().message);
                        }
                    }
                });
    }

    /**
     * The unread count of each tab is the total of its unread messages (isRead 0).
     */
    private void loadCounts() {
        // Index i pairs bizGroup i + 1 with that tab's badge. The four requests run independently,
        // and each reply updates only its own badge.
        TextView[] counts = {systemNum, complaintNum, accountNum, stockNum};
        for (int i = 0; i < counts.length; i++) {
            final TextView count = counts[i];
            // pageSize 1 keeps the reply small, because only the total of unread rows is read.
            HttpClient.<MessageCentreDTO>get(ApiUrls.MESSAGE_LIST)
                    .tag(getLocalClassName())
                    .params("bizGroup", i + 1)
                    .params("isRead", 0)
                    .params("pageNum", 1)
                    .params("pageSize", 1)
                    .execute(new JsonCallback2<MessageCentreDTO>() {
                        @Override
                        public void onSuccess(Response<MessageCentreDTO> response) {
                            // A failed or empty reply leaves the badge as it was.
                            if (response.body().getCode() != 1 || response.body().getData() == null) {
                                return;
                            }
                            // A null total counts as 0 and hides the badge. Otherwise the text is
                            // capped: 42 shows as 42, and 150 shows as 99+.
                            int total = response.body().getData().getTotal() == null ? 0 : response.body().getData().getTotal();
                            count.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                            count.setText(total > 99 ? "99+" : String.valueOf(total));
                        }
                    });
        }
    }

    private void openMessage(View view, String id, String createTime, int position) {
        // position must be valid in the adapter's current list. The title and content come from
        // that row, not from the click arguments.
        MessageCentreDTO.DataDTO.RowsDTO row = adapter.getDataList().get(position);
        if (TextUtils.isEmpty(id)) {
            // A notice is marked read when its detail is fetched; any other message is marked here.
            HttpClient.<MessageCentreDTO>post(ApiUrls.MESSAGE_READ).tag(getLocalClassName())
                    .params("mcid", row.getMcid())
                    .execute(new JsonCallback2<MessageCentreDTO>() {
                        // The reply is ignored, so a failed mark-as-read is not retried here.
                        @Override
                        public void onSuccess(Response<MessageCentreDTO> response) {
                        }
                    });
        }
        // The detail screen opens without waiting for the read request. Badges and the list
        // refresh through onResume on return.
        Intent intent = new Intent(this, MessageCenterDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("time", createTime);
        intent.putExtra("title", row.getTitle());
        intent.putExtra("details", row.getContent());
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        // The left title-bar button closes the screen, while onRightClick does nothing.
        finish();
    }

    @Override
    public void onRightClick() {
    }
}
