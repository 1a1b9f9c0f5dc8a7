/*
 * Robolectric tests of GameCircle_Amazon against the in-memory LeaderboardsClient. The number of
 * overlays shown is counted from log lines tagged GameCircle. storedScore asks the client for the
 * local player's score and idles the main looper so that the callback has fired. The tests check
 * that launching the activity shows the leaderboard once. They also check that a score reaches the
 * board, and the overlay appears again, only when the score is above 100.
 */
package DataInfo;

import static com.synovik.slotscity.SlotsCityTest.engineCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.leaderboards.GetPlayerScoreResponse;
import com.amazon.ags.constants.LeaderboardFilter;
import com.synovik.slotscity.JniJavaHelper;
import com.synovik.slotscity.slotscity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameCircleTest {

    private static final String OVERLAY = "showLeaderboardOverlay leaderboard GLOBAL_ALL_TIME";

    private static long overlaysShown() {
        return ShadowLog.getLogsForTag("GameCircle").stream().filter(item -> item.msg.equals(OVERLAY)).count();
    }

    private static GetPlayerScoreResponse storedScore(GameCircle_Amazon gameCircle) {
        List<GetPlayerScoreResponse> answers = new ArrayList<>();
        gameCircle.m_pAgsClient.getLeaderboardsClient()
                .getLocalPlayerScore(GameCircle_Amazon.GAME_LEADERBOARD_ID, LeaderboardFilter.GLOBAL_ALL_TIME, null)
                .setCallback(answers::add);
        // The client posts each answer to the main looper, so answers stays empty until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return answers.get(0);
    }

    @Test
    public void resumeShowsTheLeaderboardAndOnlyScoresAbove100AreSubmitted() throws Exception {
        // Scores live in the static client until release, so this test starts with an empty board,
        // where a score lookup answers with an error.
        AmazonGamesClient.release(); // a new client, with no scores yet
        GameCircle_Amazon gameCircle = Robolectric.buildActivity(slotscity.class).setup().get().m_pGameCircle;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, overlaysShown());

        engineCalls("DealJavaFuntion", JniJavaHelper.GGCenter_RegisterScore, 100, 0);
        assertEquals(1, overlaysShown());
        // A score of exactly 100 is not submitted: no second overlay appears and the board still
        // holds no score.
        assertTrue(storedScore(gameCircle).isError());

        engineCalls("DealJavaFuntion", JniJavaHelper.GGCenter_RegisterScore, 5000, 0);
        assertEquals(2, overlaysShown());
        assertEquals(5000, storedScore(gameCircle).getScoreValue());
    }

    @Test
    public void leaderboardsListCanBeAskedBeforeAnyScoreOrOverlay() {
        Robolectric.buildActivity(slotscity.class).setup();
        GameCircle_Amazon gameCircle = new GameCircle_Amazon();
        gameCircle.OnResume();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is asserted; the test passes when GetLeaderboardsList and its posted answer
        // complete without throwing.
        gameCircle.GetLeaderboardsList();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
