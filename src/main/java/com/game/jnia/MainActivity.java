/*
 * Hosts the game as a single full-screen Activity. It builds a FrameLayout around the GL view and
 * publishes itself as the static ins, which asset loaders, dialogs and THandler use. It also
 * routes touch and back-key events to the view. A screen-bright wake lock is acquired on each
 * resume and released on each pause, so the screen stays on only while the game is in front.
 */
package com.game.jnia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class MainActivity extends Activity {

	private GL10JNIView mView;
	private PowerManager mPowerManager;
	private PowerManager.WakeLock mWakeLock;
	public FrameLayout frameLayout;
	public THandler handler;
	public static MainActivity ins;
    @Override protected void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
				WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		
	    //取得PowerManager对象
		mPowerManager = (PowerManager)getSystemService(Context.POWER_SERVICE); 
		//取得WakeLock对象
		mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK,"BackLight"); 

		frameLayout = new FrameLayout(this);
		mView = new GL10JNIView(this);
		
		frameLayout.addView(mView);
        setContentView(frameLayout);
        // ins and THandler's static instance point at the newest Activity; a later onCreate
        // replaces both.
        ins = this;
        // Built on the main thread, the handler uses that thread's Looper, so messages posted from
        // the GL thread are handled on the UI thread.
        handler = new THandler(this);
        Log.e("Activity", "Create");
    }
    public void onStart()
    {
    	super.onStart();
    	Log.i("Activity", "启动程序");
    }
	public void onRestart()
	{
		super.onRestart();
    	Log.i("Activity", "重新启动程序");
	}
    /**
     * Each pause releases the lock acquired by the matching resume, which keeps acquire and
     * release balanced on a reference-counted lock.
     */
    protected void onPause()
    {
    	super.onPause();
    	mView.onPause();
        Log.i("Activity","暂停程序");
        wakeUnLock();
    }
    protected void onResume() 
    {
        super.onResume();
    	Log.i("Activity","继续程序");
        mView.onResume();
        wakeLock();
    }
	public void onStop() 
	{
		super.onStop();
	 	Log.i("Activity", "停止程序");
	}
	public void onDestroy()
	{
		super.onDestroy();
	 	Log.i("Activity", "消毁程序");
	}
    protected void  wakeLock()
    {
    	if(mWakeLock!=null)
    	{
    		Log.i("Activity","锁住背光");
    		mWakeLock.acquire();
    	}
    }
	protected void  wakeUnLock()
	{
		if(mWakeLock!=null)
		{
			Log.i("Activity","解锁背光");
    		mWakeLock.release();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		if(mView!=null)
			return mView.TouchEvent(event);
		else return false;
	}
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{   
		if (KeyEvent.KEYCODE_BACK == keyCode&&mView!=null)
		{
			return mView.KeyDown( keyCode,  event);
		}
		else return super.onKeyDown(keyCode, event);
	} 
}
