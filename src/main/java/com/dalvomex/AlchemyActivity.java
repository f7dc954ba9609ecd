/*
 * Main game screen that loads saved progress, builds the board and ads, and passes settings and
 * results into widok on every resume. onCreate reads progress strings from the activity's private
 * preferences and clears "obiekty" when the stored version code differs from the installed one. It
 * then sets the language and stacks an optional banner above widok in a vertical layout, and may
 * open the help, buy and sequel dialogs. onResume re-reads the "system" preferences each time. The
 * flaga to flaga4 fields decide whether it also pulls values from the "game" preferences or
 * reapplies the language. onPause writes progress back through saveGame.
 */
package com.dalvomex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.Locale;

public class AlchemyActivity extends Activity 
{
	/**
	 * Board view built in onCreate from the saved strings; saveGame, onResume and the menu all
	 * call into it, and onDestroy sets it to null.
	 */
	private Widok widok;
	private Menu menu = null;
	/**
	 * Filled in onResume from the "game" preferences key "wybr" just before widok.dodajZListy()
	 * runs; stays "" when that key is missing.
	 */
	public String wybrane = "";
	boolean flaga = false;
	boolean flaga2 = false;
	boolean flaga3 = false;
	/**
	 * Starts true so the first onResume applies the language and refreshes names.
	 * openSettings sets it again, from the menu or from the settings button on the board.
	 */
	boolean flaga4 = true;
	/**
	 * Set to true by onResume whenever flaga3 is true; nothing in this class sets it back to
	 * false.
	 */
	boolean flagaResume = false;
	boolean helpFlag = false;
	boolean helpFlag1 = false;
	boolean helpFlag2 = false;
	boolean zczytano = false;
	/**
	 * Version code saved at the last launch, defaulting to 1; onCreate compares it with the
	 * installed versionCode.
	 */
	int wersja = 1;
	/**
	 * Hint count parsed from the "hints" preference in onCreate.
	 */
	public int hintC = 0;
	public String lang = "en";
	public int theme = 1;
	/**
	 * Loaded from the "facebookButton" preference (default true); setFacebookButtonHidden sets it
	 * to false and stores that value.
	 */
	public boolean facebookButtonVisible = true;

	//REKLAMA Z admob
	public AdView adView;
	//CZY JEST INTERNET
	public boolean online = false;

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		//Pobranie informacji o przyciskach
		facebookButtonVisible = getPreferences(MODE_PRIVATE).getBoolean("facebookButton", true);
		
		// TUTAJ INICJALIZACJA WIDOKÓW
		String dost, obi, hiC, lo;
		// When the stored code differs from the installed one, "obiekty" is removed and the new
		// code is stored, so the reset happens once per change. For example, stored 1 and
		// installed 5 clears "obiekty" and stores 5, and the next launch reads 5 and skips it.
		// "dostepne" is kept.
		wersja = getPreferences(MODE_PRIVATE).getInt("wersja", 1);
		int aktualna_wersja = 0;
		try {
			// If the package lookup fails, aktualna_wersja stays 0, which differs from any stored
			// code.
			aktualna_wersja = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (wersja != aktualna_wersja) {
			getPreferences(MODE_PRIVATE).edit().remove("obiekty").commit();
			getPreferences(MODE_PRIVATE).edit().putInt("wersja", aktualna_wersja).commit();
		}
		// Defaults are "" for the two object strings and "0" for the counters, so the
		// Integer.parseInt calls below succeed on a first run.
		dost = getPreferences(MODE_PRIVATE).getString("dostepne", "");
		obi = getPreferences(MODE_PRIVATE).getString("obiekty", "");
		hiC = getPreferences(MODE_PRIVATE).getString("hints", "0");
		lo = getPreferences(MODE_PRIVATE).getString("liczOd", "0");
		// Defaults to true, so help shows on the first launch; saveGame stores false.
		helpFlag = getPreferences(MODE_PRIVATE).getBoolean("help", true);

		//UMOZLIWIA WYKRYWANIE POCZATKU PROGRAMU
		boolean first = getSharedPreferences("lang", MODE_PRIVATE).getBoolean("first", true);
		// The system language is captured only once, before setLang runs, because setLang calls
		// Locale.setDefault and later reads of the default would return the game language instead.
		if(first)
		{
			String baseLang = Locale.getDefault().getLanguage();
			getSharedPreferences("lang", MODE_PRIVATE).edit().putString("baseLang", baseLang).commit();
			getSharedPreferences("lang", MODE_PRIVATE).edit().putBoolean("first", false).commit();
		}

		//WYWOLANIE USTAWIANIA JEZYKA
		setLang();

		// Throws NumberFormatException if "hints" or "liczOd" hold anything but an integer;
		// saveGame writes both with Integer.toString.
		hintC = Integer.parseInt(hiC);
		widok = new Widok(this, dost, obi);
		widok.setLiczOdk(Integer.parseInt(lo));
		//INICJUJE REKLAMY
		online = isOnline();
		// The banner is created only when a network is connected at this moment. Otherwise adView
		// stays null, which is why onPause, onResume and onDestroy check it before use.
		if(online)
		{

			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		}
		// Utworzenie layoutu
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		//DODAJE LAYOUT Z REKLAMA FAKULTATYWNIE
		if(online)
			layout.addView(adView);
		// Widok is added after the banner, so the banner sits above the board.
		layout.addView(widok);

		// Uiszczenie layoutu
		setContentView(layout);

		//FUNKCJONALNOSC DLA REKLAMY
		if(online)
		{

			// The banner request is sent only after the layout is set as content.
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}


		// helpFlag1 and helpFlag2 go up with the help dialog; onResume clears them when flaga or
		// flaga2 is handled.
		if(helpFlag)
		{
			helpMessage();
			helpFlag1 = true;
			helpFlag2 = true;
		}

		//CO 10 URUCHOMIEN POKAZUJE KOMUNIKAT O PELNEJ WERSJI
		int licznik_wl = getPreferences(MODE_PRIVATE).getInt("licznik_wl", 10);
		// The counter defaults to 10, so the first launch shows the prompt, resets the counter to
		// 0 and stores 1. Launches 2 to 10 read 1 to 9 and store 2 to 10, and launch 11 reads 10
		// and shows the prompt again, so it appears every tenth launch.
		if(licznik_wl >= 10)
		{
			licznik_wl = 0;
			buyNowMessage();
		}
		licznik_wl++;
		getPreferences(MODE_PRIVATE).edit().putInt("licznik_wl", licznik_wl).commit();

		//INICJALIZACJA REKLAMY ADBUDDIZ
		AdBuddiz.cacheAds(this);
		//INICJALIZACJA REKLAMY GOOGLE INTRESTITIAL
		((ApplicationClass)getApplicationContext()).createNewIntersitial(this);
		((ApplicationClass)getApplicationContext()).loadAd();
		
		//PO ZMIANIE WERSJI WYSWIETLA KOMUNIKAT O ALCHEMY 2
		if(wersja != aktualna_wersja)
		{
			// Uses the same version mismatch that cleared "obiekty" above, so the message appears
			// once after each version change.
			alchemy2Message();
		}
	}

	/**
	 * Progress is saved on every pause, not only on exit, so it survives if the process is killed
	 * while in the background.
	 */
	@Override
	public void onPause()
	{  	
		//ZATRZYMANIE REKLAMY PRZY WYJSCIU Z APLIKACJI
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		//ZAPIS POSTEPU GRY
		saveGame();
	}
		
	//POWROT DO MENU ALBO WYJSCIU Z APLIKACJI WYWOLYJE REKLAME ZEWNETRZNA
	@Override
	public void onBackPressed()
	{
		// AddActivity is started before super.onBackPressed() finishes this activity.
		Intent intent = new Intent(this, AddActivity.class);
		startActivity(intent);

		super.onBackPressed();
	}

	//ZAPIS GRY
	public void saveGame()
	{
		// Each key is committed in its own edit. "help" is forced to false so the help dialog does
		// not open automatically on later launches, and "dostepne" is also copied into the
		// "sharedData" preferences file.
		getPreferences(MODE_PRIVATE).edit().putString("dostepne", widok.getDostepne()).commit();
		getPreferences(MODE_PRIVATE).edit().putString("obiekty", widok.getObiekty()).commit();
		getPreferences(MODE_PRIVATE).edit().putString("hints", Integer.toString(widok.getHintCount())).commit();
		getPreferences(MODE_PRIVATE).edit().putString("liczOd", Integer.toString(widok.getLiczOdk())).commit();
		getPreferences(MODE_PRIVATE).edit().putBoolean("help", false).commit();

		getSharedPreferences("sharedData", MODE_WORLD_READABLE).edit().putString("dostepne", widok.getDostepne()).commit();
	}
	
	//SPRAWDZENIE POLACZENIA Z INTERNETEM
	public boolean isOnline()
	{
		// Returns true only when an active network exists and reports itself connected.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		//WZNOWIENIE REKLAMY 
		if (adView != null) {
			adView.resume();
		}

		// A size of 0 means none has been chosen yet. It becomes 5 when the display is under 500
		// pixels wide and 8 otherwise, and is stored so later resumes skip this check.
		int size = getSharedPreferences("system", MODE_PRIVATE).getInt("size", 0);
		
		//STANDARDOWE USTAWIENIE WIELKOSCI OBIEKTOW
		if(size == 0)
		{
			Display display = getWindowManager().getDefaultDisplay();
			if(display.getWidth()<500)
				size = 5;
			else
				size = 8;
			getSharedPreferences("system", MODE_PRIVATE).edit().putInt("size", size).commit();
		}

		//WIELKOSC OBIEKTOW
		widok.setSzer(size);
		widok.invalidate();
		
		//WYBOR MOTYWU
		theme = getSharedPreferences("system", MODE_PRIVATE).getInt("theme_number", 1);

		//USTAWIENIE SOUND
		widok.setSoundON(getSharedPreferences("system", MODE_PRIVATE).getBoolean("soundON", false));

		//USTAWIENIE VIBRATION
		widok.setVibrations(getSharedPreferences("system", MODE_PRIVATE).getBoolean("vibrations", false));

		//USTAWIENIE CREATE FOUND  DEFAULT = true
		widok.setCreateFound(getSharedPreferences("system", MODE_PRIVATE).getBoolean("createFound", true));

		//DODAWANIE OBIEKTU Z POLA NA LISTE
		if(flaga)
		{
			// When flaga is true, the chosen value from "wybr" is added to widok and both flaga
			// and helpFlag1 are cleared, so it is handled once.
			wybrane = getSharedPreferences("game", MODE_PRIVATE).getString("wybr", "");
			widok.dodajZListy();
			flaga = false;
			helpFlag1 = false;
		}

		//DODAWANIE OBIEKTOW I USTAWIENIE LICZBY PODPOWIEDZI
		if(flaga2)
		{
			// When flaga2 is true, the "dodac" string is passed to widok.dodaj and the hint count
			// is replaced by the parsed "hint" value.
			String h = getSharedPreferences("game", MODE_PRIVATE).getString("hint", "");
			String d = getSharedPreferences("game", MODE_PRIVATE).getString("dodac", "");
			widok.dodaj(d);
			widok.setHintCount(Integer.parseInt(h));

			flaga2 = false;
			helpFlag2 = false;
		}

		//ODSWIEZENIE WIDOKU
		if(flaga3)
		{
			// flaga3 is not cleared here, so the view is redrawn on every resume while it stays
			// true.
			widok.invalidate();
			flagaResume = true;
		}

		//ZMIANA JEZYKA
		if(flaga4)
		{		
			// The language is reapplied before widok.resetNames(), so the names are rebuilt from
			// the newly set language.
			setLang();
			widok.resetNames();
			widok.invalidate();
			flaga4 = false;
		}

	}

	//USTAWIENIE JEZYKA Z USTAWIEN GRY ALBO JEZYKA SYSTEMU
	private void setLang()
	{

		// The "game" preference "lang" wins unless it is "default", in which case the system
		// language saved at first launch is used. Both Locale.setDefault and the base context's
		// resource configuration are updated, so later getString calls return that language.
		lang = getSharedPreferences("game", MODE_PRIVATE).getString("lang", "default");
		if(lang.equals("default"))
		{
			lang = getSharedPreferences("lang", MODE_PRIVATE).getString("baseLang", "");
		}



		Locale locale2 = new Locale(lang); 
		Locale.setDefault(locale2);
		Configuration config2 = new Configuration();
		config2.locale = locale2;
		getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics()); 

	}
	//TWORZENIE MENU
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// The menu is rebuilt on every preparation, after setLang, so its titles follow the
		// current language. Item ids 1, 2, 4 and 5 must match the cases in onOptionsItemSelected.
		super.onPrepareOptionsMenu(menu);

		this.menu = menu;


		setLang();
		menu.clear();
		menu.add(1, 1, 1, R.string.wyczysc);
		menu.add(1, 2, 2, R.string.reset);
		menu.add(1, 4, 4, R.string.pomoc);
		menu.add(1, 5, 5, R.string.opcje);


		return true;
	}

	//OBSLUGA WYBORU Z MENU
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// Item 1 calls widok.wyczysc2() directly, with no confirmation.
		case 1:
			widok.wyczysc2();
			break;
		case 2:
			// Item 2 asks for confirmation first; only the positive button runs widok.reset2() and
			// then reset().
			AlertDialog.Builder builder =  new AlertDialog.Builder(this);
			builder.setCancelable(true);
			builder.setTitle(getResources().getString(R.string.title));
			builder.setMessage(getResources().getString(R.string.reset_komunikat));
			builder.setInverseBackgroundForced(true);
			builder.setPositiveButton(getResources().getString(R.string.tak), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					widok.reset2();
					reset();	
				}
			});
			builder.setNegativeButton(getResources().getString(R.string.nie), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();

			break;

		case 4:
			helpMessage();
			break;
		case 5:
			openSettings();
			break;
		}
		return true;
	}
	/**
	 * flaga4 is set when settings open, so the onResume that follows their close reapplies the
	 * language and resets names.
	 */
	public void openSettings(){
		Intent intent = new Intent(this, ShowSettingsActivity.class);
		startActivity(intent);
		flaga4 = true;
	}
	private void reset()
	{
		// Clears the activity's private preferences and the "game" file but leaves "system" and
		// "lang" alone, then raises all help flags and shows help.
		getPreferences(MODE_PRIVATE).edit().clear().commit();
		getSharedPreferences("game", MODE_PRIVATE).edit().clear().commit();
		helpFlag = true;
		helpFlag1 = true;
		helpFlag2 = true;

		helpMessage();


	}

	private void helpMessage()
	{
		AlertDialog.Builder builder2 =  new AlertDialog.Builder(this);
		builder2.setCancelable(true);
		builder2.setTitle(getResources().getString(R.string.app_name));
		builder2.setMessage(getResources().getString(R.string.help_main));
		builder2.setInverseBackgroundForced(true);

		AlertDialog alert2 = builder2.create();
		alert2.show();
	}
	/**
	 * Has only a negative-slot button, which opens the store page for the id in appName; the
	 * dialog can also be dismissed.
	 */
	private void buyNowMessage()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(getResources().getString(R.string.buy_full));
		builder.setMessage(getResources().getString(R.string.full_desc));
		builder.setNegativeButton(R.string.buy_now, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				final String appName = "com.dalvomex";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appName));
				startActivity(intent); 
			}
		});
		builder.setInverseBackgroundForced(true);
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * A number of 1 selects the first message and any other value selects the second. The dialog
	 * cannot be cancelled, so the user must press one of the buttons.
	 */
	public void circlesMessage(int number){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		if(number == 1){
			builder.setMessage(R.string.circles_message);
		}
		else{
			builder.setMessage(R.string.circles_message_second);
		}
		builder.setTitle(R.string.circles_title);
		builder.setCancelable(false);
		builder.setIcon(getResources().getDrawable(R.drawable.circles));

		builder.setPositiveButton(R.string.check_now, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				final String appName = "com.example.circles";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appName));
				startActivity(intent); 

			}
		})
		.setNegativeButton(R.string.check_later, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Not cancellable; the positive button opens the store page for the id in appName and the
	 * negative button closes the dialog.
	 */
	public void alchemy2Message(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage(R.string.alchemy2Message);
		
		builder.setTitle(R.string.alchemy2);
		builder.setCancelable(false);
		builder.setIcon(getResources().getDrawable(R.drawable.alchemy));

		builder.setPositiveButton(R.string.check_now, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				final String appName = "com.example.DalvoMex_2";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appName));
				startActivity(intent); 

			}
		})
		.setNegativeButton(R.string.check_later, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Has three buttons: open the page, close the dialog, or hide the on-board button for good
	 * through setFacebookButtonHidden.
	 */
	public void facebookMessage(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(R.string.facebookMessage);
		
		builder.setTitle(R.string.facebookTitle);
		builder.setCancelable(false);
		builder.setIcon(getResources().getDrawable(R.drawable.snowysapps_logo));

		builder.setPositiveButton(R.string.facebook, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				final String url = "https://www.facebook.com/pages/Example-Studio/100000000000000";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent); 

			}
		})
		.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		builder.setNeutralButton(R.string.hideButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				setFacebookButtonHidden();
				dialog.cancel();
			}
		});
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	//FUNKCJA USUWAJACA Z EKRANU PRZYCISK
	public void setFacebookButtonHidden()
	{
		// The false value is stored first so onCreate reads it on later launches, and the view is
		// redrawn so the button disappears right away.
		getPreferences(MODE_PRIVATE).edit().putBoolean("facebookButton", false).commit();
		facebookButtonVisible = false;
		widok.invalidate();
	}
	
	//FUNKCJA WYSWIETLANIA KOMUNIKATU PRZY OSIAGNIECIU KONCA GRY
	public void koniecMessage()
	{
		// Cannot be cancelled; the positive button opens the store page and the negative button
		// closes the dialog.
		AlertDialog.Builder builder2 =  new AlertDialog.Builder(this);
		builder2.setMessage(R.string.koniec);
		builder2.setTitle(R.string.koniecTitle);
		builder2.setCancelable(false);
		builder2.setPositiveButton(R.string.positive, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				final String url = "https://market.android.com/details?id=com.dalvomex";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent); 

			}
		})
		.setNegativeButton(R.string.negative, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();                	
			}
		});
		AlertDialog alert3 = builder2.create();
		alert3.show();
	}
	
	//FUNKCJA DZIALANIA PRZY WYLACZENIU APLIKACJI
	@Override
	protected void onDestroy()
	{
		// The banner exists only if the device was online in onCreate, hence the null check before
		// it is destroyed.
		if (adView != null) {
			adView.destroy();
		}

		widok = null;
		menu = null;
		wybrane = null;
		this.finish();
		super.onDestroy();
	}

}
