/*
 * Declares every server endpoint as a Retrofit method that sends a POST and returns an RxJava2
 * Observable. Most methods take a Map, which the Gson converter turns into the JSON body; four
 * take a RequestBody the caller builds with ApiClient.toRequestBody. Each response is parsed into
 * BaseBean wrapping the type in angle brackets, so a mismatch between that type and the server's
 * data field fails in Gson, not here. A request is only sent when the Observable is subscribed.
 * The two declarations on api/getCommentTags hit the same path but parse the result as different
 * element types, so the parameters the caller sends decide which one fits.
 */
package api;

import com.zenreria.app.hzkjhg.bean.BannerBean;
import com.zenreria.app.hzkjhg.bean.CheackUpdateBean;
import com.zenreria.app.hzkjhg.bean.CustomLinkBean;
import com.zenreria.app.hzkjhg.bean.ExamCollectAndErrorInfo;
import com.zenreria.app.hzkjhg.bean.ExamRule;
import com.zenreria.app.hzkjhg.bean.GetProviceIdBean;
import com.zenreria.app.hzkjhg.bean.LimitSetting;
import com.zenreria.app.hzkjhg.bean.PracticeVideoVo;
import com.zenreria.app.hzkjhg.bean.QiNiuTokenBean;
import com.zenreria.app.hzkjhg.bean.QuestionbankYati;
import com.zenreria.app.hzkjhg.bean.SkillVideoUrlMode;
import com.zenreria.app.hzkjhg.bean.VideoUrlMode;
import com.zenreria.app.hzkjhg.bean.base.BaseBean;
import com.zenreria.app.hzkjhg.bean.contactWay.ContactWayBean;
import com.zenreria.app.hzkjhg.bean.download.DownloadTikuBean;
import com.zenreria.app.hzkjhg.bean.grades.GradesSortBean;
import com.zenreria.app.hzkjhg.bean.grades.MyGradesBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.CollectAndErrorNum;
import com.zenreria.app.hzkjhg.bean.kaoshi.LilunProductBean;
import com.zenreria.app.hzkjhg.bean.kaoshi.ShicaoProductBean;
import com.zenreria.app.hzkjhg.bean.login.OneKeyLoginBean;
import com.zenreria.app.hzkjhg.bean.mainProduct.MainProductBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.LabMode;
import com.zenreria.app.hzkjhg.bean.mainSchool.ListComment;
import com.zenreria.app.hzkjhg.bean.mainSchool.MainSchoolBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.MainSchoolDetailBean;
import com.zenreria.app.hzkjhg.bean.mainSchool.PageTeacher;
import com.zenreria.app.hzkjhg.bean.mainSchool.TagMode;
import com.zenreria.app.hzkjhg.bean.order.OrderBean;
import com.zenreria.app.hzkjhg.bean.pay.CreateOrderBean;
import com.zenreria.app.hzkjhg.bean.pay.VipBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.PingjiaBean;
import com.zenreria.app.hzkjhg.bean.subjectDetail.mulu.LilunVideoBean;
import com.zenreria.app.hzkjhg.bean.totalSubject.TotalSubjectListBean;
import com.zenreria.app.hzkjhg.bean.vip.LimitBean;
import com.zenreria.app.hzkjhg.bean.vip.ProductVipBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 全部接口：POST api/<名称>，JSON 请求体。
 */
public interface ApiService {

    // 科目与考区
    @POST("api/getTotalSubjectList")
    Observable<BaseBean<ArrayList<TotalSubjectListBean>>> getTotalSubjectList(@Body Map<String, Object> params);

    /**
     * Returns a single bean, not a list, unlike the surrounding subject and banner calls.
     */
    @POST("api/getProviceId")
    Observable<BaseBean<GetProviceIdBean>> getProviceId(@Body Map<String, Object> params);

    @POST("api/getLimitSetting")
    Observable<BaseBean<LimitSetting>> getLimitSetting(@Body Map<String, Object> params);

    @POST("api/checkAppUpdate")
    Observable<BaseBean<CheackUpdateBean>> checkAppUpdate(@Body Map<String, Object> params);

    /**
     * The result describes a question bank download; fetching the file itself is not done through
     * this interface.
     */
    @POST("api/getTikuInfo")
    Observable<BaseBean<DownloadTikuBean>> getTikuInfo(@Body Map<String, Object> params);

    @POST("api/getBannerList")
    Observable<BaseBean<ArrayList<BannerBean>>> getBannerList(@Body Map<String, Object> params);

    @POST("api/getLilunProductList")
    Observable<BaseBean<ArrayList<LilunProductBean>>> getLilunProductList(@Body Map<String, Object> params);

    /**
     * Unlike getLilunProductList, this returns one ShicaoProductBean rather than a list.
     */
    @POST("api/getShicaoProduct")
    Observable<BaseBean<ShicaoProductBean>> getShicaoProduct(@Body Map<String, Object> params);

    /**
     * The data field is taken as a plain string, so any structure in it must be parsed by the
     * caller.
     */
    @POST("api/getExamScore")
    Observable<BaseBean<String>> getExamScore(@Body Map<String, Object> params);

    @POST("api/getExamRule")
    Observable<BaseBean<ExamRule>> getExamRule(@Body Map<String, Object> params);

    // 练习次数限制
    @POST("api/getLimit")
    Observable<BaseBean<LimitBean>> getLimit(@Body Map<String, Object> params);

    // 课程、视频
    @POST("api/getCourseList")
    Observable<BaseBean<ArrayList<LilunVideoBean>>> getCourseList(@Body Map<String, Object> params);

    @POST("api/getPingjiaList")
    Observable<BaseBean<PingjiaBean>> getPingjiaList(@Body Map<String, Object> params);

    /**
     * Like the other BaseBean<String> calls, success or failure is read from the BaseBean wrapper;
     * the string payload carries no typed result.
     */
    @POST("api/submitPingjia")
    Observable<BaseBean<String>> submitPingjia(@Body Map<String, Object> params);

    @POST("api/getSkillList")
    Observable<BaseBean<ArrayList<SkillVideoUrlMode>>> getSkillList(@Body Map<String, Object> params);

    @POST("api/getTitleVideoUrl")
    Observable<BaseBean<VideoUrlMode>> getTitleVideoUrl(@Body Map<String, Object> params);

    @POST("api/getSkillVideoUrl")
    Observable<BaseBean<SkillVideoUrlMode>> getSkillVideoUrl(@Body Map<String, Object> params);

    @POST("api/getYatiCourseList")
    Observable<BaseBean<ArrayList<QuestionbankYati>>> getYatiCourseList(@Body Map<String, Object> params);

    /**
     * Declared with List instead of ArrayList; Gson fills either type.
     */
    @POST("api/getPracticeVideos")
    Observable<BaseBean<List<PracticeVideoVo>>> getPracticeVideos(@Body Map<String, Object> params);

    @POST("api/reportVideoView")
    Observable<BaseBean<String>> reportVideoView(@Body Map<String, Object> params);

    // 成绩
    @POST("api/getMyGrades")
    Observable<BaseBean<MyGradesBean>> getMyGrades(@Body Map<String, Object> params);

    @POST("api/getGradesSort")
    Observable<BaseBean<GradesSortBean>> getGradesSort(@Body Map<String, Object> params);

    /**
     * Submits a score to the server; ResultActivity saves its grade locally through SpUtils, not
     * through this call.
     */
    @POST("api/submitExamScore")
    Observable<BaseBean<String>> submitExamScore(@Body Map<String, Object> params);

    @POST("api/uploadStudyTime")
    Observable<BaseBean<String>> uploadStudyTime(@Body Map<String, Object> params);

    // 错题与收藏
    @POST("api/getCollectList")
    Observable<BaseBean<ArrayList<ExamCollectAndErrorInfo>>> getCollectList(@Body Map<String, Object> params);

    @POST("api/getErrorList")
    Observable<BaseBean<ArrayList<ExamCollectAndErrorInfo>>> getErrorList(@Body Map<String, Object> params);

    /**
     * Takes a prebuilt RequestBody so the JSON can be any text, including a top-level array, which
     * a Map parameter cannot produce.
     */
    @POST("api/uploadErrorRecords")
    Observable<BaseBean<String>> uploadErrorRecords(@Body RequestBody body);

    @POST("api/addCollectQuestions")
    Observable<BaseBean<String>> addCollectQuestions(@Body RequestBody body);

    @POST("api/cancelCollectQuestions")
    Observable<BaseBean<String>> cancelCollectQuestions(@Body RequestBody body);

    /**
     * addCollectQuestions, cancelCollectQuestions and deleteErrorQuestions share this RequestBody
     * form; clearErrorRecords below goes back to a Map.
     */
    @POST("api/deleteErrorQuestions")
    Observable<BaseBean<String>> deleteErrorQuestions(@Body RequestBody body);

    @POST("api/clearErrorRecords")
    Observable<BaseBean<String>> clearErrorRecords(@Body Map<String, Object> params);

    /**
     * Returns both counts in one object, so one call refreshes the collect and error badges
     * together.
     */
    @POST("api/getCollectAndErrorNum")
    Observable<BaseBean<CollectAndErrorNum>> getCollectAndErrorNum(@Body Map<String, Object> params);

    // 我的
    @POST("api/getCustomLink")
    Observable<BaseBean<CustomLinkBean>> getCustomLink(@Body Map<String, Object> params);

    /**
     * Returns the same UserBean type that ApiClient parses from the stored user_info JSON to find
     * the token.
     */
    @POST("api/getUserInfo")
    Observable<BaseBean<OneKeyLoginBean.UserBean>> getUserInfo(@Body Map<String, Object> params);

    @POST("api/uploadSelectCity")
    Observable<BaseBean<String>> uploadSelectCity(@Body Map<String, Object> params);

    @POST("api/logout")
    Observable<BaseBean<String>> logout(@Body Map<String, Object> params);

    // 登录
    @POST("api/sendLoginCode")
    Observable<BaseBean<String>> sendLoginCode(@Body Map<String, Object> params);

    /**
     * phoneLogin, oneKeyLogin and loginByWechat all return OneKeyLoginBean; ApiClient only starts
     * sending the token header once a UserBean is stored under user_info.
     */
    @POST("api/phoneLogin")
    Observable<BaseBean<OneKeyLoginBean>> phoneLogin(@Body Map<String, Object> params);

    @POST("api/oneKeyLogin")
    Observable<BaseBean<OneKeyLoginBean>> oneKeyLogin(@Body Map<String, Object> params);

    @POST("api/loginByWechat")
    Observable<BaseBean<OneKeyLoginBean>> loginByWechat(@Body Map<String, Object> params);

    // 会员与支付
    @POST("api/getVipProducts")
    Observable<BaseBean<ArrayList<ProductVipBean>>> getVipProducts(@Body Map<String, Object> params);

    /**
     * Returns a CreateOrderBean; the payment step that uses it happens outside this interface.
     */
    @POST("api/createOrder")
    Observable<BaseBean<CreateOrderBean>> createOrder(@Body Map<String, Object> params);

    @POST("api/getMyVip")
    Observable<BaseBean<ArrayList<VipBean>>> getMyVip(@Body Map<String, Object> params);

    @POST("api/getOrderList")
    Observable<BaseBean<ArrayList<OrderBean>>> getOrderList(@Body Map<String, Object> params);

    // 报名、机构
    @POST("api/getProductList")
    Observable<BaseBean<ArrayList<MainProductBean>>> getProductList(@Body Map<String, Object> params);

    @POST("api/getSchoolList")
    Observable<BaseBean<ArrayList<MainSchoolBean>>> getSchoolList(@Body Map<String, Object> params);

    /**
     * Reuses MainProductBean, the element type of getProductList, for a single product.
     */
    @POST("api/getProductDetail")
    Observable<BaseBean<MainProductBean>> getProductDetail(@Body Map<String, Object> params);

    @POST("api/getSchoolDetail")
    Observable<BaseBean<MainSchoolDetailBean>> getSchoolDetail(@Body Map<String, Object> params);

    @POST("api/postCallRecord")
    Observable<BaseBean<String>> postCallRecord(@Body Map<String, Object> params);

    /**
     * Returns a paged wrapper type (PageTeacher) rather than a bare list, as getStudentComments
     * does with ListComment.
     */
    @POST("api/getTeachers")
    Observable<BaseBean<PageTeacher>> getTeachers(@Body Map<String, Object> params);

    @POST("api/getStudentComments")
    Observable<BaseBean<ListComment>> getStudentComments(@Body Map<String, Object> params);

    // 机构评价标签 {schoolId}
    @POST("api/getCommentTags")
    Observable<BaseBean<List<LabMode>>> getCommentTags(@Body Map<String, Object> params);

    // 发表评价时可选的标签 {score, type}
    @POST("api/getCommentTags")
    Observable<BaseBean<List<TagMode>>> getCommentTagList(@Body Map<String, Object> params);

    @POST("api/addSchoolComment")
    Observable<BaseBean<String>> addSchoolComment(@Body Map<String, Object> params);

    /**
     * The only method with no parameters; Retrofit sends the POST without a JSON body.
     */
    @POST("api/getQiniuToken")
    Observable<BaseBean<QiNiuTokenBean>> getQiniuToken();

    @POST("api/submitFeedback")
    Observable<BaseBean<String>> submitFeedback(@Body Map<String, Object> params);

    @POST("api/signUp")
    Observable<BaseBean<String>> signUp(@Body Map<String, Object> params);

    @POST("api/applyJigouRuzhu")
    Observable<BaseBean<String>> applyJigouRuzhu(@Body Map<String, Object> params);

    /**
     * A list result, unlike getCustomLink, which returns one bean.
     */
    @POST("api/getContactWay")
    Observable<BaseBean<ArrayList<ContactWayBean>>> getContactWay(@Body Map<String, Object> params);
}
