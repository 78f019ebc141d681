/*
 * Drives the 设备 tab of MainActivity under Robolectric against the BackendServer tables: its three
 * pager pages, the statistics period switch with its table and chart, and the product
 * recommendation list and detail screens. Each test calls deviceTab first, which gives the stored
 * patient a smart_id before MainActivity is built. page and tap click a view and then idle the
 * main looper, so work posted by the click has run before the next assertion. Results that depend
 * on a server answer are awaited with waitFor; view state that a click changes directly is
 * asserted at once.
 */
package com.zz.hospitalapp.mvp.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zz.hospitalapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.zz.hospitalapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.zz.hospitalapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.zz.hospitalapp.MainActivity;
import com.zz.hospitalapp.R;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.bean.HistoryDataBean;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

public class DeviceFragmentTest extends ScreenTest {
    @Test
    public void threePagesUnderTheTabStrip() {
        // No brace reports pressure in this test, so the first grid cell of page 0 still shows the
        // -- placeholder.
        MainActivity main = deviceTab().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(List.of("实时数据", "数据统计", "产品说明"), texts(main.findViewById(R.id.indicator_view)));
        assertEquals("当前压力：--", text(pager, R.id.tv_4_1));
        // The page index changes as soon as the tap is handled, but the product name comes from a
        // server answer, so it is awaited instead of being asserted at once.
        page(main, 2);
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> "智能脊柱矫形器（4点位）".equals(text(pager, R.id.tv_name)));
        page(main, 0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("当前压力：--", text(pager, R.id.tv_4_1));

        // The tab's view is made again: the same three pages come back in the new pager.
        Fragment device = main.getSupportFragmentManager().getFragments().get(1);
        // Fragment index 1 is assumed to be the 设备 tab, the same index deviceTab opens. commitNow
        // runs each transaction before the next line, so the view is destroyed before attach
        // builds a new one.
        main.getSupportFragmentManager().beginTransaction().detach(device).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(device).commitNow();
        // The pager is looked up again because the earlier reference belongs to the destroyed view
        // and would only show stale content.
        assertEquals(List.of("实时数据", "数据统计", "产品说明"), texts(main.findViewById(R.id.indicator_view)));
        assertEquals("当前压力：--", text(main.findViewById(R.id.view_pager), R.id.tv_4_1));
    }

    @Test
    public void leavingWhileTheProductNoteLoads() {
        ActivityController<MainActivity> main = deviceTab();
        // Page 2 starts loading the product note, and the activity is destroyed inside
        // withAnswersHeld before that load completes. The test has no assertions, so it fails only
        // if something throws.
        withAnswersHeld(() -> {
            page(main.get(), 2);
            main.destroy();
        });
    }

    @Test
    public void statisticsStepThroughDayWeekMonthWithTableAndChart() {
        MainActivity main = deviceTab().get();
        page(main, 1);
        View pager = main.findViewById(R.id.view_pager);
        // Page 1 opens on the week view. Waiting until tv_power shows 85% confirms the statistics
        // answer has been bound before the table and chart are read.
        waitFor(() -> "85%".equals(text(pager, R.id.tv_power)));
        assertEquals("一周内数据", text(pager, R.id.tv_data_type));
        assertEquals("点位1", text(((RecyclerView) pager.findViewById(R.id.recycler_view)).getChildAt(0), R.id.tv_num));
        AAChartView chart = pager.findViewById(R.id.aa_chart_view);
        assertChartShowsWeek(chart.getChartModel());

        // Each arrow tap changes tv_data_type straight away, but the chart updates only after its
        // data request, so the chart is awaited by category count: 24 for a day, 7 for a week, 30
        // for a month.
        tap(pager.findViewById(R.id.iv_left));
        assertEquals("一天内数据", text(pager, R.id.tv_data_type));
        waitFor(() -> chart.getChartModel().categories.length == 24);
        // Going left from the day view stays on day, so day is the first period and the step does
        // not wrap round to month.
        tap(pager.findViewById(R.id.iv_left));
        assertEquals("一天内数据", text(pager, R.id.tv_data_type));
        tap(pager.findViewById(R.id.iv_right));
        waitFor(() -> chart.getChartModel().categories.length == 7);
        // Going right from week reaches month, the last period.
        tap(pager.findViewById(R.id.iv_right));
        assertEquals("一月内数据", text(pager, R.id.tv_data_type));
        waitFor(() -> chart.getChartModel().categories.length == 30);
    }

    @Test
    public void productNoteRecommendedListAndDetail() {
        MainActivity main = deviceTab().get();
        page(main, 2);
        View pager = main.findViewById(R.id.view_pager);
        waitFor(() -> "智能脊柱矫形器（4点位）".equals(text(pager, R.id.tv_name)));
        assertEquals("医用级TPU外壳，透气网布内衬", text(pager, R.id.tv_caizhi).trim());
        // Robolectric records a started activity's intent without launching it, so the intent is
        // read back with nextIntent and the activity is started by hand.
        pager.findViewById(R.id.layout_more).performClick();
        Intent intent = nextIntent(main);
        assertEquals(ProdectRecommendActivity.class.getName(), intent.getComponent().getClassName());

        ProdectRecommendActivity list = start(ProdectRecommendActivity.class, intent);
        RecyclerView products = list.findViewById(R.id.recycler_view);
        waitFor(() -> products.getChildCount() == 3);
        assertEquals(List.of("医用护腰带", "颈椎牵引器", "足弓支撑鞋垫"), texts(products));
        // Copying the first product into the table and then pulling to refresh shows the list is
        // fetched from the server again: the row count goes from 3 to 4.
        BackendServer.table("products").add(BackendServer.table("products").get(0).deepCopy());
        pull(list.findViewById(R.id.swipe_refresh));
        waitFor(() -> products.getChildCount() == 4);
        // Row 0 is 医用护腰带, so the detail screen must show that product's name and content.
        products.getChildAt(0).performClick();

        ProductDetailActivity detail = start(ProductDetailActivity.class, nextIntent(list));
        waitFor(() -> "医用护腰带".equals(text(detail, R.id.tv_name)));
        assertEquals("缓解腰部压力，适合久坐人群。", text(detail, R.id.tv_content).trim());
        assertTrue(texts(detail.mTitleBar).contains("商品详情"));
    }

    /** Signs in a patient with a bound brace and opens the 设备 tab. */
    private static ActivityController<MainActivity> deviceTab() {
        signInPatient("13800000001");
        // smart_id is set before the activity is set up, so the patient already has a bound brace
        // on MainActivity's first loads.
        BackendServer.table("patients").get(0).getAsJsonObject().addProperty("smart_id", "401");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 1 is the 设备 tab. The fragment lookup in threePagesUnderTheTabStrip relies on the
        // same index.
        tab(main.get(), 1);
        return main;
    }

    private static void page(MainActivity main, int position) {
        // A page is chosen by clicking the indicator child at that position, as a user would, and
        // not by setting the pager's item directly.
        tap(((ViewGroup) main.findViewById(R.id.indicator_view)).getChildAt(position));
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs everything the click posted to the main thread, so callers can assert right
        // after tap without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The columns are the week's days and whole values as the server gives them. */
    private static void assertChartShowsWeek(AAChartModel model) {
        // The expected week is fetched directly from the API with type 2. blockingFirst makes the
        // request on the test thread and returns its first result.
        HistoryDataBean.DataListBean data = RetrofitEngine.getInstence().API()
                .historyData(Map.of("token", LoginUtils.getToken(), "type", "2")).blockingFirst().getData().datalist;
        assertEquals("column", model.chartType);
        assertArrayEquals(data.x.toArray(), model.categories);
        // Each series value must equal the Integer parsed from the server's string. For a y of
        // "12" the chart must hold Integer 12, so a Double 12.0 or the string "12" would fail
        // assertEquals.
        Object[] values = ((AASeriesElement) model.series[0]).data;
        assertEquals(data.y.size(), values.length);
        for (int i = 0; i < values.length; i++) {
            assertEquals(Integer.parseInt(data.y.get(i)), values[i]);
        }
    }
}
