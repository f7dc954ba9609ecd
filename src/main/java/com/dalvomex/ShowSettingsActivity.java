/*
 * Builds a scrolling column of settings controls: wybor adds a label and a row of radio buttons
 * for a value picked from a fixed list, and przelacznik adds one checkbox for an on/off value.
 * Each control is first set from the stored value and only then given its listener, so filling the
 * screen writes nothing back. A button at the end of the column opens AboutActivity.
 */
package com.dalvomex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Settings screen. Each control writes its value at once, with the type the game reads back:
 * "system" size, theme_number (int), soundON, vibrations, createFound (boolean) and "game" lang
 * (String). AlchemyActivity applies them in onResume.
 */
public class ShowSettingsActivity extends Activity {

	/**
	 * The vertical column that wybor and przelacznik append to, in call order, so they must run
	 * after it is created in onCreate.
	 */
	private LinearLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(layout);
		setContentView(scroll);

		final SharedPreferences system = getSharedPreferences("system", MODE_PRIVATE);
		final SharedPreferences game = getSharedPreferences("game", MODE_PRIVATE);

		// With no stored size the default 0 matches none of "5" to "8", so no size button starts
		// checked until the user picks one.
		wybor(R.string.rozmiar, new String[]{"5", "6", "7", "8"}, Integer.toString(system.getInt("size", 0)), system, "size");
		wybor(R.string.motyw, new String[]{"1", "2", "3", "4", "5", "6", "7"}, Integer.toString(system.getInt("theme_number", 1)), system, "theme_number");
		przelacznik(R.string.dzwiek, system, "soundON", false);
		przelacznik(R.string.wibracje, system, "vibrations", false);
		przelacznik(R.string.tworz, system, "createFound", true);
		wybor(R.string.jezyk, new String[]{"default", "en", "pl"}, game.getString("lang", "default"), game, "lang");

		Button about = new Button(this);
		about.setText(R.string.o_grze);
		about.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(ShowSettingsActivity.this, AboutActivity.class));
			}
		});
		layout.addView(about);
	}

	//przelacznik dla ustawienia typu boolean
	private void przelacznik(int tytul, final SharedPreferences prefs, final String klucz, boolean domyslnie)
	{
		CheckBox box = new CheckBox(this);
		box.setText(tytul);
		box.setTag(klucz);
		box.setChecked(prefs.getBoolean(klucz, domyslnie));
		// The listener is attached after setChecked above, so loading the stored value does not
		// trigger a write; commit writes at once, before the game reads the file again on resume.
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton b, boolean isChecked) {
				prefs.edit().putBoolean(klucz, isChecked).commit();
			}
		});
		layout.addView(box);
	}

	//wybor jednej wartosci; lang zapisywany jako String, reszta jako int
	private void wybor(int tytul, final String[] wartosci, String obecna, final SharedPreferences prefs, final String klucz)
	{
		TextView text = new TextView(this);
		text.setText(tytul);
		layout.addView(text);
		RadioGroup group = new RadioGroup(this);
		group.setOrientation(RadioGroup.HORIZONTAL);
		// The tag is the preference key, which lets a caller find this group with findViewWithTag.
		group.setTag(klucz);
		for (int i = 0; i < wartosci.length; i++)
		{
			RadioButton button = new RadioButton(this);
			button.setText(wartosci[i]);
			// Ids start at 1 so that the listener can map a checked id straight back to its value
			// with id - 1; the fourth button of the size row, for example, has id 4 and stands for
			// "8".
			button.setId(i + 1);
			group.addView(button);
			// Checking here, before the listener below exists, marks the stored value without
			// saving it again.
			if (wartosci[i].equals(obecna))
				group.check(i + 1);
		}
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup g, int id) {
				String wartosc = wartosci[id - 1];
				if (klucz.equals("lang"))
					prefs.edit().putString(klucz, wartosc).commit();
				else
					prefs.edit().putInt(klucz, Integer.parseInt(wartosc)).commit();
			}
		});
		layout.addView(group);
	}
}
