package com.game.jnia;

import static org.junit.Assert.assertTrue;

import com.game.tjsg.GameMain;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the engine's side in tests: hears what the engine's stand-in prints through System.out,
 * waits for the GL thread and lends a GL that hands out texture id 7.
 */
public final class Engine {
	private static final ByteArrayOutputStream heard = new ByteArrayOutputStream();
	private static final PrintStream console = System.out;

	/** Launches the game as Android does and waits for what the launch queued on the GL thread. */
	public static ActivityController<GameMain> launch() throws Exception {
		heard.reset();
		System.setOut(new PrintStream(heard, true, "UTF-8"));
		ActivityController<GameMain> controller = Robolectric.buildActivity(GameMain.class).setup();
		drain(controller.get());
		return controller;
	}

	public static void stop() {
		System.setOut(console);
	}

	public static void forget() {
		heard.reset();
	}

	/** The lines printed since the launch or the last forget. */
	public static List<String> lines() throws Exception {
		String text = heard.toString("UTF-8");
		return text.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(text.split("\n"));
	}

	/** Waits until the GL thread has run every event queued before this call. */
	public static void drain(MainActivity game) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		GL10JNIView view = field(game, MainActivity.class, "mView");
		view.queueEvent(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	public static MyRenderer renderer(MainActivity game) throws Exception {
		return field(field(game, MainActivity.class, "mView"), GL10JNIView.class, "myRenderer");
	}

	public static GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures"))
						((int[]) args[1])[0] = 7;
					return null;
				});
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
