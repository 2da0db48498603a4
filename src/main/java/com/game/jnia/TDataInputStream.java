/*
 * Reads little-endian numbers from an asset, unlike the big-endian reads of DataInputStream
 * itself. setStream opens the asset, the getters consume bytes in order, and close releases it.
 * Any read failure, including end of file, becomes a RuntimeException that names the getter.
 */
package com.game.jnia;

import java.io.DataInputStream;
import java.io.IOException;

public class TDataInputStream 
{
	DataInputStream dis;
	public void setStream(String href)
	{
		try 
		{
			dis =new DataInputStream(MainActivity.ins.getResources().getAssets().open(href));
		} 
		catch (IOException e) 
		{
			throw new RuntimeException("路径:"+href+";打开文件失败");
		}
	}
	public byte getByte()
	{
		try 
		{
			return dis.readByte();
		} 
		catch (IOException e) 
		{
			throw new RuntimeException("getByte();函数错误");
		}
	}
	public short getShort() 
	{
		int low,high;
		try 
		{
			low = dis.readByte();
			high= dis.readByte();
		} 
		catch (IOException e)
		{
			throw new RuntimeException("getShort();函数错误");
		}
		// Java bytes are signed, so adding 256 maps -1 to 255; the bytes 0x34 then 0x12 give
		// 0x1234.
		if(low<0) low +=256;
		if(high<0) high+=256;
		return (short)(high<<8|low);
	}
	public int getInt() 
	{
		byte data,data1,data2,data3;
		try {
			data = dis.readByte();
			data1= dis.readByte();
			data2= dis.readByte();
			data3= dis.readByte();
		} catch (IOException e) 
		{
			throw new RuntimeException("getInt();函数错误");
		}
		// little-endian; lower bytes are masked to avoid sign extension
		return (data1&0xFF)<<8|(data&0xFF)|(data2&0xFF)<<16|data3<<24;
	}
	public void close()
	{
		try {
			dis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
