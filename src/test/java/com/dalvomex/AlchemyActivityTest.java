/*
 * Starts the game with empty preferences and checks what a first start gives: four elements on the
 * strip and two message dialogs.
 */
package com.dalvomex;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AlchemyActivityTest {

	/**
	 * Assumes the board view is the last child of the activity's root layout.
	 */
	static Widok widok(AlchemyActivity a) {
		ViewGroup content = a.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		return (Widok) layout.getChildAt(layout.getChildCount() - 1);
	}

	@Test
	public void firstStartShowsFourElementsAndItsDialogs() {
		AlchemyActivity a = Robolectric.buildActivity(AlchemyActivity.class).setup().get();
		assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3)), new HashSet<>(widok(a).getDostepne2()));
		Set<CharSequence> shown = new HashSet<>();
		// Collects every dialog message shown so far; the set must equal the two expected texts,
		// no more.
		for (Dialog d : ShadowDialog.getShownDialogs())
			shown.add(((ShadowAlertDialog) Shadow.extract(d)).getMessage());
		assertEquals(new HashSet<>(Arrays.asList(a.getString(R.string.help_main),
				a.getString(R.string.full_desc))), shown);
	}
}
