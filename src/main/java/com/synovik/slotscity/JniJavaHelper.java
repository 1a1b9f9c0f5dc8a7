package com.synovik.slotscity;

import android.os.Handler;
import android.os.Message;

//被JAVA或C++呼叫的都要在這做常數定義；跟C++常數定義一定要一致
//並在slotscity.java實作
//要Get或Set的值則盡量在Singleton中實作
public class JniJavaHelper
{
	/**
	 * Set once by init; every message helper below dereferences it, so init must run before any
	 * native call reaches them.
	 */
	private static Handler mHandler;
	public static final int SHOW_DIALOG = 1;

	//JAVA，C++定義
	public static final int SLOT_GOLD_TYPE = 1;
	public static final int SLOT_GEM_TYPE = 2;
	/**
	 * Shares the value 2 with SLOT_GEM_TYPE; that is fine only while the two sets of codes are
	 * never routed through the same switch.
	 */
	public static final int Java_Fun_EnterCheckout = 2;//JAVA功能優先權定義
	public static final int CloseGoogleCheckOut = 4;
	public static final int OpenGoogleCheckOut = 3;
	public static final int JavaToC_AddPlayerChip = 5;
	public static final int Java_Fun_EnterMainMenu = 6;
	public static final int ExitGame = 16;//退出遊戲
	public static final int GameTopList = 17;//排行版
	public static final int GameComment = 18;//遊戲評等
	public static final int GoToGameComment = 19;//至Google上給遊戲評分
	public static final int Handler_EnterTapjoy = 20;
	//Google play Game Service API
	public static final int GGCenter_SignedIn = 21;
	public static final int GGCenter_SignedOut = 22;
	public static final int GGCenter_RegisterScore = 23;
	public static final int GGCenter_ShowLeaderboard = 24;
	public static final int GGCenter_SignedInandShow = 25;
	public static final int SendMail = 7;//送email
	public static final int SendMailToFriend = 8;//送email給朋友
    public static final int DownLoadBingo = 9;//下載主程式
	//Invite friends
	public static final int InviteFriends = 32;
	//grendered message from transaction id, Paypal have to use handler to deal message
	public static final int PayPalSucces = 33;
	public static final int PayPalfailure = 34;
	
    //Init Java and C++ Object //放在最後面的OPEN_GL裡面
    public native static void setStatusNo(int nStatus);//雖然沒有用到，但JNI如果被呼叫，沒有新增方法就會產生Crash
    public native static void AddItemToPlayer(int nItemType,int nItemNo);
    public native static void setPackageName(String PackageName);
    public static void init(Handler mainHandler)
    {
    	mHandler = mainHandler;
    }
    
    /**
     * The title and message reach the handler in msg.obj, as {strTopOfMessage, strMessage}.
     */
    private static void showTipDialog(String strTopOfMessage, String strMessage)
    {
    	 Message msg = mHandler.obtainMessage();
    	 msg.what = SHOW_DIALOG;
    	 msg.obj = new String[] {strTopOfMessage, strMessage};
    	 msg.sendToTarget();
    }

    /**
     * The function number becomes msg.what, so it must match one of the constants above. The
     * receiving handler interprets the two integer arguments.
     */
    private static void DealJavaFuntion(int nFuntionNo,int nArg1,int nArg2)
    {
    	 Message msg = mHandler.obtainMessage();
    	 msg.what = nFuntionNo;
    	 msg.arg1 = nArg1;
    	 msg.arg2 = nArg2;
    	 msg.sendToTarget();
    }
    

    /**
     * Called from native code when a native crash has occurred.
     */
    public static void onNativeCrashed() {
        // The exception is only printed, never thrown, so the Java stack is logged and execution
        // goes on.
        new RuntimeException("crashed here (native trace should follow after the Java trace)").printStackTrace();
    }

}
