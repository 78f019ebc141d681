/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one server path
 * and returns an RxJava Observable that runs the request when it is subscribed. Every call except
 * downloadFile is a POST whose Map argument becomes URL query parameters. The Gson converter set
 * up in RetrofitEngine parses each reply into a ModelResponse or an ArrayResponse of the named
 * bean. Instances come from RetrofitEngine.API(), so the base URL, cookies, headers, timeouts and
 * logging are all set there.
 */
package com.zz.hospitalapp.net;

import com.callenix.baselibrary.retrofit.response.ArrayResponse;
import com.callenix.baselibrary.retrofit.response.ModelResponse;
import com.zz.hospitalapp.adapter.AssisterInfoBean;
import com.zz.hospitalapp.bean.AssisterBean;
import com.zz.hospitalapp.bean.AssisterClassifyBean;
import com.zz.hospitalapp.bean.AssisterFormDetailBean;
import com.zz.hospitalapp.bean.AssisterHomeBean;
import com.zz.hospitalapp.bean.AssisterSelecDoctorBean;
import com.zz.hospitalapp.bean.DeviceDetailBean;
import com.zz.hospitalapp.bean.DoctorDetailBean;
import com.zz.hospitalapp.bean.DoctorInfoBean;
import com.zz.hospitalapp.bean.FormDetailBean;
import com.zz.hospitalapp.bean.FormHistoryBean;
import com.zz.hospitalapp.bean.HistoryBean;
import com.zz.hospitalapp.bean.HistoryDataBean;
import com.zz.hospitalapp.bean.HomeBean;
import com.zz.hospitalapp.bean.KefuBean;
import com.zz.hospitalapp.bean.LoginAssisterBean;
import com.zz.hospitalapp.bean.LoginBean;
import com.zz.hospitalapp.bean.NoticeBean;
import com.zz.hospitalapp.bean.PingguAnswerBean;
import com.zz.hospitalapp.bean.ProductListBean;
import com.zz.hospitalapp.bean.QuestionBean;
import com.zz.hospitalapp.bean.SelectInfoBean;
import com.zz.hospitalapp.bean.SystemNoticeBean;
import com.zz.hospitalapp.bean.TypeChooseBean;
import com.zz.hospitalapp.bean.UserDetailBean;
import com.zz.hospitalapp.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Methods typed with a raw ModelResponse (editUserDetail, sendMsg, editForm, editUserInfo,
 * submitQuestion, submitForm) give Gson no element type, so data in those replies is not mapped to
 * a specific bean class. Some paths are shared. paperDetail and pingguDetail both call
 * api/user/paperInfo with the same type. loadQuestion and loadQuestionList share
 * api/user/paperCate, and loadProfessional and loadProfessionalList share api/user/formCate; in
 * each of these two pairs, one method parses the reply as SelectInfoBean and the other as
 * QuestionBean, so the method chosen decides the mapping.
 */
public interface ApiService {
    /**
     * 用户登录
     */
    @POST("api/login/doLogin")
    Observable<ModelResponse<LoginBean>> login(@QueryMap Map<String, String> map);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * Posts to api/user/addHelp with the map as query parameters; the reply is typed
     * ModelResponse<String>, so its data is read as text.
     */
    @POST("api/user/addHelp")
    Observable<ModelResponse<String>> feedback(@QueryMap Map<String, String> map);

    /**
     * Returns a single HomeBean from api/index/Index; assisterHome serves api/assister/index with
     * its own bean.
     */
    @POST("api/index/Index")
    Observable<ModelResponse<HomeBean>> home(@QueryMap Map<String, String> map);



    /**
     * Requests one notice, parsed as a single NoticeBean inside a ModelResponse.
     */
    @POST("api/index/noticeInfo")
    Observable<ModelResponse<NoticeBean>> noticeDetail(@QueryMap Map<String, String> map);

    /**
     * Uses the same NoticeBean class as noticeDetail, but inside an ArrayResponse, so list entries
     * and the detail reply share one Gson mapping.
     */
    @POST("api/index/noticeList")
    Observable<ArrayResponse<NoticeBean>> noticeList(@QueryMap Map<String, String> map);


    /**
     * First of the api/assister endpoints. They go through the same client and cookie jar, so any
     * cookies stored from earlier replies, such as assisterLogin's, are sent with them.
     */
    @POST("api/assister/index")
    Observable<ModelResponse<AssisterHomeBean>> assisterHome(@QueryMap Map<String, String> map);

    /**
     * 登录页
     */
    @POST("api/login/loginPage")
    Observable<ModelResponse<String>> ad(@QueryMap Map<String, String> map);

    /**
     * 注册
     */
    @POST("api/login/regUser")
    Observable<ModelResponse<LoginBean>> register(@QueryMap Map<String, String> map);

    /**
     * 验证码登陆
     * @param map
     * @return
     */
    @POST("api/login/flogin")
    Observable<ModelResponse<LoginBean>> codeLogin(@QueryMap Map<String, String> map);

    /**
     * 医助登录
     * @param map
     * @return
     */
    @POST("api/login/assisterLogin")
    Observable<ModelResponse<LoginAssisterBean>> assisterLogin(@QueryMap Map<String, String> map);


    /**
     * 医助我的信息
     * @param map
     * @return
     */
    @POST("api/assister/assisterInfo")
    Observable<ModelResponse<AssisterInfoBean>> assisterInfo(@QueryMap Map<String, String> map);

    /**
     * 选择医助
     * @param map
     * @return
     */
    @POST("api/login/selectAssister")
    Observable<ArrayResponse<AssisterBean>> assisterList(@QueryMap Map<String, String> map);

    /**
     * 选择医生类型
     * @param map
     * @return
     */
    @POST("api/login/selectDoctorType")
    Observable<ArrayResponse<TypeChooseBean>> typeList(@QueryMap Map<String, String> map);

    /**
     * 选择医生
     * @param map
     * @return
     */
    @POST("api/login/selectDoctor")
    Observable<ArrayResponse<AssisterSelecDoctorBean>> selectDoctor(@QueryMap Map<String, String> map);

    /**
     * 医助修改个人资料
     * @param map
     * @return
     */
    @POST("api/assister/editUser")
    Observable<ModelResponse> editUserDetail(@QueryMap Map<String, String> map);

    /**
     * 医助个人信息
     * @param map
     * @return
     */
    @POST("api/assister/userInfo")
    Observable<ModelResponse<UserDetailBean>> userDetail(@QueryMap Map<String, String> map);

    /**
     * 医助类型选择
     * @param map
     * @return
     */
    @POST("api/assister/doctorTypeList")
    Observable<ArrayResponse<AssisterClassifyBean>> assisterClassify(@QueryMap Map<String, String> map);

    /**
     * 发送短信验证码
     * @param map
     * @return
     */
    @POST("api/login/sendMsg")
    Observable<ModelResponse> sendMsg(@QueryMap Map<String, String> map);

    /**
     * 医生信息-用户端
     * @param map
     * @return
     */
    @POST("api/user/doctorInfo")
    Observable<ModelResponse<DoctorDetailBean>>  doctorDetail(@QueryMap Map<String, String> map);


    /**
     * Parses api/assister/formInfo as AssisterFormDetailBean, while formDetail calls
     * api/user/formInfo and uses FormDetailBean instead.
     */
    @POST("api/assister/formInfo")
    Observable<ModelResponse<AssisterFormDetailBean>> assisterFormDetail(@QueryMap Map<String, String> map);

    /**
     * Reads api/assister/doctorInfo into DoctorInfoBean, separate from doctorDetail, which reads
     * api/user/doctorInfo into DoctorDetailBean.
     */
    @POST("api/assister/doctorInfo")
    Observable<ModelResponse<DoctorInfoBean>> doctorInfo(@QueryMap Map<String, String> map);

    /**
     * 医助编辑表单
     * @param map
     * @return
     */
    @POST("api/assister/editForm")
    Observable<ModelResponse> editForm(@QueryMap Map<String, String> map);

    /**
     * 设备详情
     * @param map
     * @return
     */
    @POST("api/user/smartInfo")
    Observable<ModelResponse<DeviceDetailBean>> deviceDetail(@QueryMap Map<String, String> map);
    /**
     * 产品详情
     * @param map
     * @return
     */
    @POST("api/user/productInfo")
    Observable<ModelResponse<DeviceDetailBean>> productDetail(@QueryMap Map<String, String> map);

    /**
     * 产品列表
     * @param map
     * @return
     */
    @POST("api/user/productList")
    Observable<ArrayResponse<ProductListBean>> productList(@QueryMap Map<String, String> map);


    /**
     * 设备数据
     * @param map
     * @return
     */
    @POST("api/user/dataList")
    Observable<ModelResponse<HistoryDataBean>> historyData(@QueryMap Map<String, String> map);

    /**
     * 问卷记录
     * @param map
     * @return
     */
    @POST("api/user/paperList")
    Observable<ArrayResponse<HistoryBean>> historyList(@QueryMap Map<String, String> map);

    /**
     *
     * 检查结果
     * @param map
     * @return
     */
    @POST("api/user/formList")
    Observable<ModelResponse<FormHistoryBean>> formList(@QueryMap Map<String, String> map);

    /**
     *
     * 检查结果详情
     * @param map
     * @return
     */
    @POST("api/user/formInfo")
    Observable<ModelResponse<FormDetailBean>> formDetail(@QueryMap Map<String, String> map);

    /**
     * 评估详情
     * @param map
     * @return
     */
    @POST("api/user/paperInfo")
    Observable<ArrayResponse<PingguAnswerBean>> paperDetail(@QueryMap Map<String, String> map);


    /**
     * 评估详情
     * @param map
     * @return
     */
    @POST("api/user/paperInfo")
    Observable<ArrayResponse<PingguAnswerBean>> pingguDetail(@QueryMap Map<String, String> map);


    /**
     * 系统消息
     * @param map
     * @return
     */
    @POST("api/user/sysMsg")
    Observable<ArrayResponse<SystemNoticeBean>> systemNotice(@QueryMap Map<String, String> map);

    /**
     * 院部咨询详情
     * @param map
     * @return
     */
    @POST("api/user/noticeMsg")
    Observable<ArrayResponse<SystemNoticeBean>> systemInfo(@QueryMap Map<String, String> map);


    /**
     * 用户个人信息
     * @param map
     * @return
     */
    @POST("api/user/userInfo")
    Observable<ModelResponse<UserInfoBean>> mine(@QueryMap Map<String, String> map);

    /**
     * 用户客服信息
     * @param map
     * @return
     */
    @POST("api/user/customer")
    Observable<ModelResponse<KefuBean>> kefu(@QueryMap Map<String, String> map);


    /**
     * 编辑个人信息
     * @param map
     * @return
     */
    @POST("api/user/editUser")
    Observable<ModelResponse> editUserInfo(@QueryMap Map<String, String> map);

    /**
     * 提交问卷
     * @param map
     * @return
     */
    @POST("api/user/submitPaper")
    Observable<ModelResponse> submitQuestion(@QueryMap Map<String, String> map);


    /**
     * 提交表单
     * @param map
     * @return
     */
    @POST("api/user/submitForm")
    Observable<ModelResponse> submitForm(@QueryMap Map<String, String> map);

    /**
     * 问卷大类
     * @param map
     * @return
     */
    @POST("api/user/paperCate")
    Observable<ArrayResponse<SelectInfoBean>> loadQuestion(@QueryMap Map<String, String> map);

    /**
     * 问卷数据
     * @param map
     * @return
     */
    @POST("api/user/paperCate")
    Observable<ArrayResponse<QuestionBean>> loadQuestionList(@QueryMap Map<String, String> map);

    /**
     * body大类
     * @param map
     * @return
     */
    @POST("api/user/patientCate")
    Observable<ArrayResponse<SelectInfoBean>> loadBody(@QueryMap Map<String, String> map);

    /**
     * 表单大类
     * @param map
     * @return
     */
    @POST("api/user/formCate")
    Observable<ArrayResponse<SelectInfoBean>> loadProfessional(@QueryMap Map<String, String> map);

    /**
     * 表单数据
     * @param map
     * @return
     */
    @POST("api/user/formCate")
    Observable<ArrayResponse<QuestionBean>> loadProfessionalList(@QueryMap Map<String, String> map);


}
