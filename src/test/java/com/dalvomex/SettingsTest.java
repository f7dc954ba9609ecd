/*
 * Checks that values chosen on the settings screen change the running game after it resumes, that
 * the settings screen opens the about text, and that the Facebook button can be hidden for good.
 * It builds on BoardBase to start the game and reach its private fields.
 */
package com.dalvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BoardBase {

	@After
	public void locale() {
		// Puts the default locale back to US after each test, since picking a language can change
		// it.
		Locale.setDefault(Locale.US);
	}

	void press(String rect) throws Exception {
		// Reads a private Rect of the board by name and sends only a down event at its centre.
		Rect r = (Rect) field(w, rect);
		touch(MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
	}

	@Test
	public void settingsButtonChangesTheMainScreen() throws Exception {
		start("", null);
		press("settingsButtonRect");
		Intent i = next();
		ctl.pause();
		ShowSettingsActivity s = Robolectric.buildActivity(ShowSettingsActivity.class, i).setup().get();
		View v = s.findViewById(android.R.id.content);
		((RadioGroup) v.findViewWithTag("size")).check(4);
		((RadioGroup) v.findViewWithTag("theme_number")).check(3);
		((RadioGroup) v.findViewWithTag("lang")).check(3);
		((CheckBox) v.findViewWithTag("soundON")).setChecked(true);
		((CheckBox) v.findViewWithTag("vibrations")).setChecked(true);
		((CheckBox) v.findViewWithTag("createFound")).setChecked(false);
		ctl.resume();
		draw();
		assertEquals(8, field(w, "szer"));
		assertEquals(3, game.theme);
		assertEquals(true, field(w, "soundON"));
		assertEquals(true, field(w, "vibrations"));
		assertEquals(false, field(w, "createFound"));
		// The Polish language setting turns the first element's name into its Polish form.
		assertEquals("ogien", w.getBaza().get(0).getNazwa());

		// to the plain theme and back to the picture
		for (int t : new int[] {1, 3}) {
			prefs("system").edit().putInt("theme_number", t).commit();
			ctl.pause().resume();
			draw();
		}
	}

	@Test
	public void settingsOpenTheAboutScreen() {
		ShowSettingsActivity s = Robolectric.buildActivity(ShowSettingsActivity.class).setup().get();
		// The root holds the ScrollView, whose only child is the settings column; its last child
		// is the about button.
		ViewGroup list = (ViewGroup) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup settings = (ViewGroup) list.getChildAt(0);
		settings.getChildAt(settings.getChildCount() - 1).performClick();
		Intent i = shadowOf(s).getNextStartedActivity();
		ViewGroup about = Robolectric.buildActivity(AboutActivity.class, i).setup().get().findViewById(android.R.id.content);
		assertEquals(s.getString(R.string.about), ((TextView) about.getChildAt(0)).getText().toString());
	}

	@Test
	public void facebookButtonCanBeHidden() throws Exception {
		start("", null);
		press("facebookButtonRect");
		ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(game.getString(R.string.facebookMessage), d.getMessage());
		// The neutral button hides the button, and a fresh activity after destroy keeps it hidden.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(game.facebookButtonVisible);
		ctl.pause().stop().destroy();
		assertFalse(Robolectric.buildActivity(AlchemyActivity.class).setup().get().facebookButtonVisible);
	}
}
