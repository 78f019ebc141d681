/*
 * Shows the assistant home page: a banner, a scrolling notice line, and a paged list filtered by
 * search text and by a category chosen from a popup. loadDetail resets to page 1 and replaces the
 * banner, notices and list. loadMore requests the next page with the same filters and appends it;
 * both share the page counter and doctor_type_id. Pull-to-refresh, the keyboard search action and
 * picking a category all go through loadDetail. Tapping a row opens UserDetailActivity with that
 * row's id.
 */
package com.zz.hospitalapp.mvp.assister;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.callenix.baselibrary.DFImage;
import com.callenix.baselibrary.base.LazyMvpFragment;
import com.callenix.baselibrary.base.ibase.IBasePresenter;
import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.callenix.baselibrary.retrofit.subscreber.ArraySubscriber;
import com.callenix.baselibrary.retrofit.subscreber.ModelSubscriber;
import com.example.zhouwei.library.CustomPopWindow;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.adapter.AssisterClassifyAdapter;
import com.zz.hospitalapp.adapter.AssisterHomeAdapter;
import com.zz.hospitalapp.bean.AssisterClassifyBean;
import com.zz.hospitalapp.bean.AssisterHomeBean;
import com.zz.hospitalapp.mvp.home.NoticeListActivity;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面-医助首页
 */
public class AssisterHomeFragment extends LazyMvpFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    AssisterHomeAdapter homeAdapter;
    /**
     * Category cache. It stays null until the first non-empty fetch; after that, taps on
     * tvClassify reuse it.
     */
    List<AssisterClassifyBean> classifyList;
    /**
     * Held so the item click can dismiss the popup it belongs to. It is overwritten each time a
     * popup is built.
     */
    CustomPopWindow customPopWindow;
    //分类id 页码
    private String doctor_type_id = "";
    /**
     * The last page requested. loadDetail sets it to 1, loadMore increments it before asking and
     * steps back on failure. Example: after pages 1 and 2, a failed third request leaves it at 2,
     * so a retry asks for 3 again.
     */
    private int page = 1;

    @Override
    protected IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Empty, because loading starts from initData rather than when the fragment becomes visible.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assister_home;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homeAdapter = new AssisterHomeAdapter();
        //加载更多
        homeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Triggered by the adapter's load-more module as the list reaches its end. The
                // footer state is then set by loadMore's callbacks.
                loadMore();
            }
        });
        recyclerView.setAdapter(homeAdapter);
        // The first load uses whatever search text and category are current.
        loadDetail();
    }


    @Override
    protected void initListener() {
        //设置下拉刷新按钮的颜色
        swipeRefreshLayout.setColorSchemeColors(ColorUtils.getColor(R.color.colorTheme));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        //输入框
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads. Returning false leaves the event unconsumed, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadDetail();
                }
                return false;
            }
        });
        //item
        homeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the row's id under the key "id" for the detail screen to read.
                startActivity(new Intent(mContext, UserDetailActivity.class)
                        .putExtra("id", homeAdapter.getItem(position).id));
            }
        });
    }

    @OnClick(R.id.tv_classify)
    public void onViewClicked() {
        // Reuses the cached categories, so repeat taps open the popup without another request.
        if (classifyList != null) {
            showPopwindow(classifyList);
        } else {
            getClassify();
        }
    }
    //通告
    @OnClick(R.id.layout_notice)
    public void onNoticeClicked() {
        startActivity(new Intent(mContext, NoticeListActivity.class));
    }

    private void loadSuccess(AssisterHomeBean bean) {
        // Each banner entry is the Ads object itself, so the loader casts path back to Ads and
        // loads its images field.
        banner.setImages(bean.ads)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        AssisterHomeBean.Ads ads = (AssisterHomeBean.Ads) path;
                        DFImage.getInstance().display(imageView, ads.images);
                    }
                });
        // Banner taps do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        //开始轮播
        banner.start();
        //设置通告
        if (bean.notice != null && bean.notice.size() > 0) {
            // Notices are restarted only when the list is non-empty, so a missing or empty list
            // leaves the earlier notices running.
            marqueeView.startWithList(bean.notice);
        }
        // Replaces the list with the first page, discarding rows that loadMore had appended.
        homeAdapter.setNewInstance(bean.user);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping is tied to onStart and onStop, so the marquee does not animate while the
        // fragment is stopped.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    //获取首页数据
    private void loadDetail() {
        // Resets paging so that a refresh, a search or a new category starts from the first page.
        page = 1;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        // The search text is read when the request is built, not stored in a field.
        map.put("search", etSearch.getText().toString());
        map.put("doctor_type_id", doctor_type_id);
        ModelSubscriber homeSubscriber = new ModelSubscriber<AssisterHomeBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
                // Also stops the pull-to-refresh spinner, since refresh is one of the callers of
                // this method.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(AssisterHomeBean bean) {
                loadSuccess(bean);
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };

        // Added to the base class's disposables alongside the fragment's other requests.
        disposables.add(homeSubscriber);
        RetrofitEngine.getInstence().API().assisterHome(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeSubscriber);
    }

    //加载更多
    private void loadMore() {
        // Advances before the request; for example, from page 1 this asks for page 2.
        page = page + 1;
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        map.put("page", page + "");
        map.put("search", etSearch.getText().toString());
        map.put("doctor_type_id", doctor_type_id);
        ModelSubscriber homeSubscriber = new ModelSubscriber<AssisterHomeBean>() {
            @Override
            public void onAfter() {
                super.onAfter();
                // Unlike loadDetail, this leaves the refresh spinner alone, because load-more is
                // driven by the list footer.
                hideLoading();
            }

            @Override
            public void onSuccess(AssisterHomeBean bean) {
                // A null or empty page means there is nothing further, so the footer switches to
                // its end state instead of appending.
                if (bean.user == null || bean.user.size()==0) {
                    homeAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    homeAdapter.addData(bean.user);
                    // Marks this load finished so the module can ask for the next page when the
                    // end is reached again.
                    homeAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            // The page was not loaded: the footer offers a retry, which asks for it again.
            @Override
            public void onCodeError(int code, String message) {
                page--;
                homeAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onHttpError(ApiException e) {
                page--;
                homeAdapter.getLoadMoreModule().loadMoreFail();
            }
        };
        disposables.add(homeSubscriber);
        RetrofitEngine.getInstence().API().assisterHome(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeSubscriber);
    }

    //获取分类
    private void getClassify() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LoginUtils.getToken());
        ArraySubscriber classifySubscriber = new ArraySubscriber<AssisterClassifyBean>() {

            @Override
            public void onSuccess(List<AssisterClassifyBean> classifyList) {
                // On an empty list, shows a toast and leaves the cache null so the next tap tries
                // again.
                if (classifyList.size() > 0) {
                    AssisterHomeFragment.this.classifyList = classifyList;
                    showPopwindow(classifyList);
                } else {
                    msgToast("暂无数据");
                }
            }

            @Override
            public void onNoData() {
            }

            @Override
            public void onCodeError(int code, String message) {
                msgToast(message);
            }

            @Override
            public void onHttpError(ApiException e) {
                msgToast(e.getMessage());
            }
        };

        // Tracked with the other requests, like the home-data calls.
        disposables.add(classifySubscriber);
        RetrofitEngine.getInstence().API().assisterClassify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(classifySubscriber);
    }

    /**
     * Builds a new popup on each call, listing the categories in a drop-down 200dp wide, shown
     * 10dp below tvClassify.
     */
    private void showPopwindow(List<AssisterClassifyBean> list) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_classify, null);
        // This local recyclerView is the popup's own list, not the home list held in the field.
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        AssisterClassifyAdapter classifyAdapter = new AssisterClassifyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setNewInstance(list);
        classifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                }
                // Stores the chosen id as the filter and reloads from page 1, so later load-more
                // pages keep the same category.
                doctor_type_id = classifyAdapter.getItem(position).id;
                loadDetail();
            }
        });
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity)
                .setView(contentView)
                .enableBackgroundDark(false) //popWindow的背景不变暗
                .size(SizeUtils.dp2px(200), WindowManager.LayoutParams.WRAP_CONTENT)
                .enableOutsideTouchableDissmiss(true)   //点击屏幕以外的区域触摸取消
                .create();
        //显示PopupWindow
        customPopWindow.showAsDropDown(tvClassify, 0, SizeUtils.dp2px(10));
    }
}
