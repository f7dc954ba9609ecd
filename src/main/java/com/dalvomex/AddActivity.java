package com.dalvomex;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.ads.AdListener;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;

/**
 * Short-lived screen whose job is to show one full-screen ad and then close itself. When offline
 * it finishes in onStart.
 */
public class AddActivity extends Activity implements AdBuddizDelegate
{
	/**
	 * Set after the first showAd. The next onResume, which comes when the ad is dismissed, then
	 * finishes instead of showing another ad.
	 */
	private boolean addShown = false;

	@Override
	protected void onStart()
	{
		super.onStart();

		//sprawdza czy jest polaczenie z internetem
		if(isOnline() == false)
		{
			this.finish();
		}

		//ustawia fukcje(delegate) dla reklamy
		AdBuddiz.setDelegate(this);

	}

	@Override
	protected void onResume()
	{
		super.onResume();

		//sprawdza czy wersja androida jest dostosowana do reklam
		if(Build.VERSION.SDK_INT < 8)
			finish();

		//wyswietla reklame jesli nie byla pokazywana
		if(addShown == false)
		{
			AdBuddiz.showAd(this);
			addShown = true;
		}
		else
		{
			//konczy aktywnosc jesli reklama byla pokazywana
			finish();
		}
	}

	//sprawdza polaczenie z internetem
	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	//implementacja interfejsu dla reklamy AdBuddiz
	@Override
	public void didCacheAd() 
	{

	}

	@Override
	public void didShowAd() 
	{

	}

	//gdy reklama AdBuddiz sie nie wyswietli, pokazuje reklame Google interstitial
	@Override
	public void didFailToShowAd(AdBuddizError adBuddizError) 
	{
		// Fallback when AdBuddiz can't show: show the interstitial now if it is loaded, otherwise
		// show it as soon as it loads. getInterstitial is null until AlchemyActivity.onCreate has
		// created it, so a screen restored without the game creates it here.
		if(((ApplicationClass)getApplicationContext()).getInterstitial() == null)
		{
			((ApplicationClass)getApplicationContext()).createNewIntersitial(this);
			((ApplicationClass)getApplicationContext()).loadAd();
		}
		if(((ApplicationClass)getApplicationContext()).getInterstitial().isLoaded()== true)
		{
			((ApplicationClass)getApplicationContext()).getInterstitial().show();
		}
		else
			((ApplicationClass) getApplicationContext()).getInterstitial().setAdListener(new AdListener() {
				public void onAdLoaded() {
					super.onAdLoaded();
					((ApplicationClass) getApplicationContext()).getInterstitial().show();
				}
			});

	}

	@Override
	public void didClick() 
	{

	}

	@Override
	public void didHideAd() 
	{

	}



}
