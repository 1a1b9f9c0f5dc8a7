/*
 * Handles in-app purchases of the SKUs listed in ButtonClickerObserver.AmazonSKU through
 * PurchasingManager. InitAmazon runs once: it creates the request map, registers the observer and
 * asks for item data on all SKUs. onBuyMoreClicks runs that setup on demand, starts a purchase,
 * records which SKU each request id belongs to and keeps the pending selection. AddMoneyByAmazon
 * then sends the add-chip message for that selection and clears it; the current user name keys the
 * per-user preferences.
 */
package DataInfo;

import android.app.Activity;
import android.content.SharedPreferences;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.synovik.slotscity.JniJavaHelper;
import com.synovik.slotscity.slotscity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UseAmazon {

	
    /**
     * You should be sure to retain a reference to the current user so
     * that you can verify entitlements.
     */
    private String currentUser;
    /**
     * Maps purchase request ids to their SKU; a null map also means InitAmazon has not run, which
     * onBuyMoreClicks and OnAmazonResume check.
     */
    public Map<String,String> requestIds = null;

    
	public static final String HAS_SUBSCRIPTION = "hasSubscription";
	boolean m_bInitOK = false;
    slotscity GetInstance()
    {
        return slotscity.getInstance();
    }
    public String getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }
	private void storeRequestId(String requestId, String registeredSku) {
        this.requestIds.put(requestId, registeredSku);
    }
    public void update() {
        getSharedPreferencesForCurrentUser();
    }
    public void AddMoneyByAmazon(String sRequestId){
    	
    	// Resetting to -1 afterwards makes a repeated call for the same purchase add nothing.
    	if(m_nSelectAmazonGAS > -1){
    		GetInstance().SendMessageToChangeByParams(JniJavaHelper.JavaToC_AddPlayerChip, GetInstance().GetDataInfo().GetSelectNoOfCheckOut(), GetInstance().GetDataInfo().GetSelectCountOfCheckOut());   	
    		m_nSelectAmazonGAS = -1;
    	}
    }
 
    private SharedPreferences getSharedPreferencesForCurrentUser() {
        // Choose the current user as a namespace for your preferences
        final SharedPreferences settings = GetInstance().getSharedPreferences(currentUser, Activity.MODE_PRIVATE);
        return settings;
    }
    
    /**
     * Reads the hasSubscription flag from the current user's preferences, giving false when it was
     * never stored.
     */
    private boolean isSubscribed() {
    	final SharedPreferences sharedPreferences = getSharedPreferencesForCurrentUser();
        final boolean subscribed = sharedPreferences.getBoolean(HAS_SUBSCRIPTION, false);
        return subscribed;
    }
    /**
     * -1 while no purchase is pending, otherwise the zero-based index into AmazonSKU.
     */
    int m_nSelectAmazonGAS = -1;
    public void onBuyMoreClicks(int nNo) {
    	
    	if(requestIds == null){
    		InitAmazon();
    	}
    	
    	// nNo is 1-based: 3 buys AmazonSKU[2] and passes 3 to GetCheckOutCount. Values outside 1
    	// to AmazonSKU.length throw ArrayIndexOutOfBoundsException.
    	m_nSelectAmazonGAS = nNo - 1;
        final String requestId = PurchasingManager.initiatePurchaseRequest(ButtonClickerObserver.AmazonSKU[m_nSelectAmazonGAS]);
        storeRequestId(requestId,ButtonClickerObserver.AmazonSKU[m_nSelectAmazonGAS]);

    	GetInstance().GetDataInfo().GetCheckOutCount(m_nSelectAmazonGAS + 1);
    }
    
    public void InitAmazon(){
    	if(requestIds == null){
    		
    		requestIds = new HashMap<String,String>();

    		final ButtonClickerObserver buttonClickerObserver = new ButtonClickerObserver(
                    GetInstance());
            PurchasingManager.registerObserver(buttonClickerObserver);
    		
    		
            Set<String> productSkus = new HashSet<String>();
            for (int i = 0; i < ButtonClickerObserver.AmazonSKU.length; i++) {
            	productSkus.add(ButtonClickerObserver.AmazonSKU[i]);
            }
            PurchasingManager.initiateItemDataRequest(productSkus);
    	}
    }
    
    // Requests the current user id once the purchasing observer is registered
    public void OnAmazonResume(){
    	if(requestIds != null){
    		PurchasingManager.initiateGetUserIdRequest();
    	}
    }
    
}
