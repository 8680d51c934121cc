/*
 * Runs a fake thumb scan. Holding the touch image starts a looping sound, a vibration pattern, a
 * blinking message and a logo that sweeps down and up three times. Lifting early aborts with an
 * error sound. A finished scan shows a progress dialog for 2000 ms, then lights the green or red
 * button at random with its own sound. The field i is set by the touch listener and advanced by
 * onAnimationEnd, and it is the shared state that tells these callbacks apart. Banners come from
 * the Facebook library with an AdMob view as fallback, and at start one more-apps prompt may
 * appear.
 */
package com.evsania.prank.scanner.relax2016;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Counter i tracks one scan: 0–2 while the logo sweeps, 3 once a result is pending or shown, 5
 * after the finger is lifted early.
 */
@SuppressLint("NewApi")
public class MainActivity extends Activity implements Animation.AnimationListener,
		InterstitialAdListener {
	ImageView imgLogo, imgTouch,btngreen,btnred;
	Animation animMove, animMoveUp;
	/**
	 * k counts finished results; the result runnable shows an interstitial when k is odd and
	 * reloads ads when it is even.
	 */
	int i=0,id=1,k=0;
	Timer timer;
	TextView tvmsg,tvcorrect,tvwrong;
	Intent intent;
	private InterstitialAd interstitial;
	/**
	 * Replaced in onCreate by the full vibration pattern.
	 */
	long[] arr1 = new long[1];
	ProgressDialog pg;
	Vibrator vibro;
	Typeface typeFace, typeFace1;
	MediaPlayer mp1, mp2,mp3,mp4,mp5;
	public static Handler handler2 = new Handler();
	private com.facebook.ads.InterstitialAd interstitialAd = null;
	/**
	 * Holds 0 or 1 and is flipped by handler on each timer tick; 0 means the next tick shows the
	 * message.
	 */
	int TFlag = 0;
	// start App
	private StartAppAd startAppAd = new StartAppAd(this);
	// facebook banner
	private AdView adView;
	private com.google.android.gms.ads.AdView adView1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);
		
		 // This AdMob banner from the layout serves only as a fallback; the Facebook banner's
		 // listener below shows and loads it, or hides it.
		 adView1 = (com.google.android.gms.ads.AdView) this
         .findViewById(R.id.adView);
		
		
		adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID",
				AdSize.BANNER_HEIGHT_50);
		// Find the Ad Container
		 RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.root_layout);
		// Add the ad to your activity layout
		 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
			        RelativeLayout.LayoutParams.WRAP_CONTENT, 
			        RelativeLayout.LayoutParams.WRAP_CONTENT);
	    
		// For these boolean RelativeLayout rules any non-zero subject turns the rule on, so the
		// banner sits centred at the bottom of root_layout.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
		
		adContainer.addView(adView, lp);
		 
		 
		adView.setAdListener(new AdListener() {

			@Override
			public void onError(Ad arg0, AdError arg1) {
				// The AdMob view is loaded only after the Facebook banner fails, so at most one
				// banner request runs at a time.
				adView1.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView1.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad arg0) {
				// INVISIBLE rather than GONE keeps the AdMob view's space in the layout.
				adView1.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAdClicked(Ad arg0) {

			}
		});

		adView.loadAd();
 

		// facebook interstial

		interstitialAd = new com.facebook.ads.InterstitialAd(MainActivity.this,
				"YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		// Set the adListener
		interstitialAd.setAdListener(MainActivity.this);
		
		// Loaded at start so that the first result (k of 1) already has a Facebook interstitial
		// ready for showAD.
		interstitialAd.loadAd();

		typeFace = Typeface
				.createFromAsset(getAssets(), "fonts/listview.ttf");
		typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/gridview.ttf");

		promtapp();

		mp1 = MediaPlayer.create(MainActivity.this, R.raw.scan_inprogress);
		mp2 = MediaPlayer.create(MainActivity.this, R.raw.error_sound);
		mp3 = MediaPlayer.create(MainActivity.this, R.raw.finish_sound);
		mp4 = MediaPlayer.create(MainActivity.this, R.raw.nolie);
		mp5 = MediaPlayer.create(MainActivity.this, R.raw.alarm);

		// Vibrator patterns alternate off and on, starting with a delay. This one waits 500 ms,
		// then gives four 1000 ms pulses with 500 ms gaps, 6500 ms in all.
		arr1 = new long[] { 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500 };

		btnred = (ImageView) findViewById(R.id.btnred);
		btngreen = (ImageView) findViewById(R.id.btngreen);
		tvcorrect = (TextView) findViewById(R.id.flag_correct);
		tvwrong = (TextView) findViewById(R.id.flag_wrong);

		tvmsg = (TextView) findViewById(R.id.textView1);
		tvmsg.setTypeface(typeFace);

		tvcorrect.setTypeface(typeFace);
		tvwrong.setTypeface(typeFace);

		imgLogo = (ImageView) findViewById(R.id.imageLogo);
		imgTouch = (ImageView) findViewById(R.id.imageTouch);
		// define the animations

		animMove = new TranslateAnimation(0, 0, imgTouch.getTop() + 215,
				(imgTouch.getTop() + imgLogo.getHeight() + 455));
		// animMoveUp covers the same span as animMove, 215 to logo height plus 455 px from
		// imgTouch's top, in reverse, so chaining them on end gives one down-and-up sweep.
		animMoveUp = new TranslateAnimation(0, 0, imgTouch.getTop()
				+ imgLogo.getHeight() + 455, (imgTouch.getTop() + 215));

		vibro = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		animMove.setAnimationListener(this);
		animMoveUp.setAnimationListener(this);

		// At 1000 ms each, the three down-up pairs of one scan take 6000 ms before the result
		// dialog appears.
		animMove.setDuration(1000);
		animMoveUp.setDuration(1000);

		// fillAfter keeps the logo at each animation's end position, so the chained sweeps
		// continue without a jump.
		animMove.setFillAfter(true);
		animMoveUp.setFillAfter(true);

		imgTouch.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btngreen.setBackgroundResource(R.drawable.green_button);
					btnred.setBackgroundResource(R.drawable.red_button);
					imgTouch.setImageResource(R.drawable.scaning_selecter);
					 
					// Starts the blink timer; it is cancelled on an early release or when the
					// result dialog opens.
					showScanner();
					mp1.setLooping(true);
					mp1.start();
					// A repeat index of -1 plays the pattern once instead of looping.
					vibro.vibrate(arr1, -1);
					
					// Reset before the animation starts so that onAnimationEnd counts sweeps from
					// zero for this press.
					i = 0;
					imgLogo.setVisibility(View.VISIBLE);
					imgLogo.startAnimation(animMove);
					break;

				case MotionEvent.ACTION_UP:
					imgTouch.setImageResource(R.drawable.scaning);
					// A release while i is 3 (result pending or shown) changes nothing; any other
					// value recreates mp1.
					if (i != 3) {
						// A paused player is released and replaced by a new one, so the next press
						// plays from the start.
						mp1.pause();
						mp1.release();
						mp1 = null;
						mp1 = MediaPlayer.create(MainActivity.this,
								R.raw.scan_inprogress);

						// For i of 0 to 2 the scan is aborted. Setting i to 5 stops the chain,
						// because animMove's end no longer starts animMoveUp.
						if (i <= 3) {
							imgLogo.clearAnimation();
							if (timer != null) {
								timer.cancel();
								timer = null;
							}
							tvmsg.setVisibility(View.GONE);
							mp2.start();
							
							i = 5;
							imgLogo.setVisibility(View.GONE);
							vibro.cancel();
							Toast.makeText(MainActivity.this,
									"Put your thumb again", Toast.LENGTH_SHORT)
									.show();
						}
						 
					}
					break;
				}

				// Consuming ACTION_DOWN is what keeps ACTION_UP coming to this listener.
				return true;
			}
		});
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Trace of one press: i is 0 and animMove ends, so animMoveUp starts. Its end finds i
		// below 2, restarts animMove and raises i to 1, then to 2. The third animMoveUp end finds
		// i of 2, shows the result and raises i to 3.
		if (animation == animMove) {
			if (i != 5)
				imgLogo.startAnimation(animMoveUp);
		} else if (animation == animMoveUp) {
			if (i < 2)
				imgLogo.startAnimation(animMove);
			else if (i == 2) {

				// mp1 is paused, not released, so the same player serves the next press.
				if (mp1.isPlaying()) {
					mp1.pause();
				}
				mp3.start();
				// Stops the blink ticks before the message is hidden, so a pending tick cannot
				// show it again.
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				tvmsg.setVisibility(View.GONE);
				imgLogo.clearAnimation();
				imgLogo.setVisibility(View.GONE);
				pg = ProgressDialog.show(MainActivity.this, "Please Wait...",
						"Analyzing Result ", true);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// i stays 3 during the 2000 ms analysis and after the verdict, so a release
						// then is not treated as an early one. The next press sets it to 0.
						k++;
						// With k of 1, (1+1)%2 is 0 and an interstitial is shown. With k of 2 both
						// ad libraries load a new one, so ads appear on the 1st, 3rd, 5th result
						// and so on.
						if ((k + 1) % 2 == 0) {
							showAD();
						} else {
							interstitialAd.loadAd();
							startAppAd.loadAd();
						}
						pg.dismiss();

						Random r = new Random();
						// nextInt(2) yields 0 or 1, giving the green and red verdicts equal odds.
						int m = r.nextInt(2);
						
						if (m == 0) {
							mp4.start();
							btngreen.setBackgroundResource(R.drawable.green_button_lit);
						} else {
							mp5.start();
							btnred.setBackgroundResource(R.drawable.red_button_lit);
						}

					}
				}, 2000);
			}
			// Runs after each animMoveUp end, which moves the counter 0, 1, 2, 3 over a full scan.
			i++;
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Falls back to StartApp whenever the Facebook interstitial has not finished loading,
	 * including right after a failed load.
	 */
	private void showAD() {

		// facebook first, startapp otherwise
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		} else {
			startAppAd.showAd();
		}

	}

	private void showScanner() {
		// The task runs at once and then every 500 ms on the timer's own thread, so it only posts
		// a message. The view change happens in handler on the main thread that created the
		// activity.
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				final Message message = new Message();
				handler.sendMessage(message);
			}
		}, 0, 500);

	}

	// toggles the scanning message on every tick
	Handler handler = new Handler() {
		// Each tick flips visibility, so the message is visible for 500 ms and hidden for 500 ms,
		// a one-second blink.
		public void handleMessage(Message msg) {
			if (TFlag == 0) {
				TFlag = 1;
				tvmsg.setVisibility(View.VISIBLE);
			} else {
				TFlag = 0;
				tvmsg.setVisibility(View.INVISIBLE);
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a held Back opens the dialog. Back is always reported as
		// handled; other keys, such as volume, go on to the system.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			new AlertDialog.Builder(MainActivity.this)
					.setTitle("Prompt")
					.setIcon(R.drawable.ic_expand)
					.setMessage("Are you sure to exit this game?")
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface arg0,
										int arg1) {
									finish();

								}
							})
					.setNeutralButton("Rate",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									rate();
								}

							}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
		}

		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	private void rate() {
		// Tries the store app first through the market scheme.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// When no app handles the market URI, the same details page opens in a browser.
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getPackageName())));
		}
	}

	private void promtapp() {
		// The loop variable k hides the field k, so the result counter is not touched here.
		for (int k = 0; k < MoreappData.mores.length; k++) {
			mMoreapp = MoreappData.mores[k];
			// An entry is offered only when its mUri matches no installed package name.
			if (!isAvilible(MainActivity.this, mMoreapp.mUri)) {
				final Dialog dialog = new Dialog(MainActivity.this,
						R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);
				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = 1.0f; // 0.0-1.0
				window.setGravity(Gravity.CENTER);
				// 设置显示动画
				window.setWindowAnimations(R.style.mystyle);

				dialog.getWindow().getDecorView().setBackgroundResource(
						R.drawable.dialog_bg);
				window.setAttributes(lp);
				// The dialog can be closed only by its two buttons, since touches outside it are
				// ignored.
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().setLayout(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

				final TextView tile = (TextView) dialog
						.findViewById(R.id.ti);
				final ImageView img = (ImageView) dialog
						.findViewById(R.id.imageicon);
				tile.setText(mMoreapp.mDis);
				tile.setTypeface(typeFace1);
				img.setBackgroundResource(mMoreapp.mImgResId);

				Button btnYes = (Button) dialog.findViewById(R.id.OK);
				Button btlNo = (Button) dialog.findViewById(R.id.NO);

				btnYes.setTypeface(typeFace1);
				btlNo.setTypeface(typeFace1);

				dialog.show();

				btnYes.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {

						// mMoreapp is read when the button is clicked; it still holds the prompted
						// entry because the loop stops right after assigning it.
						Uri uri = Uri.parse("market://details?id="
								+ mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(
								Intent.ACTION_VIEW, uri);
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});

				btlNo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// only prompt for the first app that is not installed
				k = MoreappData.mores.length;

			}
		}
	}

	More mMoreapp;

	/**
	 * Collects every installed package name and tests membership by exact string match. An empty
	 * list returns false.
	 */
	private boolean isAvilible(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);
	}

	/**
	 * The interstitial callbacks do nothing; reloading happens in the result runnable on even
	 * results.
	 */
	@Override
	public void onError(Ad ad, AdError arg1) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
	}

	@Override
	public void onAdClicked(Ad arg0) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// StartApp's interstitial is given the activity's resume and pause events.
		startAppAd.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onDestroy() {
		// Clean up Facebook ad views, the interstitial and the players
		if (adView != null) {
			adView.destroy();
		}
		interstitialAd.destroy();
		mp1.release();
		mp2.release();
		mp3.release();
		mp4.release();
		mp5.release();
		super.onDestroy();
	}
 
}
