package com.game.jnia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.game.tjsg.GameMain;


import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private ActivityController<GameMain> controller;
	private GameMain game;
	private final GL10 gl = Engine.gl();

	@Before
	public void launch() throws Exception {
		controller = Engine.launch();
		game = controller.get();
	}

	@After
	public void stop() {
		Engine.stop();
	}

	@Test
	public void startsFullscreenWithTheEngineResumed() throws Exception {
		assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(game.frameLayout.getChildAt(0) instanceof GL10JNIView);
		assertSame(game, MainActivity.ins);
		assertSame(game, game.handler.context);
		assertEquals(asList("onResume"), Engine.lines());
	}

	@Test
	public void pauseAndResumeResizeOnceAfterResuming() throws Exception {
		MyRenderer renderer = Engine.renderer(game);
		renderer.onSurfaceChanged(gl, 1, 1);
		controller.pause();
		Engine.drain(game);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		renderer.onSurfaceChanged(gl, 2, 2);
		controller.resume();
		Engine.drain(game);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		renderer.onSurfaceChanged(gl, 800, 480);
		renderer.onSurfaceChanged(gl, 800, 480);
		assertEquals(asList("onResume", "resize 1 1", "onPause", "onResume", "resize 800 480"), Engine.lines());
	}

	@Test
	public void rendersFramesNearSixtyASecond() throws Exception {
		MyRenderer renderer = Engine.renderer(game);
		Engine.forget();
		renderer.onSurfaceCreated(gl, null);
		assertSame(gl, MyRenderer.gl10);
		long start = System.nanoTime();
		for (int i = 0; i < 6; i++)
			renderer.onDrawFrame(gl);
		assertTrue(System.nanoTime() - start >= 6 * 15_000_000L);
		assertEquals(asList("init", "paint", "paint", "paint", "paint", "paint", "paint"), Engine.lines());
	}

	@Test
	public void touchesReachTheEngine() throws Exception {
		Engine.forget();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
				MotionEvent.ACTION_CANCEL})
			game.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, 20, 0));
		assertEquals(asList("TouchDown 10.0 20.0", "TouchMove 10.0 20.0", "TouchUp 10.0 20.0"), Engine.lines());
	}

	@Test
	public void backAsksBeforeQuitting() throws Exception {
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Engine.forget();
		answerBack(DialogInterface.BUTTON_NEGATIVE, "取消");
		assertFalse(game.isFinishing());
		answerBack(DialogInterface.BUTTON_POSITIVE, "确定");
		assertTrue(game.isFinishing());
		assertEquals(asList("paint", "paint", "Destroy"), Engine.lines());
	}

	/** Presses BACK, answers the dialog with the button and lets one frame run. */
	private void answerBack(int button, String text) throws Exception {
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出游戏", shadowOf(dialog).getMessage());
		assertEquals(text, dialog.getButton(button).getText());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Engine.renderer(game).onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitFinishesTheGame() {
		game.handler.exit();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}
}
