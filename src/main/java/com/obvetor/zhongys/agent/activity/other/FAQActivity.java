/*
 * Builds the FAQ home screen: a grid of question categories and a list of hot questions, both
 * fetched from the server. init() binds the views and sets up the title bar, the search box, the
 * hot-question list and the hotline row, while initData() starts two independent requests: a GET
 * for categories and a POST for hot questions. Each request sends the stored cookie header, runs
 * on the IO scheduler, delivers on the main thread and registers its Disposable with the base
 * activity. Tapping a category opens FAQListActivity with its id and title. A search of two or
 * more characters opens SeachFAQActivity, and the hotline row leads through a confirmation dialog
 * to the dialer.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;
import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import request.GetRequest;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.zhongys.agent.adapter.HotQuestionAdapter;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.FaqclassifyDTO;
import com.obvetor.zhongys.agent.dto.HotquestionDTO;
import com.obvetor.zhongys.agent.view.AllShowGridView;
import com.obvetor.zhongys.agent.view.TitlebarView;

import de.hdodenhof.circleimageview.CircleImageView;

import ui.ShareDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.csdn.roundview.RoundRelativeLayout;

import app.dialog.CallConfirmDialog;

import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;
import log.Logger;

/**
 * 常见问题的页面
 */
public class FAQActivity extends BaseColorActivity {
    /**
     * The hot-question list takes the whole result at once, so the LRecyclerView has both
     * pull-refresh and load-more turned off in init().
     */
    private LRecyclerView recyclerView = null;
    private HotQuestionAdapter questionAdapter = null;
    private LRecyclerViewAdapter recyclerAdapter = null;
    /**
     * Kept so that showCallDialog can dismiss the previous dialog before it opens a new one.
     */
    private CallConfirmDialog callDialog = null;

    AllShowGridView categoryGrid;
    RoundRelativeLayout hotlineLayout;
    EditText searchInput;

    /**
     * Created in init(); it receives the answer download URL when an answer button in the hot list
     * is tapped.
     */
    private ShareDialog questionOpener; //问答打开等
    /**
     * Sent as the isHot field of the hot-question request body; 1 is the only value this class
     * ever sets.
     */
    int isHot = 1;//是否热门


    /**
     * Hands the rows to the adapter and sets the answer listener again on every call.
     * questionAdapter and questionOpener come from init(), so this must only run after init() has
     * completed.
     */
    private void showHotQuestions(List<HotquestionDTO.DataDTO.RowsDTO> rows) {
        questionAdapter.setData(rows);
        questionAdapter.setListener(new HotQuestionAdapter.HotQuestionAnswerListener() {
            @Override
            public void onAnswerClick(View answerBtn, String downloadUrl) {
                questionOpener.showFile(downloadUrl);
            }
        });
    }

    /**
     * 显示各个分类 items
     */
    private void loadCategories() {
        // The StringConvert converter yields the raw body, which onNext then parses with Gson
        // itself.
        GetRequest<String> get = OkGo.<String>get(ApiUrls.FAQ_CLASSIFY_URL)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert());
        get.adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets cancelRequests() in onDestroy stop a
                        // request that is still pending.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponseBody(response);

                        Logger.logWithTag("常见问题分类", response.body());
                        Gson gson = new Gson();
                        FaqclassifyDTO faqclassifyDTO = gson.fromJson(response.body(), FaqclassifyDTO.class);
                        // A code of 1 means success; any other code shows the server's message.
                        // The loading indicator is hidden in onComplete on success and in onError
                        // on failure.
                        if (faqclassifyDTO.getCode() == 1) {
                            List<FaqclassifyDTO.DataDTO> categories = faqclassifyDTO.getData();
                            categoryGrid.setAdapter(new CategoryAdapter(FAQActivity.this, categories));
                        } else {
                            showToast(faqclassifyDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();

                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 常见问题分类列表使用
     */
    private class CategoryAdapter extends BaseAdapter {
        /**
         * The constructor replaces this empty list with the list from the response.
         */
        List<FaqclassifyDTO.DataDTO> items = new ArrayList<>();
        private Context context;

        public CategoryAdapter(Context context, List<FaqclassifyDTO.DataDTO> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;
            // A layout is inflated and its views cached in a holder only when there is no recycled
            // view. Otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).
                        inflate(2131427919, parent, false);
                holder = new CategoryViewHolder();
                holder.container = convertView.findViewById(R.id.container);
                holder.icon = convertView.findViewById(R.id.image);
                holder.title = convertView.findViewById(R.id.faq_title);
                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }
            // Glide loads the category image into the circular view, caching both the source and
            // the resized result on disk.
            Glide.with(context).load(items.get(position).getImgUrl())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.icon);
            String title = items.get(position).getCategoryTitle();
            // Titles longer than four characters are cut to their first three plus "...". A
            // six-character title shows three characters and the ellipsis, while a four-character
            // title is kept whole.
            if (title.length() > 4) {
                title = title.substring(0, 3) + "...";
            }
            holder.title.setText(title);
            // The listener is set again on every bind, so a recycled view opens the category at
            // its current position. The "id" and "title" extras are read back in
            // FAQListActivity.init().
            holder.container.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    Intent intent = new Intent(context, FAQListActivity.class);
                    intent.putExtra("id", items.get(position).getId());
                    intent.putExtra("title", items.get(position).getCategoryTitle());
                    FAQActivity.this.startActivity(intent);
                }
            });
            return convertView;
        }

        class CategoryViewHolder {
            LinearLayout container;
            CircleImageView icon;
            TextView title;
        }
    }

    /**
     * Asks for active hot questions as one page of up to 500 rows. This is why the list needs no
     * paging.
     */
    private void loadHotQuestions() {
        JSONObject object = new JSONObject();
        object.put("status", 1);
        object.put("isHot", isHot);
        object.put("pageNum", 1);
        object.put("pageSize", 500);
        PostRequest<String> post = OkGo.<String>post(ApiUrls.QUESTION_LIST_URL)
                .upJson(object.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert());
        post.adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponseBody(response);
                        Logger.log("热门问题列表" + response.body());
                        Gson gson = new Gson();
                        HotquestionDTO hotquestionDTO = gson.fromJson(response.body(), HotquestionDTO.class);
                        if (hotquestionDTO.getCode() == 1) {
                            // The rows replace whatever the hot list showed before.
                            List<HotquestionDTO.DataDTO.RowsDTO> rows = hotquestionDTO.getData().getRows();
                            showHotQuestions(rows);
                        } else {
                            showToast(hotquestionDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();

                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }


    /**
     * Called from the confirmation dialog. It reads the hotline number from the same string
     * resource that the dialog displays.
     */
    private void onHotlineClick(View view) {
        String num = getResources().getString(2131755322);
        dial(num);
    }


    private void showCallDialog() {
        // Dismissing any earlier dialog first keeps at most one call dialog on screen.
        if (callDialog != null) {
            callDialog.dismiss();
        }
        callDialog = new CallConfirmDialog(activity, getResources().getString(2131755322), 2131820860);
        callDialog.setOnCameraOnclickListener(this::onHotlineClick);
        callDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return 2131427428;
    }


    @Override
    protected void initData() {
        loadCategories();

        //开始加载热门那里
        loadHotQuestions();
    }


    /**
     * 拨打电话（跳转到拨号界面）
     *
     * @param phoneNum 电话号码
     */
    public void dial(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    public String getSearchText() {
        // Trimming means input made only of spaces counts as empty.
        return searchInput.getText().toString().trim();
    }

    public void setupSearchListener() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true); other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input is silently ignored. A single character gives a "too short"
                    // toast, and two or more, e.g. "ab", opens the search screen with the text
                    // under "seach_question".
                    if (getSearchText().equals("")) {
                    } else {
                        if (getSearchText().length() >= 2) {
                            Intent intent = new Intent(FAQActivity.this, SeachFAQActivity.class);
                            intent.putExtra("seach_question", getSearchText());
                            FAQActivity.this.startActivity(intent);
                        } else {
                            showToast("问题太短");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void init() {
        //沉浸式状态栏
        StatusBarHelper.setImmersive(this);
        StatusBarHelper.setStatusBarMode(this, true, true);

        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setTitle("常见问题");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                FAQActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        questionOpener = new ShareDialog(this, 2);


        categoryGrid = findViewById(R.id.category_grid_view);
        hotlineLayout = findViewById(R.id.hotline_layout);
        LinearLayout topLinearLayout=findViewById(R.id.top_linearLayout);
        searchInput = findViewById(R.id.question_input);
        // Must follow the findViewById for searchInput, because the listener is attached to that
        // field.
        setupSearchListener();


        //热门
        recyclerView = findViewById(R.id.recycler_view);
        questionAdapter = new HotQuestionAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(questionAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures are off because loadHotQuestions fetches the full list in a single
        // request.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        hotlineLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showCallDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled when the screen is destroyed.
        cancelRequests();
    }
}
