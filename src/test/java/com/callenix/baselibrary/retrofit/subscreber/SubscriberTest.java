/*
 * Drives the three subscriber kinds through ApiService calls to BackendServer and checks, through
 * the shared log, which callback each answer reaches and that onAfter follows each one. Each
 * helper returns a fresh subscriber whose callbacks append one line to log, so one assertion reads
 * the whole callback order. The assertions run straight after subscribe with no waiting, so the
 * tests rely on each call delivering its callbacks before subscribe returns. The first test signs
 * in for a real token; the second takes the server down so every request fails.
 */
package com.callenix.baselibrary.retrofit.subscreber;

import static org.junit.Assert.assertEquals;

import com.callenix.baselibrary.retrofit.exception.ApiException;
import com.zz.hospitalapp.ScreenTest;
import com.zz.hospitalapp.bean.NoticeBean;
import com.zz.hospitalapp.bean.UserInfoBean;
import com.zz.hospitalapp.net.ApiService;
import com.zz.hospitalapp.net.RetrofitEngine;
import com.zz.hospitalapp.util.LoginUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The subscribers on the app's own Retrofit setup against the stand-in server; log holds the callbacks in order. */
public class SubscriberTest extends ScreenTest {
    /**
     * JUnit makes a new test object for each test method, so each test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Builds a request map from key/value pairs: more must hold an even count, as each step reads
     * more[i] and more[i + 1], and an odd count throws ArrayIndexOutOfBoundsException. A repeated
     * key keeps its last value.
     */
    private static Map<String, String> params(String key, String value, String... more) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        for (int i = 0; i < more.length; i += 2) {
            map.put(more[i], more[i + 1]);
        }
        return map;
    }

    private ModelSubscriber<UserInfoBean> model() {
        return new ModelSubscriber<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean info) {
                log.add(info.nickname);
            }

            @Override
            public void onCodeError(int code, String msg) {
                log.add(code + " " + msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                log.add(e.getMessage());
            }

            @Override
            public void onAfter() {
                log.add("after");
            }
        };
    }

    private ArraySubscriber<NoticeBean> array() {
        return new ArraySubscriber<NoticeBean>() {
            @Override
            public void onSuccess(List<NoticeBean> list) {
                log.add(list.size() + " rows");
            }

            @Override
            public void onNoData() {
                log.add("no data");
            }

            @Override
            public void onCodeError(int code, String msg) {
                log.add(code + " " + msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                log.add(e.getMessage());
            }

            @Override
            public void onAfter() {
                log.add("after");
            }
        };
    }

    private MsgSubscriber msg() {
        return new MsgSubscriber() {
            @Override
            public void onSuccess(String msg) {
                log.add(msg);
            }

            @Override
            public void onCodeError(int code, String msg) {
                log.add(code + " " + msg);
            }

            @Override
            public void onHttpError(ApiException e) {
                log.add(e.getMessage());
            }

            @Override
            public void onAfter() {
                log.add("after");
            }
        };
    }

    @Test
    public void answersReachTheirCallbackThenOnAfter() {
        signInPatient("13800000001");
        String token = LoginUtils.getToken();
        ApiService api = RetrofitEngine.getInstence().API();
        // Same endpoint with a token the server refuses: the answer reaches onCodeError and is
        // logged as the code and message joined by a space.
        api.mine(params("token", token)).subscribe(model());
        api.mine(params("token", "expired")).subscribe(model());
        api.noticeList(params("token", token, "page", "1")).subscribe(array());
        // Page 2 has no rows, so this answer reaches onNoData rather than onSuccess with an empty
        // list.
        api.noticeList(params("token", token, "page", "2")).subscribe(array());
        // A refused token on a list call goes to onCodeError, not onNoData, so the log holds the
        // same line as the refused mine call.
        api.noticeList(params("token", "expired")).subscribe(array());
        // sendMsg answers with a message string, which MsgSubscriber hands to onSuccess.
        api.sendMsg(params("mobile", "13800000001")).subscribe(msg());
        String expired = "0 未登录或登录已过期";
        assertEquals(Arrays.asList("张三", "after", expired, "after", "3 rows", "after", "no data", "after",
                expired, "after", "验证码已发送", "after"), log);
    }

    /** The stand-in server is stopped for the requests and started again on its port. */
    @Test
    public void failedRequestsGiveHttpErrorThenOnAfter() {
        // start(0) serves here for its return value, the port to restart on; with the server
        // stopped each request fails to connect, which every subscriber reports through
        // onHttpError with the network-failure message.
        int port = BackendServer.start(0);
        BackendServer.stop();
        try {
            ApiService api = RetrofitEngine.getInstence().API();
            api.mine(params("token", "t")).subscribe(model());
            api.noticeList(params("token", "t")).subscribe(array());
            api.sendMsg(params("mobile", "13800000001")).subscribe(msg());
        } finally {
            // Inside finally, so a throw from a subscribe still brings the server back for the
            // tests that follow.
            BackendServer.start(port);
        }
        String down = "网络连接失败，请检查网络";
        assertEquals(Arrays.asList(down, "after", down, "after", down, "after"), log);
    }
}
