/*
 * Drives QAMainActivity under Robolectric against QaStubServer, which is started once for the
 * whole class. Before each test, the activity is launched with fixed intent extras, and the test
 * waits for the welcome text in row 0. The helpers then act through view ids, running the main
 * looper after each click. They read each row's text from the RecyclerView's view holders. In a
 * conversation, row 0 is the welcome, row 1 is the question (right side) and row 2 is the streamed
 * answer (left side), and the history saved through SPUtils holds all three.
 */
package com.evtetro.hawaer.qasdk;

import static com.evtetro.android.yck.activity.ui.DetailScreens.idle;
import static com.evtetro.android.yck.activity.ui.DetailScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.hawaer.qasdk.callback.HTTPCallback;
import com.evtetro.hawaer.qasdk.callback.SSECallback;
import com.evtetro.hawaer.qasdk.model.HttpModel;
import com.evtetro.hawaer.qasdk.net.OKHttpUtils;

import com.evtetro.hawaer.qasdk.model.QAChatModel;
import com.evtetro.hawaer.qasdk.ui.view.ConversationView;
import com.evtetro.hawaer.qasdk.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stub.api.ApiStubServer;
import stub.qa.QaStubServer;

/**
 * The AI assistant as HomeFragment.openAI starts it, against the stand-in of its server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QAMainActivityTest {

    private static final String WELCOME = "Hello, I am your product assistant. How can I help you?";
    private static final String SAMPLE_ANSWER = "You can request samples from the home page: tap "
            + "Request samples, pick the goods and your region, then submit the form.";

    /**
     * Reassigned in starRatingInViewWithoutBackCallbackThanks to a plain ComponentActivity, so the
     * helpers read from this field rather than from whatever launch returned.
     */
    private Activity mActivity;
    /**
     * Set by launch or by hand; row, leftText and rightText all look up rows through it.
     */
    private ConversationView mConversation;

    @BeforeClass
    public static void startServer() {
        QaStubServer.start();
    }

    @Before
    public void open() {
        // leftText gives null until row 0 is laid out, so the wait keeps polling instead of
        // throwing.
        mActivity = launch();
        waitFor(() -> WELCOME.equals(leftText(0)));
    }

    @Test
    public void questionGetsStreamedAnswerKeptInHistory() {
        // Sending an empty question adds no row: only the welcome is in the data.
        click(R.id.tv_send);
        assertEquals(1, mConversation.getData().size());

        ask("How do I get a sample?");
        assertEquals(SAMPLE_ANSWER, leftText(2));
        assertEquals("How do I get a sample?", rightText(1));

        // Three entries, because the welcome is saved together with the question and answer.
        List<QAChatModel> history = SPUtils.Companion.getQAChatHistory(mActivity);
        assertEquals(3, history.size());
        // The return value is dropped, but launch replaces mConversation, so leftText(2) reads the
        // new screen: the answer shows again only if the history was restored.
        launch();
        waitFor(() -> SAMPLE_ANSWER.equals(leftText(2)));
    }

    @Test
    public void likeRecordsEvaluation() {
        ask("Where can I download materials?");
        // Counted after ask, so that get(before) below is the first evaluation added by the like.
        int before = QaStubServer.evaluations().size();
        String answerId = mConversation.getData().get(2).getId();

        row(2).findViewById(R.id.iv_left_like).performClick();

        waitFor(() -> QaStubServer.evaluations().size() > before);
        JsonObject evaluation = QaStubServer.evaluations().get(before);
        assertEquals(answerId, evaluation.get("id").getAsString());
        // A like is sent as evaluate 1, and the same value is stored on row 2 of the saved
        // history.
        assertEquals(1, evaluation.get("evaluate").getAsInt());
        waitFor(() -> text(R.string.toast_evaluate_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SPUtils.Companion.getQAChatHistory(mActivity).get(2).getEvaluate());
    }

    @Test
    public void backAfterQuestionAsksForStarsThenRecordsRatingAndCloses() {
        ask("How can I contact you?");
        int before = QaStubServer.questionnaires().size();

        // After a question, back does not close the screen; it shows the star block on the answer
        // row instead.
        click(R.id.iv_title_back);
        waitFor(() -> row(2).findViewById(R.id.ll_star_evaluation).getVisibility() == View.VISIBLE);
        assertFalse(mActivity.isFinishing());

        // With no star chosen, send only shows a toast and posts nothing, as the unchanged count
        // proves.
        click(R.id.tv_send);
        waitFor(() -> text(R.string.toast_star_isnull).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, QaStubServer.questionnaires().size());

        row(2).findViewById(R.id.iv_star_4).performClick();
        ((EditText) mActivity.findViewById(R.id.et_questioning)).setText("Quick answers");
        // The text in the question field at this point goes out as the rating's remark, beside the
        // fourth star.
        click(R.id.tv_send);

        waitFor(() -> mActivity.isFinishing());
        JsonObject rating = QaStubServer.questionnaires().get(before);
        assertEquals(4, rating.get("star").getAsInt());
        assertEquals("Quick answers", rating.get("remark").getAsString());
    }

    @Test
    public void clearEmptiesChatAndShowsWelcomeAgain() {
        ask("Anything new?");

        click(R.id.iv_title_setting);

        waitFor(() -> mConversation.getData().size() == 1 && WELCOME.equals(leftText(0)));
        assertEquals(1, SPUtils.Companion.getQAChatHistory(mActivity).size());
    }

    @Test
    public void starRatingInViewWithoutBackCallbackThanks() {
        Intent intent = mActivity.getIntent();
        // The view is hosted in a bare ComponentActivity fed the first screen's intent, so init
        // gets the same extras without QAMainActivity around it, and back is sent straight to the
        // view.
        mActivity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        mConversation = new ConversationView(mActivity);
        mActivity.setContentView(mConversation);
        mConversation.init(intent);
        ask("How can I contact you?");
        mConversation.onBackPressed();
        idle();
        row(2).findViewById(R.id.iv_star_5).performClick();
        click(R.id.tv_send);
        waitFor(() -> text(R.string.toast_evaluate_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void getPassesJsonBody() {
        // A one-slot array lets the anonymous callback hand its result to the waiting test.
        String[] body = new String[1];
        // ApiStubServer's base URL ends in a slash, so the path is appended without one;
        // api/banner/list answers with msg "success".
        OKHttpUtils.INSTANCE.getAsync(ApiStubServer.start() + "api/banner/list", new HTTPCallback<String>() {
            public void onSuccess(String message) { body[0] = message; }
            // A failure also fills the slot, so the wait ends and the test fails on the assertion
            // rather than hanging.
            public void onFailure(int code, String message) { body[0] = "failure " + code; }
        });
        waitFor(() -> body[0] != null);
        assertEquals("success", JsonParser.parseString(body[0]).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void streamRefusedReportsFailure() {
        // 0 means no outcome yet; onDone writes -1, so a stream that finishes instead of being
        // refused also ends the wait and fails the 401 check.
        int[] failure = new int[1];
        OKHttpUtils.INSTANCE.postStream(QaStubServer.start() + "/knowledge/qa/v1/stream", "unknown", "",
                1L, "Hi", 1L, "Guest", 0, new SSECallback<HttpModel<String>>() {
                    public void onEvent(String id, String type, HttpModel<String> message) { }
                    public void onFailure(int code, String message) { failure[0] = code; }
                    public void onOpen() { }
                    public void onDone() { failure[0] = -1; }
                });
        waitFor(() -> failure[0] != 0);
        assertEquals(401, failure[0]);
    }

    /** Starts the screen with the extras HomeFragment.openAI puts for a logged-in user. */
    private QAMainActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QAMainActivity.class);
        intent.putExtra("appSecret", "YOUR_APP_SECRET");
        intent.putExtra("knowledgeId", Long.valueOf(0L));
        intent.putExtra("applicationId", "YOUR_APPLICATION_ID");
        // The cast picks the String overload of putExtra, which a bare null would leave ambiguous.
        intent.putExtra("userIconUrl", (String) null);
        intent.putExtra("userName", "13800000000");
        intent.putExtra("userType", 0);
        // setup runs the activity through create, start and resume.
        QAMainActivity activity = Robolectric.buildActivity(QAMainActivity.class, intent).setup().get();
        mConversation = activity.findViewById(R.id.ccv_layout);
        // Runs the work the activity queued on the main looper before the caller inspects it.
        idle();
        return activity;
    }

    /** Types a question, sends it and waits until its answer has streamed in completely. */
    private void ask(String question) {
        ((EditText) mActivity.findViewById(R.id.et_questioning)).setText(question);
        // The wait covers the whole stream: three rows, the send button clickable again, and three
        // saved entries. Because it asks for exactly three rows, it fits only a conversation that
        // holds just the welcome.
        click(R.id.tv_send);
        waitFor(() -> mConversation.getData().size() == 3
                && mActivity.findViewById(R.id.tv_send).isClickable()
                && SPUtils.Companion.getQAChatHistory(mActivity).size() == 3);
        idle();
        idle();
    }

    private void click(int id) {
        // Idling after the click lets the work it posts run before the caller asserts.
        mActivity.findViewById(id).performClick();
        idle();
    }

    private View row(int position) {
        RecyclerView list = mConversation.findViewById(R.id.rv_conversation_list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out has no holder; throwing lets rowText tell "no row" apart from
        // an empty text.
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    private String leftText(int position) {
        return rowText(position, R.id.tv_left_user_msg);
    }

    private String rightText(int position) {
        return rowText(position, R.id.tv_right_user_msg);
    }

    private String rowText(int position, int id) {
        try {
            return ((TextView) row(position).findViewById(id)).getText().toString();
        } catch (AssertionError e) {
            return null;
        }
    }

    private String text(int resId) {
        return mActivity.getString(resId);
    }


}
