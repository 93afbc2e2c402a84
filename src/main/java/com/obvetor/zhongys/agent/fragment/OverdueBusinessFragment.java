/*
 * Shows overdue business records for the current filter as a banner of cards, loaded from the
 * server in pages of 10. initData first sends a status PUT and then requests page 1. reload
 * re-reads the date range and type from the arguments, resets the paging state and starts over.
 * Each list response appends rows to businessList, the list the banner adapter was built with, and
 * sets the adapter's item count to the server total. Selecting the last loaded card requests the
 * next page, and the arrows, edge toasts and swipe listener tell the user when there is nothing
 * further to move to.
 */
package com.obvetor.zhongys.agent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.util.PrefsUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.OverdueBusinessActivity;
import com.obvetor.zhongys.agent.adapter.BusinessBannerAdapter;
import com.obvetor.zhongys.agent.dto.AgenBusinessModel;
import com.obvetor.zhongys.agent.dto.OverGqDTO;
import com.obvetor.zhongys.agent.dto.SubmitCardDTO;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.SwipeGestureListener;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import request.PostRequest;
import request.PutRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import api.ApiUrls;

public class OverdueBusinessFragment extends BaseFragment {
    /**
     * Type filter sent with every list request; it is 0 until reload reads typeId from the
     * arguments.
     */
    int typeId = 0;
    private String startDate;
    private String endDate;
    /**
     * Server-side total for the current filter. It drives the adapter item count, the empty view,
     * the arrows and the edge checks, while loadedCount counts the rows actually appended.
     */
    private int totalCount;
    private int loadedCount = 0;
    /**
     * 1-based page to request next. reload resets it to 1; otherwise onPageSelected computes it
     * from loadedCount.
     */
    private int pageNum = 1;
    private BusinessBannerAdapter bannerAdapter;
    private int currentPosition = 0;
    private List<AgenBusinessModel> businessList = new ArrayList<>();
    /**
     * Set when a settling scroll selects the first or last card, so that the idle state which
     * follows does not also show an edge toast.
     */
    private boolean edgeReached;
    /**
     * True while a list request is in flight; onPageSelected checks it so the same next page is
     * not requested twice.
     */
    private boolean loadingPage;

    /**
     * Starts true and is set to true again by the arrow buttons and by checkPageEdge.
     * checkPageEdge shows an edge toast only while it is true.
     */
    private boolean suppressToast = true;
    Banner bannerView;
    LinearLayout emptyLayout;
    ImageView prevButton;
    ImageView nextButton;
    RelativeLayout touchLayout;
    TextView jumpButton;

    public OverdueBusinessFragment() {

    }


    /**
     * Attached to touchLayout only when the total is 1. With a single card the banner cannot move,
     * so a swipe in either direction shows the matching edge toast and then defers to the base
     * listener.
     */
    private class EdgeSwipeListener extends SwipeGestureListener {
        public EdgeSwipeListener(Context ctx) {
            super(ctx);
        }
        @Override
        public boolean onSwipeLeft() {
            showToast("当前已是最后一条了！");
            return super.onSwipeLeft();
        }
        @Override
        public boolean onSwipeRight() {
            showToast("当前已是第一条了！");
            return super.onSwipeRight();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agen_overdue_business;
    }

    @Override
    protected void initData() {
        // The status PUT and the page-1 request are sent independently, and neither waits for the
        // other.
        requestSubmitStatus();
        loadBusinessList();
    }

    private void loadBusinessList() {
        // Set before the request so that onPageSelected cannot start another load until onNext or
        // onError clears it.
        loadingPage = true;
        JSONObject jsonObject = new JSONObject();
        // Empty dates are sent as empty strings. Otherwise each day is widened to its start,
        // 00:00:00, and its end, 23:59:59.
        jsonObject.put("createStartTime", TextUtils.isEmpty(startDate) ? "" : startDate + " 00:00:00");
        jsonObject.put("createEndTime", TextUtils.isEmpty(endDate) ? "" : endDate + " 23:59:59");
        jsonObject.put("typeId", typeId);
        // Status is always 0, and the page size of 10 must match the divisor onPageSelected uses
        // to compute the next page number.
        jsonObject.put("status", 0);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 10);
        PostRequest<String> request = HttpClient.<String>post(ApiUrls.OVERDUE_BUSINESS_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"));
        request.converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // Cleared first, so any response, including one with an error code, lets
                        // paging try again.
                        loadingPage = false;
                        checkResponse(response);
                        OverGqDTO dto = new Gson().fromJson(response.body(), OverGqDTO.class);
                        if (dto.getCode() == 1) {
                            List<OverGqDTO.DataDTO.RowsDTO> rows = dto.getData().getRows();
                            totalCount = dto.getData().getTotal();
                            // The swipe listener is only needed for a single record; any other
                            // total removes it and leaves the banner to handle touches.
                            if (totalCount==1) {
                                touchLayout.setOnTouchListener(new  EdgeSwipeListener(getActivity()));
                            } else {
                                touchLayout.setOnTouchListener(null);
                            }
                            // With no records, the empty view is shown and both arrows are hidden.
                            emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                            prevButton.setVisibility(totalCount != 0 ? View.VISIBLE : View.GONE);
                            nextButton.setVisibility(totalCount != 0 ? View.VISIBLE : View.GONE);
                            // loadedCount and the arrows are updated before the rows are appended.
                            // updateArrows reads only currentPosition and totalCount, so the order
                            // does not change the arrows.
                            loadedCount += rows.size();
                            updateArrows();
                            for (int i = 0; i < rows.size(); i++) {
                                OverGqDTO.DataDTO.RowsDTO result = rows.get(i);
                                AgenBusinessModel agenBusinessModel = new AgenBusinessModel();
                                agenBusinessModel.setTypeName(result.getTypeName());
                                // Dashes in the expire and create timestamps are replaced with
                                // dots for display.
                                agenBusinessModel.setExpireTime(result.getExpireTime().replace("-", "."));
                                agenBusinessModel.setMerName(result.getMerName());
                                agenBusinessModel.setMerId(result.getMerId());
                                agenBusinessModel.setSnCode(result.getSnCode());
                                agenBusinessModel.setCopartnerName(result.getCopartnerName());
                                agenBusinessModel.setCopartnerCode(result.getCopartnerCode());
                                agenBusinessModel.setDirectName(result.getDirectName());
                                agenBusinessModel.setDirectCode(result.getDirectCode());
                                agenBusinessModel.setCreateTime(result.getCreateTime().replace("-", "."));
                                agenBusinessModel.setSerialNo(result.getSerialNo());
                                agenBusinessModel.setContent(result.getContent());
                                agenBusinessModel.setRemark(result.getRemark());
                                businessList.add(agenBusinessModel);
                            }
                            // The adapter gets the server total as its item count rather than the
                            // size of businessList, which holds only the pages loaded so far.
                            bannerAdapter.setItemCount(totalCount);
                            bannerView.getAdapter().setDatas(businessList);
                            // Only the first page jumps back to the first card; later pages leave
                            // the user on the card that triggered the load.
                            if (pageNum == 1) {
                                bannerView.setCurrentItem(0);
                            }
                        } else {
                            showToast(dto.getMessage());
                        }
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reset so that the next selection of the last loaded card can retry the
                        // page.
                        loadingPage = false;
                        throwable.printStackTrace();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }


                });
    }

    /**
     * Sends a PUT with only the cookie header. The response matters only when its code is not 1,
     * and then the server message is shown.
     */
    private void requestSubmitStatus() {
        PutRequest<String> request = HttpClient.<String>put(ApiUrls.SUBMIT_STATUS)
                .headers("cookie", PrefsUtil.getString("cookie"));
        request.converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        SubmitCardDTO obj = new Gson().fromJson(response.body(), SubmitCardDTO.class);
                        if (obj.getCode() != 1) {
                            showToast(obj.getMessage());
                        }
                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }


                });
    }

    @Override
    protected void initView(View view) {
        touchLayout = view.findViewById(R.id.touch_layout);
        jumpButton = view.findViewById(R.id.rightText);
        bannerView = view.findViewById(R.id.bannerView);
        // The header text opens OverdueBusinessActivity.
        jumpButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(getActivity(), OverdueBusinessActivity.class);
                startActivity(intent);
            }
        });
        emptyLayout = view.findViewById(R.id.emptyLayout);
        prevButton = view.findViewById(R.id.prevButton);
        nextButton = view.findViewById(R.id.nextButton);
        // Starts with the greyed previous arrow because the first card is selected.
        prevButton.setImageResource(R.mipmap.qsh_left2);
        prevButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // At the first card, the click only shows a toast and does not move the banner.
                if (currentPosition == 0) {
                    // 已经到第一页了
                    suppressToast = true;
                    showToast("当前已是第一条了！");
                    return;
                }
                int newPosition = currentPosition - 1;
                bannerView.setCurrentItem(newPosition);
            }
        });
        nextButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The last card is bounded by totalCount rather than loadedCount. For example,
                // with 25 records this toast appears only at position 24.
                if (currentPosition == totalCount - 1) {
                    // 已经到最后一页了
                    suppressToast = true;
                    showToast("当前已是最后一条了！");
                    return;
                }
                int newPosition = currentPosition + 1;
                bannerView.setCurrentItem(newPosition);
            }
        });
        initBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    private void initBanner() {
        bannerAdapter = new BusinessBannerAdapter(businessList);
        // False turns off the banner's infinite loop, so a page position maps directly to an index
        // in businessList, which the edge and paging checks rely on.
        bannerView.setAdapter(bannerAdapter, false);
        bannerView.setBannerGalleryEffect(0, 36, 0, 1f);
        // Cards change only by swipes and arrow clicks, never by automatic advance.
        bannerView.isAutoLoop(false);
        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // A settling scroll that lands on the first or last card sets edgeReached.
                // checkPageEdge then consumes the flag on the following idle state instead of
                // showing a toast.
                if (bannerView.getViewPager2().getScrollState() == ViewPager2.SCROLL_STATE_SETTLING
                        && (position == 0 || position == totalCount - 1)) {
                    edgeReached = true;  // 标记已经滚动到边界
                }
                updateArrows();
                // For example, with 25 records and 10 loaded, selecting position 9 sets pageNum to
                // 10 / 10 + 1 = 2. At position 19 with 20 loaded, it requests page 3. Every other
                // selection only refreshes the adapter.
                if (position == loadedCount - 1 && loadedCount < totalCount && !loadingPage) {
                    pageNum = loadedCount / 10 + 1;
                    loadBusinessList();
                } else {
                    bannerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // There is nothing to check while the list is empty.
                if (totalCount == 0) {
                    return;
                }
                // Edge feedback waits until the scroll stops, so currentPosition is final.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    checkPageEdge();
                }
            }
        });
    }

    private void updateArrows() {
        // Greys the previous arrow at position 0 and the next arrow at or past the last record.
        // With totalCount 0, both are greyed because 0 >= -1.
        if (currentPosition == 0) {
            prevButton.setImageResource(R.mipmap.qsh_left2);
        } else {
            prevButton.setImageResource(R.mipmap.qsh_left);
        }
        if (currentPosition >= totalCount - 1) {
            nextButton.setImageResource(R.mipmap.qsh_right2);
        } else {
            nextButton.setImageResource(R.mipmap.qsh_right);
        }

    }

    private void checkPageEdge() {
        // An idle state right after a settling scroll onto an edge is skipped once. An idle state
        // at an edge without that flag, such as a drag that could not move the banner, shows the
        // edge toast.
        if (edgeReached) {
            edgeReached = false;
            return;
        }
        if (!suppressToast) {
            suppressToast = true;
            return;
        }
        if (currentPosition == 0) {
            showToast("当前已是第一条了！");
        } else if (currentPosition == totalCount - 1) {
            showToast("当前已是最后一条了！");
        }
    }

    /**
     * Entry point for a new filter. It reads the dates and typeId from the arguments, keeping the
     * old filter if there are none, then resets the paging counters and reloads page 1. The
     * response writes to the views bound in initView.
     */
    public void reload() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            startDate = arguments.getString("selectStartTime");
            endDate = arguments.getString("selectEndTime");
            arguments.getString("typeName");
            typeId = arguments.getInt("typeId");
        }
        totalCount = 0;
        loadedCount = 0;
        currentPosition = 0;
        pageNum = 1;
        // Cleared in place because it is the same list the banner adapter was constructed with.
        businessList.clear();
        // 重新加载数据
        loadBusinessList();
    }
}
