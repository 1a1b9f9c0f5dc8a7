/*
 * Connects the game to GameCircle leaderboards for one fixed leaderboard id. The constructor
 * builds the service callback and requests only the leaderboard feature; OnResume hands both to
 * AmazonGamesClient.initialize. When the service reports ready, the client is stored and the game
 * is sent the signed-in menu message. Each leaderboard call is skipped until a client has arrived,
 * and the LeaderboardsClient is fetched on first use and then cached. Results come back
 * asynchronously through AGResponseCallback handlers.
 */
package DataInfo;

import android.util.Log;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.leaderboards.GetLeaderboardsResponse;
import com.amazon.ags.api.leaderboards.GetPlayerScoreResponse;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;
import com.amazon.ags.constants.LeaderboardFilter;
import com.synovik.slotscity.JniJavaHelper;
import com.synovik.slotscity.slotscity;

import java.util.EnumSet;

public class GameCircle_Amazon {
	AmazonGamesClient m_pAgsClient = null;
	LeaderboardsClient m_pLBClient = null;
	EnumSet<AmazonGamesFeature> m_pGameFeatures;
	AmazonGamesCallback m_pCallback = null;
	
	/**
	 * Leaderboard id passed to every score submit, overlay and score query in this class.
	 */
	public static final String GAME_LEADERBOARD_ID = "leaderboard";
	public GameCircle_Amazon(){
	    
	    m_pCallback = new AmazonGamesCallback() {
            // Keep the client handed over once the service is ready for later use.
            @Override
            public void onServiceReady(final AmazonGamesClient amazonGamesClient) {
                m_pAgsClient = amazonGamesClient;
                GetInstance().SendMessageToChangeMenu(JniJavaHelper.GGCenter_SignedInandShow);
            }
            @Override
            public void onServiceNotReady(AmazonGamesStatus amazonGamesStatus) {
                //sorry, service not ready
                Log.e("GameCircle_Amazon", "---------onServiceNotReady---(unable to use service)-----");
            }
        };
        
        m_pGameFeatures = EnumSet.of(AmazonGamesFeature.Leaderboards);
	}
	slotscity GetInstance()
	{
	    return slotscity.getInstance();
	}
	/**
	 * Call from the activity's resume step. If initialize throws IllegalArgumentException or
	 * NullPointerException, the error is only logged and no client is delivered, so leaderboard
	 * calls keep doing nothing.
	 */
	public void OnResume(){//in activity life circle
		try{
			if(m_pCallback != null){
				AmazonGamesClient.initialize(GetInstance(), m_pCallback, m_pGameFeatures);
			}
		}
		catch(java.lang.IllegalArgumentException e){
			Log.e("GameCircle_amazon","----------"+e.toString());
		}
		catch(java.lang.NullPointerException e){
			Log.e("GameCircle_amazon","----------"+e.toString());
		}

	}
	/**
	 * Releases the games client only if the service became ready at least once.
	 */
	public void OnPause(){
		if(m_pAgsClient != null){
			AmazonGamesClient.release();
		}
	}
	
	/**
	 * Only scores above 100 are submitted: 100 is skipped and 101 is sent. A successful submission
	 * opens the all-time global leaderboard overlay by itself.
	 */
	public void SubmitGameScore(int nScore){
		if(m_pAgsClient != null && nScore > 100){
			if(m_pLBClient == null){
				m_pLBClient = m_pAgsClient.getLeaderboardsClient();
			}
			AGResponseHandle<SubmitScoreResponse> h1 = m_pLBClient.submitScore(GAME_LEADERBOARD_ID, nScore);
			h1.setCallback(new AGResponseCallback<SubmitScoreResponse>() {
				@Override
		        public void onComplete(SubmitScoreResponse pRst) {
			  		if (!pRst.isError()) {
			  			ShowLeaderBoards();
			  		}
			    }
		    });	
		}
	}
	public void ShowLeaderBoards(){
		if(m_pAgsClient != null){
			if(m_pLBClient == null){
				m_pLBClient = m_pAgsClient.getLeaderboardsClient();
			}
			m_pLBClient.showLeaderboardOverlay(GAME_LEADERBOARD_ID, LeaderboardFilter.GLOBAL_ALL_TIME);
		}
	}
	/**
	 * An nType of 1 queries the daily ranking and every other value the weekly one; the all-time
	 * value assigned first is always replaced.
	 */
	public void GetLocalPlayerScore(int nType){
		if(m_pAgsClient != null){
			if(m_pLBClient == null){
				m_pLBClient = m_pAgsClient.getLeaderboardsClient();
			}
			LeaderboardFilter eFilter = LeaderboardFilter.GLOBAL_ALL_TIME;
			if(nType == 1){
				eFilter = LeaderboardFilter.GLOBAL_DAY;
			}
			else{
				eFilter = LeaderboardFilter.GLOBAL_WEEK;
			}
			AGResponseHandle<GetPlayerScoreResponse> h2 = m_pLBClient.getLocalPlayerScore(GAME_LEADERBOARD_ID, eFilter,null);
			h2.setCallback(new AGResponseCallback<GetPlayerScoreResponse>() {
	        	@Override
			  	public void onComplete(GetPlayerScoreResponse pRst) {
			    	if (!pRst.isError()) {
			    		long nRank = pRst.getRank();
			    		long nValue =pRst.getScoreValue();             
			    	}
			   	}
			});
		}
	}
	
	public void GetLeaderboardsList(){
		if(m_pAgsClient == null){
			return;
		}
		if(m_pLBClient == null){
			m_pLBClient = m_pAgsClient.getLeaderboardsClient();
		}
		AGResponseHandle<GetLeaderboardsResponse> h3 = m_pLBClient.getLeaderboards();
        h3.setCallback(new AGResponseCallback<GetLeaderboardsResponse>() {
               	@Override
			  	public void onComplete(GetLeaderboardsResponse pRst) {
			    	if (!pRst.isError()) {
			    		pRst.getLeaderboards();
			    	}
			   	} 
            });	
	}
	
	
}
