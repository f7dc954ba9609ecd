package com.dalvomex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Class showing all available elements to combine 
 * */
public class ListActivity extends Activity {
	/**
	 * Link to WidokLista class
	 */
	private WidokLista widok;
	/**
	 * List of available elements
	 */
	private List<Integer> dostepne = new ArrayList<Integer>();
	/**
	 * List of all elements
	 */
	private List<Obiekt> baza = new ArrayList<Obiekt>();
	private List<Integer> li = new ArrayList<Integer>();
	/**
	 * Pointer to menu object
	 */
	private Menu menu = null;
	/**
	 * Flag if help dialog should be displayed;
	 */
	private boolean helpFlag = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		odbierz();
		widok = new WidokLista(this, dostepne, li, baza);
		setContentView(widok);
		widok.requestFocus();
		if(helpFlag)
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
		// The extras must carry "dost" and "lis"; parseString fails on a null string.
		Bundle bundle = getIntent().getExtras();
		String nap = bundle.getString("dost");
		String nap2 = bundle.getString("lis");
		helpFlag = bundle.getBoolean("help");
		dostepne = parseString(nap);
		li = parseString(nap2);
		genBase();
	}

	
	/**
	 * Method gets elements details 
	 */
	private void genBase() {
		Inicjator in = new Inicjator(this);
		// Ids follow insertion order, so baza.get(id) returns the element with that id.
		for (int i = 0; i < in.getNames().length; i++) {
			Obiekt nowy = new Obiekt();
			nowy.setId(i);
			nowy.setImage_id(in.getImageIds()[i]);
			nowy.setNazwa(getResources().getString(in.getNames()[i]));
			baza.add(nowy);
		}
	}

	
	/**
	 * Method that parse String to the Integer List 
	 * @param napis String to convert
	 * @return list of parsed numbers
	 */
	private List<Integer> parseString(String napis) {
		// Only numbers followed by a non-digit are kept. For example, "4,7," gives [4, 7], while a
		// final number with no separator after it is dropped.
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
	private void helpMessage(){
		android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
		builder2.setCancelable(true);
		builder2.setTitle(getResources().getString(R.string.pomoc));
		builder2.setMessage(getResources().getString(R.string.helpList));
		builder2.setInverseBackgroundForced(true);
		AlertDialog alert2 = builder2.create();
		alert2.show();
	}
	
	/**
	 * Method stores the list view's input in SharedPreferences
	 */
	@Override
	protected void onPause() {
		super.onPause();
		widok.listToString();
		// The view's input is saved under "wybr" in the "game" preferences on every pause.
		getSharedPreferences("game", MODE_PRIVATE).edit().putString("wybr", widok.getInput()).commit();
	}
	
	/**
	 * Method releases the references held by the activity
	 */
	@Override
	protected void onDestroy(){
		// Clears the lists and drops the references to the view and the menu once the activity is
		// destroyed.
		super.onDestroy();
		widok = null;
		dostepne.clear();
		baza.clear();
		li.clear();
		menu = null;
		finish();
	}
}
