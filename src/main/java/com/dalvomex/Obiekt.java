package com.dalvomex;

/**
 * One element on the board or in a list: its element id, position, drawable, name and the time
 * of its last touch (for the double tap).
 */
public class Obiekt {
	private int id;
	private float pozX;
	private float pozY;
	private int image_id;
	private String nazwa;
	private long lastClick;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public float getPozX() {
		return pozX;
	}

	public void setPozX(float pozX) {
		this.pozX = pozX;
	}

	public void setPozX(int pozX) {
		this.pozX = pozX;
	}

	public float getPozY() {
		return pozY;
	}

	public void setPozY(float pozY) {
		this.pozY = pozY;
	}

	public void setPozY(int pozY) {
		this.pozY = pozY;
	}

	public int getImage_id() {
		return image_id;
	}

	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}

	public String getNazwa() {
		return nazwa;
	}

	public void setNazwa(String nazwa) {
		this.nazwa = nazwa;
	}

	public long getLastClick() {
		return lastClick;
	}

	public void setLastClick(long lastClick) {
		this.lastClick = lastClick;
	}
}
