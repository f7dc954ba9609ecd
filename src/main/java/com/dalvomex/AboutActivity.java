/*
 * Shows the about screen by setting the aboutlayaut layout as content when the activity is
 * created.
 */
package com.dalvomex;

import android.app.Activity;
import android.os.Bundle;

public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.aboutlayaut);
			
	}
	
	
}
