package com.game.jnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.io.DataInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The engine's calls into Java, made as the engine makes them on the launched game. */
@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {
	@Before
	public void launch() throws Exception {
		Engine.launch();
	}

	@After
	public void stop() {
		Engine.stop();
	}

	private static void save(String name, int value, byte last) {
		DataBase save = new DataBase(name);
		assertTrue(save.openSave());
		save.saveBoolean(true);
		save.saveInt(value);
		save.saveShort((short) -2);
		save.saveByte(last);
		save.close();
	}

	@Test
	public void savesComeBackInOrder() {
		save("save", 123456, (byte) 7);
		DataBase read = new DataBase("save");
		assertTrue(read.openRead());
		assertTrue(read.readBoolean());
		assertEquals(123456, read.readInt());
		assertEquals(-2, read.readShort());
		assertEquals(7, read.readByte());
		read.close();
	}

	@Test
	public void aNewSaveRewritesAndShortFilesReadZeros() {
		save("save", 1, (byte) 1);
		DataBase shorter = new DataBase("save");
		assertTrue(shorter.openSave());
		shorter.saveByte((byte) 9);
		shorter.close();
		DataBase read = new DataBase("save");
		assertTrue(read.openRead());
		assertEquals(9, read.readByte());
		assertEquals(0, read.readInt());
		assertFalse(read.readBoolean());
		read.close();
		assertFalse(new DataBase("never saved").openRead());
	}

	@Test
	public void texturesArePaddedAndUploaded() throws Exception {
		Engine.renderer(MainActivity.ins).onSurfaceCreated(Engine.gl(), null);
		LoadTexture texture = new LoadTexture();
		texture.setLoadTexture("tile.png");
		assertEquals(7, texture.texId);
		assertEquals(3, texture.width);
		assertEquals(5, texture.height);
		assertEquals(256, texture.pow2(256));
		assertEquals(512, texture.pow2(257));
		RuntimeException thrown = assertThrows(RuntimeException.class, () -> texture.setLoadTexture("none.png"));
		assertTrue(thrown.getMessage().startsWith("路径错误"));
	}

	@Test
	public void musicPlaysPausesAndStops() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		Player music = new Player();
		music.createPlayer("beep.wav", true);
		MediaPlayer player = music.player;
		assertEquals(State.PREPARED, shadowOf(player).getState());
		assertFalse(player.isLooping());
		music.setLoopCount(-1);
		assertTrue(player.isLooping());
		music.start();
		assertEquals(State.STARTED, shadowOf(player).getState());
		music.pause();
		assertEquals(State.PAUSED, shadowOf(player).getState());
		music.seekTo(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(500, player.getCurrentPosition());
		music.stop();
		assertEquals(State.STOPPED, shadowOf(player).getState());
		music.close();
		assertEquals(State.END, shadowOf(player).getState());
	}

	@Test
	public void effectsLoadIntoASoundPoolAndPlayOnlyWithAnId() {
		Player effect = new Player();
		effect.createPlayer("beep.wav", false);
		assertNull(effect.player);
		assertNotNull(effect.sound);
		effect.setLoopCount(2);
		assertEquals(2, effect.loop);
		effect.start();
		assertEquals(0, effect.streamID);
		effect.close();
	}

	@Test
	public void gameDataReadsLittleEndian() throws Exception {
		DataInputStream in = GlauxC.getInputStream("data.bin");
		assertEquals(0x34, in.readByte());
		in.close();
		TDataInputStream data = new TDataInputStream();
		data.setStream("data.bin");
		assertEquals(0x1234, data.getShort());
		assertEquals(0x12345678, data.getInt());
		assertEquals(0x01FF, data.getShort());
		assertEquals(-128, data.getByte());
		assertThrows(RuntimeException.class, data::getByte);
		data.close();
		assertThrows(RuntimeException.class, () -> GlauxC.getInputStream("none.bin"));
		assertThrows(RuntimeException.class, () -> new TDataInputStream().setStream("none.bin"));
	}
}
