/*
 * Draws the help page for the element selected in the host HelpActivity: its image and name, the
 * recipe that yields it, and each combination that uses it whose result the player already has.
 * All layout comes from one unit, sp, which is the canvas width divided by szer, so calling
 * setSzer changes the scale of everything drawn. Each draw reads the activity's baza, polaczenia,
 * wybrany and dostepne fields. Touches only trigger a redraw.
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

/**
 * Custom class implementing display and workflow on the region displaying help
 * text inside HelpActivity
 * 
 */
public class HelpWidok extends View {
	/**
	 * Host activity whose fields supply everything drawn; the constructor casts the context, so
	 * this view can only be built from a HelpActivity.
	 */
	HelpActivity act;
	/**
	 * Columns per screen width; the canvas width is divided by this to get the unit sp.
	 */
	private int szer = 5;
	private float sp;

	public HelpWidok(Context context) {
		super(context);
		act = (HelpActivity) context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The division is done on ints before the float assignment, so width 480 with szer 5 gives
		// sp 96, and a text size of sp/6 gives 16.
		sp = canvas.getWidth() / szer;
		int width = canvas.getWidth();
		Paint napis = new Paint(Paint.ANTI_ALIAS_FLAG);
		napis.setColor(getResources().getColor(R.color.napis));
		napis.setTextSize(sp / 6);
		Paint napisg = new Paint(Paint.ANTI_ALIAS_FLAG);
		napisg.setColor(getResources().getColor(R.color.napisg));
		napisg.setTextSize(sp / 6);
		Bitmap obr = BitmapFactory.decodeResource(getResources(), act.baza.get(act.wybrany).getImage_id());
		Rect rex = new Rect(0, 0, obr.getWidth(), obr.getHeight());
		// Square of side sp, centred horizontally, from y sp to 2 sp; with width 480 and sp 96 it
		// runs from x 192 to 288.
		Rect celx = new Rect((int) ((width - sp) / 2), (int) sp, (int) (((width - sp) / 2) + sp), (int) (sp * 2));
		canvas.drawBitmap(obr, rex, celx, null);
		String text = act.baza.get(act.wybrany).getNazwa();
		canvas.drawText(text,
				(width - sp) / 2 + ((sp - napis.measureText(text)) / 2), (sp * 2) + napis.getTextSize(), napis);
		// Each combination row holds two ingredient ids in slots 0 and 1 and the result id in slot
		// 2; rows producing the selected element are drawn at height 2.5 sp.
		for (int i = 0; i < act.polaczenia.length; i++) {
			if (act.polaczenia[i][2] == act.wybrany) {
				String napis1 = act.baza.get(act.polaczenia[i][0]).getNazwa() + "  +  "
						+ act.baza.get(act.polaczenia[i][1]).getNazwa() + "  =  "
						+ act.baza.get(act.polaczenia[i][2]).getNazwa();
				float s = napisg.measureText(napis1);
				canvas.drawText(napis1, (width - s) / 2, (float) (sp * 2.5), napisg);
			}
		}
		int l = 0;
		for (int i = 0; i < act.polaczenia.length; i++) {
			if (act.polaczenia[i][0] == act.wybrany || act.polaczenia[i][1] == act.wybrany) {
				// Only combinations whose result is already in dostepne are listed, one line per
				// match, each pushed down one text height by the counter l.
				if (act.dostepne.contains(act.polaczenia[i][2])) {
					int w;
					// w indexes the partner ingredient: if the selected element is in slot 0 its
					// partner is slot 1, otherwise slot 0.
					if (act.polaczenia[i][0] == act.wybrany)
						w = 1;
					else
						w = 0;
					// When both ingredients are the same element, its name is drawn on both sides
					// of the plus sign.
					if (act.polaczenia[i][0] != act.polaczenia[i][1]) {
						String nap1 = act.baza.get(act.wybrany).getNazwa();
						String nap2 = "  +  " + act.baza.get(act.polaczenia[i][w]).getNazwa();
						String nap3 = "  =  " + act.baza.get(act.polaczenia[i][2]).getNazwa();
						float s = napis.measureText(nap1);
						canvas.drawText(nap1, (float) (0.5 * sp), (sp * 3) + (l * napisg.getTextSize()), napisg);
						canvas.drawText(nap2, (float) (0.5 * sp + s), (sp * 3) + (l * napisg.getTextSize()), napis);
						// The result starts a fixed 1.5 sp after the selected name, so results
						// line up in one column whatever the partner name's width.
						canvas.drawText(nap3, (float) (0.5 * sp + s + (1.5 * sp)), (sp * 3) + (l * napisg.getTextSize()),
								napis);
					} else {
						String nap1 = act.baza.get(act.wybrany).getNazwa();
						String nap2 = "  +  ";
						String nap3 = "  =  " + act.baza.get(act.polaczenia[i][2]).getNazwa();
						float s1 = napis.measureText(nap1);
						float s2 = napis.measureText(nap2);
						canvas.drawText(nap1, (float) (0.5 * sp), (sp * 3) + (l * napisg.getTextSize()), napisg);
						canvas.drawText(nap2, (float) (0.5 * sp + s1), (sp * 3) + (l * napisg.getTextSize()), napis);
						canvas.drawText(nap1, (float) (0.5 * sp + s1 + s2), (sp * 3) + (l * napisg.getTextSize()), napisg);
						canvas.drawText(nap3, (float) (0.5 * sp + s1 + (1.5 * sp)), (sp * 3)
								+ (l * napisg.getTextSize()), napis);
					}
					l++;
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
				|| event.getAction() == MotionEvent.ACTION_UP) {

			// Touches change no state; the view only redraws.
			this.invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Set number of elements in row
	 * 
	 * @param szer
	 *            number of elements in row
	 */
	public void setSzer(int szer) {
		this.szer = szer;
	}

}
