/*
 * Wraps each server endpoint as a static method returning an RxJava Observable of the parsed
 * reply. Every method builds a GET or POST request through HttpClient against an ApiUrls constant.
 * Each request gets the stored "cookie" preference as a header, and an anonymous JsonCallback
 * subclass as converter, with an ObservableBody adapter. Some methods build their JSON body here,
 * with fastjson or Gson. Others post a JSON string the caller has already built. The cookie is
 * read from PrefsUtil when the method is called, so a cookie saved later does not reach a request
 * that has already been built.
 */
package app.api;

import app.util.PrefsUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvetor.zhongys.agent.activity.summary.model.DataModel;
import com.obvetor.zhongys.agent.dto.GUnionScopAll;
import com.obvetor.zhongys.agent.dto.GetFaceId;
import com.obvetor.zhongys.agent.dto.ResponseData;
import com.obvetor.zhongys.agent.dto.UploadImageBean;
import com.obvetor.zhongys.agent.newmvp.model.AreaBeanVO;
import com.obvetor.zhongys.agent.newmvp.model.DataRegModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import request.PostRequest;

import com.lzy.okrx2.adapter.ObservableBody;

import http.HttpClient;

import api.ApiUrls;

import callback.JsonCallback;

import request.GetRequest;

/**
 * 网络接口
 */
public class ApiService {
    /**
     * Posts the caller's JSON text as the body exactly as given; nothing here checks that it is
     * valid JSON. The empty braces on the converter make an anonymous subclass, so its class
     * records the full generic type argument, which reflection can read; every method in this
     * class follows that pattern.
     */
    public static Observable<ResponseData<Object>> submitJson(String json) {
        return HttpClient.post(ApiUrls.SUBMIT_JSON)
                .upJsonString(json)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 上传文件
     */
    public static Observable<ResponseData<Object>> uploadFile(String path, int type) {
        // Sends a multipart request with the file under the part name "file" and the type as a
        // text field. The path is wrapped in a File without checking that it exists. The
        // expression "" + type turns the int into decimal text, for example 3 becomes "3".
        return HttpClient.post(ApiUrls.UPLOAD_FILE)
                .paramsFile("file", new File(path))
                .params("type", "" + type)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }


    /**
     * 上传图片
     */
    public static Observable<ResponseData<UploadImageBean>> uploadImage(File file, int type) {
        // Uses the same endpoint and fields as uploadFile but takes a File directly, and reads the
        // reply's data as an UploadImageBean instead of a raw Object.
        return HttpClient.post(ApiUrls.UPLOAD_FILE)
                .paramsFile("file", file)
                .params("type", "" + type)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<UploadImageBean>>() {
                })
                .adapt(new ObservableBody<ResponseData<UploadImageBean>>());
    }

    /**
     * Works like uploadImage but takes a path. It is also the only method here whose converter
     * overrides handsOn.
     */
    public static Observable<ResponseData<UploadImageBean>> uploadImagePath(String path, int type) {
        return HttpClient.post(ApiUrls.UPLOAD_FILE)
                .paramsFile("file", new File(path))
                .params("type", "" + type)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<UploadImageBean>>() {
                    // The override returns true for code 4004 and false for every other code. All
                    // the other methods keep JsonCallback's own handsOn.
                    @Override
                    protected boolean handsOn(int code) {
                        return code == 4004; // nothing read from the picture: the screens upload it plainly instead
                    }
                })
                .adapt(new ObservableBody<ResponseData<UploadImageBean>>());
    }

    public static Observable<ResponseData<Object>> submitJsonPayload(String json) {
        return HttpClient.post(ApiUrls.SUBMIT_JSON_PAYLOAD)
                .upJsonString(json)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 获取短信验证码
     */
    public static Observable<ResponseData<Object>> sendSmsCode(String phone) {
        // Sends the phone number as a query parameter on a GET request.
        return HttpClient.get(ApiUrls.SEND_SMS_CODE)
                .params("phone", phone)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 重新获取短信
     */
    public static Observable<ResponseData<Object>> resendSmsCode(String phone){
        // Builds the same request as sendSmsCode, with the same URL, parameter and header, so the
        // two methods differ only by name.
        return HttpClient.get(ApiUrls.SEND_SMS_CODE)
                .params("phone", phone)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 根据申请编号查询申请信息
     */
    public static Observable<ResponseData<Object>> queryCodeDetail(String dmCode) {
        // Looks up an application by its dmCode. The reply data stays an untyped Object, so
        // callers pick out fields themselves.
        return HttpClient.get(ApiUrls.QUERY_CODE_DETAIL)
                .params("dmCode", dmCode)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 根据申请编号查询申请项
     */
    public static Observable<ResponseData<Object>> queryCodeItem(String dmCode) {
        // Same shape as queryCodeDetail but against the item endpoint, with dmCode as the only
        // parameter.
        return HttpClient.get(ApiUrls.QUERY_CODE_ITEM)
                .params("dmCode", dmCode)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    public static Observable<ResponseData<Object>> queryByCardNo(String cardNo) {
        // Sends the card number as a plain query parameter, as passed in.
        return HttpClient.get(ApiUrls.QUERY_BY_CARD_NO)
                .params("cardNo", cardNo)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    public static Observable<ResponseData<Object>> queryByType(int type) {
        // Passes the int straight to params, while the upload methods turn their int type into
        // text first.
        return HttpClient.get(ApiUrls.QUERY_BY_TYPE)
                .params("type", type)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 查询工会范围
     */
    public static Observable<ResponseData<List<GUnionScopAll>>> listUnionScopesAll() {
        // Uses the same URL as listScopes, but parses the data as a typed list of GUnionScopAll
        // rather than a raw Object.
        return HttpClient.get(ApiUrls.LIST_UNION_SCOPES)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<List<GUnionScopAll>>>() {
                })
                .adapt(new ObservableBody<ResponseData<List<GUnionScopAll>>>());
    }

    /**
     * 查询申请单状态
     */
    public static Observable<ResponseData<Object>> queryOrderStatus(String dmCode, String orderNo) {
        // Sends both identifiers as query parameters. Neither one is checked for null or empty
        // here.
        return HttpClient.get(ApiUrls.QUERY_ORDER_STATUS)
                .params("dmCode", dmCode)
                .params("orderNo", orderNo)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 活体
     */
    public static Observable<ResponseData<Object>> getFaceId(GetFaceId.GetFaceIdParam requestEntity) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The request entity is serialised by Gson and posted as the JSON body, unlike the
        // fastjson-built bodies further down.
        return HttpClient.post(ApiUrls.GET_FACE_ID)
                .upJsonString(gson.toJson(requestEntity))
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    public static Observable<ResponseData<Object>> fetchSignToken(String appId, String nonce, String userId) {
        // Sends all three values as query parameters as given; no signing or encoding beyond what
        // the request builder applies happens here.
        return HttpClient.get(ApiUrls.FETCH_SIGN_TOKEN)
                .params("appId", appId)
                .params("nonce", nonce)
                .params("userId", userId)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    public static Observable<ResponseData<Object>> queryDmCodeList(String dmCode) {
        // Here the header is added before the parameter, the reverse of the other methods; the
        // request sends both either way.
        return HttpClient.get(ApiUrls.QUERY_DM_CODE_LIST)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .params("dmCode", dmCode)
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 信息认证
     */
    public static Observable<ResponseData<Object>> verifyIdentity(String livingCardInfoUrl, String name, String idCardNo, String dmCode) {
        // The idCardNo argument goes out under the parameter name "certId". The image URL, name
        // and dmCode keep their own names. All four travel as GET query parameters.
        return HttpClient.get(ApiUrls.VERIFY_IDENTITY)
                .params("certId", idCardNo)
                .params("livingCardInfoUrl", livingCardInfoUrl)
                .params("name", name)
                .params("dmCode", dmCode)
                .headers("cookie", PrefsUtil.getString("cookie"))

                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    public static Observable<ResponseData<Object>> verifyIdCard(String idCardNo) {
        // Checks a single ID number, sent under the parameter name "idCardNo".
        return HttpClient.get(ApiUrls.VERIFY_ID_CARD)
                .params("idCardNo", idCardNo)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    public static Observable<ResponseData<Object>> queryDmCodeInfo(String dmCode) {
        // Same query shape as queryCodeDetail, but against the dmCode info endpoint.
        return HttpClient.get(ApiUrls.QUERY_DM_CODE_INFO)
                .params("dmCode", dmCode)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    public static Observable<ResponseData<Object>> submitAgreement(String dmCode, String signImg, String transferImg) {
        // Builds the body with fastjson. fastjson leaves keys with null values out of the
        // serialised text unless told otherwise, so a null image argument drops its key.
        JSONObject jsonObject = new JSONObject();
        // The signImg argument is sent under the key "agreementSignURL".
        jsonObject.put("agreementSignURL", signImg);
        // The transferImg argument is sent under the key "transcribeFileURL".
        jsonObject.put("transcribeFileURL", transferImg);
        jsonObject.put("dmCode", dmCode);
        return HttpClient.post(ApiUrls.SUBMIT_AGREEMENT)
                .upJsonString(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 根据SN编号，查询设备信息
     */
    public static Observable<ResponseData<Object>> queryDeviceInfo(String sn,String dmCode) {
        // Takes the same sn and dmCode parameters as queryDeviceModel but hits a different URL,
        // and wraps the reply in ResponseData.
        return HttpClient.get(ApiUrls.QUERY_DEVICE_INFO)
                .params("sn", sn)
                .params("dmCode",dmCode)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {})
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 根据SN编号，查询设备信息
     */
    public static Observable<DataModel> queryDeviceModel(String sn,String dmCode) {
        // The reply is parsed straight into DataModel with no ResponseData wrapper, so any status
        // fields must be part of DataModel itself.
        return HttpClient.get(ApiUrls.QUERY_DEVICE_MODEL)
                .params("sn", sn)
                .params("dmCode",dmCode)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<DataModel>() {})
                .adapt(new ObservableBody<DataModel>());
    }

    /**
     * 获取公会信息
     */
    public static Observable<ResponseData<Object>> listScopes() {
        // Requests the same URL as listUnionScopesAll but leaves the data untyped.
        return HttpClient.get(ApiUrls.LIST_UNION_SCOPES)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 获取类目信息
     */
    public static Observable<ResponseData<Object>> listCategories() {
        // Takes no parameters; only the cookie header is sent.
        return HttpClient.get(ApiUrls.LIST_CATEGORIES)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 获取地域编号
     */
    public static Observable<ResponseData<List<AreaBeanVO>>> listAreas() {
        // Shares its return type with listRegions, which differs only in the URL it calls.
        return HttpClient.get(ApiUrls.LIST_AREAS)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<List<AreaBeanVO>>>() {
                })
                .adapt(new ObservableBody<ResponseData<List<AreaBeanVO>>>());
    }

    public static Observable<ResponseData<List<AreaBeanVO>>> listRegions() {
        // Like listAreas, parses the reply into a list of AreaBeanVO.
        return HttpClient.get(ApiUrls.LIST_REGIONS)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<List<AreaBeanVO>>>() {
                })
                .adapt(new ObservableBody<ResponseData<List<AreaBeanVO>>>());
    }

    /**
     * 修改屏序列号
     */
    public static Observable<ResponseData<Object>> updateScreen(String id, String newId, int terminalType) {
        // Posts to the same SCREEN_INFO URL as createScreen, with a body that lacks the
        // "screenNum" key createScreen adds.
        JSONObject jsonObject = new JSONObject();
        // newId is stored under "screenIdNum", while id goes under "screenName" on the next line.
        jsonObject.put("screenIdNum", newId);
        jsonObject.put("screenName", id);
        // The terminal type is stored as a JSON number, not as text.
        jsonObject.put("type", terminalType);
        return HttpClient.post(ApiUrls.SCREEN_INFO)
                .upJsonString(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * 绑定屏序列号
     */
    public static Observable<ResponseData<Object>> createScreen(String id, String newId, String newSN, int terminalType) {
        // Builds the same body as updateScreen plus "screenNum" taken from newSN.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("screenIdNum", newId);
        jsonObject.put("screenName", id);
        jsonObject.put("screenNum", newSN);
        jsonObject.put("type", terminalType);
        return HttpClient.post(ApiUrls.SCREEN_INFO)
                .upJsonString(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }

    /**
     * All 25 parameters are Strings passed by position, so swapping two arguments still compiles
     * and silently sends the values under the wrong keys. Each parameter is put into the body
     * exactly once.
     */
    public static Observable<DataRegModel> registerMerchant(String appShopImg,
                                                     String facadeImg,
                                                     String creditCardNo,
                                                     String cardBankName,
                                                     String handleTime,
                                                     String expireTime,
                                                     String addressDetail,
                                                     String areaCode,
                                                     String merArea,
                                                     String idCardInfoUrl,
                                                     String idCardNationalUrl,
                                                     String accountNumber,
                                                     String accountHolder,
                                                     String cardMsgImg,
                                                     String bankPhone,
                                                     String screenNum,
                                                     String settleAccType,
                                                     String bankName,
                                                     String bussinessCategory,
                                                     String provinceName,
                                                     String provinceCode,
                                                     String cityName, String cityNo,
                                                     String businessMobile,
                                                     String mccName) {
        // Several keys differ from the parameter names. For example accountHolder goes under
        // "commissary", appShopImg under "storePhoto" and facadeImg under "interiorPhoto". A
        // maintainer adding a field must match the server key, not the parameter name.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("areaCode", areaCode);
        jsonObject.put("merArea", merArea);
        jsonObject.put("accountNum", accountNumber);
        jsonObject.put("addressDetail", addressDetail);
        jsonObject.put("bankName", bankName);
        jsonObject.put("bankPhone", bankPhone);
        // cardMsgImg is sent as "cardInfoUrl".
        jsonObject.put("cardInfoUrl", cardMsgImg);
        // cityNo is sent under "cityCode".
        jsonObject.put("cityCode", cityNo);
        jsonObject.put("cityName", cityName);
        jsonObject.put("commissary", accountHolder);
        jsonObject.put("creditCardBankName", cardBankName);
        jsonObject.put("creditCardNum", creditCardNo);
        jsonObject.put("expireTime", expireTime);
        jsonObject.put("handleTime", handleTime);
        // The back of the ID card comes from idCardNationalUrl, and the front, on the next line,
        // from idCardInfoUrl.
        jsonObject.put("idCardBackUrl", idCardNationalUrl);
        jsonObject.put("idCardFrontUrl", idCardInfoUrl);
        jsonObject.put("storePhoto", appShopImg);
        jsonObject.put("interiorPhoto", facadeImg);
        jsonObject.put("provinceName", provinceName);
        jsonObject.put("provinceCode", provinceCode);
        jsonObject.put("screenNum", screenNum);
        jsonObject.put("settleAccType", settleAccType);
        // bussinessCategory becomes "mcc", paired with "mccName" on the next line.
        jsonObject.put("mcc", bussinessCategory);
        jsonObject.put("mccName", mccName);
        jsonObject.put("businessPhone", businessMobile);
        // The reply is parsed straight into DataRegModel, without the ResponseData wrapper most
        // other methods use.
        return HttpClient.post(ApiUrls.REGISTER_MERCHANT)
                .upJsonString(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<DataRegModel>() {
                })
                .adapt(new ObservableBody<DataRegModel>());
    }

    public static Observable<ResponseData<Object>> submitAuditData(String json) {
        // Posts caller-built JSON unchanged, like submitJson and submitJsonPayload; only the
        // target URL differs.
        return HttpClient.post(ApiUrls.SUBMIT_AUDIT_DATA)
                .upJsonString(json)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new JsonCallback<ResponseData<Object>>() {
                })
                .adapt(new ObservableBody<ResponseData<Object>>());
    }


}
