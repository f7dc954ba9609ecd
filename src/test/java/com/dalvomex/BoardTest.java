/*
 * Drives the board as a player would and checks the results: pulling elements from the strip,
 * combining, copying, deleting, the three bottom icons, the menu, saving across restarts and the
 * back press. Each test sets preferences and a saved game through BoardBase.start, then reads the
 * board's state or the next started activity. Tests that open another screen pause the game, run
 * that screen from the recorded intent and resume the game so it picks up what the screen left
 * behind.
 */
package com.dalvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardTest extends BoardBase {
	@Test
	public void dragFromStripAndSwipeIt() {
		start("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10]", null);
		// Pulling the first strip slot 60 pixels down takes a copy of that element, which is then
		// dropped at 100, 200.
		touch(MotionEvent.ACTION_DOWN, sp / 2, sp / 2);
		touch(MotionEvent.ACTION_MOVE, sp / 2, sp / 2 + 60);
		touch(MotionEvent.ACTION_MOVE, 100, 200);
		touch(MotionEvent.ACTION_UP, 100, 200);
		assertEquals(1, w.getObiekty().split(";").length);
		assertTrue(w.getObiekty().startsWith(w.getDostepne2().get(0) + ","));
		// A leftward swipe on the strip advances the scroll position by one; the rightward swipe
		// below brings it back.
		drag(200, sp / 2, 170, sp / 2);
		assertEquals(1, w.pas1);
		drag(170, sp / 2, 200, sp / 2);
		assertEquals(0, w.pas1);

		// scrolled to the end, then the strip widens: a pull from an empty slot copies nothing
		for (int k = 0; k < 6; k++)
			drag(200, sp / 2, 170, sp / 2);
		prefs("system").edit().putInt("size", 8).commit();
		ctl.pause().resume();
		draw();
		// After six more scrolls the strip is widened to eight columns; touching near the right
		// end of the top row and pulling down must add no element.
		touch(MotionEvent.ACTION_DOWN, w.getWidth() * 6.5f / 8, sp / 4);
		touch(MotionEvent.ACTION_MOVE, w.getWidth() * 6.5f / 8, sp / 4 + 60);
		assertEquals(1, w.getObiekty().split(";").length);
	}

	@Test
	public void combiningTwoElementsDiscoversANewOneWithSoundAndVibration() throws Exception {
		prefs("system").edit().putBoolean("soundON", true).putBoolean("vibrations", true).commit();
		// liczOd 9 makes this discovery the tenth, which the test expects to grant one hint.
		prefs("AlchemyActivity").edit().putString("liczOd", "9").commit();
		start("", el(0, 100, 200) + el(0, 110, 200));
		combine();
		int made = row(0, 0);
		assertEquals("fire + fire = " + w.getBaza().get(made).getNazwa(), ShadowToast.getTextOfLatestToast());
		assertTrue(w.getDostepne2().contains(made));
		// The new element takes the place of the element that was dropped on, at 110, 200, and the
		// two inputs are gone.
		assertTrue(w.getObiekty().matches(made + ",110,200,.*;"));
		assertEquals(1, w.getHintCount());
		// The saved strip is written in list form, so a new id follows ", ".
		assertTrue(prefs("AlchemyActivity").getString("dostepne", "").contains(", " + made));
		assertTrue(played(R.raw.ding));
		android.os.Vibrator v = (android.os.Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(4, shadowOf(v).getPattern().length);
	}

	@Test
	public void combinationRules() {
		int made = row(0, 0);
		prefs("system").edit().putBoolean("createFound", false).commit();
		// The result is already known and createFound is off, so both fire elements stay on the
		// board.
		start(ids(0, 4, -1) + made + ",", el(0, 100, 200) + el(0, 110, 200));
		combine();
		assertEquals(2, w.getObiekty().split(";").length);

		// a known element made again gives no hint, even at ten discoveries
		prefs("system").edit().putBoolean("createFound", true).commit();
		prefs("AlchemyActivity").edit().putString("liczOd", "10").commit();
		start(ids(0, 4, -1) + made + ",", el(0, 100, 200) + el(0, 110, 200));
		combine();
		assertEquals(0, w.getHintCount());

		// the 20th discovery asks about Circles, every 50th gives 3 hints
		start(ids(0, 20, made), el(0, 100, 200) + el(0, 110, 200));
		combine();
		assertEquals(game.getString(R.string.circles_message_second), message(ShadowAlertDialog.getLatestDialog()));
		start(ids(0, 50, made), el(0, 100, 200) + el(0, 110, 200));
		combine();
		assertEquals(3, w.getHintCount());

		// the last element found ends the game
		start(ids(0, 626, made), el(0, 100, 200) + el(0, 110, 200));
		combine();
		assertEquals(game.getString(R.string.koniec), message(ShadowAlertDialog.getLatestDialog()));
	}

	@Test
	public void doubleTapCopiesAnElement() {
		start("", el(2, 100, 200));
		tap(120, 220);
		tap(120, 220);
		// The second tap on the same element counts as a double tap and puts a copy one slot plus
		// 5 pixels to the right at the same height; positions are saved as whole numbers.
		assertTrue(w.getObiekty().matches("2,100,200,.*;2," + (int) (100 + sp + 5) + ",200,.*;"));
	}

	@Test
	public void droppingOnTheTrashRemovesAnElement() {
		start("", el(2, 100, 200));
		// The element moves by the finger's offset, so its top-left corner goes from 100, 200 to
		// ((width - sp) / 2, height - sp - sp / 10), the bottom centre icon.
		drag(120, 220, 120 + (w.getWidth() - sp) / 2 - 100, 220 + w.getHeight() - sp - sp / 10 - 200);
		assertEquals("", w.getObiekty());
	}

	@Test
	public void checkedElementsComeBackFromTheList() throws Exception {
		start("", null);
		// The right icon opens the list screen.
		tapIcon(w.getWidth() / 2 + sp / 2 + (w.getWidth() / 2 - 1.5f * sp) / 2);
		Intent i = next();
		assertEquals(ListActivity.class.getName(), i.getComponent().getClassName());
		ctl.pause();
		ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class, i).setup();
		android.view.View v = list.get().findViewById(android.R.id.content);
		v = ((android.view.ViewGroup) v).getChildAt(0);
		draw(v);
		float s = v.getWidth() / 5 - 10;
		// Tapping a cell of the list marks it; on return the game shows that element at x 5 and y
		// s.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5 + s / 2, s * 1.5f, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5 + s / 2, s * 1.5f, 0));
		list.pause();
		ctl.resume();
		assertTrue(w.getObiekty().matches(w.getDostepne2().get(0) + ",5," + (int) s + ",.*;"));

		// with no stored size a wide screen gets rows of 8
		prefs("system").edit().remove("size").commit();
		// No stored size plus a wide screen qualifier must give the list eight columns.
		RuntimeEnvironment.setQualifiers("w600dp");
		assertEquals(8, field(field(Robolectric.buildActivity(ListActivity.class, i).setup().get(), "widok"), "szer"));
	}

	@Test
	public void hintsComeBackFromTheHintScreen() {
		prefs("AlchemyActivity").edit().putString("hints", "2").commit();
		start("", null);
		// The left icon opens the hint screen with two hints stored.
		tapIcon((w.getWidth() / 2 - 1.5f * sp) / 2);
		Intent i = next();
		ctl.pause();
		ActivityController<HintActivity> hint = Robolectric.buildActivity(HintActivity.class, i).setup();
		HintWidok v = hint.get().widok;
		draw(v);
		float s = v.getWidth() / 5;
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, s, s * 1.5f, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, s, s * 1.5f, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2, s * 3, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, v.getWidth() / 2, s * 3, 0));
		hint.pause();
		ctl.resume();
		// After the two taps the strip holds one more element than the starting four and no hints
		// are left; a new hint screen from the same intent shows two entries.
		assertEquals(5, w.getDostepne2().size());
		assertEquals(0, w.getHintCount());
		hint = Robolectric.buildActivity(HintActivity.class, i).setup();
		assertEquals(2, hint.get().widok.podp.size());
	}

	@Test
	public void elementDroppedOnTheHintIconOpensItsHelp() {
		start("", el(2, 100, 200));
		float x = (w.getWidth() / 2 - 1.5f * sp) / 2, y = w.getHeight() - sp - sp / 10;
		// Dropping an element on the left icon opens its help with the element id as the "wyb"
		// extra, and the element goes back to 100, 200.
		drag(110, 210, x + 10, y + 10);
		Intent i = next();
		assertEquals(2, i.getIntExtra("wyb", -1));
		ctl.pause();
		draw(Robolectric.buildActivity(HelpActivity.class, i).setup().get().widok);
		ctl.resume();
		draw();
		assertTrue(w.getObiekty().startsWith("2,100,200,"));
	}

	@Test
	public void menuClearsResetsHelpsAndOpensOptions() {
		start(ids(0, 6, -1), el(2, 100, 200));
		menu(1);
		assertEquals("", w.getObiekty());
		menu(2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's click handling runs through the main looper, so it must be idled before the
		// state is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(6, w.getDostepne2().size());
		menu(2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Confirming the reset brings the strip back to the four base elements, shows the first
		// help again and removes the saved strip.
		assertEquals(4, w.getDostepne2().size());
		assertEquals(game.getString(R.string.help_main), message(ShadowAlertDialog.getLatestDialog()));
		assertFalse(prefs("AlchemyActivity").contains("dostepne"));
		ShadowAlertDialog.reset();
		menu(4);
		assertEquals(game.getString(R.string.help_main), message(ShadowAlertDialog.getLatestDialog()));
		menu(5);
		assertEquals(ShowSettingsActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void progressIsSavedAndAVersionChangeDropsTheBoard() {
		prefs("AlchemyActivity").edit().putString("hints", "3").putString("liczOd", "7").commit();
		start(ids(0, 6, -1), el(2, 100, 200));
		touch(MotionEvent.ACTION_DOWN, sp / 2, sp / 2);
		touch(MotionEvent.ACTION_MOVE, sp / 2, sp / 2 + 60);
		touch(MotionEvent.ACTION_UP, sp / 2, sp / 2 + 60);
		// Destroying the game saves its state, which a fresh activity then reads back: six known
		// elements, three hints, the count seven and two board elements.
		ctl.pause().stop().destroy();
		ctl = Robolectric.buildActivity(AlchemyActivity.class).setup();
		w = AlchemyActivityTest.widok(ctl.get());
		assertEquals(6, w.getDostepne2().size());
		assertEquals(3, w.getHintCount());
		assertEquals(7, w.getLiczOdk());
		assertEquals(2, w.getObiekty().split(";").length);

		// A stored version that differs from the current one makes the next start drop the board
		// and show the version message.
		prefs("AlchemyActivity").edit().putInt("wersja", 0).commit();
		ctl = Robolectric.buildActivity(AlchemyActivity.class).setup();
		assertEquals("", AlchemyActivityTest.widok(ctl.get()).getObiekty());
		assertEquals(ctl.get().getString(R.string.alchemy2Message), message(ShadowAlertDialog.getLatestDialog()));
	}

	@Test
	public void copyAndOpeningAScreenSound() throws Exception {
		prefs("system").edit().putBoolean("soundON", true).commit();
		start("", el(2, 100, 200));
		tap(120, 220);
		tap(120, 220);
		assertTrue(played(R.raw.cling));
		// A copy plays only its own sound; the slide sound comes when a screen is opened.
		assertFalse(played(R.raw.slide));
		tapIcon(w.getWidth() / 2 + sp / 2 + (w.getWidth() / 2 - 1.5f * sp) / 2);
		assertTrue(played(R.raw.slide));
	}

	@Test
	public void backPressGoesThroughTheAdScreen() {
		// opened again after a restart, before the game made its interstitial
		assertFalse(Robolectric.buildActivity(AddActivity.class).setup().get().isFinishing());
		start("", null);
		game.onBackPressed();
		assertTrue(game.isFinishing());
		Intent i = next();
		assertEquals(AddActivity.class.getName(), i.getComponent().getClassName());
		ActivityController<AddActivity> ad = Robolectric.buildActivity(AddActivity.class, i).setup();
		assertFalse(ad.get().isFinishing());
		// The ad screen stays open on first start and finishes once it is resumed again; with no
		// active network it finishes during start.
		ad.pause().resume();
		assertTrue(ad.get().isFinishing());

		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		assertTrue(Robolectric.buildActivity(AddActivity.class, i).create().start().get().isFinishing());
	}

}
