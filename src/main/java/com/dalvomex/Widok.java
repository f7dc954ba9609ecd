/*
 * Runs the playing field of an element-combining game as a custom Android view: a scrolling strip
 * of elements along the top, loose elements on the board below it, and buttons along the bottom
 * and in the corners. Touches drag board elements, scroll the strip, pull copies down from it,
 * merge two overlapping elements using the combination table, and start the list, hint and help
 * screens. Shared state ties these steps together: baza holds every element with list index equal
 * to id, dostepne holds discovered ids, li is the subset shown in the strip, and obiekty holds
 * board elements. When zmiana is set, the next onDraw re-sorts dostepne and rebuilds li.
 */
package com.dalvomex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Widok extends View{

	private int height;
	private int width;
	/**
	 * Side of one square slot in pixels, canvas width divided by szer; strip slots, board tiles
	 * and bottom buttons are all sp by sp.
	 */
	private float sp;
	public AlchemyActivity game=null;
	/**
	 * Board elements; index 0 is the one being dragged or last dragged, and it is the one tested
	 * against other elements, the trash and the hint button on release.
	 */
	private List<Obiekt> obiekty=new ArrayList<Obiekt>();
	/**
	 * Every element, added by inicjalizuj with list index equal to id, so baza.get(id) is a lookup
	 * by id.
	 */
	private List<Obiekt> baza=new ArrayList<Obiekt>();
	private List<Integer> dostepne=new ArrayList<Integer>();
	/**
	 * Discovered ids that still appear as an input of a combination whose result is undiscovered;
	 * the strip shows these.
	 */
	private List<Integer> li=new ArrayList<Integer>();
	/**
	 * Decoded element images cached by element id, filled on first draw of that id.
	 */
	private Map<Integer,Bitmap> bitmap=new HashMap<Integer,Bitmap>();
	/**
	 * Fixed bottom icons in order: trash, list, hint.
	 */
	private Bitmap el_stale[]=new Bitmap[3];
	/**
	 * Each row is {first input id, second input id, result id}; either order of inputs matches.
	 */
	private int polaczenia[][]=null;
	private SoundManager sound=null;
	private int activeSound=0;
	private boolean soundON=false;
	/**
	 * Strip slots across the screen; with a 720 px canvas and szer 2, sp is 360.
	 */
	private int szer=2;
	/**
	 * When false, a pair whose result is already discovered is left unmerged.
	 */
	private boolean createFound=true;
	private boolean vibrations=false;
	private Bitmap settingsButton;
	private Rect settingsButtonRect;
	private Bitmap facebookButton;
	private Rect facebookButtonRect;

	/**
	 * Touch-down point; zeroed once a board element is grabbed, so the list and hint button
	 * checks, which need the down point inside the button, do not fire at the end of a drag.
	 */
	float pozX=0;
	float pozY=0;
	/**
	 * Offset from the finger to the dragged element's top-left corner, kept for the whole drag.
	 */
	float przesuniecieX;
	float przesuniecieY;
	/**
	 * Index in obiekty of the dragged element, or -1 when the touch-down hit none.
	 */
	int pole=0;
	/**
	 * flaga is true while a board element is being dragged; flaga2 allows one pull from the strip
	 * per gesture and is reset on a touch-down that misses all elements.
	 */
	boolean flaga=true;
	boolean flaga2=true;
	/**
	 * Index in li of the leftmost visible strip slot.
	 */
	int pas1=0;
	private int lastX=0;
	private int lastY=0;
	/**
	 * New discoveries counted here; each tenth earns a hint.
	 */
	private int liczOdk=0;	
	/**
	 * Size of li before it is rebuilt, used to pull pas1 back when li shrinks.
	 */
	private int litemp=0;
	private boolean circlesAlertWasShown = false;
	/**
	 * True until the first event of a drag stores the element's starting point in savedX and
	 * savedY; reset on release.
	 */
	private boolean start=true;
	private float savedX;
	private float savedY;
	private boolean zmiana=true;
	
	/**
	 * Theme whose image is now decoded in theme_back; theme 1 is a plain colour, theme n from 2 up
	 * uses themes[n-2].
	 */
	private int aktywne_tlo=0;
	private int themes[]=null;
	private Bitmap theme_back=null;

	
	Paint napis=new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint fin=new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint background=new Paint();
	Paint ramka=new Paint();

	BitmapFactory.Options opcje=new BitmapFactory.Options();
	
	private Context context;
	private String nap ;
	private String obi;
	private int hintCount;


	/**
	 * The context is cast to AlchemyActivity, so only that activity can create this view; dost and
	 * ob are saved-state strings handed on to Inicjator.
	 */
	public Widok(Context c,String dost,String ob) {
		super(c);
		game=(AlchemyActivity)c;
		context=c;
		nap=dost;
		obi=ob;
		hintCount=game.hintC;
		napis.setColor(getResources().getColor(R.color.napis));
		fin.setColor(getResources().getColor(R.color.fin));
		background.setColor(getResources().getColor(R.color.background));
		ramka.setColor(getResources().getColor(R.color.ramki));
		
		opcje.inSampleSize=2;
		setFocusable(true);
		setFocusableInTouchMode(true);
		// inicjalizuj must run before sort2, which reads baza and dostepne.
		inicjalizuj();
		sort2();
		circlesAlertWasShown = game.getPreferences(Context.MODE_PRIVATE).getBoolean("circlesAlertWasShown", false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int sr=2;
		sp=canvas.getWidth()/szer;
		width=this.getWidth();
		height=this.getHeight();
	
		napis.setTextSize(sp/6);
		fin.setTextSize(sp/6);
		
		// Switching to the plain theme recycles the image and sets aktywne_tlo to 1, so a later
		// image theme decodes again.
		if (game.theme==1) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), background);
			if (theme_back!=null) {
				theme_back.recycle();
				theme_back=null;
				aktywne_tlo=1;
			}
		}
		else {
			// The theme image is decoded only when the theme differs from the one already loaded.
			if (aktywne_tlo!=game.theme) {
				aktywne_tlo=game.theme;
				theme_back=BitmapFactory.decodeResource(getResources(),themes[game.theme-2]);
			}

			Rect r = new Rect(0,0, theme_back.getWidth(), theme_back.getHeight());
			Rect dest = new Rect(0,0, this.getWidth(), this.getHeight());
			canvas.drawBitmap(theme_back, r, dest,null);
		}	
		
		// Each slot frame is a ramka rectangle with a background rectangle inset by sr, tall
		// enough for the image plus its label.
		for(int i=0;i<szer;i++) {
			canvas.drawRect(i*sp, 0, i*sp+sp, sp+napis.getTextSize()+6, ramka);
			canvas.drawRect(i*sp+sr, 2, i*sp+sp-sr, sp+napis.getTextSize()+4, background);
		}
		litemp=li.size();
		if (zmiana) {
			sort2();
			czy();
			zmiana=false;
		}
		// Rebuilding li can drop elements with nothing left to make; pas1 moves back by the same
		// count, for example li shrinking from 10 to 8 with pas1 at 7 gives pas1 5.
		if (li.size()<litemp)  {
			pas1-=(litemp-li.size());
			if (pas1<0) pas1=0;
		}	
		int l=0;
		int ilosc;
		// End index, exclusive: pas1 plus szer, capped at the size of li.
		if (li.size()<pas1+szer) ilosc=li.size();
		else ilosc=pas1+szer;
		for(int i=pas1;i<ilosc;i++) {
			Obiekt wczytany=baza.get(li.get(i));
			int x=(int) (l*sp)+sr;
			int x2=(int) (l*sp+sp-sr);
			int y=(int) sp-sr;
			
			if (!bitmap.containsKey(wczytany.getId())) bitmap.put(wczytany.getId(), BitmapFactory.decodeResource(context.getResources(),wczytany.getImage_id()));
			Bitmap bitmapa=bitmap.get(wczytany.getId());
			Rect re = new Rect(0,0, bitmapa.getWidth(), bitmapa.getHeight());
			Rect cel = new Rect(x,sr, x2,y);
			canvas.drawBitmap(bitmapa, re, cel,null);
			float szer_napis=napis.measureText(wczytany.getNazwa());
			String s="";
			
			// names too wide for a slot are cut to fit
			if (szer_napis>sp-5) {
				// The first character is always kept, then characters are added while the text
				// stays under sp-10, so the last one added may pass that bound.
				char ta[]=wczytany.getNazwa().toCharArray();
				s+=ta[0];
				int m=1;
				while (m<ta.length && (napis.measureText(s)<sp-10)) {
					s+=ta[m];
					m++;
				}
				szer_napis=napis.measureText(s);
			}
			else s=wczytany.getNazwa();
			// Label centred under its slot on the baseline just below the image.
			canvas.drawText(s,l*sp+sr+(sp-4-szer_napis)/2, sp+napis.getTextSize(), napis);
			l++;	
		}

		Rect rex = new Rect(0,0, el_stale[0].getWidth(), el_stale[0].getHeight());
		// Trash icon centred horizontally, sp/10 above the bottom edge.
		Rect celx = new Rect((int)((width-sp)/2),(int)(height-sp-sp/10),(int)((width-sp)/2+sp),(int)(height-sp/10));
		canvas.drawBitmap(el_stale[0], rex, celx,null);


		Rect rey = new Rect(0,0, el_stale[1].getWidth(), el_stale[1].getHeight());

		// List icon centred in the gap right of the trash: with width 800 and sp 200 the gap runs
		// 500 to 800 and the icon spans 550 to 750.
		Rect cely = new Rect((int)(width/2+0.5*sp+(width/2-1.5*sp)/2),(int)(height-sp-sp/10),(int)(width/2+0.5*sp+(width/2-1.5*sp)/2+sp),(int)(height-sp/10));
		canvas.drawBitmap(el_stale[1], rey, cely,null);
		Rect reh = new Rect(0,0, el_stale[2].getWidth(), el_stale[2].getHeight());

		// Hint icon mirrors the list icon on the left; with width 800 and sp 200 it spans 50 to
		// 250, beside the trash at 300 to 500.
		Rect celh = new Rect((int)((width/2-1.5*sp)/2),(int)(height-sp-sp/10),(int)((width/2-1.5*sp)/2+sp),(int)(height-sp/10));
		canvas.drawBitmap(el_stale[2], reh, celh,null);

		
		// Settings button sits at (hint left - hint width)/2; if that overlaps the hint icon it is
		// replaced by a rectangle centred on the left edge.
		settingsButtonRect = new Rect((celh.left-celh.width())/2, celh.top, (celh.left-celh.width())/2+celh.width(), celh.bottom);
		if(Rect.intersects(celh, settingsButtonRect))
			settingsButtonRect = new Rect(-celh.width()/2, celh.top, celh.width()/2, celh.bottom);
		Rect fSource = new Rect(0, 0, settingsButton.getWidth(), settingsButton.getHeight());
		canvas.drawBitmap(settingsButton, fSource, settingsButtonRect, null);
		// The Facebook button mirrors the settings button on the right.
		if (game.facebookButtonVisible) {
			// X coordinates are the settings rectangle reflected across the view width, so this
			// button takes the same place on the right.
			facebookButtonRect = new Rect(width-settingsButtonRect.right, settingsButtonRect.top, width-settingsButtonRect.left, settingsButtonRect.bottom);
			canvas.drawBitmap(facebookButton, new Rect(0, 0, facebookButton.getWidth(), facebookButton.getHeight()), facebookButtonRect, null);
		}
		

		// Drawn from last to first so element 0 lands on top.
		for(int i=obiekty.size()-1;i>=0;i--) {
			Obiekt wczytany=obiekty.get(i);
		
			if (!bitmap.containsKey(wczytany.getId())) bitmap.put(wczytany.getId(), BitmapFactory.decodeResource(context.getResources(),wczytany.getImage_id()));
			Bitmap bitmapa=bitmap.get(wczytany.getId());
			
			int x=(int)wczytany.getPozX();
			int y=(int)wczytany.getPozY();
			int x2=(int)(wczytany.getPozX()+sp);
			int y2=(int)(wczytany.getPozY()+sp);
			
			Rect re = new Rect(0,0, bitmapa.getWidth(), bitmapa.getHeight());
			Rect cel = new Rect(x,y,x2,y2);
			canvas.drawBitmap(bitmapa, re,cel, null);
			float szer_napis=napis.measureText(wczytany.getNazwa());
			// Labels use the napis paint while the element is still in li, and the fin paint once
			// it has nothing left to make.
			if (li.contains(wczytany.getId()))
				canvas.drawText(wczytany.getNazwa(), x+(sp-szer_napis)/2, y2+napis.getTextSize(), napis);
			else
				canvas.drawText(wczytany.getNazwa(), x+(sp-szer_napis)/2, y2+fin.getTextSize(), fin);
		}
		List<Integer> list=new ArrayList<Integer>();
		for (Integer i: bitmap.keySet()) {
			list.add(i);
		}
		if (li.size()>0)
		  for (int i=0; i<list.size();i++ ) {
			// k1 stays true only when the cached id is not in the visible strip slice from pas1 to
			// ilosc; a bitmap is dropped only when k1 and k2 are both true.
			boolean k1=true;
			boolean k2=true;
			int j=pas1;
			while (j<ilosc) {
			  if (li.get(j)==list.get(i)) {
				k1=false;
				break;
			  }
			  else {
				j++;
			  }
			}
			for (j=obiekty.size()-1;j>=0;j--)
			  if (list.contains(obiekty.get(j))) {
				k2=false;
				break;
			  }
			if (k1 && k2) bitmap.remove(list.get(i));
		  }
		Log.d("bitmapy list",Integer.toString(bitmap.size()));
		// After the help screen opened by dropping an element on the hint icon, element 0 goes
		// back to the point saved at the start of that drag.
		if (game.flaga3 &&game.flagaResume) {
			game.flaga3=false;
			obiekty.get(0).setPozX(savedX);
			// A saved point inside the strip is moved to the strip's bottom edge, for example
			// savedY 100 with the strip ending at 260 becomes 260.
			if (savedY<sp+napis.getTextSize()+6) savedY+=(sp+napis.getTextSize()+6-savedY);
			obiekty.get(0).setPozY(savedY);
			invalidate();
		}

		}



	


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag=true;
		
		if (event.getAction()==MotionEvent.ACTION_MOVE||event.getAction()==MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_UP) {
			
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			flaga=true;
			pozX=event.getX();
			pozY=event.getY();
			pole=szukaj(pozX,pozY);
			if (pole==-1) {
				flaga=false;
				flaga2=true;
			}
			else {
				Obiekt temp = obiekty.get(pole);
				Date date = new Date();
				// A second tap on the same element within 500 ms is a double tap; any slower tap
				// only updates the timestamp.
				if (date.getTime()-temp.getLastClick()>500) temp.setLastClick(date.getTime());
				else {
					// double tap: place a copy of the element next to it
					Obiekt doubleTemp = new Obiekt();
					doubleTemp.setId(temp.getId());
					doubleTemp.setImage_id(temp.getImage_id());
					doubleTemp.setNazwa(temp.getNazwa());
					// The copy goes on the side toward the centre: an element whose middle is left
					// of centre gets it sp+5 px to its right.
					if (temp.getPozX()+sp/2f<getWidth()/2) 
						doubleTemp.setPozX(temp.getPozX()+sp + 5);
					else
						doubleTemp.setPozX(temp.getPozX()-sp - 5);
					doubleTemp.setPozY(temp.getPozY());
					obiekty.add(1, doubleTemp);
					if (soundON) {
						sound.stopSound(activeSound);
						sound.playSound(2);
					}
					if (vibrations)
						vibrate(2);
				}
				przesuniecieX = pozX-temp.getPozX();
				przesuniecieY = pozY-temp.getPozY();
				pozX=0;
				pozY=0;
			}
		}
		// Each event of a drag moves the element under the finger and makes it index 0, so it
		// draws on top and is the one tested on release.
		if(flaga) {
			Obiekt temp = obiekty.get(pole);
			if (start) {
				savedX=temp.getPozX();
				savedY=temp.getPozY();
				start=false;
			}
			temp.setPozX(event.getX()-przesuniecieX);
			temp.setPozY(event.getY()-przesuniecieY);
			obiekty.remove(pole);
			obiekty.add(0, temp);
			pole=0;
		}
		// A horizontal move of more than 15 px within the strip height scrolls by one slot and
		// sets a new anchor; moving right lowers pas1.
		if (!flaga && event.getY()<sp) {
		if (pozX-event.getX()<-15) {
			if (pas1>0) {
			pas1--;
			pozX=event.getX();
			}
		}
		if (pozX-event.getX()>15) {
			// Keeps at least szer items visible while li is longer than szer.
			if (pas1<li.size()-szer) {
			pas1++;
			pozX=event.getX();
			}
	
		}
		}
		// A touch-down in the strip followed by more than 50 px downward pulls a copy of that
		// slot's element; with sp 360 and pozX 500, wybrano is slot 1.
		if (!flaga && pozY<sp && pozY-event.getY()<-50) {
			if (flaga2) {
				int wybrano=(int) (pozX/sp);
				if (pas1+wybrano<li.size()) {
					Obiekt nowy=new Obiekt();
					nowy.setId(baza.get(li.get(pas1+wybrano)).getId());
					nowy.setImage_id(baza.get(li.get(pas1+wybrano)).getImage_id());
					nowy.setNazwa(baza.get(li.get(pas1+wybrano)).getNazwa());
					nowy.setPozX(wybrano*sp);
					nowy.setPozY(0);
					obiekty.add(nowy);
					// flaga2 stops a second copy in the same gesture, and flaga true makes the
					// following events drag the new element.
					flaga2=false;
					flaga=true;
					pole=obiekty.size()-1;
					pozX=wybrano*sp;
					pozY=event.getY();
					// Offset keeps the copy at the same place under the finger as it moves.
					przesuniecieX = event.getX()-wybrano*sp;
					przesuniecieY = pozY;
				}
			}
		
		}
		
		if (event.getAction()==MotionEvent.ACTION_UP && obiekty.size()>0)  {
			float x=obiekty.get(0).getPozX();
			float y=obiekty.get(0).getPozY();
			boolean f=false;
			for (int i=1;i<obiekty.size();i++)  {
				float x2=obiekty.get(i).getPozX();
				float y2=obiekty.get(i).getPozY();
				// Two sp squares overlap, touching edges included; only the first overlapping
				// partner that matches a combination is used.
				if (!(x+sp<x2 || x>x2+sp || y+sp<y2 || y>y2+sp))
					for (int j=0;j<polaczenia.length;j++) {
					if ((polaczenia[j][0]==obiekty.get(0).getId() && polaczenia[j][1]==obiekty.get(i).getId())||((polaczenia[j][0]==obiekty.get(i).getId()) && polaczenia[j][1]==obiekty.get(0).getId())) {
							CharSequence text = obiekty.get(0).getNazwa()+" + "+obiekty.get(i).getNazwa()+" = "+baza.get(polaczenia[j][2]).getNazwa();
							// f ends the outer loop as well, so no other partner is tried.
							if (!createFound && dostepne.contains(polaczenia[j][2])) {
								f=true;
								break;
							}
							Obiekt nowy=new Obiekt();
							nowy.setId(baza.get(polaczenia[j][2]).getId());
							nowy.setImage_id(baza.get(polaczenia[j][2]).getImage_id());
							nowy.setNazwa(baza.get(polaczenia[j][2]).getNazwa());
							nowy.setPozX(obiekty.get(i).getPozX());
							nowy.setPozY(obiekty.get(i).getPozY());
							// Element 0 is removed first, which shifts the partner from index i to
							// i-1.
							obiekty.remove(0);
							obiekty.remove(i-1);
							obiekty.add(nowy);
							if (!dostepne.contains(nowy.getId())) {
								dostepne.add(nowy.getId());
								liczOdk++;
								// The one-time message at the twentieth discovery is stored in
								// preferences so it never shows again.
								if (dostepne.size()==20&&!circlesAlertWasShown){
									game.circlesMessage(2);
									circlesAlertWasShown=true;
									game.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("circlesAlertWasShown", true).commit();
								}
								// Every fiftieth discovered element adds 3 hints and every tenth
								// counted discovery adds 1, so both at once add 4.
								if (dostepne.size()%50==0)
									hintCount+=3;
								if (liczOdk!=0 && liczOdk%10==0) hintCount++;
							}
							
						
							int duration = Toast.LENGTH_SHORT;
							Toast toast = Toast.makeText(context, text, duration);
							toast.show();
							if (soundON) {
								sound.stopSound(activeSound);
								activeSound=sound.playSound(1);
							}
							if (vibrations)
								vibrate(1);
							f=true;
							// Marks the strip for re-sorting and rebuilding on the next draw, then
							// saves.
							zmiana=true;
							game.saveGame();
							if (dostepne.size()==baza.size()) {
								game.koniecMessage();
							}
							break;
						}
				}
				if (f) break;
				}

		
		} 
		// Releasing element 0 over the trash icon deletes it.
		if (event.getAction()==MotionEvent.ACTION_UP && obiekty.size()>0) {
   			float x=obiekty.get(0).getPozX();
   			float y=obiekty.get(0).getPozY();
			float x2=(width-sp)/2;
			float y2=(height-sp-sp/10);
			if (!(x+sp<x2 || x>x2+sp || y+sp<y2 || y>y2+sp))
				obiekty.remove(0);
		}
		// The list screen opens only when both the touch-down and the release fall inside the list
		// icon; the discovered and strip ids are passed as list strings.
		if (event.getAction()==MotionEvent.ACTION_UP && event.getX()>width/2+0.5*sp+(width/2-1.5*sp)/2 && event.getX()<width/2+0.5*sp+(width/2-1.5*sp)/2+sp && event.getY()>height-sp-sp/10 && event.getY()<height-sp/10 && pozX>width/2+0.5*sp+(width/2-1.5*sp)/2 && pozX<width/2+0.5*sp+(width/2-1.5*sp)/2+sp && pozY>height-sp-sp/10 && pozY<height-sp/10) {
			 	Intent i=new Intent(context,ListActivity.class);
			 	Bundle bundle=new Bundle();
			 	String d=dostepne.toString();
			 	bundle.putString("dost", d);
			 	bundle.putString("lis",li.toString());
			 	bundle.putBoolean("help", game.helpFlag1);
			 	if (soundON) {
			 		sound.stopSound(activeSound);
			 		sound.playSound(3);
			 	}
			 	i.putExtras(bundle);
			 	context.startActivity(i);
			 	game.flaga=true;
			
		}
		// Same press-and-release rule on the hint icon; the hint count travels as a string.
		if (event.getAction()==MotionEvent.ACTION_UP && event.getX()>(width/2-1.5*sp)/2 && event.getX()<(width/2-1.5*sp)/2+sp && event.getY()>height-sp-sp/10 && event.getY()<height-sp/10 && pozX>(width/2-1.5*sp)/2 && pozX<(width/2-1.5*sp)/2+sp && pozY>height-sp-sp/10 && pozY<height-sp/10) {
		 	Intent i=new Intent(context,HintActivity.class);
		 	Bundle bundle=new Bundle();
		 	String d=dostepne.toString();
		 	bundle.putString("dost", d);
		 	bundle.putString("lis",li.toString());
		 	bundle.putString("hints",Integer.toString(hintCount));
		 	bundle.putBoolean("help", game.helpFlag2);
		 	if (soundON) {
			 	sound.stopSound(activeSound);
			 	sound.playSound(3);
		 	}
		 	i.putExtras(bundle);
		 	context.startActivity(i);
		 	game.flaga2=true;
			}
		// Dropping an element onto the hint icon opens help for that element's id; flaga3 and
		// flagaResume let onDraw return it to its saved point afterwards.
		if (event.getAction()==MotionEvent.ACTION_UP && obiekty.size()>0 && event.getX()>0 && event.getX()<(width-sp)/2 && event.getY()<height && event.getY()>height-2*sp) {
   			float x=obiekty.get(0).getPozX();
   			float y=obiekty.get(0).getPozY();
			float x2=(float) ((width/2-1.5*sp)/2);
			float y2=(float) (height-sp-sp/10);
			if (!(x+sp<x2 || x>x2+sp || y+sp<y2 || y>y2+sp)) { 				
				
		 	    Intent i=new Intent(context,HelpActivity.class);
		 	    Bundle bundle=new Bundle();
		 	    String d=dostepne.toString();
			 	bundle.putInt("wyb", obiekty.get(0).getId());
			 	bundle.putString("dost", d); 	
			 	if (soundON) {
			 		sound.stopSound(activeSound);
			 		sound.playSound(3);
			 	}
			 	i.putExtras(bundle);
			 	context.startActivity(i);
			 	game.flaga3=true;
			 	game.flagaResume=false;
			 	}
		}
		// Settings and the right-hand button react on touch-down, not release.
		if (event.getAction() == MotionEvent.ACTION_DOWN && settingsButtonRect.contains((int) event.getX(), (int) event.getY()))
			game.openSettings();
		if (event.getAction() == MotionEvent.ACTION_DOWN && game.facebookButtonVisible && facebookButtonRect.contains((int) event.getX(), (int) event.getY()))
			game.facebookMessage();
	
			if (event.getAction()==MotionEvent.ACTION_UP) start=true;
		
	// Redraws only after a move of at least 1 px on either axis since the last redraw, or on
	// release.
	if ((lastX-event.getX())>=1 || (lastX-event.getX())<=-1 || (lastY-event.getY())>=1 ||(lastY-event.getY())<=-1 || event.getAction()==MotionEvent.ACTION_UP) {
			invalidate();
			lastX=(int)event.getX();
			lastY=(int)event.getY();
		}
		}
		else flag=super.onTouchEvent(event);
		return flag;
}
	public void vibrate(int mode) {
		Vibrator v=(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		long pattern[];
		// Mode 1, used for a merge, gives two 200 ms pulses 200 ms apart; any other mode gives one
		// 300 ms pulse; -1 means no repeat.
		if (mode==1) {
			long p[]={0,200,200,200};
			pattern=p;
		}
		else {
			long p[]={0,300};
			pattern=p;
		}
		v.vibrate(pattern,-1);
	}
	
	/**
	 * Loads the combinations, discovered ids and board elements from Inicjator, then builds baza
	 * with id equal to position, decodes fixed icons and registers sounds: 1 for a merge, 2 for a
	 * double tap, 3 for opening a screen.
	 */
	public void inicjalizuj() {
		Inicjator in=new Inicjator(context,nap,obi);

		polaczenia=in.getPolaczenia();
		dostepne=in.getDostepne();
		obiekty=in.getObiekty();
		for(int i=0;i<in.getNames().length;i++) {
			Obiekt nowy=new Obiekt();
			nowy.setId(i);
			nowy.setImage_id(in.getImageIds()[i]);
			nowy.setNazwa(getResources().getString(in.getNames()[i]));
			baza.add(nowy);
		}
		 el_stale[0]=BitmapFactory.decodeResource(getResources(), R.drawable.kosz);
		 el_stale[1]=BitmapFactory.decodeResource(getResources(), R.drawable.lista);
		 el_stale[2]=BitmapFactory.decodeResource(getResources(), R.drawable.hint);
		 settingsButton=BitmapFactory.decodeResource(getResources(), R.drawable.settings);
		 facebookButton=BitmapFactory.decodeResource(getResources(), R.drawable.facebook);
		 sound=new SoundManager();
		 sound.initSounds(context);
		 sound.addSound(1, R.raw.ding);
		 sound.addSound(2,R.raw.cling);
		 sound.addSound(3, R.raw.slide);
		 themes=in.getThemes();
	}

	/**
	 * Reloads names, for example after a language change, for every element in baza and on the
	 * board, then re-sorts and rebuilds the strip; baza order must match Inicjator's name order.
	 */
	public void resetNames() {
		Inicjator in = new Inicjator(context,nap,obi);
		Obiekt nowy;
		for(int i = 0; i < baza.size(); i++) {
			nowy = baza.get(i);
			nowy.setNazwa(getResources().getString(in.getNames()[i]));
		}
		for(int i= 0; i < obiekty.size();i++) {
			nowy = obiekty.get(i);
			nowy.setNazwa(getResources().getString(in.getNames()[nowy.getId()]));
		}
		sort2();
		czy();
	}
	
	/**
	 * Returns the first hit in list order, which is the topmost drawn element; bounds are strict,
	 * so a touch exactly on an edge misses.
	 */
	public int szukaj(float pozX,float pozY) {
		for(int i=0;i<obiekty.size();i++) {
			Obiekt w=obiekty.get(i);
			if (pozX>w.getPozX() && pozX<w.getPozX()+sp && pozY>w.getPozY() && pozY<w.getPozY()+sp) return(i);
		}
		return(-1);
	}
	




	public String getDostepne() {
		return dostepne.toString();
	}
	public List<Integer> getDostepne2() {
		return dostepne;
	}
	
	
	/**
	 * Writes each board element as "id,x,y,imageId,name;" with positions cut to whole pixels, for
	 * example "3,120,400,7,Fire;".
	 */
	public String getObiekty() {
		String napis="";
		for (int i=0;i<obiekty.size();i++) {
			napis+=obiekty.get(i).getId();
			napis+=",";
			napis+=(int)obiekty.get(i).getPozX();
			napis+=",";
			napis+=(int)obiekty.get(i).getPozY();
			napis+=",";
			napis+=obiekty.get(i).getImage_id();
			napis+=",";
			napis+=obiekty.get(i).getNazwa();
			napis+=";";		
		}
		return(napis);
	}
	
	/**
	 * Reads runs of digits, each ended by a non-digit, so "[1, 20, 30]" gives 1, 20, 30, while in
	 * "1,2" the final 2 has no character after it and is not read; minus signs are not read.
	 */
	public int[] parseWybr(String napis) {
		List<Integer> list=new ArrayList<Integer>();
		char[] tab=napis.toCharArray();
		String liczba="";
		for (int i=0;i<tab.length;i++) {
			if (tab[i]>='0' && tab[i]<='9') liczba+=tab[i];
			else 
				if (liczba!="") {
					list.add(Integer.parseInt(liczba));
					liczba="";
				}
		}
		int wyb[]=new int[list.size()];
		for (int i=0;i<list.size();i++) {
			wyb[i]=list.get(i);
		}
		return(wyb);
	}
	
	public List<Obiekt> getBaza() {
		return(baza);
	}
	
	/**
	 * Reads the selection as id, x, y triples, so the count of numbers must be a multiple of
	 * three.
	 */
	public void dodajZListy() {
			int[] tab=parseWybr(game.wybrane);
			int k=0;
			while (k<tab.length) {
				Obiekt nowy=new Obiekt();
				nowy.setId(tab[k]);
				nowy.setImage_id(baza.get(tab[k]).getImage_id());
				nowy.setNazwa(baza.get(tab[k]).getNazwa());
				nowy.setPozX(tab[k+1]);
				nowy.setPozY(tab[k+2]);
				obiekty.add(nowy);
				k+=3;
			}
			invalidate();
	}
	/**
	 * Sorts names with a Collator for the chosen or device language, then maps each name back to
	 * the first discovered id with that name and replaces dostepne with the new list.
	 */
	private void sort2() {
		List<String> temp=new ArrayList<String>();
		for (int i=0;i<dostepne.size();i++)
			temp.add(baza.get(dostepne.get(i)).getNazwa());
		String la;
		if (game.lang=="default") la=Locale.getDefault().getLanguage();
		else la=game.lang;
		Collator collate = Collator.getInstance(new Locale(la, ""));
		Collections.sort(temp, collate);
		List<Integer> dos=new ArrayList<Integer>();
		for (int i=0;i<temp.size();i++) {
			for (int j=0;j<dostepne.size();j++) {
				if (baza.get(dostepne.get(j)).getNazwa().equals(temp.get(i))) {
					dos.add(dostepne.get(j));
					break;
				}
			}
		}
		dostepne.clear();
		temp.clear();
		dostepne=dos;
	
	}
		// keeps only discovered elements that still take part in an undiscovered combination
		private void czy() 
        {
                li.clear();
                li=new ArrayList<Integer>();
                boolean f;
                for (int i=0;i<dostepne.size();i++)
                {
                        f=false;
                        for (int j=0;j<polaczenia.length;j++)
                        {
                                if ((dostepne.get(i)==polaczenia[j][0] || dostepne.get(i)==polaczenia[j][1]) && (!dostepne.contains(polaczenia[j][2])))
                                {
                                        f=true;
                                        break;
                                }
                        }
                        if (f)
                                li.add(dostepne.get(i));
                }
        }
	/**
	 * Appends each number in the string to dostepne without checking for duplicates, and shows the
	 * end message once the count equals the number of elements.
	 */
	public void dodaj(String napis) {
		char[] tab=napis.toCharArray();
		String liczba="";
		for (int i=0;i<tab.length;i++) {
			if (tab[i]>='0' && tab[i]<='9') liczba+=tab[i];
			else 
				if (liczba!="") {
					dostepne.add(Integer.parseInt(liczba));
					liczba="";
				}
		}
		if (dostepne.size()==baza.size()) {
			li.clear();
			game.koniecMessage();
		}
		zmiana=true;
	}
	
	/**
	 * Clears only the board; discoveries and the strip stay.
	 */
	public void wyczysc2() {
		obiekty.clear();
		invalidate();
	}
	/**
	 * Empties all state and the saved-state strings before inicjalizuj, so Inicjator starts a new
	 * game and hints go back to 0.
	 */
	public void reset2() {
		obiekty.clear();
		dostepne.clear();
		baza.clear();
		li.clear();
		bitmap.clear();
		hintCount=0;
		pozX=0;
		pozY=0;
		pole=0;
		flaga=true;
		flaga2=true;
		przesuniecieX=0;
		przesuniecieY=0;
		pas1=0;
		lastX=0;
		lastY=0;
		liczOdk=0;
		nap="";
		obi="";
		zmiana=true;
		inicjalizuj();
		invalidate();
	}
	public int getHintCount() {
		return hintCount;
	}
	public void setHintCount(int hintCount) {
		this.hintCount = hintCount;
	}
	public int getLiczOdk() {
		return liczOdk;
	}
	public void setLiczOdk(int liczOdk) {
		this.liczOdk = liczOdk;
	}
	public void setSoundON(boolean soundON) {
		this.soundON = soundON;
	}
	public void setCreateFound(boolean createFound) {
		this.createFound = createFound;
	}
	public void setVibrations(boolean vibration) {
		this.vibrations=vibration;	
	}
	/**
	 * Takes effect on the next draw, when sp is computed again from the width.
	 */
	public void setSzer(int szer) {
		this.szer=szer;
	}
}
