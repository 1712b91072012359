/*
 * A chat widget that sends a user's questions to a knowledge service, shows the streamed answers,
 * and collects likes and a final star rating. The host calls init with an Intent. It copies the
 * extras into Constants and fields, shows the stored history, requests a fresh token and, if the
 * history is empty, the opening prologue. Each question is saved through SPUtils and sent as a
 * server-sent-event stream; its chunks are merged into one answer entry on the main thread and
 * saved when the stream ends. After a question, a back press switches to star-rating mode, and the
 * next send posts the rating before handing control to the BackPressedCallback.
 */
package com.evtetro.hawaer.qasdk.ui.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtetro.hawaer.qasdk.R
import com.evtetro.hawaer.qasdk.adapter.ConversationAdapter
import com.evtetro.hawaer.qasdk.callback.BackPressedCallback
import com.evtetro.hawaer.qasdk.callback.CommonCallback
import com.evtetro.hawaer.qasdk.callback.HTTPCallback
import com.evtetro.hawaer.qasdk.callback.SSECallback
import com.evtetro.hawaer.qasdk.model.HttpModel
import com.evtetro.hawaer.qasdk.model.QAChatModel
import com.evtetro.hawaer.qasdk.model.SubPrologueModel
import com.evtetro.hawaer.qasdk.net.OKHttpUtils
import com.evtetro.hawaer.qasdk.util.Constants
import com.evtetro.hawaer.qasdk.util.LogUtils
import com.evtetro.hawaer.qasdk.util.SPUtils
import com.evtetro.hawaer.qasdk.util.ToastUtils
import com.evtetro.hawaer.qasdk.util.Utils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import org.json.JSONObject

/**
 * The JvmOverloads constructor lets the view be inflated from XML. Views and the loading dialog
 * are built in the init block further down, not here.
 */
class ConversationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    val TAG = "qasdk--"

    private lateinit var mRvConversationList: RecyclerView
    private lateinit var mEtQuestioning: EditText
    private lateinit var mTvSend: TextView

    private lateinit var mAdapter: ConversationAdapter

    /**
     * Starts empty, then takes the cached token in initData and the server token in
     * getTokenCallback. It is sent with every request below.
     */
    private var mToken = ""
    /**
     * These defaults stay in place when init gets no extra, or an extra that is not positive.
     */
    private var mSourceId = 3
    private var mUserId: Long = 12345
    private var mUserName = "Guest"
    private var mUserIconUrl = ""
    private var mUserType = 0

    /**
     * Sent unchanged with every stream request as the conversation context.
     */
    private var mChatContext = ""

    /**
     * Set by the first non-empty question; onBackPressed uses it to choose between opening the
     * star rating and leaving.
     */
    private var isAskQuestions = false
    /**
     * While true, the send button submits a star rating instead of a question.
     */
    private var isStarEvaluation = false

    private lateinit var onBackPressedCallback: BackPressedCallback

    /**
     * The in-memory copy of the stored history, and the list the adapter shows. Refreshes replace
     * it with a fresh list read from storage, while stream chunks are appended to it directly.
     */
    private lateinit var mChatHistoryList: MutableList<QAChatModel>

    private lateinit var mLoadDialog: Dialog

    private fun initView() {
        inflate(context, R.layout.conversation_layout, this)
        mRvConversationList = findViewById(R.id.rv_conversation_list)
        mEtQuestioning = findViewById<EditText>(R.id.et_questioning)
        mTvSend = findViewById(R.id.tv_send)
        mTvSend.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(context)

        mRvConversationList.layoutManager = layoutManager
        mAdapter = ConversationAdapter(context)

        // The same handler is used for both callbacks, because both route to postQAEvaluate.
        mAdapter.setEvaluateCallback(likeCallback, roastCallback)

        mRvConversationList.adapter = mAdapter
    }

    /**
     * Most extras are applied only when present: strings when non-null, and ids when greater than
     * zero. For example, a missing userId returns the current mUserId (12345), which is written
     * back unchanged.
     */
    fun init(intent: Intent) {
        val chatContext = intent.getStringExtra("context")
        val applicationId = intent.getStringExtra("applicationId")
        val applicationName = intent.getStringExtra("applicationName")
        val appSecret = intent.getStringExtra("appSecret")
        val knowledgeId = intent.getLongExtra("knowledgeId", Constants.knowledgeId)
        val sourceId = intent.getIntExtra("sourceId", mSourceId)
        val userId = intent.getLongExtra("userId", mUserId)
        val userName = intent.getStringExtra("userName")
        val userIconUrl = intent.getStringExtra("userIconUrl")
        val userType = intent.getIntExtra("userType", mUserType)
        LogUtils.d(
            TAG,
            " ConversationView init context=$chatContext, applicationId=$applicationId, applicationName=$applicationName, knowledgeId=$knowledgeId, sourceId=$sourceId, userId=$userId, userName=$userName, userIconUrl=$userIconUrl, userType=$userType"
        )

        if (applicationId != null) {
            // Constants is shared state, so these values reach every later request URL and body.
            Constants.applicationId = applicationId
        }
        if (applicationName != null) {
            Constants.applicationName = applicationName
        }
        if (appSecret != null) {
            Constants.appSecret = appSecret
        }
        if (knowledgeId > 0) {
            Constants.knowledgeId = knowledgeId
        }
        if (chatContext != null) {
            mChatContext = chatContext
        }
        if (sourceId > 0) {
            mSourceId = sourceId
        }
        if (userId > 0) {
            mUserId = userId
        }
        if (userName != null) {
            mUserName = userName
        }
        if (userIconUrl != null) {
            mUserIconUrl = userIconUrl
        }
        // Unlike the other fields, userType is copied every time; a missing extra falls back to
        // the current value.
        mUserType = userType

        initData()
    }

    /**
     * The cached token is loaded first so the view has one while getToken's reply is pending.
     * refreshQAHistory assigns mChatHistoryList, which getTokenCallback reads to decide whether a
     * prologue is needed.
     */
    private fun initData() {
        mToken = "${SPUtils.getToken(context)}"
        getToken()

        refreshQAHistory()
        // Posted to the RecyclerView so the scroll runs after the newly set data has been laid
        // out.
        mRvConversationList.post { scrollToEnd() }
    }

    /**
     * The first back press after a question opens the rating instead of leaving, and clears
     * isAskQuestions. A second back press then reaches the host callback.
     */
    fun onBackPressed() {
        if (isAskQuestions) {
            isStarEvaluation = true
            isAskQuestions = false

            showStarRating()

            // TimerTask runs on the timer's own thread, so the delayed scroll is passed to the
            // main executor.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    mMainExecutor.execute(object : Runnable {
                        override fun run() {
                            scrollToEnd()
                        }
                    })
                }
            }, 50)

            // Re-enabled so the rating can be submitted even if a stream had left the button
            // disabled.
            mTvSend.isClickable = true
        } else {
            if (::onBackPressedCallback.isInitialized) {
                onBackPressedCallback.onBackPressed()
            }
        }
    }

    fun setOnBackPressedCallback(onBackPressedCallback: BackPressedCallback) {
        this.onBackPressedCallback = onBackPressedCallback
    }

    /**
     * Resets both modes, the memory list, the adapter and the stored history key, then asks for a
     * new prologue to start over.
     */
    fun clearCache() {
        isStarEvaluation = false
        isAskQuestions = false

        mChatHistoryList.clear()
        mAdapter.clearCache()
        SPUtils.removeStringSP(context, "EVTETRO_SDK_CAHT_HISTORY_KEY")
        mTvSend.isClickable = true

        getPrologue()
    }

    fun getData(): List<QAChatModel> {
        return mAdapter.getData()
    }

    private fun setData(data: List<QAChatModel>) {
        mAdapter.setData(data)
    }

    /**
     * When the data list is non-empty, scrolls to the adapter's last position; with five items
     * that is position 4.
     */
    private fun scrollToEnd() {
        val size = mAdapter.getData().size
        if (size > 0) {
            val position = mAdapter.itemCount - 1
            mRvConversationList.scrollToPosition(position)
        }
    }

    private fun getInputText(): String {
        return mEtQuestioning.text.toString()
    }

    /**
     * Null or empty text leaves the field as it is.
     */
    private fun setInputText(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            mEtQuestioning.setText(text)
        }
    }

    private fun setInputTextHint(@StringRes textId: Int) {
        mEtQuestioning.setHint(textId)
    }

    /**
     * Puts the star row on the last entry; with four entries that is position 3. An empty list
     * changes neither the adapter nor the hint.
     */
    private fun showStarRating() {
        val data = getData()
        val size = data.size
        if (size > 0) {
            mAdapter.setStarEvaluationPosition(size - 1)
            mAdapter.notifyDataSetChanged()
            setInputTextHint(R.string.text_questioning_close_hit)
        }
    }

    private fun clearInputText() {
        if (!TextUtils.isEmpty(mEtQuestioning.text)) {
            mEtQuestioning.text.clear()
        }
    }

    /**
     * Runs on any thread; only the adapter update is posted to the main thread.
     */
    private fun refreshQAHistory() {
        mChatHistoryList = SPUtils.getQAChatHistory(context).toMutableList()
        mMainExecutor.execute { setData(mChatHistoryList) }
    }

    /**
     * A null model is ignored. Otherwise it is saved first, then the list is reloaded so memory
     * matches storage.
     */
    private fun addChatHistory(qaChatModel: QAChatModel?) {
        if (qaChatModel != null) {
            SPUtils.addQAChatHistory(context, qaChatModel)
            refreshQAHistory()
        }
    }

    private fun getToken() {
        OKHttpUtils.postToken("${Constants.baseUrl}/knowledge/app/v1/getAccessToken",
            getTokenCallback,
        )
    }

    private fun getPrologue() {
        OKHttpUtils.postAppInfo(
            "${Constants.baseUrl}/knowledge/app/v1/info", mToken,
            mSourceId, mUserId, mUserName, mUserType, getAppInfoCallback,
        )
    }

    /**
     * In rating mode, empty text is allowed as the remark but the star count must be above zero.
     * In question mode, text that is only whitespace trims to empty and is dropped.
     */
    private fun sendAskQuestion() {
        val text = getInputText().trim()
        if (isStarEvaluation) {
            val currStarRating = mAdapter.getCurrStarRating()
            if (currStarRating > 0) {
                showLoadingDialog()
                postQAStarRating(currStarRating, text)
            } else {
                mMainExecutor.execute {
                    ToastUtils.toastShort(context, R.string.toast_star_isnull)
                }
            }
        } else {
            if (text.isEmpty()) return
            if (!isAskQuestions) isAskQuestions = true

            // The loading row stays until the stream opens or fails.
            mAdapter.setShowLoading(true)
            postStream(text)
        }
    }

    private val getTokenCallback: HTTPCallback<String> = object : HTTPCallback<String> {
        override fun onSuccess(json: String) {
            val type = object : TypeToken<HttpModel<String?>?>() {}.type
            // The data field of the response holds the token string.
            val httpModel: HttpModel<String> = Gson().fromJson(json, type)
            mToken = "${httpModel.data}"
            LogUtils.d(TAG, " method mToken updated")
            SPUtils.addToken(context, mToken)

            // 聊天记录为空时获取引导消息
            if (mChatHistoryList.isEmpty()) {
                getPrologue()
            }
        }

        override fun onFailure(code: Int, message: String) {
            LogUtils.d(TAG, " getTokenCallback onFailure code=$code, message=$message")
        }
    }

    /**
     * The data object carries the app id and name, the AI logo and nickname, and a prologue that
     * is itself JSON text. org.json optString returns an empty string for missing keys. Without a
     * data object, only the history is refreshed.
     */
    private val getAppInfoCallback: HTTPCallback<String> = object : HTTPCallback<String> {
        override fun onSuccess(message: String) {
            val jsonObject = JSONObject(message)
            val dataObject = jsonObject.optJSONObject("data")
            if (dataObject != null) {
                val applicationId = dataObject.optString("applicationId")
                val applicationName = dataObject.optString("applicationName")
                val prologue = dataObject.optString("prologue")
                val aiLogo = dataObject.optString("aiLogo")
                val aiNickname = dataObject.optString("aiNickname")
                val type = object : TypeToken<List<SubPrologueModel?>?>() {}.type
                val prologueList: List<SubPrologueModel> = Gson().fromJson(prologue, type)

                val qaChatModel = QAChatModel()

                Constants.applicationId = applicationId
                Constants.applicationName = applicationName
                qaChatModel.prologue = prologueList
                qaChatModel.aiLogo = aiLogo
                qaChatModel.aiNickname = aiNickname
                // Prologue entries are stored with evaluate 1; answers created in addAnswerToList
                // start at -1.
                qaChatModel.evaluate = 1
                SPUtils.addPrologue(context, qaChatModel)
            }
            refreshQAHistory()
        }

        override fun onFailure(code: Int, message: String) {
            LogUtils.d(TAG, " getAppInfoCallback onFailure code=$code, message=$message")
        }
    }

    /**
     * Both callbacks send whatever evaluate value the model carries, so like and roast differ only
     * by what the adapter wrote into it.
     */
    private val likeCallback: CommonCallback<QAChatModel> = object : CommonCallback<QAChatModel> {
        override fun onCallback(qaChatModel: QAChatModel) {
            postQAEvaluate(qaChatModel)
        }
    }

    private val roastCallback: CommonCallback<QAChatModel> =
        object : CommonCallback<QAChatModel> {
            override fun onCallback(qaChatModel: QAChatModel) {
                postQAEvaluate(qaChatModel)
            }
        }

    private fun postQAEvaluate(qaChatModel: QAChatModel) {
        // The stored entry is updated before the request, so the local rating stays even if the
        // request fails.
        SPUtils.setQAChatHistory(context, qaChatModel)
        OKHttpUtils.postEvaluate(
            "${Constants.baseUrl}/knowledge/qa/v1/evaluate", mToken, qaChatModel.id,
            qaChatModel.evaluate, qaEvaluateCallback,
        )
    }

    private val qaEvaluateCallback: HTTPCallback<String> = object : HTTPCallback<String> {
        override fun onSuccess(message: String) {
            LogUtils.d(TAG, " qaEvaluateCallback onSuccess message=$message")
            mMainExecutor.execute {
                ToastUtils.toastShort(context, R.string.toast_evaluate_success)
            }
        }

        override fun onFailure(code: Int, message: String) {
            LogUtils.d(TAG, " qaEvaluateCallback onFailure code=$code, message=$message")
        }
    }

    /**
     * The trimmed input text is sent as the rating remark.
     */
    private fun postQAStarRating(star: Int, remark: String) {
        OKHttpUtils.postQAStarRating(
            "${Constants.baseUrl}/knowledge/questionnaire/v1/create",
            mToken, mUserId, mUserName, mUserType, star, remark,
            qaStarRatingCallback,
        )
    }

    /**
     * On success the dialog is closed, a toast is shown and the host's back handler is called,
     * which ends the rating flow.
     */
    private val qaStarRatingCallback: HTTPCallback<String> = object : HTTPCallback<String> {
        override fun onSuccess(message: String) {
            dismissLoadingDialog()
            mMainExecutor.execute {
                ToastUtils.toastShort(context, R.string.toast_evaluate_success)
                if (::onBackPressedCallback.isInitialized) {
                    onBackPressedCallback.onBackPressed()
                }
            }
        }

        override fun onFailure(code: Int, message: String) {
            LogUtils.d(TAG, " qaEvaluateCallback onFailure code=$code, message=$message")
            mMainExecutor.execute { dismissLoadingDialog() }
        }
    }

    /**
     * The question is stored as its own entry before the request. The list is reloaded from
     * storage, and the send button stays disabled until onDone or onFailure.
     */
    private fun postStream(content: String) {
        val qaChatModel = QAChatModel()

        qaChatModel.createTime = Utils.timeStampToDate(System.currentTimeMillis())

        qaChatModel.sourceId = mSourceId
        qaChatModel.userId = mUserId
        qaChatModel.userName = mUserName
        qaChatModel.userIconUrl = mUserIconUrl
        qaChatModel.userType = mUserType

        qaChatModel.question = content

        SPUtils.addQAChatHistory(context, qaChatModel)

        // A new list object is assigned here, so answer chunks are appended to this list.
        mChatHistoryList = SPUtils.getQAChatHistory(context).toMutableList()
        setData(mChatHistoryList)
        scrollToEnd()

        clearInputText()
        mTvSend.isClickable = false

        OKHttpUtils.postStream(
            "${Constants.baseUrl}/knowledge/qa/v1/stream",
            mToken, mChatContext, Constants.knowledgeId, content, mUserId,
            mUserName, mUserType, sendStreamCallback,
        )
    }

    /**
     * -1 means the current stream has no answer entry yet, so the next event creates one. onDone
     * and onFailure reset it so each question gets its own answer entry.
     */
    private var mQaChatModelIndex = -1

    /**
     * Calls arrive in order: onOpen, then any number of onEvent calls, then onDone; onFailure can
     * arrive instead of onDone.
     */
    private val sendStreamCallback: SSECallback<HttpModel<String>> =
        object : SSECallback<HttpModel<String>> {
            override fun onOpen() {
                mMainExecutor.execute { mAdapter.setShowLoading(false) }
                LogUtils.d(TAG, " onOpen onOpen=")
            }

            override fun onEvent(id: String, type: String, httpModel: HttpModel<String>) {
                LogUtils.d(TAG, " MainActivity onEvent id=$id, type=$type, message=$httpModel")

                // A null data field becomes an empty chunk, which still creates or extends the
                // answer entry.
                var chunk = httpModel.data ?: ""

                // 结束符过滤
                if (chunk == "[DONE]") return

                // The history list and its index are read and changed on the main thread only,
                // where the adapter reads the same list, so the chunk is handed over there.
                mMainExecutor.execute {
                    // With no entries there is nothing to attach an answer to, and the chunk is
                    // dropped.
                    if (mChatHistoryList.isEmpty()) return@execute

                    // 流式消息
                    if (mQaChatModelIndex == -1) {
                        // With three entries (prologue, question, answer), the first chunk adds a
                        // new entry at index 3.
                        addAnswerToList(id, chunk)
                    } else {
                        // 更新当前流式消息
                        if (mQaChatModelIndex > 0 && (mChatHistoryList.size > mQaChatModelIndex)) {
                            val currQAChatModel = mChatHistoryList[mQaChatModelIndex]
                            // Each later chunk is appended to the text already collected in the
                            // same entry.
                            currQAChatModel.answer += chunk
                            // The adapter update is posted as a separate task, so it runs after
                            // the current one finishes.
                            mMainExecutor.execute {
                                setData(mChatHistoryList)
                                scrollToEnd()
                            }
                        }
                    }
                }
            }

            // Re-enables sending, then saves the finished answer. addChatHistory reloads the list
            // from storage, replacing the in-memory one.
            override fun onDone() {
                LogUtils.d(TAG, " onOpen onClose=")

                mMainExecutor.execute {
                    mTvSend.isClickable = true

                    if (mQaChatModelIndex > -1 && (mQaChatModelIndex < mChatHistoryList.size)) {
                        // 更新全局缓存
                        addChatHistory(mChatHistoryList[mQaChatModelIndex])
                        mMainExecutor.execute { scrollToEnd() }
                    }
                    mQaChatModelIndex = -1
                }
            }

            // The failure message is shown as a toast. A partial answer stays only in memory,
            // because addChatHistory is not called here.
            override fun onFailure(code: Int, message: String) {
                LogUtils.d(TAG, " sendStreamCallback onFailure code=$code, message=$message")
                mMainExecutor.execute {
                    ToastUtils.toastShort(context, message)
                    mTvSend.isClickable = true
                    mAdapter.setShowLoading(false)
                    mAdapter.notifyDataSetChanged()
                    mQaChatModelIndex = -1
                }
            }
        }

    /**
     * Must run on the main thread, where onEvent calls it, because it grows mChatHistoryList and
     * sets the index. Logo and nickname come from the stored prologue; if none is stored, they
     * keep the model's defaults.
     */
    private fun addAnswerToList(id: String, data: String?) {
        val qaChatModel = QAChatModel()
        qaChatModel.id = id
        qaChatModel.answerTime = Utils.timeStampToDate(System.currentTimeMillis())
        qaChatModel.answer = data
        qaChatModel.evaluate = -1
        val prologue = SPUtils.getPrologue(context)
        if (prologue != null) {
            qaChatModel.aiLogo = prologue.aiLogo
            qaChatModel.aiNickname = prologue.aiNickname
        }
        mChatHistoryList.add(qaChatModel)
        // Records the new entry's position so later chunks and onDone can find it.
        mQaChatModelIndex = mChatHistoryList.size - 1
        mMainExecutor.execute {
            setData(mChatHistoryList)
            scrollToEnd()
        }
    }

    /**
     * Only the send button is registered with this listener.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_send -> {
                sendAskQuestion()
            }
        }
    }

    /**
     * Declared above the init block because its value is read when the callbacks post UI work.
     */
    private val mMainExecutor: Executor = ContextCompat.getMainExecutor(context)

    // Runs after all properties above are initialized, since initView needs the callbacks
    init {
        initView()
        initLoadingDialog()
    }

    /**
     * Built once and reused. setDimAmount(0f) keeps the screen behind the dialog undimmed.
     */
    private fun initLoadingDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null)
        mLoadDialog = Dialog(context)
        mLoadDialog.setContentView(dialogView)
        mLoadDialog.window?.setDimAmount(0f)
        val loadingView = dialogView.findViewById<LoadingView>(R.id.loading_view)
        loadingView.setBackgroundColor(context.resources.getColor(R.color.color_black_trans_80))

        // 1. onShow 中启动动画
        mLoadDialog.setOnShowListener { loadingView.startLoadingAnimation() }
        // 2. onDismiss 中停止动画
        mLoadDialog.setOnDismissListener { loadingView.stopLoadingAnimation() }
    }

    /**
     * Guards against showing the dialog twice when send is tapped again during a rating request.
     */
    private fun showLoadingDialog() {
        if (mLoadDialog.isShowing) return
        mLoadDialog.show()
    }

    /**
     * Dismissing only when shown avoids a second dismiss and a second stop of the animation.
     */
    private fun dismissLoadingDialog() {
        if (mLoadDialog.isShowing) {
            mLoadDialog.dismiss()
        }
    }
}
