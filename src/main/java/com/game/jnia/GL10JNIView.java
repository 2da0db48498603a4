/*
 * A GLSurfaceView that owns one MyRenderer and forwards lifecycle, touch and back-key events to
 * it. Pause and resume are queued onto the GL thread with queueEvent, so the renderer's native
 * calls run on the drawing thread. Confirming the exit dialog only sets the renderer's destroy
 * flag, and the next drawn frame carries out the shutdown.
 */
package com.game.jnia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GL10JNIView extends GLSurfaceView 
{
	private MyRenderer myRenderer;

	public GL10JNIView(Context context) 
	{
		super(context);
		myRenderer = new MyRenderer(context);
		setRenderer(myRenderer);   // Extended GLSurfaceView method
	}
	/**
	 * super.onResume restarts the GL thread before the queued event reaches the renderer.
	 */
	public void onResume()
	{
		super.onResume();
        queueEvent(new Runnable(){
            public void run() {
                if(myRenderer!=null)
                	myRenderer.onResume();
            }});
	}
	public void onPause()
	{
		super.onPause();
        queueEvent(new Runnable(){
            public void run() {
                if(myRenderer!=null)
                	myRenderer.onPause();
            }});
	}
	/**
	 * Only down, up and move are forwarded, using view-relative coordinates; other actions such as
	 * cancel are dropped. Returning false tells MainActivity the event was not consumed.
	 */
	public boolean TouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		    if(myRenderer!=null)
		    myRenderer.TouchDown(event.getX(),event.getY());
			break;
		case MotionEvent.ACTION_UP:
			if(myRenderer!=null)
			myRenderer.TouchUp(event.getX(),event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			if(myRenderer!=null)
			myRenderer.TouchMove(event.getX(),event.getY());
			break;
		}
		return false;
	}
	/**
	 * Returns true for every key it receives, so the Activity does not go on to its default
	 * handling; the back key only opens the dialog.
	 */
	public boolean KeyDown(int keyCode, KeyEvent event) 
	{
		if (KeyEvent.KEYCODE_BACK == keyCode)
		{
			showDialog("确定退出游戏");
		}
		return true;
		}
	public void showDialog(String mess)
	{
		new AlertDialog.Builder(MainActivity.ins).setMessage(mess)
		.setNegativeButton("取消",
		new DialogInterface.OnClickListener() 
		{
		public void onClick(DialogInterface dialog, int which) 
		{
		}
		})
		.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
		public void onClick(DialogInterface dialog, int whichButton)
		{
			myRenderer.destroy = true;
		}
		}).show();
		}
}
