/*
 * Draws and runs the hint screen: a hint counter, a button that reveals the next element the
 * player lacks, a button that adds two missing elements to a hint list, and a scrollable list of
 * those hinted recipes. The counter and the revealed ids in dodac live in this view, while podp is
 * the same list object as the host HintActivity's, so the activity's onPause can save all three
 * through getStringDodac and getStringPodp. Every size and hit area comes from sp, which is the
 * canvas width over szer, computed in onDraw. onTouchEvent tests taps against the same rectangles
 * drawn there, so a layout change must be made in both places.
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
import java.util.List;

/**
 * Custom view class displaying and fulfilling workflow in hint activity
 * 
 */
public class HintWidok extends View {
	/**
	 * Host activity supplying baza, polaczenia, dostepne, hints and podp; the constructor casts
	 * the context, so it must be a HintActivity.
	 */
	HintActivity act;
	/**
	 * Number of hints
	 */
	public int hints = 0;
	/**
	 * Ids revealed by the new-element button in this view, in order; the last one is drawn beside
	 * the button.
	 */
	private List<Integer> dodac = new ArrayList<Integer>();
	/**
	 * List of elements that needs to be combine to give a hint
	 */
	public List<Integer> podp = new ArrayList<Integer>();
	/**
	 * Scroll offset: the index in podp of the first hint row shown; the scroll code keeps it from
	 * 0 up to podp.size() minus ilePodp.
	 */
	private int przes = 0;
	/**
	 * Position of the last touch-down; a tap counts only when both down and up fall inside the
	 * same button, and pozY moves with each scroll step.
	 */
	private float pozX = 0, pozY = 0;
	/**
	 * Number of hints that display at once.
	 */
	private int ilePodp = 1;
	/**
	 * Theme number
	 */
	private int theme = 1;
	/**
	 * Theme whose bitmap is held in theme_back; 0 means none is loaded, so the first draw with a
	 * non-default theme decodes it.
	 */
	private int aktywne_tlo = 0;
	private int[] themes = null;
	private Bitmap theme_back = null;
	private Context c = null;
	float sp;
	private int width;
	/**
	 * Number of elements in row
	 */
	private int szer = 5;

	public HintWidok(Context context) {
		super(context);
		c = context;
		act = (HintActivity) context;
		hints = act.hints;
		// podp refers to the same list object as act.podp, so changes here also change the
		// activity's list.
		podp = act.podp;
		// Runs after the list is shared, so hints for elements the player has since gained are
		// removed from the activity's list too.
		podpCzysc();
		theme = context.getSharedPreferences("system", Context.MODE_PRIVATE).getInt("theme_number", 1);
		setThemes();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		sp = canvas.getWidth() / szer;
		width = canvas.getWidth();
		// Rows that fit below the header, each sp tall plus a 0.25 sp gap: height 800 with sp 96
		// gives (800-336)/120 = 3.87, cast to 3.
		ilePodp = (int) ((canvas.getHeight() - (3.5 * sp)) / (sp + (0.25 * sp)));
		Paint napis = new Paint(Paint.ANTI_ALIAS_FLAG);
		napis.setColor(getResources().getColor(R.color.napis));
		napis.setTextSize(sp / 6);
		Paint nagl = new Paint(Paint.ANTI_ALIAS_FLAG);
		nagl.setColor(getResources().getColor(R.color.napis));
		nagl.setTextSize(sp / 2);
		Paint napisb = new Paint(Paint.ANTI_ALIAS_FLAG);
		napisb.setColor(getResources().getColor(R.color.napisb));
		napisb.setTextSize(sp / 3);
		Paint background = new Paint();
		background.setColor(getResources().getColor(R.color.background));

		// Theme 1 is a plain colour and frees any cached bitmap; other themes index themes from 2,
		// so theme 2 uses themes[0], decoded only when the theme differs from the cached one.
		if (theme == 1) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), background);
			if (theme_back != null) {
				theme_back.recycle();
				theme_back = null;
			}

		} else {
			if (aktywne_tlo != theme) {
				aktywne_tlo = theme;
				theme_back = BitmapFactory.decodeResource(getResources(), themes[theme - 2]);
			}
			Rect r = new Rect(0, 0, theme_back.getWidth(), theme_back.getHeight());
			Rect c = new Rect(0, 0, this.getWidth(), this.getHeight());
			canvas.drawBitmap(theme_back, r, c, null);
		}
		String text = getResources().getString(R.string.hints) + " : " + Integer.toString(hints);
		canvas.drawText(text, (canvas.getWidth() - nagl.measureText(text)) / 2, (sp / 2) + napis.getTextSize(), nagl);

		Bitmap tlop = BitmapFactory.decodeResource(getResources(), R.drawable.tlo);
		Rect rex = new Rect(0, 0, tlop.getWidth(), tlop.getHeight());
		// New-element button, x from 0.5 sp to 3.25 sp and y from sp to 2 sp; onTouchEvent tests
		// the same box.
		Rect celx = new Rect((int) (0.5 * sp), (int) (sp), (int) ((0.5 * sp + (2.75 * sp))), (int) (sp * 2));
		canvas.drawBitmap(tlop, rex, celx, null);
		text = getResources().getString(R.string.nowy_element);
		canvas.drawText(text,
				(float) (0.5 * sp + ((2.75 * sp - napisb.measureText(text)) / 2)),
				(sp * 2) - ((sp - napisb.getTextSize()) / 2) - 5, napisb);

		Bitmap hint = BitmapFactory.decodeResource(getResources(), R.drawable.hint);
		// Shows the last revealed element with its name, or the placeholder image while nothing
		// has been revealed.
		if (dodac.size() > 0) {
			hint = BitmapFactory.decodeResource(getResources(), act.baza.get(dodac.get(dodac.size() - 1)).getImage_id());
			String name = act.baza.get(dodac.get(dodac.size() - 1)).getNazwa();
			float szer = napis.measureText(name);
			canvas.drawText(name, (float) (3.5 * sp + (sp - szer) / 2), (sp * 2) + napis.getTextSize(), napis);
		}
		Rect rex1 = new Rect(0, 0, hint.getWidth(), hint.getHeight());
		Rect celx1 = new Rect((int) (3.5 * sp), (int) (sp), (int) ((4.5 * sp)), (int) (sp * 2));
		canvas.drawBitmap(hint, rex1, celx1, null);

		Bitmap tlod = BitmapFactory.decodeResource(getResources(), R.drawable.tlo);
		Rect red = new Rect(0, 0, tlop.getWidth(), tlop.getHeight());
		// Two-hints button, y from 2.5 sp to 3.5 sp; the touch handler uses the same left edge and
		// 2.75 sp width.
		Rect celd = new Rect((int) ((width - (2.5 * sp)) / 2), (int) ((2.5 * sp)), (int) (((width - (2.5 * sp)) / 2)
				+ (2.75 * sp)), (int) ((3.5 * sp)));
		canvas.drawBitmap(tlod, red, celd, null);
		text = getResources().getString(R.string.dwie_podp);
		canvas.drawText(text,
				(float) (((width - (2.75 * sp)) / 2) + (((2.75 * sp) - napisb.measureText(text)) / 2)
						),
				(float) ((3.5 * sp) - ((sp - napisb.getTextSize()) / 2) - 5), napisb);

		canvas.drawLine(0, (float) (sp * 0.1), width, (float) (sp * 0.1), napis);
		canvas.drawLine(0, (float) (sp * 0.8), width, (float) (sp * 0.8), napis);

		canvas.drawLine(0, (float) (sp * 2.25), width, (float) (sp * 2.25), napis);
		int m = 0;
		// Draws at most ilePodp rows, fewer when podp is shorter, starting at offset przes.
		int c = ilePodp;
		if (ilePodp > podp.size())
			c = podp.size();
		for (int i = 0; i < c; i++) {
			int x1 = 0;
			// Finds the first ingredient of the last combination in polaczenia that produces the
			// hinted element; x1 stays 0 when none does. The second ingredient is drawn as the
			// placeholder image.
			for (int j = 0; j < act.polaczenia.length; j++) {
				if (act.polaczenia[j][2] == podp.get(przes + i))
					x1 = act.polaczenia[j][0];
			}
			Bitmap rys1 = BitmapFactory.decodeResource(getResources(), act.baza.get(x1).getImage_id());
			Rect rer = new Rect(0, 0, rys1.getWidth(), rys1.getHeight());
			// Row m spans y from 4 sp + 1.25 m sp to one sp lower; with sp 96 the second row (m =
			// 1) starts at 504.
			Rect cel1 = new Rect((int) (0.5 * sp), (int) (sp * 4 + m * sp + m * (0.25 * sp)), (int) (1.5 * sp),
					(int) (sp * 5 + m * sp + m * (0.25 * sp)));
			Bitmap rys2 = BitmapFactory.decodeResource(getResources(), R.drawable.hint);
			Rect cel2 = new Rect((int) (2 * sp), (int) (sp * 4 + m * sp + m * (0.25 * sp)), (int) (3 * sp),
					(int) (sp * 5 + m * sp + m * (0.25 * sp)));
			Bitmap rys3 = BitmapFactory.decodeResource(getResources(), act.baza.get(podp.get(przes + i)).getImage_id());
			Rect cel3 = new Rect((int) (3.5 * sp), (int) (sp * 4 + m * sp + m * (0.25 * sp)), (int) (4.5 * sp),
					(int) (sp * 5 + m * sp + m * (0.25 * sp)));

			canvas.drawBitmap(rys1, rer, cel1, null);
			canvas.drawText(act.baza.get(x1).getNazwa(),
					(float) ((0.5 * sp) + ((sp - napis.measureText(act.baza.get(x1).getNazwa())) / 2)), (float) ((sp * 5)
							+ (m * sp) + (m * (0.25 * sp)) + napis.getTextSize()), napis);
			canvas.drawText("+", (float) (1.6 * sp), (float) ((sp * 4) + (m * sp) + (m * 0.25 * sp) + (0.7 * sp)), nagl);
			canvas.drawBitmap(rys2, new Rect(0, 0, rys2.getWidth(), rys2.getHeight()), cel2, null);
			canvas.drawText("=", (float) (3.1 * sp), (float) ((sp * 4) + (m * sp) + (m * 0.25 * sp) + (0.7 * sp)), nagl);
			canvas.drawBitmap(rys3, new Rect(0, 0, rys3.getWidth(), rys3.getHeight()), cel3, null);
			canvas.drawText(
					act.baza.get(podp.get(przes + i)).getNazwa(),
					(float) ((3.5 * sp) + ((sp - napis.measureText(act.baza.get(podp.get(przes + i)).getNazwa())) / 2)),
					(float) ((sp * 5) + (m * sp) + (m * (0.25 * sp)) + napis.getTextSize()), napis);
			m++;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
				|| event.getAction() == MotionEvent.ACTION_UP) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				pozX = event.getX();
				pozY = event.getY();
			}

			// A tap on the new-element button with hints left adds to dodac the first id, in baza
			// order, that is neither available nor already revealed, and costs one hint; if every
			// id is taken, nothing changes and no hint is spent.
			if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > sp / 2 && event.getX() < (sp / 2 + 2.75 * sp)
					&& event.getY() > sp && event.getY() < sp * 2 && pozX > sp / 2 && pozX < (sp / 2 + 2.75 * sp)
					&& pozY > sp && pozY < sp * 2 && hints > 0) {
				for (int i = 0; i < act.baza.size(); i++) {
					if (!act.dostepne.contains(i) && !dodac.contains(i)) {
						dodac.add(i);
						hints--;
						// Removes the revealed id from the hint list and steps the scroll offset
						// back by one per removal.
						for (int k = podp.size() - 1; k >= 0; k--)
							if (podp.contains(i)) {
								// indexOf returns an int, so this removes by position rather than
								// by value.
								podp.remove(podp.indexOf(i));
								if (przes > 0)
									przes--;
							}
						break;
					}
				}
			}

			// A tap on the two-hints button adds up to two ids that are not available, revealed or
			// already hinted; hints drops by one only when the second id is found, so if just one
			// is found it is added and hints is unchanged.
			if (event.getAction() == MotionEvent.ACTION_UP && event.getX() > (width - (2.5 * sp)) / 2
					&& event.getX() < (((width - (2.5 * sp)) / 2) + (2.75 * sp)) && event.getY() > (sp * 2.5)
					&& event.getY() < sp * 3.5 && pozX > (width - (2.5 * sp)) / 2
					&& pozX < (((width - (2.5 * sp)) / 2) + (2.75 * sp)) && pozY > (sp * 2.5) && pozY < sp * 3.5
					&& hints > 0) {
				int x = 0;
				for (int i = 0; i < act.baza.size(); i++) {
					if (!act.dostepne.contains(i) && !dodac.contains(i) && !podp.contains(i)) {
						podp.add(i);
						x++;
						if (x == 2) {
							hints--;
							break;
						}
					}
				}
			}

			// Drags below the buttons scroll the list: each 20 pixel move up shows the next row
			// while rows remain hidden, and each 20 pixel move down shows the previous one;
			// resetting pozY makes every further 20 pixels one more step.
			if (event.getAction() == MotionEvent.ACTION_MOVE && event.getY() > 3.5 * sp) {
				if ((pozY - event.getY()) > 20 && podp.size() - ilePodp > przes) {
					przes++;
					pozY = event.getY();
				}
				if ((pozY - event.getY()) < -20 && przes > 0) {
					przes--;
					pozY = event.getY();
				}
			}
			this.invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Add elements from dodac list to single String
	 * 
	 * @return comma separated element ids
	 */
	public String getStringDodac() {
		// Each id is followed by a comma, so [3, 7] gives "3,7,"; the activity's parseString only
		// stores a number once a non-digit follows it, so the trailing comma keeps the last id. An
		// empty list gives an empty string.
		String temp = "";
		for (int i = 0; i < dodac.size(); i++) {
			temp += String.valueOf(dodac.get(i));
			temp += ",";
		}
		return temp;
	}

	/**
	 * Add elements from podp list to single String
	 * 
	 * @return comma separated element ids
	 */
	public String getStringPodp() {
		// Same format as getStringDodac; HintActivity stores it under podp and reads it back on
		// its next start.
		String temp = "";
		for (int i = 0; i < podp.size(); i++) {
			temp += String.valueOf(podp.get(i));
			temp += ",";
		}
		return temp;
	}

	/**
	 * Method that remove elements that were made available to the player from
	 * the hint list.
	 */
	private void podpCzysc() {
		// Walks backward so removing by index does not skip the next element; the int index
		// selects removal by position.
		for (int i = podp.size() - 1; i >= 0; i--)
			if (act.dostepne.contains(podp.get(i)))
				podp.remove(i);
	}

	/**
	 * Method get themes ids
	 */
	private void setThemes() {
		// Theme resource ids, indexed from theme number 2 in onDraw.
		Inicjator in = new Inicjator(c);
		themes = in.getThemes();
	}

	/**
	 * Method sets hints that needs to be display
	 * 
	 * @param podp
	 *            Hints to display
	 */
	public void setPodp(List<Integer> podp) {
		// Replaces the list reference, so later changes no longer reach the activity's podp.
		this.podp = podp;
	}

	/**
	 * Sets number of elements in row
	 * 
	 * @param szer
	 *            number of elements in row
	 */
	public void setSzer(int szer) {
		this.szer = szer;
	}

}
