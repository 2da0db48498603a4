package cn.egame.terminal.smspay;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.game.jnia.Engine;
import com.game.jnia.THandler;
import com.game.tjsg.GameMain;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private GameMain game;

	@Before
	public void launch() throws Exception {
		game = Engine.launch().get();
		Engine.forget();
	}

	@After
	public void reset() {
		Engine.stop();
		EgameFee.loaded = false;
		EgameFee.enabled = false;
		a.answer = a.UNPAID;
	}

	private String buy(int id) {
		THandler.buy(id);
		Engine.forget();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aBuyInTheGameIsRefusedForAnUnregisteredApp() throws Exception {
		assertEquals("道具(108605)支付失败。", buy(0));
		assertEquals(-101, EgameFee.errorCode);
		assertEquals(Collections.emptyList(), Engine.lines());
	}

	@Test
	public void paidItemsReachTheEngine() throws Exception {
		EgameFee.loaded = EgameFee.enabled = true;
		a.answer = a.PAID;
		String[] natives = {"buyGem", "buyMagic", "buyRole 7", "buyRole 8", "buyRole 9", "buyRole 10", "buyExp"};
		for (int id = 0; id < natives.length; id++) {
			assertTrue(buy(id).endsWith(")支付成功。"));
			assertEquals(asList(natives[id]), Engine.lines());
		}
		assertEquals("道具(108605)支付成功。", buy(0));
	}

	@Test
	public void unpaidCancelledOrOfflineReachNoNative() throws Exception {
		EgameFee.loaded = EgameFee.enabled = true;
		assertEquals("道具(108605)支付失败。", buy(0));
		a.answer = a.CANCELLED;
		assertEquals("道具(108605)取消支付。", buy(0));
		a.answer = a.PAID;
		Settings.System.putInt(game.getContentResolver(), "airplane_mode_on", 1);
		assertEquals("道具(108605)支付失败。", buy(0));
		assertEquals(Collections.emptyList(), Engine.lines());
	}

	@Test
	public void otherIdsOpenThePageOrExit() {
		buy(7);
		Intent page = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http", page.getData().getScheme());
		buy(-5);
		assertTrue(game.isFinishing());
	}

	@Test
	public void payChecksItsArguments() {
		RuntimeException thrown = assertThrows(RuntimeException.class, () -> EgameFee.a(game, "108605", "", 0, 0, null));
		assertEquals("-201", thrown.getMessage());
		String[] failed = new String[1];
		EgameFee.a(null, "108605", "", 0, 0, new EgamePayListener() {
			public void paySuccess(String alias) {
			}

			public void payFailed(String alias, int errCode) {
				failed[0] = alias + " " + errCode;
			}

			public void payCancel(String alias) {
			}
		});
		assertEquals("108605 -100", failed[0]);
	}
}
