/*
 * Plays one sound asset from the sound/ folder. When music is true it is streamed through
 * MediaPlayer; otherwise it is a short effect in its own SoundPool. Whichever one exists decides
 * every later call, since each method checks player first and falls back to sound. Call
 * createPlayer before the other methods and close at the end to release native resources.
 */
package com.game.jnia;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.game.tjsg.GameMain;

import java.io.IOException;

public class Player implements SoundPool.OnLoadCompleteListener
{
	MediaPlayer player;
	SoundPool sound;
	boolean playerSwitch;
	int soundId;//声音编号
	String name;
	int loop;//循环次数
	int streamID;
	public void createPlayer(String url,boolean music)
	{
		// The stored name includes the prefix, so log lines show the full asset path.
		url = "sound/"+url;
		System.out.println(url);
		name = url;
		if(music)
		{
			try 
			{
				AssetFileDescriptor fileDescriptor =MainActivity.ins.getAssets().openFd(url);
				player = new MediaPlayer();
				player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				fileDescriptor.close();
				player.prepare();
				player.setLooping(false);
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
		{
			try 
			{
				// Each effect gets its own pool, which allows up to 8 streams at once.
				sound = new SoundPool(8,AudioManager.STREAM_MUSIC,0);
				AssetFileDescriptor fileDescriptor =GameMain.ins.getAssets().openFd(url);
				soundId=sound.load(
				fileDescriptor,1);
				fileDescriptor.close();
				loop =0;
				if(soundId<0)
					throw new RuntimeException("加载音乐失败----名字:"+url);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public void seekTo(int msec)
	{
		if(player!=null)
		{
			player.seekTo(msec);
		}
	}
	/**
	 * An effect plays only when soundId is positive, at full volume and normal rate. A loop of 0
	 * plays once, -1 repeats forever, and n adds n repeats.
	 */
	public void start()
	{
		if(player!=null)
		{
			player.start();
			playerSwitch = true;
		}
		else if(soundId>0)
		{
			streamID = sound.play(soundId,1f,1f,1,loop,1);
		}
	}
	public void pause()
	{
		if(player!=null&&playerSwitch)
			player.pause();
		else if(sound!=null)
			sound.pause(streamID);
	}
	/**
	 * After stop, a MediaPlayer has to be prepared again before start can play it.
	 */
	public void stop()
	{
		if(player!=null)
			player.stop();
		else if(sound!=null)
			sound.stop(streamID);
	}
	/**
	 * For music, only -1 turns looping on and any other count plays once. For an effect, the count
	 * is stored and used by the next start.
	 */
	public void setLoopCount(int count)
	{
		if(player!=null)
		{
			if(count==-1)
				player.setLooping(true);
			else player.setLooping(false);
		}
		else loop = count;
	}
	public void close()
	{
		if(player!=null)
		{
			player.release();
			System.out.println("释放音乐:"+name);
		}
		else if(sound!=null)
		{
			sound.release();
			System.out.println("释放效果音:"+name);
		}
	}
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		System.out.println("soundPool:"+soundPool+"--- sampleId:"
				+sampleId+"--- status:"+status+"--- this"+this);
	}
}
