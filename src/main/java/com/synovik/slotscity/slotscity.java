/*
 * Launcher activity that loads the native library, hands JniJavaHelper its handler, and then
 * carries out the requests that arrive on that handler. These requests are tip dialogs, Amazon
 * checkout, chip grants back to the engine, exit, and leaderboard display and score submission.
 * Other code reaches the running activity through the static getInstance and posts to the same
 * handler with SendMessageToChangeMenu or SendMessageToChangeByParams, so each request is handled
 * on the main thread. The purchasing and leaderboard helpers are built in onCreate and follow the
 * activity's resume; only the leaderboard helper follows its pause.
 */
package com.synovik.slotscity;

import DataInfo.FileControl;
import DataInfo.GameCircle_Amazon;
import DataInfo.Singleton;
import DataInfo.UEHandler;
import DataInfo.UseAmazon;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

// Launcher: starts the native engine and carries out the messages it sends through JniJavaHelper.
public class slotscity extends Activity {

    private static slotscity m_pInstance = null;
    private final Singleton m_pDataInfo = new Singleton();
    public UseAmazon m_pUseAmazon = null;
    public GameCircle_Amazon m_pGameCircle = null;

    private final Handler m_pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case JniJavaHelper.SHOW_DIALOG:
                // SHOW_DIALOG expects obj to be a String array with the title at index 0 and the
                // message at index 1.
                String[] pText = (String[]) msg.obj;
                new AlertDialog.Builder(slotscity.this).setTitle(pText[0]).setMessage(pText[1])
                        .setPositiveButton(android.R.string.ok, null).show();
                break;
            case JniJavaHelper.OpenGoogleCheckOut:
                m_pUseAmazon.onBuyMoreClicks(msg.arg1);
                break;
            case JniJavaHelper.JavaToC_AddPlayerChip:
                // The chip count to grant is read from arg2, not arg1.
                JniJavaHelper.AddItemToPlayer(JniJavaHelper.SLOT_GOLD_TYPE, msg.arg2);
                break;
            case JniJavaHelper.ExitGame:
                finish();
                break;
            case JniJavaHelper.GameTopList:
            case JniJavaHelper.GGCenter_ShowLeaderboard:
            case JniJavaHelper.GGCenter_SignedInandShow:
                m_pGameCircle.ShowLeaderBoards();
                break;
            case JniJavaHelper.GGCenter_RegisterScore:
                m_pGameCircle.SubmitGameScore(msg.arg1);
                break;
            }
        }
    };

    public static slotscity getInstance() {
        return m_pInstance;
    }

    public Singleton GetDataInfo() {
        return m_pDataInfo;
    }

    public void SendMessageToChangeMenu(int nWhat) {
        m_pHandler.sendEmptyMessage(nWhat);
    }

    public void SendMessageToChangeByParams(int nWhat, int nArg1, int nArg2) {
        m_pHandler.obtainMessage(nWhat, nArg1, nArg2).sendToTarget();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_pInstance = this;
        System.loadLibrary("slotscity");
        JniJavaHelper.setPackageName(getPackageName());
        Thread.setDefaultUncaughtExceptionHandler(new UEHandler(new FileControl(this)));
        // Messages posted after init wait on the main thread until onCreate returns, and by then
        // m_pUseAmazon and m_pGameCircle are set.
        JniJavaHelper.init(m_pHandler);
        m_pUseAmazon = new UseAmazon();
        m_pUseAmazon.InitAmazon();
        m_pGameCircle = new GameCircle_Amazon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m_pGameCircle.OnResume();
        m_pUseAmazon.OnAmazonResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_pGameCircle.OnPause();
    }
}
