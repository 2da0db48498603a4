/*
 * Wraps one app-private file, named at construction, as a stream of primitive values written with
 * DataOutputStream and read back with DataInputStream. Call openSave or openRead first, then write
 * and read values in the same order and types, then call close. Each read or write catches
 * IOException, prints it and carries on, so reading past the end returns 0 or false instead of
 * failing.
 */
package com.game.jnia;

import android.content.Context;

import com.game.tjsg.GameMain;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DataBase
{
	private String name ;
	FileInputStream input = null;
	DataInputStream dinput = null;
	FileOutputStream output = null;
	DataOutputStream doutput = null;
	
	public DataBase(String name)
	{
		this.name = name;
	}
	/**
	 * MODE_PRIVATE replaces any earlier contents of the file, so a save rewrites everything. The
	 * method returns false when the open fails.
	 */
	public  boolean openSave() 
	{
		boolean isSucess = false;
		try 
		{
			output = GameMain.ins.openFileOutput(name,Context.MODE_PRIVATE);
			doutput = new DataOutputStream(output);
			isSucess = true;
		} 
		catch (FileNotFoundException e)
		{
			new RuntimeException("存取数据失败!");
		}
		return isSucess;
	}
	/**
	 * Returns false, after printing the stack trace, when the file does not exist yet, as on a
	 * first run.
	 */
	public  boolean openRead() 
	{
		boolean  isRight = false;
		try 
		{
			System.out.println(name);
			input  = GameMain.ins.openFileInput(name);
			if(input!=null)
			{
				dinput = new DataInputStream(input);
				isRight = true;
			}
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		return isRight;
		}
	public void saveBoolean(boolean data)
	{
		try {
			doutput.writeBoolean(data);
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Needs a successful openRead first; otherwise dinput is null and the uncaught
	 * NullPointerException escapes.
	 */
	public boolean readBoolean()
	{
		boolean value = false;
		try {
			value = dinput.readBoolean();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return value;
	}
	public void saveInt(int data)
	{
		try {
			doutput.writeInt(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public int readInt()
	{
		int value = 0;
		try {
			value = dinput.readInt();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return value;
	}
	public void saveShort(short data)
	{
		try {
			doutput.writeShort(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public short readShort()
	{
		short value = 0;
		try {
			value = dinput.readShort();
		} catch (IOException e) {
			e.printStackTrace();
		}			
		return value;
	}
	public void saveByte(byte data)
	{
		try {
			doutput.writeByte(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public byte readByte()
	{
		byte value = 0;
		try {
			value = dinput.readByte();
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return value;
	}
	/**
	 * Closes each side that was opened, the file stream and then its data wrapper. Open and close
	 * can be repeated because the next open reassigns the fields.
	 */
	public void close()
	{
		try
		{
			if(input!=null)
			{
				input.close();
				dinput.close();
				System.out.println("消毁输入流");
			}
			if(output!=null)
			{
				output.close();
				doutput.close();
				System.out.println("消毁输出流");
			}
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
}
