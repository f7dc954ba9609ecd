/*
 * Base for the board tests: start writes a saved game into the "AlchemyActivity" preferences
 * before the activity is built, so onCreate loads it, and then draws the board so its size is
 * known. The touch helpers send down, move and up events straight to the board view, and sp, the
 * width of one of five slots, gives the coordinates of the strip and icons. Reflection helpers
 * read private fields of the board and its sound player.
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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the game from a saved state and drives its board as a finger would. */
public abstract class BoardBase {
	ActivityController<AlchemyActivity> ctl;
	AlchemyActivity game;
	Widok w;
	float sp;
	/**
	 * Combination rows from Inicjator, each read as first input, second input, result; filled
	 * before every test.
	 */
	int[][] pol;
	int[] img;

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	@Before
	public void tables() {
		Inicjator in = new Inicjator(RuntimeEnvironment.getApplication());
		pol = in.getPolaczenia();
		img = in.getImageIds();
	}

	/** Saves a game as the activity itself does, then starts it and draws its board. */
	void start(String dostepne, String obiekty) {
		SharedPreferences.Editor e = prefs("AlchemyActivity").edit().putBoolean("help", false)
				.putInt("licznik_wl", 1).putString("dostepne", dostepne);
		if (obiekty != null)
			e.putString("obiekty", obiekty);
		e.commit();
		ctl = Robolectric.buildActivity(AlchemyActivity.class).setup();
		game = ctl.get();
		w = AlchemyActivityTest.widok(game);
		draw();
	}

	void draw() {
		draw(w);
		// Must follow the draw, because the view has no width until it is laid out; on a 480-wide
		// board sp is 96.
		sp = w.getWidth() / 5;
	}

	String el(int id, int x, int y) {
		// Builds one saved board entry as id, x, y, drawable and a name "x", ended by ";", the
		// same shape Inicjator parses.
		return id + "," + x + "," + y + "," + img[id] + ",x;";
	}

	void touch(int action, float x, float y) {
		w.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void drag(float x, float y, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void tap(float x, float y) {
		drag(x, y, x, y);
	}

	Intent next() {
		return shadowOf(game).getNextStartedActivity();
	}

	static String message(Object dialog) {
		return String.valueOf(shadowOf((android.app.AlertDialog) dialog).getMessage());
	}

	/** Drops the front element (saved first) on the one beside it. */
	void combine() {
		tap(105, 205);
	}

	int row(int a, int b) {
		// Returns the result of the first row whose inputs are a then b in that order, or -1 if
		// there is none.
		for (int[] r : pol)
			if (r[0] == a && r[1] == b)
				return r[2];
		return -1;
	}

	static Object field(Object o, String name) throws Exception {
		// Looks only at fields declared by the object's own class, not inherited ones.
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	boolean played(int res) throws Exception {
		Object pool = field(field(w, "sound"), "mSoundPool");
		return shadowOf((android.media.SoundPool) pool).wasResourcePlayed(res);
	}

	/**
	 * Gives a comma-ended id list, e.g. ids(0, 4, -1) is "0,1,2,3," and ids(0, 4, 2) is "0,1,3,".
	 */
	static String ids(int from, int to, int skip) {
		StringBuilder s = new StringBuilder();
		for (int i = from; i < to; i++)
			if (i != skip)
				s.append(i).append(',');
		return s.toString();
	}

	static void draw(android.view.View v) {
		v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	/** Taps the icon at the bottom of the board whose left edge is x. */
	void tapIcon(float x) {
		// Aims at the centre of a slot-sized icon whose bottom edge sits sp / 10 above the bottom
		// of the board.
		tap(x + sp / 2, w.getHeight() - sp / 10 - sp / 2);
	}

	void menu(int id) {
		shadowOf(game).clickMenuItem(id);
	}

}
