/*
 * Loads an image asset into an OpenGL texture, using the GL10 handle that MyRenderer stores when
 * the surface is created. The bitmap is drawn into the top-left of a power-of-two canvas and
 * uploaded from there. texId holds the texture handle, while width and height keep the original,
 * unpadded size.
 */
package com.game.jnia;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class LoadTexture 
{
	int texId;
	int width,height;
	/**
	 * Rounds up to a power of two: 100 gives a log2 of about 6.64, truncated to 6, and 64 is below
	 * 100, so the result is 128; 64 stays 64.
	 */
	public int pow2(int length)
	{
		int temp = (int)(Math.log(length)/Math.log(2));
		int number;
		if(1<<temp>=length)
			number = 1<<temp;
		else number = 1<<(temp+1);
		return number;
	}
	/**
	 * Any failure, including a decode that yields no bitmap, is reported as a missing-file
	 * RuntimeException with the path.
	 */
	public void setLoadTexture(String url) 
	{
		Log.i("加载图片:", url);
	    Bitmap bitmap = null;
	    try 
	    {
	    	BitmapFactory.Options opt = new BitmapFactory.Options();
	        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        opt.inPurgeable = true;
	        opt.inInputShareable = true;
	        InputStream is = MainActivity.ins.getAssets().open(url);
	        bitmap = BitmapFactory.decodeStream(is,null,opt);
	        is.close();
	        creadTexture(bitmap);
	        bitmap.recycle();
	    }
	    catch(Exception e) 
	    {
	      throw new RuntimeException("路径错误:  " + url + "    找不到此文件");
	    }
	}
	/**
	 * Needs a current GL context, so it must run on the renderer thread after onSurfaceCreated.
	 * The padding pixels of the new bitmap start transparent. width and height let callers find
	 * the image inside the larger texture.
	 */
	public void creadTexture(Bitmap bmp)
	{
		int mPowWidth = pow2(bmp.getWidth());
        int mPowHeight =pow2(bmp.getHeight());
        Bitmap bit = Bitmap.createBitmap(mPowWidth,mPowHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bit);
        canvas.drawBitmap(bmp,0,0,null);
		int[] texIds = new int[1];
        MyRenderer.gl10.glGenTextures(1,texIds, 0);
        MyRenderer.gl10.glBindTexture(GL10.GL_TEXTURE_2D,texIds[0]);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D,0,bit,0);
        bit.recycle();
        // Clamping keeps coordinates outside 0..1 from wrapping around to the opposite edge.
        MyRenderer.gl10.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
        MyRenderer.gl10.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
        MyRenderer.gl10.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_S,GL10.GL_CLAMP_TO_EDGE);
        MyRenderer.gl10.glTexParameterf(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_WRAP_T,GL10.GL_CLAMP_TO_EDGE);
        texId = texIds[0];
        width  = bmp.getWidth();
        height = bmp.getHeight();
	}
}
