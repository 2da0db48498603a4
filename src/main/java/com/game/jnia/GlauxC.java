/*
 * Opens a bundled asset by path as a DataInputStream and turns an IOException into a
 * RuntimeException that names the path; the caller must close the stream.
 */
package com.game.jnia;

import java.io.DataInputStream;
import java.io.IOException;

public class GlauxC 
{
	public static DataInputStream getInputStream(String url) 
	{
		System.out.println("打开文件:"+url);
		try 
		{
			return new DataInputStream(MainActivity.ins.getResources().getAssets().open(url));
		}
		catch (IOException e)
		{
			throw new RuntimeException("路径:"+url+";打开文件失败");
		}
	}
}
