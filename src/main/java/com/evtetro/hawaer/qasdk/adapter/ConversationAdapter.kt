/*
 * Binds a list of QAChatModel chat entries to a RecyclerView. Each row can show an AI answer on
 * the left, a user question on the right, like and roast buttons, a five-star bar and a loading
 * indicator. The adapter holds the shared state: which row shows the star bar, the current rating,
 * the loading flag and one AnimatorSet. Each ViewHolder reads that state while binding, so changes
 * show only once rows are rebound. Like and roast taps write the model's evaluate field, close the
 * star bar, redraw every row and then call the registered callback.
 */
package com.evtetro.hawaer.qasdk.adapter

import android.animation.AnimatorSet
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtetro.hawaer.qasdk.R
import com.evtetro.hawaer.qasdk.callback.CommonCallback
import com.evtetro.hawaer.qasdk.model.QAChatModel
import com.evtetro.hawaer.qasdk.ui.view.LoadingView

class ConversationAdapter(private val mContext: Context) : RecyclerView.Adapter<ConversationAdapter.ViewHolder>(){
    /**
     * Set by setData or clearCache; getItemCount and getData check isInitialized so nothing reads
     * it before a list exists.
     */
    private lateinit var mData: List<QAChatModel>
    private var mRoastCallback: CommonCallback<QAChatModel>? = null
    private var mLikeCallback:CommonCallback<QAChatModel>? = null
    val TAG: String = "evtetro--"
    private var showEvaluatePosition = -1
    /**
     * Index of the single row whose star bar is visible, or -1 for none; like and roast taps and
     * clearCache reset it to -1.
     */
    private var mStarEvaluationPosition =-1
    /**
     * Rating from 0 (none) to 5, shared by all rows; starRating writes it and binding draws stars
     * from it.
     */
    private var mCurrStarRating = 0
    private var mIsShowLoading = false
    /**
     * One animator shared by the loading view of whichever row is last; cancelling it stops the
     * indicator without finding that row.
     */
    private val mAnimatorSet = AnimatorSet()

    fun getCurrStarRating(): Int {
        return mCurrStarRating
    }

    fun getStarEvaluationPosition(): Int {
        return mStarEvaluationPosition
    }

    /**
     * Only stores the index; the star bar appears when that row is next bound, so callers must
     * trigger a rebind.
     */
    fun setStarEvaluationPosition(position: Int) {
        mStarEvaluationPosition = position
    }

    fun isShowLoading(): Boolean {
        return mIsShowLoading
    }

    /**
     * 设置是否显示加载中
     * @param isShowLoad 是否显示
     */
    fun setShowLoading(isShowLoad: Boolean) {
        // Turning loading off cancels the animation at once, while turning it on only sets the
        // flag that the last row reads on its next bind.
        mIsShowLoading = isShowLoad
        if (!isShowLoad) {
            stopAnimation()
        }
    }


    /**
     * 设置数据，替换原先的数据
     * @param data 数据
     */
    fun setData(data: List<QAChatModel>) {
        // Keeps the caller's list reference and redraws every row; later changes made to that list
        // show only after a notify call.
        mData = data
        notifyDataSetChanged()
    }

    fun getData(): List<QAChatModel> {
        if (!::mData.isInitialized) {
            // Stores an empty list so a caller before any setData gets an empty list rather than
            // an uninitialized-property exception.
            mData = ArrayList()
        }
        return mData
    }


    /**
     * 清除所有数据
     */
    fun clearCache() {
        // Resets every piece of per-conversation state so no star row, rating or loading indicator
        // carries over to the next list.
        mStarEvaluationPosition = -1
        showEvaluatePosition = -1
        mCurrStarRating = 0
        mIsShowLoading = false
        mData = ArrayList()
        notifyDataSetChanged()
    }

    fun setEvaluateCallback(
        like: CommonCallback<QAChatModel>,
        roast: CommonCallback<QAChatModel>
    ) {
        // Until this is called both callbacks are null and taps on like and roast have no effect.
        this.mLikeCallback = like
        this.mRoastCallback = roast
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.conversation_item, viewGroup, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Passes the whole list so the holder can tell whether this position is the last one,
        // which carries the loading indicator.
        viewHolder.setData(position, mData)
    }

    override fun getItemCount(): Int {
        return if (!::mData.isInitialized) 0 else mData.size
    }

    private fun stopAnimation() {
        mAnimatorSet.cancel()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rlLeftUser: RelativeLayout = itemView.findViewById(R.id.rl_left_user)
        private val tvLeftUserName: TextView = itemView.findViewById(R.id.tv_left_user_name)
        private val tvLeftMsgTime: TextView = itemView.findViewById(R.id.tv_left_msg_time)
        private val tvLeftUserMsg: TextView = itemView.findViewById(R.id.tv_left_user_msg)
        private val ivLeftUserIcon: ImageView = itemView.findViewById(R.id.iv_left_user_icon)
        private val ivLeftLike: ImageView = itemView.findViewById(R.id.iv_left_like)
        private val ivLeftRoast: ImageView = itemView.findViewById(R.id.iv_left_roast)
        private val llLeftEvaluate: LinearLayout = itemView.findViewById(R.id.ll_left_evaluate)
        private val rlRightUser: RelativeLayout = itemView.findViewById(R.id.rl_right_user)
        private val tvRightUserName: TextView = itemView.findViewById(R.id.tv_right_user_name)
        private val tvRightMsgTime: TextView = itemView.findViewById(R.id.tv_right_msg_time)
        private val tvRightUserMsg: TextView = itemView.findViewById(R.id.tv_right_user_msg)
        private val tvRightUserIcon: TextView = itemView.findViewById(R.id.tv_right_user_icon)
        private val ivRightUserIcon: ImageView = itemView.findViewById(R.id.iv_right_user_icon)
        private val llProgress: LinearLayout = itemView.findViewById(R.id.ll_loading_progress)
        private val loadingView: LoadingView = itemView.findViewById(R.id.loading_view)
        private val llStarEvaluation: LinearLayout = itemView.findViewById(R.id.ll_star_evaluation)
        private val ivStar1: ImageView = itemView.findViewById(R.id.iv_star_1)
        private val ivStar2: ImageView = itemView.findViewById(R.id.iv_star_2)
        private val ivStar3: ImageView = itemView.findViewById(R.id.iv_star_3)
        private val ivStar4: ImageView = itemView.findViewById(R.id.iv_star_4)
        private val ivStar5: ImageView = itemView.findViewById(R.id.iv_star_5)
        /**
         * Index i holds star i + 1, which lets the fill loops compare an index against the rating.
         */
        private val mIvStars: Array<ImageView> = arrayOf(ivStar1, ivStar2, ivStar3, ivStar4, ivStar5)

        fun setData(position: Int, qaChatModelList: List<QAChatModel>) {
            // Star listeners are attached, and the stars drawn from the current rating, only when
            // binding the selected row. A recycled holder keeps earlier listeners, but its star bar
            // is GONE elsewhere.
            if (position == mStarEvaluationPosition) {
                llStarEvaluation.visibility =View.VISIBLE
                for (i in 0..4) {
                    // With a rating of 2, indices 0 and 1 get the pressed image and indices 2 to 4
                    // the normal one.
                    mIvStars[i].setImageResource(if (i < mCurrStarRating) R.drawable.ic_star_press else R.drawable.ic_star_normal)
                }
                ivStar1.setOnClickListener{ starRating(1)}
                ivStar2.setOnClickListener { starRating(2) }
                ivStar3.setOnClickListener { starRating(3)}
                ivStar4.setOnClickListener { starRating(4)}
                ivStar5.setOnClickListener { starRating(5) }
            } else {
                llStarEvaluation.visibility = View.GONE
            }
            val model = qaChatModelList[position]
            /**
             * 聊天窗口的第一条消息
             */
            val prologueList = model.prologue
            // A non-empty prologue marks the opening message: only the left bubble shows, with the
            // AI name, the first prologue entry's value and the answer time.
            if (!prologueList.isNullOrEmpty()) {
                rlLeftUser.visibility = View.VISIBLE
                rlRightUser.visibility = View.GONE
                tvLeftUserName.text = model.aiNickname
                tvLeftUserMsg.text = prologueList[0].value
                tvLeftMsgTime.text = model.answerTime
                Glide.with(mContext).load(model.aiLogo).into(ivLeftUserIcon)
            } else {
                // For ordinary entries each side shows only when it has text, so one row can hold
                // both the question and its answer.
                if (TextUtils.isEmpty(model.answer)) {
                    rlLeftUser.visibility = View.GONE
                } else {
                    rlLeftUser.visibility = View.VISIBLE
                    Glide.with(mContext).load(model.aiLogo).into(ivLeftUserIcon)
                }
                if (!TextUtils.isEmpty(model.question)) {
                    rlRightUser.visibility = View.VISIBLE
                } else {
                    rlRightUser.visibility = View.GONE
                }
                tvLeftUserMsg.text = model.answer
                tvLeftMsgTime.text = model.answerTime
                tvLeftUserName.text = model.aiNickname
                val userName = model.userName
                val userIconUrl = model.userIconUrl
                // Without an icon URL a text avatar shows the first character of the user name, or
                // blanks if there is no name; with a URL the image is loaded cropped to a circle.
                if (userIconUrl.isNullOrEmpty()) {
                    tvRightUserIcon.visibility = View.VISIBLE
                    ivRightUserIcon.visibility = View.GONE
                    if (userName.isNullOrEmpty()) {
                        tvRightUserIcon.text = ""
                    } else {
                        val nameFirst = userName.substring(0, 1)
                        tvRightUserIcon.text = nameFirst
                    }
                } else {
                    tvRightUserIcon.visibility = View.GONE
                    ivRightUserIcon.visibility = View.VISIBLE
                    Glide.with(mContext).load(userIconUrl).apply(RequestOptions.circleCropTransform()).into(
                        ivRightUserIcon
                    )
                }
                tvRightUserName.text = userName
                tvRightUserMsg.text = model.question
                tvRightMsgTime.text = model.createTime
            }
            // A negative evaluate means not yet rated; INVISIBLE rather than GONE keeps the row's
            // layout from shifting after rating.
            if (model.evaluate < 0) { //未评价，展示点赞跟踩
                llLeftEvaluate.visibility =View.VISIBLE
            } else { //已评价，则不展示点赞跟踩
                llLeftEvaluate.visibility = View.INVISIBLE
            }
            // Every bind of the last row while loading restarts the animation on the shared set;
            // other rows hide their indicator.
            if (mIsShowLoading && position == qaChatModelList.size - 1) { //是否展示加载进度
                llProgress.visibility = View.VISIBLE
                loadingView.setAnimatorSet(mAnimatorSet)
                loadingView.startLoadingAnimation()
            } else {
                llProgress.visibility =View.GONE
            }
            // The listener captures the model bound here; after evaluate becomes 1 the redraw
            // hides this row's buttons and the star bar, and only then is the callback told.
            ivLeftLike.setOnClickListener {
                if (mLikeCallback!=null){
                    model.evaluate=1
                    mStarEvaluationPosition=-1
                    notifyDataSetChanged()
                    mLikeCallback!!.onCallback(model)
                }
            }
            ivLeftRoast.setOnClickListener {
                if (mRoastCallback!=null){
                    // Roast records 0, which also counts as rated, so the buttons hide the same
                    // way as for like.
                    model.evaluate = 0
                    mStarEvaluationPosition = -1
                    notifyDataSetChanged()
                    mRoastCallback!!.onCallback(model)
                }
            }
        }

        private fun starRating(star: Int) {
            // The rating is adapter-wide, and every bound star bar shows it, so tapping the current
            // value again does nothing. For example, star = 3 fills indices 0..2 and clears 3..4.
            if (mCurrStarRating == star) {
                return
            }
            // Redraws only this holder's stars directly; the star bar shows on just one row, so no
            // other row needs updating.
            mCurrStarRating = star
            for (i in 0..4) {
                if (i <= star - 1) {
                    mIvStars[i].setImageResource(R.drawable.ic_star_press)
                } else {
                    mIvStars[i].setImageResource(R.drawable.ic_star_normal)
                }
            }
        }
    }


}
