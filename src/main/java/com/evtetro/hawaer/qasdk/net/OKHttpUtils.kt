/*
 * Wraps OkHttp calls to a question-and-answer backend: each public post method fills a JSONObject
 * and a Headers.Builder, then hands both to postAsync, or to postSSE for asking a question.
 * postToken is the only one that sends no "token" header, so its result is what the other calls
 * need first. postAsync and getAsync enqueue the request on a new OkHttpClient and pass a
 * non-empty body to onSuccess, or a status code and message to onFailure. postSSE keeps a
 * server-sent event stream open, turns each event into HttpModel<String> and relays open, event,
 * close and failure to the SSECallback. All callbacks run on OkHttp's background threads, not the
 * caller's.
 */
package com.evtetro.hawaer.qasdk.net

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtetro.hawaer.qasdk.callback.HTTPCallback
import com.evtetro.hawaer.qasdk.callback.SSECallback
import com.evtetro.hawaer.qasdk.model.HttpModel
import com.evtetro.hawaer.qasdk.util.Constants
import com.evtetro.hawaer.qasdk.util.LogUtils
import com.evtetro.hawaer.qasdk.util.Utils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.json.JSONException
import org.json.JSONObject

object OKHttpUtils {

    /**
     * Prefix for every LogUtils call in this object; being a var, it can be reassigned from
     * outside.
     */
    var TAG = "OKHttpUtils.evtetro--"

    /**
     * 获取Token
     */
    fun postToken(url: String, httpCallback: HTTPCallback<String>) {
        // Whole seconds as text, e.g. 1700000000123 ms becomes "1700000000"; this one string is
        // both hashed and sent, so the two always agree.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        //1.applicationIdApplicationId 2. Timestamp: 秒级时间戳 3.appsecret
        val md5 = Utils.getMd5(Constants.applicationId + timeStamp + Constants.appSecret)
        val jsonParams = JSONObject().apply {
            put("applicationId", Constants.applicationId)
            put("sign", md5)
            put("timestamp", timeStamp)
        }
        // Left empty because no token exists yet at this point.
        val headers = Headers.Builder()
        // The callback receives the raw response body string.
        postAsync<String>(url, headers, jsonParams, httpCallback)
    }

    /**
     * 手机 热线等数据上传
     */
    fun postAppInfo(
        url: String,
        token: String,
        sourceId: Int,
        userId: Long,
        userName: String,
        userType: Int,
        httpCallback: HTTPCallback<String>
    ) {
        val jsonParams = JSONObject().apply {
            put("sourceId", sourceId)
            put("userId", userId)
            put("userName", userName)
            put("userType", userType)
        }
        // Every call made after postToken carries the token in a header named "token".
        val headers = Headers.Builder().apply {
            add("token", token)
        }
        postAsync<String>(url, headers, jsonParams, httpCallback)
    }

    /**
     *   发送问题
     */
    fun postStream(
        url: String,
        token: String,
        context: String, //否	Text	上一个发起的问题Id
        knowledgeId: Long,  // 是	Long	知识库Id
        question: String,
        userId: Long,
        userName: String,
        userType: Int,  // 是	Int	用户类型  1 无名，2 房客，3 业主，4 邻居，5 中介，6 物业
        httpCallback: SSECallback<HttpModel<String>>
    ) {
        // Every key is written even when its value is an empty string, so the server always sees
        // all six fields.
        val jsonParams = JSONObject().apply {
            put("context", context)  //否	Text	上一个发起的问题Id
            put("knowledgeId", knowledgeId) // 是	Long	知识库Id
            put("question", question)             //是	Text	问题
            put("userId", userId)                  //否	Text	系统用户Id
            put("userName", userName)              //否	Text	系统用户名称
            put("userType", userType)          //  是	Int	用户类型  1 无名，2 房客，3 业主，4 邻居，5 中介，6 物业
        }
        val headers = Headers.Builder().apply {
            add("token", token)
        }
        // Sent as a stream, so the answer arrives as a series of events instead of one body.
        postSSE(url, headers, jsonParams, httpCallback)
    }

    /**
     * 对话历史分页查询
     */
    @Throws(JSONException::class)
    fun postListPage(
        url: String,
        token: String,
        context: String, //否	Text	上一个发起的问题Id
        knowledgeId: Long,  // 是	Long	知识库Id
        userId: Long,
        userName: String,
        userType: Int,  // 是	Int	用户类型  1 无名，2 房客，3 业主，4 邻居，5 中介，6 物业
        answer: String,  //否	Text	回答
        startDate: String, //否	Text	开始时间 2023-12-31 00:00:00
        endDate: String, //否	Text	结束时间 2023-12-31 23:59:59
        pageIndex: Int, //否	Int	页码
        pageSize: Int, //否	Int	页大小
        httpCallback: HTTPCallback<String>
    ) {
        // Optional filters such as answer, startDate and endDate are sent as empty strings when
        // unused, not left out.
        val jsonParams = JSONObject().apply {
            put("context", context)  //否	Text	上一个发起的问题Id
            put("knowledgeId", knowledgeId) // 是	Long	知识库Id
            put("userId", userId)                  //否	Text	系统用户Id
            put("userName", userName)              //否	Text	系统用户名称
            put("userType", userType)          //  是	Int	用户类型  1 无名，2 房客，3 业主，4 邻居，5 中介，6 物业
            put("answer", answer)  //否	Text	回答
            put("startDate", startDate) //否	Text	开始时间 2023-12-31 00:00:00
            put("endDate", endDate) //否	Text	结束时间 2023-12-31 23:59:59
            put("pageIndex", pageIndex) //否	Int	页码
            put("pageSize", pageSize) //否	Int	页大小
        }

        val headers = Headers.Builder().apply {
            add("token", token)
        }
        postAsync<String>(url, headers, jsonParams, httpCallback)
    }

    /**
     * 点赞功能
     */
    fun postEvaluate(
        url: String,
        token: String,
        id: String, //是	Text	响应Id
        evaluate: Int,  // 是	Int 1好评、2坏评
        httpCallback: HTTPCallback<String>
    ) {
        // evaluate is expected to be 1 or 2, following the parameter comment.
        val jsonParams = JSONObject().apply {
            put("id", id)
            put("evaluate", evaluate)
        }
        val headers = Headers.Builder().apply {
            add("token", token)
        }
        postAsync<String>(url, headers, jsonParams, httpCallback)
    }

    /**
     * 客服点评
     */
    fun postQAStarRating(
        url: String,
        token: String,
        userId: Long,
        userName: String,
        userType: Int,  // 是	Int	用户类型  1 无名，2 房客，3 业主，4 邻居，5 中介，6 物业
        star: Int,  // 是  星级
        remark: String,  // 是   评论
        httpCallback: HTTPCallback<String>
    ) {
        // Same user fields as the other requests, plus the star value and remark text.
        val jsonParams = JSONObject().apply {
            put("userId", userId)                  //否	Text	系统用户Id
            put("userName", userName)              //否	Text	系统用户名称
            put("userType", userType)          //  是	Int	用户类型  1 无名，2 房客，3 业主，4 邻居，5 中介，6 物业
            put("star", star)           // 是  星级
            put("remark", remark)           // 是   评论
        }
        val headers = Headers.Builder().apply {
            add("token", token)
        }
        postAsync<String>(url, headers, jsonParams, httpCallback)
    }


    /**
     * Plain GET with no headers and no body; it reports results the same way postAsync does.
     */
    fun getAsync(url: String, httpCallback: HTTPCallback<String>) {
        LogUtils.d(TAG, " getAsync url=$url")
        // A new client per call means requests share no connection pool or dispatcher.
        val client = OkHttpClient()
        val request: Request =
            Request.Builder().url(url).build()
        val call = client.newCall(request)
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.d(TAG, " getAsync onFailure Call=$call, IOException=$e")
                // Network errors use -1 as the code; a null exception message becomes the text
                // "null".
                httpCallback.onFailure(-1, e.message.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                LogUtils.d(TAG, "getAsync onResponse call=$call, response=${response.body}")
                if (response.isSuccessful && response.body != null) {
                    // string() reads the whole body and closes it, so it can be read only once.
                    val message = response.body!!.string()
                    LogUtils.d(TAG, "getAsync onResponse message=$message")
                    // A 2xx answer with an empty body still counts as a failure, e.g.
                    // onFailure(200, "OK").
                    if (!TextUtils.isEmpty(message)) {
                        httpCallback.onSuccess(message)
                    } else httpCallback.onFailure(response.code, response.message)
                } else {
                    httpCallback.onFailure(response.code, response.message)
                }
            }
        })
    }

    /**
     * JSON异步Post请求
     */
    fun <T> postAsync(
        url: String,
        headers: Headers.Builder,
        jsonObject: JSONObject,
        httpCallback: HTTPCallback<String>
    ) {
        // Serialized as UTF-8 JSON; OkHttp uses UTF-8 when the media type names no charset.
        val requestJsonBody = jsonObject.toString()
        val body: RequestBody = requestJsonBody.toRequestBody("application/json".toMediaType())
        val request: Request =
            Request.Builder().url(url)
                .headers(headers.build())
                .post(body).build()
        val call = OkHttpClient().newCall(request)
        // Logs the full request body, including any user fields it holds.
        LogUtils.d(TAG, " postAsync url=$url, requestJsonBody=$jsonObject")
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.d(TAG, " postAsync onFailure Call=$call, IOException=$e")
                httpCallback.onFailure(-1, e.message.toString())
            }

            // Same outcome rules as getAsync: a non-2xx status or an empty body goes to onFailure
            // with the HTTP code and message.
            override fun onResponse(call: Call, response: Response) {
                LogUtils.d(TAG, "postAsync onResponse call=$call, response=$response")
                if (response.isSuccessful && response.body != null) {
                    val message = response.body!!.string()
                    LogUtils.d(TAG, " postAsync onResponse message=$message")
                    if (!TextUtils.isEmpty(message)) {
                        httpCallback.onSuccess(message)
                    } else httpCallback.onFailure(response.code, response.message)
                } else {
                    httpCallback.onFailure(response.code, response.message)
                }
            }
        })
    }

    /**
     * 发起 postSSE 请求
     */
    private fun postSSE(
        url: String,
        headers: Headers.Builder,
        jsonObject: JSONObject,
        httpCallback: SSECallback<HttpModel<String>>
    ) {
        // The request is built like postAsync's, but it is executed through an event source, not a
        // plain call.
        val requestJsonBody = jsonObject.toString()
        val body: RequestBody = requestJsonBody.toRequestBody("application/json".toMediaType())
        LogUtils.d(TAG, " postSSE url=$url, requestJsonBody=$jsonObject")
        val request = Request.Builder()
            .url(url)
            .headers(headers.build())
            .post(body)
            .build()
        // 配置 OkHttpClient
        val sseClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.DAYS)
            .readTimeout(1, TimeUnit.DAYS)
            .build()
        // 开启一个 eventSource
        RealEventSource(request, object : EventSourceListener() {

            // OkHttp's event source calls this only after a successful response whose content type
            // is text/event-stream; other answers go to onFailure.
            override fun onOpen(eventSource: EventSource, response: Response) {
                // 当 event source 打开时一次性调用。
                httpCallback.onOpen()
            }

            // Called once per event; its data must be a JSON string literal that itself holds JSON
            // for HttpModel.
            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                json: String
            ) {
                // 事件数据是一个 JSON 字符串，先解出字符串再解析为 HttpModel
                val stringHttpModel: String = Gson().fromJson(json, String::class.java)
                // A TypeToken keeps the String type argument, which is erased at runtime and would
                // otherwise leave Gson unable to type data.
                val typeToken = object : TypeToken<HttpModel<String>>() {}.type
                // Example: the event data "\"{\\\"data\\\":\\\"hi\\\"}\"" first becomes
                // {"data":"hi"}, then an HttpModel whose data is "hi"; data that is not a string
                // literal makes Gson throw here.
                val httpModel: HttpModel<String> = Gson().fromJson(stringHttpModel, typeToken)
                LogUtils.d(TAG, " method param1=${httpModel.data}")
                // id and type are nullable, and toString turns a missing one into the text "null".
                httpCallback.onEvent(id.toString(), type.toString(), httpModel)
            }

            override fun onClosed(eventSource: EventSource) {
                // 当 event source 关闭时调用。
                LogUtils.d(TAG, " onClosed ")
                // Reached when the server ends the stream normally; the caller should treat it as
                // the end of the answer.
                httpCallback.onDone()
            }

            // When both t and response are present, the throwable branch wins and the HTTP status
            // is lost; when both are null, the callback is never told.
            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                // 当 event source 发生错误时调用。
                if (t != null) {
                    // A failure that carries a Throwable passes the throwable's hash as the code,
                    // not an HTTP status.
                    httpCallback.onFailure(t.hashCode(), t.message.toString())
                } else if (response != null) {
                    // A non-2xx answer comes with just the Response: its status and message.
                    httpCallback.onFailure(response.code, response.message)
                }
            }

        }).connect(sseClient)
    }
}
