/*
 * Checks the element tables from Inicjator and how it parses saved strip and board text.
 */
package com.dalvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class InicjatorTest {
	Context c = RuntimeEnvironment.getApplication();

	@Test
	public void everyElementButTheFourBaseOnesCanBeMade() {
		Inicjator in = new Inicjator(c);
		Set<Integer> made = new HashSet<>();
		for (int[] r : in.getPolaczenia()) {
			// Every input id must be a real element, below 626.
			assertTrue(r[0] < 626 && r[1] < 626);
			made.add(r[2]);
		}
		// 622 is 626 minus the four base elements, which no row produces.
		assertEquals(622, made.size());
		for (int i = 4; i < 626; i++)
			assertTrue(made.contains(i));
		assertEquals(626, in.getImageIds().length);
		assertEquals(626, in.getNames().length);
	}

	@Test
	public void savedTextIsParsed() {
		// A saved text of "7," yields the four base elements.
		assertEquals(Arrays.asList(0, 1, 2, 3), new Inicjator(c, "7,", "").getDostepne());
		assertEquals(Arrays.asList(0, 1, 12), new Inicjator(c, "[0, 1, 12]", "").getDostepne());
		// The last id has no closing comma and is not read, as the "5,6" case below also shows.
		assertEquals(Arrays.asList(0, 1, 2), new Inicjator(c, "0,1,2,3", "").getDostepne());
		assertEquals(Arrays.asList(5), Inicjator.dostepneStringToList("5,6"));

		// The second entry has no closing ";" and is not read; the first shows that negative
		// positions and spaces in the name are kept.
		Inicjator in = new Inicjator(c, "", "7,120,-45,9,a b;3,1,2,4,c");
		assertEquals(1, in.getObiekty().size());
		Obiekt o = in.getObiekty().get(0);
		assertEquals(Arrays.asList(7, 120f, -45f, 9, "a b"),
				Arrays.asList(o.getId(), o.getPozX(), o.getPozY(), o.getImage_id(), o.getNazwa()));
	}
}
