/*
 * Hosts the home screen, where four buttons lead to the dua list, the store rating page, a social
 * page and a share sheet. Advertising runs in two layers: a banner, replaced by a web page from
 * Splash.adLink when it fails to load, and an interstitial that is loaded in the background and
 * shown before the dua list opens. Ad state lives in adView and mInterstitialAd, which the ad
 * callbacks set and clear. The back key asks for confirmation and then hands control to Splash
 * with an exit flag.
 */
package com.ralveNia.kidsdua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends Activity implements View.OnClickListener{


	/**
	 * Public and static, so other classes can reach the font. It is reassigned on each onCreate.
	 */
	public static Typeface typface ;
	private AdView adView;
	/**
	 * Null until the load callback supplies an ad, and reset to null once that ad has been shown
	 * or has failed to show, so each loaded ad is used at most once.
	 */
	private InterstitialAd mInterstitialAd;
	private WebView webAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		

   	 typface = Typeface.createFromAsset(getAssets(), "fonts/boahmed-alhour.ttf");
		webAds = findViewById(R.id.webViewAd);
		// When offline, adView stays null and neither the banner nor the web ad is attempted.
		if(isOnline())
		callAdmob();
		else {
			webAds.setVisibility(View.GONE);
		}

			Button duaScreenBtn = findViewById(R.id.DuaScreen);
			duaScreenBtn.setOnClickListener( this);
			duaScreenBtn.setTypeface(typface);
			
	   	 Button rateUsBtn = findViewById(R.id.rateUs);
			rateUsBtn.setOnClickListener(this);
			rateUsBtn.setTypeface(typface);
		
			Button joinUsBtn = findViewById(R.id.joinUs);
			joinUsBtn.setOnClickListener(this);
			joinUsBtn.setTypeface(typface);
	
			Button shareBtn = findViewById(R.id.shareBtn);
			shareBtn.setOnClickListener(this);
			shareBtn.setTypeface(typface);

		// Runs after the buttons are wired, and does nothing if offline, so a tap before the load
		// finishes takes the no-ad path in callinterstitial.
		loadinterstitial();

	
	}

	public void onClick(View v)
	{
		if(v.getId() == R.id.DuaScreen){
			try {
				// When no interstitial is loaded, this opens the next screen directly. When one is
				// shown, DuaList opens only on dismissal, or when it fails to show.
				callinterstitial();
			}catch (NullPointerException e){
			}
		}else if(v.getId()==R.id.rateUs)
		{
			Toast.makeText(this, "شكرا لك",
					Toast.LENGTH_SHORT).show();
			// The market: scheme needs an installed store app. Any exception falls back to the web
			// store page, and that second startActivity is not guarded.
			try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.ralveNia.kidsdua"));
			startActivity(intent);
			}catch (Exception e){
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.ralveNia.kidsdua"));
				startActivity(intent);
			}
		}else if(v.getId()==R.id.joinUs)
		{
			// Tries the app deep link first, then the web page. If neither can be handled, the tap
			// silently does nothing.
			try {
			Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
			startActivity(facebookIntent);
			}catch (Exception e){
				try {
					Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example.apps.page"));
					startActivity(facebookIntent);
				} catch (ActivityNotFoundException e2) {

				}
			}
		}else if(v.getId()==R.id.shareBtn)
		{
			// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each
			// time.
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			String shareBodyText = "تطبيق الأدعية اليومية للأطفال, تطبيق رائع جداً لأطفالكم انصحكم بتحميله من هنا : " +
					"\n\nhttp://app-link.example/share";
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "الأدعية اليومية للأطفال");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
			startActivity(Intent.createChooser(shareIntent, "مشاركة عبر :"));
		}
		

	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Confirming starts Splash with FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above
		// an existing Splash in the task. The EXIT extra is left for Splash to act on.
		if(keyCode ==android.view.KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this).setMessage("هل تريد الخروج ؟")
			.setPositiveButton("نعم", new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(MainActivity.this , Splash.class);	
					i.putExtra("EXIT", true);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					MainActivity.this.startActivity(i);
				}
			})
			.setNegativeButton("لا", new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.show();
		}
		// Returns true for every key, not only back, so each key-up is reported as consumed.
		return true;
	}

	@Override
	protected void onDestroy() {
		// adView is null when the device was offline at creation, so the banner is destroyed only
		// if it was created.
		if (adView != null) adView.destroy();
		super.onDestroy();
	}

	public void callAdmob() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.LARGE_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		LinearLayout adContainer = findViewById(R.id.admobLayout);
		adContainer.addView(adView);
		// The listener is attached after loadAd is called, and it switches the banner between GONE
		// and VISIBLE as results arrive.
		adView.loadAd(new AdRequest.Builder().build());

		adView.setAdListener(new AdListener(){
			@Override
			public void onAdFailedToLoad(LoadAdError adError ) {
				// code to be executed when an ad request fails
				Log.e("onAdFailedToLoad",adError.getMessage());
				// The failed banner is hidden and its slot is handed to the web ad.
				adView.setVisibility(View.GONE);
				callWebAd();
			}
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);

			}
		});

	}

	public  boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean isConnected = false;
		// API 23 and above inspects the active network's transports. For example, a network
		// offering only Bluetooth or VPN transport counts as offline here. Older versions rely on
		// NetworkInfo.isConnected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             Network nw = cm.getActiveNetwork();
			if (nw == null) {
				isConnected = false;
			} else {
				NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
				if (actNw != null) {
					isConnected = actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
							actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
							actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ;
				}
			}
		} else {
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			isConnected = netInfo != null && netInfo.isConnected();
		}

		return isConnected;
	}

	public void callWebAd() {
		// Both null and empty links hide the WebView instead of loading.
		if (Splash.adLink!=null && !Splash.adLink.equals("")) {
			webAds.getSettings().setJavaScriptEnabled(true);
			webAds
					.getSettings()
					.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webAds.setVisibility(View.VISIBLE);
			webAds.setBackgroundColor(Color.TRANSPARENT);

			// Links clicked in the ad open externally, falling back to the WebView
			WebViewClient webViewClient = new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					try {
						// Returning true stops the WebView from navigating on its own. The link
						// opens in an external app, and only when no app can handle it is it
						// loaded inside the WebView.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						Log.i("ADError", "" + e.getMessage());
						view.loadUrl(url);
					}
					return true;
				}
			};

			webAds.setWebViewClient(webViewClient);
			webAds.loadUrl(Splash.adLink);
			// Consumes only ACTION_MOVE events, so the ad cannot be scrolled, while down and up
			// events still reach the page as taps.
			webAds.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return (event.getAction() == MotionEvent.ACTION_MOVE);
				}
			});

		}else {
			webAds.setVisibility(View.GONE);
		}
	}

	private void loadinterstitial() {
		if(isOnline()){
			InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
					new InterstitialAdLoadCallback() {
						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							mInterstitialAd =interstitialAd;
							Log.i("admob", "onAdLoaded");
						}

						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							Log.i("admob", loadAdError.getMessage());
							mInterstitialAd = null;
						}
					});
		}
	}
	private void callinterstitial() {
		// With no loaded ad, the tap goes to MyAdActivity when Splash.adPkj is non-empty, and to
		// DuaList otherwise.
		if (mInterstitialAd != null) {
			mInterstitialAd.show(this);
		} else {
			Log.d("admob", "The interstitial ad wasn't ready yet.");
			if (Splash.adPkj!=null && !Splash.adPkj.equals("")) {
				startActivity(new Intent(this, MyAdActivity.class));
			}else
				startActivity(new Intent(this, DuaList.class));
			// No ad is shown, so no callback is set.
			return;
		}

 		// Whether the list opens after an ad has been shown depends on these callbacks, since this
 		// method itself starts nothing on that path.
 		mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				Log.d("admob", "The ad was dismissed.");
				startActivity(new Intent(MainActivity.this, DuaList.class));
				// Each dismissal requests a fresh ad, so the next tap can show one again.
				loadinterstitial();
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				Log.d("admob", "The ad failed to show.");
				Log.d("admob", adError.getMessage());
				// The failed ad is dropped, so a later tap does not retry it, and the list opens.
				mInterstitialAd = null;
				startActivity(new Intent(MainActivity.this, DuaList.class));
			}

			@Override
			public void onAdShowedFullScreenContent() {
				// Clearing the field here prevents the same ad object from being shown twice.
				mInterstitialAd = null;
				Log.d("admob", "The ad was shown.");
			}
		});
	}
}
