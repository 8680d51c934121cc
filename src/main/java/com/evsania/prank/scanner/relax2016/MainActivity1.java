/*
 * Runs the same fake thumb scan with a simpler flow: one translation plays three 1000 ms passes,
 * with no blinking timer and no verdict sounds. The touch listener starts the sound, vibration and
 * sweep, and aborts on an early release. The translation's end callback is the only place that
 * moves i to 3; it shows a 2000 ms progress dialog, then lights the green or red button at random.
 * Ads come only from AdMob: a banner at start and, on odd results, a newly built interstitial
 * shown as soon as it loads.
 */
package com.evsania.prank.scanner.relax2016;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

@SuppressLint("NewApi")
public class MainActivity1 extends Activity {
	ImageView imgLogo, imgTouch,btngreen,btnred;
	/**
	 * i stays 0 for the whole sweep and becomes 3 only at its end; k counts finished results.
	 */
	int i=0,id=1,k=0;
	Animation animMove, animMoveUp;
	TextView tvmsg,tvcorrect,tvwrong;
	long[] arr1 = new long[1];
	ProgressDialog pg;
	Vibrator vibro;
	Typeface typeFace;
	MediaPlayer mp1, mp2,mp3;
	Intent intent;
	 
	private AnimationSet animationSet;
	 
	private Animation animation_translate;
	  private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		 
        
		typeFace = Typeface
				.createFromAsset(getAssets(), "fonts/listview.ttf");

		mp1 = MediaPlayer.create(MainActivity1.this, R.raw.scan_inprogress);
		mp2 = MediaPlayer.create(MainActivity1.this, R.raw.error_sound);
		mp3 = MediaPlayer.create(MainActivity1.this, R.raw.finish_sound);
		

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
		vibro = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// The logo moves from 50 px below imgTouch's top to 50 px above its bottom edge.
		animation_translate = new TranslateAnimation(0, 0, imgTouch.getTop()+50, imgTouch.getTop()+imgTouch.getHeight()-50);
		// Each pass slows down as it nears its end.
		animation_translate.setInterpolator(new DecelerateInterpolator());
		animation_translate.setFillEnabled(true);
		// Two repeats in REVERSE mode give three passes (down, up, down), 3000 ms per scan.
		animation_translate.setRepeatCount(2);
		animation_translate.setRepeatMode(TranslateAnimation.REVERSE);
		animation_translate.setFillAfter(true);
		animation_translate.setDuration(1000);

		// The listener is on the translation, not on the set, so onAnimationEnd fires once, after
		// all passes.
		animationSet = new AnimationSet(true);
		animationSet.addAnimation(animation_translate);
		
		imgTouch.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("NewApi")
			public boolean onTouch(View v, MotionEvent event) {
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					btngreen.setBackgroundResource(R.drawable.green_button);
					btnred.setBackgroundResource(R.drawable.red_button);
					imgTouch.setImageResource(R.drawable.scaning_selecter);
            		mp1.setLooping(true);
					mp1.start();
					vibro.vibrate(arr1, -1);
					// The message stays shown for the whole scan instead of blinking.
					tvmsg.setVisibility(View.VISIBLE);
					i=0;
					
					imgLogo.setVisibility(View.VISIBLE);
					imgLogo.startAnimation(animationSet);
					break;

				case MotionEvent.ACTION_UP:
					imgTouch.setImageResource(R.drawable.scaning);
					// Because i is 0 until the sweep ends, any release before then takes the abort
					// path.
					if (i != 3) {
						mp1.pause();
						mp1.release();
						mp1 = null;
						mp1 = MediaPlayer.create(MainActivity1.this,
								R.raw.scan_inprogress);
						
						// After a previous abort i is 5; then only mp1 is recreated and the abort
						// steps are skipped.
						if (i <= 3) {
							imgLogo.clearAnimation();
							tvmsg.setVisibility(View.GONE);
							mp2.start();
							
							i = 5;
							imgLogo.setVisibility(View.GONE);
							vibro.cancel();
							Toast.makeText(MainActivity1.this,
									"Put your thumb again", Toast.LENGTH_SHORT)
									.show();
						}
						
					}
					break;
				}

				return true;
			}
		});
		
		
		
		animation_translate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// The result is pending: from now on, and after the verdict, a release is not an
				// early one. The next press sets i to 0.
				i = 3;
				// Paused rather than released, so the same player serves the next press.
				if (mp1.isPlaying()) {
					mp1.pause();
				}
				mp3.start();
				tvmsg.setVisibility(View.GONE);
				imgLogo.clearAnimation();
				imgLogo.setVisibility(View.GONE);
				pg = ProgressDialog.show(MainActivity1.this, "Please Wait...",
						"Analyzing Result ", true);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						k++;
						// With k of 1, (1+1)%2 is 0 and an interstitial is requested; even results
						// show none.
						if ((k + 1) % 2 == 0) {
							showAD();
						}
						pg.dismiss();

						Random r = new Random();
						// nextInt(2) yields 0 or 1, giving each button equal odds.
						int m = r.nextInt(2);
						if(m==0){
							btngreen.setBackgroundResource(R.drawable.green_button_lit);
						}else{
							btnred.setBackgroundResource(R.drawable.red_button_lit);
						}
						
					}
				}, 2000);
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationStart(Animation animation) {
				
			}
		});

	}

	 
	private void showAD() {
		admobAD();
	}
	/**
	 * Each call builds a new InterstitialAd and replaces the field. The ad shows as soon as it
	 * loads, which can be after the verdict is on screen.
	 */
	private void admobAD()
	{
			//Create the interstitial.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("zxx");
		 
		    //Create ad request.
		    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		 
		    //Begin loading your interstitial.
		    interstitial.loadAd(adRequestBuilder.build());
		 
		    //Set Ad Listener to use the callbacks below
		    interstitial.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		        	interstitial.show();
		             
		        }
		 
		        @Override
		        public void onAdClosed() {
		             
		        }
		    });
	}

	@Override
	protected void onDestroy() {
		// Releases the current scan player and both effect players.
		mp1.release();
		mp2.release();
		mp3.release();
		super.onDestroy();
	}
	 

}
