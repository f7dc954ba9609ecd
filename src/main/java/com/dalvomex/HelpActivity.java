/*
 * Shows HelpWidok for one selected object. onCreate first calls odbierz, which reads the "dost"
 * and "wyb" extras, builds baza from Inicjator and parses the available ids. It then creates the
 * view, so those fields are filled before the view exists, and applies a size from the "system"
 * preferences.
 */
package com.dalvomex;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends Activity
{
	HelpWidok widok;
	public List<Integer> dostepne = new ArrayList<Integer>();
	public List<Obiekt> baza = new ArrayList<Obiekt>();
	public int[][] polaczenia;
	public int wybrany = 0;

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		odbierz();
		widok = new HelpWidok(this);
		
		
		setContentView(widok);
		widok.requestFocus();
		
		//POBIERANIE WIELKOSCI
				int size = getSharedPreferences("system", MODE_PRIVATE).getInt("size", 0);
				// Uses the same width rule as the game screen when no size is stored (under 500
				// pixels gives 5, otherwise 8), but does not save the result.
				if(size == 0)
				{
					
					if(getWindowManager().getDefaultDisplay().getWidth()<500)
						size = 5;
					else
						size = 8;
				}
				widok.setSzer(size);
				
				widok.invalidate();
	}

	private void odbierz()
	{
		// The intent must carry extras, because getExtras() returns null otherwise and the next
		// line would throw.
		Bundle bundle = getIntent().getExtras();
		String nap = bundle.getString("dost");
		genBase();        
		dostepne = parseString(nap);
		getPol();
		wybrany = bundle.getInt("wyb");
	}
	private void genBase()
	{
		Inicjator inicjator = new Inicjator(this);
		// Each entry gets its array index as id, plus the image id and localized name at that same
		// index.
		for (int i = 0; i < inicjator.getNames().length; i++)
		{
			Obiekt nowy = new Obiekt();
			nowy.setId(i);
			nowy.setImage_id(inicjator.getImageIds()[i]);
			nowy.setNazwa(getResources().getString(inicjator.getNames()[i]));
			baza.add(nowy);
		}
	}
	private void getPol()
	{
		Inicjator inicjator = new Inicjator(this);
		polaczenia = inicjator.getPolaczenia();
	}
	/**
	 * Collects each run of digits that is followed by a non-digit, so "3,12;" gives [3, 12]. A run
	 * at the very end has no terminator and is not added, so "3,12" gives only [3].
	 */
	private List<Integer> parseString(String napis)
	{
		List<Integer> lista = new ArrayList<Integer>();
		char[] tab = napis.toCharArray();
		String liczba = "";
		for(int i =0;i<tab.length;i++)
		{
			if(tab[i] >= '0' && tab[i] <= '9') liczba = liczba+tab[i];
			else if(liczba != "" )
			{
				lista.add(Integer.parseInt(liczba));
				liczba = "";
			}
		}
		return lista;
	}
	/**
	 * Counts ';' to size the rows, with three columns per row; "1,2,3;4,5,6;" gives
	 * [[1,2,3],[4,5,6]].
	 */
	@SuppressWarnings("unused")
	private int[][] parsePol(String napis)
	{
		int ile = 0;
		for(int i = 0; i < napis.length(); i++)
		{
			char znak = napis.charAt(i);
			if(znak == ';')
				ile++;
		}

		int[][] temp = new int[ile][3];
		char[] tab = napis.toCharArray();
		String liczba = "";
		int liczA = 0;
		int liczB = 0;
		for(int i =0;i<tab.length;i++)
		{
			if(tab[i] >= '0' && tab[i] <= '9') liczba = liczba+tab[i];
			else if(liczba != "" && tab[i] == ',') 
			{
				temp[liczA][liczB] = Integer.parseInt(liczba);
				liczba = "";
				liczB++;
			}
			else if(tab[i] == ';')
			{
				temp[liczA][liczB] = Integer.parseInt(liczba);
				liczba = "";
				liczB = 0;
				liczA++;
			}
		}
		return temp;
	}
}
