/*
 * Runs on the GL thread and forwards each renderer callback and touch to the native library.
 * onDrawFrame limits drawing to about 60 frames per second. Once destroy is set, it shuts the
 * native side down and asks THandler to finish the Activity. gl10 holds the current GL context for
 * LoadTexture.
 */
package com.game.jnia;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.game.tjsg.GameMain;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRenderer implements GLSurfaceView.Renderer
{
	/**
	 * Set by onResume so that only the next surface change resizes the native side; other surface
	 * changes are ignored.
	 */
	private boolean resume = false;
	public boolean destroy = false;
	public static GL10 gl10;
	private long time;
	private int frame;
	public MyRenderer(Context context) 
	{
	}
	public void onResume()
	{
		Log.i("cccc", "继续程序");
		GL10JNILib.onResume();
		resume = true;
	}
	public void onPause()
	{
		GL10JNILib.onPause();
	}
	public void onDrawFrame(GL10 gl) 
	{
		time = System.currentTimeMillis();
		GL10JNILib.paint();
		long elapsed = System.currentTimeMillis()-time;
		// The integer frame budget is 1000/60 = 16 ms: a frame drawn in 10 ms sleeps 6 ms, and one
		// taking 16 ms or more does not sleep.
		if(elapsed<1000/60)
		{
			try {
				Thread.sleep(1000/60-elapsed);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if(destroy)
		{
			GL10JNILib.Destroy();
			System.gc();
			GameMain.ins.handler.exit();
			destroy = false;
		}
	}
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		if(resume)
		{
			GL10JNILib.resize(width, height);
			resume = false;
		}
	}
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		GL10JNILib.init();
		gl10 = gl;
	}
	public void TouchDown(float x,float y)
	{
		GL10JNILib.TouchDown(x,y);
	}
	public void TouchMove(float x,float y)
	{
		GL10JNILib.TouchMove(x,y);
	}
	public void TouchUp(float x,float y)
	{
		GL10JNILib.TouchUp(x,y);
	}
}
