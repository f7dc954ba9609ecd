package com.dalvomex;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the game under Robolectric, draws its board and prints what the strip holds:
// mvn -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		AlchemyActivity a = Robolectric.buildActivity(AlchemyActivity.class).setup().get();
		Widok w = AlchemyActivityTest.widok(a);
		w.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		System.out.println("Board drawn, " + w.getDostepne2().size() + " elements on the strip:");
		for (int id : w.getDostepne2())
			System.out.println("  " + w.getBaza().get(id).getNazwa());
	}
}
