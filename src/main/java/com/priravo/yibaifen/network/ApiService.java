/*
 * Declares the app's HTTP calls to its server for Retrofit to implement at runtime. Each abstract
 * method binds one relative path and one HTTP verb, and Retrofit's generated proxy turns the
 * arguments into a request and the response into the declared type. The requests take three forms:
 * form fields from a Map, a query string from a Map, and prebuilt OkHttp bodies sent with JSON
 * headers; one multipart upload sits at the end. Five methods are GETs and four of those emit the
 * response as a String, while every other method emits a ResultJson. Nothing is sent until the
 * returned RxJava 1 Observable is subscribed, and each subscription sends its own request.
 */
package com.priravo.yibaifen.network;

import com.priravo.yibaifen.model.ResultJson;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit 接口定义，所有方法返回 Observable。
 */
public interface ApiService{
    @FormUrlEncoded
    @POST("mobile/api/open/weekTop.htm")
    Observable<ResultJson> weekTop(@FieldMap Map<String, Object> params);
    /**
     * The four category and exam GETs put the map in the URL query string instead of a body.
     * Unlike every other call, they emit the raw response text as a String rather than a
     * ResultJson, so the Retrofit instance needs a converter that can produce String and callers
     * must parse the text themselves. Parameters follow the map's iteration order, and null keys
     * or values are rejected as with field maps.
     */
    @GET("mobile/api/open/data_base/chapterCategory.htm")
    Observable<String> chapterCategory(@QueryMap Map<String, Object> params);
    @GET("mobile/api/open/storehouse_second/exerciseCategory.htm")
    Observable<String> exerciseCategory(@QueryMap Map<String, Object> params);
    @GET("mobile/api/open/data_base/examStorehouse.htm")
    Observable<String> examStorehouse(@QueryMap Map<String, Object> params);
    @GET("mobile/api/open/storehouse_second/examination.htm")
    Observable<String> examination(@QueryMap Map<String, Object> params);
    /**
     * A GET with no parameters requests the bare path under the base URL. Unlike the four GETs
     * above, its body goes through the converter into a ResultJson.
     */
    @GET("mobile/api/open/getPackagesVersion.htm")
    Observable<ResultJson> getPackagesVersion();
    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL and keeps any
     * path segments that URL ends with; a leading slash would replace those segments instead.
     * Login, password reset and registration share the user/open prefix, distinct from both the
     * open and user/access prefixes used elsewhere.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/open/userLogin.htm")
    Observable<ResultJson> userLogin(@FieldMap Map<String, Object> params);


    @POST("mobile/api/open/queryCourseTypes.htm")
    Observable<ResultJson> queryCourseTypes();
    @POST("mobile/api/open/queryCourseTypeList.htm")
    Observable<ResultJson> queryCourseTypeList();
    @FormUrlEncoded
    @POST("mobile/api/open/queryCoachDetail.htm")
    Observable<ResultJson> queryCoachDetail(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/queryCoachPage.htm")
    Observable<ResultJson> queryCoachPage(@FieldMap Map<String, Object> params);

    /**
     * queryCourseList sits under user/access, while the course-type and coach queries around it
     * use open paths. Only the path string reaches the server, so moving a call between the two
     * groups means editing that string.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryCourseList.htm")
    Observable<ResultJson> queryCourseList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/open/userForgetPassword.htm")
    Observable<ResultJson> userForgetPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/userChangePassword.htm")
    Observable<ResultJson> userChangePassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryCityList.htm")
    Observable<ResultJson> queryCityList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryDistrictByCityAndDistrict.htm")
    Observable<ResultJson> queryDistrictByCityAndDistrict(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryOthersHome.htm")
    Observable<ResultJson> queryOthersHome(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryMobileSignUpByUserAndType.htm")
    Observable<ResultJson> queryMobileSignUpByUserAndType(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryDistrictList.htm")
    Observable<ResultJson> queryDistrictList(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/open/queryPartnerDetail.htm")
    Observable<ResultJson> queryPartnerDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/querySchoolDetail.htm")
    Observable<ResultJson> querySchoolDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryPartnerPage.htm")
    Observable<ResultJson> queryPartnerPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/querySchoolPage.htm")
    Observable<ResultJson> querySchoolPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/querySchoolList.htm")
    Observable<ResultJson> querySchoolList(@FieldMap Map<String, Object> params);

    @POST("mobile/api/open/queryFriendsCirclelist.htm")
    Observable<ResultJson> queryFriendsCirclelist();

    @FormUrlEncoded
    @POST("mobile/api/open/queryTopicPage.htm")
    Observable<ResultJson> queryTopicPage(@FieldMap Map<String, Object> params);

    @POST("mobile/api/open/queryFeedbackTypeList.htm")
    Observable<ResultJson> queryFeedbackTypeList();

    @FormUrlEncoded
    @POST("mobile/api/open/submitFeedback.htm")
    Observable<ResultJson> submitFeedback(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryProvinceList.htm")
    Observable<ResultJson> queryProvinceList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryCityByCode.htm")
    Observable<ResultJson> queryCityByCode(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/user/open/userRegist.htm")
    Observable<ResultJson> userRegist(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserMoneyPage.htm")
    Observable<ResultJson> queryUserMoneyPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/applyWithdraw.htm")
    Observable<ResultJson> applyWithdraw(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("mobile/api/user/access/queryIntegralPage.htm")
    Observable<ResultJson> queryIntegralPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/querySignUpPage.htm")
    Observable<ResultJson> querySignUpPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/userSignUp.htm")
    Observable<ResultJson> userSignUp(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("mobile/api/user/access/queryMyReplyPage.htm")
    Observable<ResultJson> queryMyReplyPage(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/user/access/queryMyselfHome.htm")
    Observable<ResultJson> queryMyselfHome(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/queryCoachInfo.htm")
    Observable<ResultJson> queryCoachInfo(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("mobile/api/user/access/queryPartnerInfo.htm")
    Observable<ResultJson> queryPartnerInfo(@FieldMap Map<String, Object> params);

    /**
     * Callers use the name queryShoolInfo, but the request goes to querySchoolInfo.htm. Renaming
     * the Java method changes no request; editing the path string does.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/querySchoolInfo.htm")
    Observable<ResultJson> queryShoolInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserMessageInfo.htm")
    Observable<ResultJson> queryUserMessageInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/readUserMessage.htm")
    Observable<ResultJson> readUserMessage(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitCoachApply.htm")
    Observable<ResultJson> submitCoachApply(@FieldMap Map<String, Object> params);
    /**
     * updateCoachInfo, updatePartnerInfo and updateSchoolInfo post to paths named
     * update…Apply.htm, so their method names and URLs differ. The submit…Apply calls beside them
     * post to separate submit paths.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/updateCoachApply.htm")
    Observable<ResultJson> updateCoachInfo(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/updatePartnerApply.htm")
    Observable<ResultJson> updatePartnerInfo(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitPartnerApply.htm")
    Observable<ResultJson> submitPartnerApply(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/updateSchoolApply.htm")
    Observable<ResultJson> updateSchoolInfo(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitSchoolApply.htm")
    Observable<ResultJson> submitSchoolApply(@FieldMap Map<String, Object> params);
    /**
     * queryVipCoursePage uses an open path, while buyVipCourse and queryUserVipOrderPage further
     * down post under user/access.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/queryVipCoursePage.htm")
    Observable<ResultJson> queryVipCoursePage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/queryFriendsCircleDetail.htm")
    Observable<ResultJson> queryFriendsCircleDetail(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/queryTopicDetail.htm")
    Observable<ResultJson> queryTopicDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/submitComment.htm")
    Observable<ResultJson> submitComment(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/queryComment.htm")
    Observable<ResultJson> queryComment(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/queryReply.htm")
    Observable<ResultJson> queryReply(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/user/access/submitReply.htm")
    Observable<ResultJson> submitReply(@FieldMap Map<String, Object> params);


    /**
     * Praise uses two separate paths, cancelPraise and submitPraise. Attention uses the single
     * addOrCancleAttention path for both actions, so there the fields sent are the only thing that
     * can tell the two apart.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/cancelPraise.htm")
    Observable<ResultJson> cancelPraise(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/submitPraise.htm")
    Observable<ResultJson> submitPraise(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserSignRecord.htm")
    Observable<ResultJson> queryUserSignRecord(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/userSign.htm")
    Observable<ResultJson> userSign(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/readReply.htm")
    Observable<ResultJson> readReply(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserReply.htm")
    Observable<ResultJson> queryUserReply(@FieldMap Map<String, Object> params);

    /**
     * One path serves both adding and cancelling an attention; the client can select the action
     * only through the map it passes.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/addOrCancleAttention.htm")
    Observable<ResultJson> addOrCancleAttention(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserFeedbackPage.htm")
    Observable<ResultJson> queryUserFeedbackPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserAttentionPage.htm")
    Observable<ResultJson> queryUserAttentionPage(@FieldMap Map<String, Object> params);

    /**
     * Logout is form-encoded like the rest, so it still needs a non-null map; an empty map is
     * accepted and sends an empty form.
     */
    @FormUrlEncoded
    @POST("mobile/api/user/access/userLogout.htm")
    Observable<ResultJson> userLogout(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserContactPage.htm")
    Observable<ResultJson> queryUserContactPage(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserContactCount.htm")
    Observable<ResultJson> queryUserContactCount(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserVipOrderPage.htm")
    Observable<ResultJson> queryUserVipOrderPage(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/buyVipCourse.htm")
    Observable<ResultJson> buyVipCourse(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/openCourse.htm")
    Observable<ResultJson> openCourse(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/updateCourseStatus.htm")
    Observable<ResultJson> updateCourseStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/updateCourse.htm")
    Observable<ResultJson> updateCourse(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserMessage.htm")
    Observable<ResultJson> queryUserMessage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/userUpdateSession.htm")
    Observable<ResultJson> userUpdateSession(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/userDelete.htm")
    Observable<ResultJson> userDelete(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/userCompleteInfo.htm")
    Observable<ResultJson> userCompleteInfo(@FieldMap Map<String, Object> params);
    /**
     * getVideoList through getHelpInfo post under the open prefix. userPushInfo, right after them,
     * posts under user/access.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/getVideoList.htm")
    Observable<ResultJson> getVideoList(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/getExaminationTTS.htm")
    Observable<ResultJson> getExaminationTTS(@FieldMap Map<String, Object> params);
    /**
     * Three calls relate to versions and use different styles: getPackagesVersion is a
     * parameterless GET, while getAppUpdate and getNewVersion are form POSTs to separate paths.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/getAppUpdate.htm")
    Observable<ResultJson> getAppUpdate(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/queryLabels.htm")
    Observable<ResultJson> queryLabels(@FieldMap Map<String, Object> params);
    /**
     * uploadWrongExam posts under the open prefix, whereas uploadExamRecord at the end of the form
     * section posts under user/access, even though both send exam data as form fields.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/uploadWrongExam.htm")
    Observable<ResultJson> uploadWrongExam(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/getHelpInfo.htm")
    Observable<ResultJson> getHelpInfo(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/userPushInfo.htm")
    Observable<ResultJson> userPushInfo(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/user/access/enableBuy.htm")
    Observable<ResultJson> enableBuy(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/user/access/deleteTopic.htm")
    Observable<ResultJson> deleteTopic(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/publishTopic.htm")
    Observable<ResultJson> publishTopic(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/updatePlace.htm")
    Observable<ResultJson> updatePlace(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("mobile/api/user/access/deleteMessage.htm")
    Observable<ResultJson> deleteMessage(@FieldMap Map<String, Object> params);



    @FormUrlEncoded
    @POST("mobile/api/user/access/updatePlaceStatus.htm")
    Observable<ResultJson> updatePlaceStatus(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/addPlace.htm")
    Observable<ResultJson> addPlace(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/queryPlaceList.htm")
    Observable<ResultJson> queryPlaceList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/queryUserLetter.htm")
    Observable<ResultJson> queryUserLetter(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/user/access/readUserLetter.htm")
    Observable<ResultJson> readUserLetter(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/sendLetter.htm")
    Observable<ResultJson> sendLetter(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/createFreePcAccountForShare.htm")
    Observable<ResultJson> createFreePcAccountForShare(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/updateUserFreeMinutes.htm")
    Observable<ResultJson> updateUserFreeMinutes(@FieldMap Map<String, Object> params);

    /**
     * sendVerifyCode is an open form POST, so its parameters travel in the body exactly as the map
     * holds them.
     */
    @FormUrlEncoded
    @POST("mobile/api/open/sendVerifyCode.htm")
    Observable<ResultJson> sendVerifyCode(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/jbComment.htm")
    Observable<ResultJson> jbComment(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("mobile/api/open/getNewVersion.htm")
    Observable<ResultJson> getNewVersion(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/open/adList.htm")
    Observable<ResultJson> adList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mobile/api/user/access/uploadExamRecord.htm")
    Observable<ResultJson> uploadExamRecord(@FieldMap Map<String, Object> params);

    @POST("mobile/api/access/getDefaultRule.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getDefaultRule();

    @POST("mobile/api/access/getLabelsByShop.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getLabelsByShop(@Body RequestBody body);

    @POST("mobile/api/access/getMyShops.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getMyShops(@Body RequestBody body);

    @POST("mobile/api/access/getShopInfo.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getShopInfo(@Body RequestBody body);

    /**
     * queryShopInfo and shopCategoryList use open paths. The other shop, goods and draft calls
     * here use mobile/api/access, which lacks the user segment that the form calls' access paths
     * carry.
     */
    @POST("mobile/api/open/queryShopInfo.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> queryShopInfo(@Body RequestBody body);

    @POST("mobile/api/access/saveGoods.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> saveGoods(@Body RequestBody body);

    @POST("mobile/api/access/saveShopInfoBaicData.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> saveShopInfoBaicData(@Body RequestBody body);

    @POST("mobile/api/access/saveShopImages.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> saveShopImages(@Body RequestBody body);

    @POST("mobile/api/access/saveShopRecords.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> saveShopRecords(@Body RequestBody body);

    @POST("mobile/api/open/shopCategoryList.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> shopCategoryList(@Body RequestBody body);

    /**
     * getGoodsList, getGoodsById and removeGoods take the same kind of body as saveGoods. Whatever
     * fields identify the goods must be inside the JSON the caller builds, because none travel in
     * the URL.
     */
    @POST("mobile/api/access/getGoodsList.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getGoodsList(@Body RequestBody body);

    @POST("mobile/api/access/getGoodsById.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getGoodsById(@Body RequestBody body);

    @POST("mobile/api/access/removeGoods.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> removeGoods(@Body RequestBody body);

    @POST("mobile/api/access/setSquence.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> setSquence(@Body RequestBody body);

    /**
     * getNewSubmitedDraft, getModifyDraft and submitShopInfoDraft are three separate paths, each
     * taking its own caller-built JSON body.
     */
    @POST("mobile/api/access/getNewSubmitedDraft.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getNewSubmitedDraft(@Body RequestBody body);

    @POST("mobile/api/access/getModifyDraft.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> getModifyDraft(@Body RequestBody body);

    @POST("mobile/api/access/submitShopInfoDraft.htm")
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    Observable<ResultJson> submitShopInfoDraft(@Body RequestBody body);

    /**
     * 上传单张图片，参数以 multipart 表单提交
     */
    @Multipart
    @POST("signleImageUpload.htm")
    Observable<ResultJson> signleImageUpload(
            @PartMap Map<String,RequestBody> params);
}
