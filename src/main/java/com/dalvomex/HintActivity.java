package com.dalvomex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing hints
 * 
 */
public class HintActivity extends Activity {

	HintWidok widok;
	/**
	 * List of elements available to user
	 */
	public List<Integer> dostepne = new ArrayList<Integer>();
	/**
	 * List of all available elements
	 */
	public List<Obiekt> baza = new ArrayList<Obiekt>();
	private List<Integer> li = new ArrayList<Integer>();
	/**
	 * List of numbers of already given hints
	 */
	public List<Integer> podp = new ArrayList<Integer>();
	/**
	 * Number of available hints
	 */
	public int hints = 0;
	/**
	 * Pointer to Menu object
	 */
	private Menu menu = null;
	/**
	 * List of all possible combinations
	 */
	int polaczenia[][];
	/**
	 * Flag if help dialog should be showed
	 */
	boolean helpFlag = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		odbierz();
		widok = new HintWidok(this);
		setContentView(widok);
		widok.requestFocus();
		if (helpFlag)
			helpMessage();
		// A stored size of 0 means none was chosen, so the row width falls back to 5 or 8
		// depending on the display width.
		int size = getSharedPreferences("system", MODE_PRIVATE).getInt("size", 0);
		if (size == 0) {
			if (getWindowManager().getDefaultDisplay().getWidth() < 500) {
				size = 5;
			} else {
				size = 8;
			}
		}
		widok.setSzer(size);
		widok.invalidate();
	}

	/**
	 * Method receives data from other activity and parsers it
	 */
	private void odbierz() {
		// The extras must carry "dost", "lis" and "hints". A missing "hints" makes parseInt throw.
		Bundle bundle = getIntent().getExtras();
		String nap = bundle.getString("dost");
		String nap2 = bundle.getString("lis");
		String hi = bundle.getString("hints");
		helpFlag = bundle.getBoolean("help");
		// Hint pairs saved by onPause under "podp" replace podp only when a value is stored.
		String po = getSharedPreferences("game", MODE_PRIVATE).getString("podp", "");
		if (po != "") {
			podp = parseString(po);
		}
		hints = Integer.parseInt(hi);
		dostepne = parseString(nap);
		li = parseString(nap2);
		getPol();
		genBase();
	}

	/**
	 * Method gets elements details
	 */
	private void genBase() {
		// Ids are assigned in insertion order, so baza.get(id) returns the element with that id.
		Inicjator in = new Inicjator(this);
		for (int i = 0; i < in.getNames().length; i++) {
			Obiekt nowy = new Obiekt();
			nowy.setId(i);
			nowy.setImage_id(in.getImageIds()[i]);
			nowy.setNazwa(getResources().getString(in.getNames()[i]));
			baza.add(nowy);
		}
	}

	/**
	 * Method gets possible combinations between elements
	 */
	private void getPol() {
		Inicjator in = new Inicjator(this);
		polaczenia = in.getPolaczenia();
	}

	/**
	 * Method that parse String to the Integer List
	 * 
	 * @param napis
	 *            String to convert
	 * @return list of parsed numbers
	 */
	private List<Integer> parseString(String napis) {
		// Digits build up a number, and any non-digit closes it. A number only counts when a
		// separator follows it, so "3,12," gives [3, 12] while "3,12" gives [3].
		List<Integer> lista = new ArrayList<Integer>();
		char[] tab = napis.toCharArray();
		String liczba = "";
		for (int i = 0; i < tab.length; i++) {
			if (tab[i] >= '0' && tab[i] <= '9')
				liczba += tab[i];
			else if (liczba != "") {
				lista.add(Integer.parseInt(liczba));
				liczba = "";
			}
		}
		return lista;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		this.menu = menu;
		menu.add(Menu.FIRST, Menu.FIRST, Menu.FIRST, R.string.pomoc);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			helpMessage();
			break;
		}
		return true;
	}

	/**
	 * Method deal with help option in the menu
	 */
	private void helpMessage() {
		android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
		builder2.setCancelable(true);
		builder2.setTitle(getResources().getString(R.string.pomoc));
		builder2.setMessage(getResources().getString(R.string.helpHint));
		builder2.setInverseBackgroundForced(true);
		AlertDialog alert2 = builder2.create();
		alert2.show();
	}

	/**
	 * Method write hints that are currently show to SharedPreferences
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The remaining hint count, the revealed elements and the hint pairs are written on every
		// pause so they survive the activity. "podp" is read back in odbierz.
		getSharedPreferences("game", MODE_PRIVATE).edit().putString("hint", Integer.toString(widok.hints)).commit();
		getSharedPreferences("game", MODE_PRIVATE).edit().putString("dodac", widok.getStringDodac()).commit();
		getSharedPreferences("game", MODE_PRIVATE).edit().putString("podp", widok.getStringPodp()).commit();
	}
}
