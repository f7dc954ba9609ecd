/*
 * Shows a scrollable grid of image tiles for the entries listed in dostepne, each an index into
 * baza, with a "shown/total" header and either a plain or a themed background. onDraw lays the
 * tiles out from the fields that onTouchEvent changes: przesuniecie (rows scrolled) and the check
 * lists. A tap toggles a check mark on a tile, and a vertical drag scrolls one row per 20 px.
 * listToString turns the checked tiles into a comma-separated string, which getInput returns.
 */
package com.dalvomex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WidokLista extends View {

	private Context context;
	/**
	 * Values are positions in baza; tile n shows baza.get(dostepne.get(n)).
	 */
	private List<Integer> dostepne;
	private List<Obiekt> baza;
	private String inputS=""; // Zmienna używana do podawania danych.
	private List<Integer> inputI=new ArrayList<Integer>();
	/**
	 * Holds absolute cell numbers (przesuniecie+row)*szer+column, kept index-aligned with checkX
	 * and checkY.
	 */
	private List<Integer> checked=new ArrayList<Integer>(); // Lista zawierająca listę kliknietych elementów.
	private List<Integer> checkX=new ArrayList<Integer>();
	private List<Integer> checkY=new ArrayList<Integer>();
	private float sp; // Rozmiar bazowy
	/**
	 * Caches decoded tile images by Obiekt id so that redraws do not decode them again.
	 */
	private Map<Integer,Bitmap> bitmapa=new HashMap<Integer,Bitmap>();
	/**
	 * Entries whose value is in li get their caption drawn with the napis colour, others with fin.
	 */
	private List<Integer> li=new ArrayList<Integer>(); //Lista odblokowanych pierwiastków.
	//Zmienne sterujące używane do poruszania po oknie programu.
	private float pozX=0; // Początek ruchu - X
	private float pozY=0; // Początek ruchu - Y
	private float pozX2=0;
	private float pozY2=0;
	private int przesuniecie=0; // Przesunięcie listy
	private int iloscY=0; // Ile bloków pionowych zmieści się w oknie
	private int szer=6; // Ile bloków poziomych
	private int theme=1;
	/**
	 * Theme whose background is currently decoded; 0 means none yet.
	 */
	private int aktywne_tlo=0;
	private int[]themes=null;
	private Bitmap theme_back=null;

	// Konstruktor widoku. Przyjmuje listę liczb i obiektów.
	public WidokLista(Context context, List<Integer> dost, List<Integer> l, List<Obiekt> ba) {
		super(context);
		this.context=context;
		dostepne=dost;
		baza=ba;
		li=l;
		// Theme 1 means a plain colour; any higher number selects themes[theme-2].
		theme=context.getSharedPreferences("system", Context.MODE_PRIVATE).getInt("theme_number", 1);
		setThemes();
	}
	private void setThemes(){
		Inicjator in=new Inicjator(this.context);
		this.themes=in.getThemes();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		

		//Ustalanie bazowego rozmiaru kratki
		sp=canvas.getWidth()/szer-10;

		// Example: 720x1280 canvas, szer 6 gives sp = 720/6-10 = 110 (integer division first), and
		// iloscY = (1280-110)/137.5 = 8 rows of pitch 1.25*sp under an sp-high header.
		iloscY=(int)((canvas.getHeight()-sp)/(sp+sp/4));
		
		// Paint
		Paint napis=new Paint(Paint.ANTI_ALIAS_FLAG);
		napis.setColor(getResources().getColor(R.color.napis));
		napis.setTextSize(sp/6);
		
		Paint fin=new Paint(Paint.ANTI_ALIAS_FLAG);                                 // Zwykły
		fin.setColor(getResources().getColor(R.color.fin));
		fin.setTextSize(sp/6);
		
		Paint nagl=new Paint(Paint.ANTI_ALIAS_FLAG);                                 // Nagłówek
		nagl.setColor(getResources().getColor(R.color.napis));
		nagl.setTextSize(sp/2);
		
		Paint background=new Paint();                                 // Tło
		background.setColor(getResources().getColor(R.color.background));
		
		
		if(theme==1){
			canvas.drawRect(0, 0, getWidth(), getHeight(), background);	
			
			if(theme_back!=null){theme_back.recycle();theme_back=null;}
		}
		else{

			
			// Decodes the background only when the theme differs from the loaded one, not on every
			// frame.
			if(aktywne_tlo!=theme){
				aktywne_tlo=theme;
				theme_back=BitmapFactory.decodeResource(getResources(),themes[theme-2]);	
			}
			Rect r=new Rect(0, 0,theme_back.getWidth(),theme_back.getHeight());
			Rect dest=new Rect(0, 0,getWidth(),getHeight());
			canvas.drawBitmap(theme_back, r, dest, null);
		}
		
	

		// Text zliczający pierwiastki
		String ile=Integer.toString(dostepne.size())+"/"+Integer.toString(baza.size());
		
		canvas.drawText(ile, (canvas.getWidth()-nagl.measureText(ile))/2, sp/2+napis.getTextSize(), nagl); 
		canvas.drawLine(0, (float)(0.10*sp), canvas.getWidth(),(float)(0.10*sp), napis);
		canvas.drawLine(0, (float)(0.85*sp), canvas.getWidth(),(float)(0.85*sp), napis);

		// Limits rows to those the entries fill, e.g. 14 entries with 6 columns gives 14/6+1 = 3.
		if(iloscY>dostepne.size()/szer)iloscY=dostepne.size()/szer+1;
		//Pobieranie i rysowanie kratek dostępnych pierwiastków.
		int j;
		int i;
		for( i=0;i<iloscY;i++)
			for( j=0;j<szer;j++){
			if((przesuniecie+i)*szer+j<dostepne.size()){
			// Pobieranie obiektu
				Obiekt wczytany=baza.get(dostepne.get((przesuniecie+i)*szer+j));
				if(!bitmapa.containsKey(wczytany.getId()))
					bitmapa.put(wczytany.getId(), BitmapFactory.decodeResource(context.getResources(),wczytany.getImage_id()));
				Bitmap bitmap=bitmapa.get(wczytany.getId());
				Rect re=new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				// Column j starts at j*(sp+10)+5, so j=1 with sp 110 spans 125 to 235; row i
				// starts at sp+i*1.25*sp.
				Rect cel=new Rect((int)(j*sp+j*10+5), (int)(i*sp+i*(sp/4)+sp), (int)(j*sp+sp+j*10+5), (int)(i*sp+i*(sp/4)+sp+sp));
				canvas.drawBitmap(bitmap, re, cel, null);
			
				if(checked.contains((przesuniecie+i)*szer+j)){
					
					Bitmap check=BitmapFactory.decodeResource(getResources(),R.drawable.check);
					
					Rect rec=new Rect(0, 0, check.getWidth(), check.getHeight());
					Rect celc=new Rect((int)(j*sp+j*10+5), (int)(i*sp+i*(sp/4)+sp), (int)(j*sp+(sp/3)+j*10+5), (int)(i*sp+i*(sp/4)+sp/3+sp));
					canvas.drawBitmap(check, rec, celc, null);
				}	
			
				
				// Tworzenie opisu elementu

		
					
				Paint farba;
				if(li.contains(dostepne.get((przesuniecie+i)*szer+j)))farba=napis;
				else farba=fin;
				float szer_napis=napis.measureText(wczytany.getNazwa());
				String s="";
				// Skracanie zbyt długiej nazwy
				if(szer_napis>sp-5.0f){
					char[] ta=wczytany.getNazwa().toCharArray();
						s=s+ta[0];
						int m=1;
						while(m<ta.length){
							if(napis.measureText(s)<(sp-10.0f)){
								s=s+ta[m];
								m++;}
							else {break;}
						}
						s=s+".";
					
				szer_napis=napis.measureText(s);	
				}
				else s=wczytany.getNazwa();
				
				canvas.drawText(s, j*sp+(sp-szer_napis)/2+j*10+5, i*sp+i*(sp/4)+sp+napis.getTextSize()+sp, farba);
			
				if(szer*i+j==dostepne.size()-1)break;
			}
		}
		// Usuwanie bitmap elementów niewidocznych na ekranie
		List<Integer> list=new ArrayList<Integer>();
		// Copies the keys first because entries are removed from the map inside the loop.
		for(Integer i1:bitmapa.keySet()){
			list.add(i1);
		}
		for(int x1=0;x1<list.size();x1++){
			boolean k=true;
			for( i=0;i<iloscY;i++)
				for( j=0;j<szer;j++){
					if((przesuniecie+i)*szer+j<dostepne.size())	{
						if(list.get(x1).equals(dostepne.get((przesuniecie+i)*szer+j))){
							k=false;
							break;
						}
					}
				}
			// Drops a cached image whose key matches no dostepne value in the visible cells.
			if(k)bitmapa.remove(list.get(x1));	
		}
	}
	// Klikanie w okno
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean co=false;

		// Wykrywanie naciśnięcia.
		if(event.getAction()==MotionEvent.ACTION_DOWN || event.getAction()==MotionEvent.ACTION_MOVE || event.getAction()==MotionEvent.ACTION_UP) {
			
			// Remembers where the press began; unlike pozY, it is not moved while scrolling.
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				pozX2=event.getX();
				pozY2=event.getY();
				
			}
			if(event.getAction()==MotionEvent.ACTION_UP){
				//pobiera punkt naciśnięcia.
				
				for( int i=0;i<iloscY;i++)
					for(int j=0;j<szer;j++){
						float x1=j*sp+j*10+5;
						float x2=j*sp+sp+j*10+5;
						float y1=i*sp+i*(sp/4)+sp;
						float y2=i*sp+i*(sp/4)+sp+sp;
						
						// Toggles only when both the press and the release fall inside the same
						// tile, so a drag across tiles does not check anything.
						if(event.getX()>x1 && event.getX()<x2 && event.getY()>y1 && event.getY()<y2 && pozX2>x1 && pozX2<x2 && pozY2>y1 && pozY2<y2){
							if(checked.contains((przesuniecie+i)*szer+j)){
								int w=checked.indexOf((przesuniecie+i)*szer+j);
								// Removing at the same index w from all three lists keeps them
								// aligned.
								checked.remove(w);
								checkX.remove(w);
								checkY.remove(w);
							}
							else{
								checked.add((przesuniecie+i)*szer+j);
								checkX.add((int)((j)*sp+j*10+5));
								checkY.add((int)(i*sp+i*(sp/4)+sp));
							
							}
						}
				}
			}


			
			// Wykrywanie ruchu ekranem - dla przesuwania listy po ekranie. 
			// pozX i pozY wskazują początek obecnego ruchu (eliminacja "skaczącej" animacji)
		
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				pozX=event.getX();
				pozY=event.getY();
			}
			
			if(event.getAction()==MotionEvent.ACTION_MOVE)
			{
				if(event.getY()-pozY>20 || event.getY()-pozY<(-20)){
					// The furthest scroll is size/szer-iloscY, plus one for a partial last row: 50
					// entries, 6 columns, 8 rows allows przesuniecie 0 to 1.
					if((event.getY()-pozY<(-20)) && (przesuniecie<dostepne.size()/szer-iloscY || (przesuniecie==dostepne.size()/szer-iloscY && dostepne.size()%szer!=0))){
						przesuniecie++;
						// Resetting the start point makes each further 20 px of drag scroll
						// exactly one more row.
						pozY=event.getY();			
					}
					if(event.getY()-pozY>20 && przesuniecie>0){
						przesuniecie--;
						pozY=event.getY();	
					}

				}
			}
			invalidate(); //Odświeżanie widoku.
			co=true;
		}
		else
		co=super.onTouchEvent(event);
		return co;
	}
	public void listToString(){
		
		// Walks cells in order, so triples come out sorted by cell number, not by tap order.
		for(int i=0;i<dostepne.size()/szer+1;i++)
			for(int j=0;j<szer;j++){
				if(szer*i+j<dostepne.size()){
					if(checked.contains(szer*i+j)){		
							// Appends three numbers per checked cell: the dostepne value and the
							// tile's x and y when it was checked, e.g. "12,125,247,".
							inputI.add(dostepne.get(szer*i+j));
							inputI.add(checkX.get(checked.indexOf(szer*i+j)));
							inputI.add(checkY.get(checked.indexOf(szer*i+j)));
					}
				}
			}
		for(int i=0;i<inputI.size();i++){
			 inputS=inputS+String.valueOf(inputI.get(i))+",";
				
		}
	}
	public String getInput(){
		return inputS;
	}
	
	/**
	 * Cell numbers in checked are computed with szer, so changing it after checks are made changes
	 * which tiles they refer to.
	 */
	public void setSzer(int s)
	{
		szer=s;
	}
}
