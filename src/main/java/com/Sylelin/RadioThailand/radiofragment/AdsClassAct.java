/*
 * Activity base class that adds a banner and full-screen ads for subclasses to start through
 * initAds, initBannerAds, initInterstitialAds, execSmartWall and randomStartSmartWallAd. The
 * banner sits in an extra layout over the content, and a handler loop toggles its visibility every
 * 20 seconds. An interstitial is shown as soon as it finishes loading, so each load request also
 * shows it. Pause and resume times are recorded so that coming back after more than 15 minutes
 * away requests another interstitial.
 */
package com.Sylelin.RadioThailand.radiofragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdsClassAct extends Activity {
	
	private boolean mSupportAdmobBanner = false;
	private AdView adView;
	protected InterstitialAd interstitialAd;
	private boolean mSupportAdmobFull = false;
	
	/**
	 * Only the value 1 enables any of the ad code below.
	 */
	protected int mAdsType = 1; //1:admob 
	
	protected int mAdsBannerTop = 0; // 0:bottom 1:top
	
	private String myAdmobBannerid = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
	private String myAdmobInterstitialid   = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	public int mAdmobTest = 1;
	

	Handler mHandler = new Handler();
	
	/**
	 * Starts at 3 so the first tick wraps it to 0.
	 */
	int m_banner_show = 3;
	
	// Cycles the banner visibility every 20 seconds
	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			// The counter runs 0, 1, 2, 3, 0...: 1 and 2 show the banner, 0 and 3 hide it, so
			// after the first tick at 2 s it is hidden until 22 s, visible until 62 s, then hidden
			// for 40 s, and so on.
			m_banner_show ++;
			m_banner_show = m_banner_show%4;
			bannerShow(m_banner_show);
			// Reposts itself, so the loop runs until onDestroy removes it.
			mHandler.postDelayed(this, 20000);//ms
		}
		
	};
	
	
	/**
	 * mAdsPauseMs is set in onCreate and in each onPause; onResume compares the resume time
	 * against it.
	 */
	private long mAdsPauseMs = 0;
	private long mAdsResumeMs = 0;
	
	public class MyAdmobAdListener extends AdListener{
		
		private Context mContext;  
		 
		public MyAdmobAdListener(Context context) {  
			this.mContext = context;  
		} 
		
		@Override  
		public void onAdClosed() {  
		}

		@Override  
		public void onAdFailedToLoad(int errorCode) {
			// Each listed error code is ignored, so a failed load shows nothing and is not retried
			// here.
			switch (errorCode) {
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				break;
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				break;
			}
		}

		@Override  
		public void onAdLeftApplication() {
			
		}

		@Override  
		public void onAdLoaded() { 
				// Loading and showing are one step: any call that loads an interstitial gets it
				// shown once it arrives.
				interstitialAd.show();  
		}

		@Override  
		public void onAdOpened() {

		}

	}
	
	private void initAdmobInterstitialAd() {
        mSupportAdmobFull = true;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(myAdmobInterstitialid);
        MyAdmobAdListener listener = new MyAdmobAdListener(this);  
        interstitialAd.setAdListener(listener);
    }
    
    /**
     * Creates the interstitial on first use, then requests a fresh ad on every call; the listener
     * shows it when it loads.
     */
    private void execAdmobInterstitialAd() {
    	if(interstitialAd == null){
    		initAdmobInterstitialAd();
    	}
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }
    
    private void initAdmobBannerAds() {
    	mSupportAdmobBanner = true;
    	// The banner gets its own layout added with addContentView, on top of the activity's
    	// content, aligned to the top or bottom according to mAdsBannerTop.
    	RelativeLayout mainLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(mAdsBannerTop == 1){
        	mainParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mainParams.addRule(RelativeLayout.ALIGN_TOP);
        } else {
        	mainParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mainParams.addRule(RelativeLayout.ALIGN_BOTTOM);
        }
        addContentView(mainLayout, mainParams);
        adView = new AdView(this);  
        adView.setAdUnitId(myAdmobBannerid);
        adView.setAdSize(AdSize.BANNER);
        mainLayout.addView(adView, mainParams); 
        AdRequest adRequest = new AdRequest.Builder().build();  
        adView.loadAd(adRequest);
    }
    
    private int randomStartSmartWallAdAdmob() {
    	// randInt is 0 to 79 and only 0 and 1 trigger, so about 2 in 80 calls (2.5%) load and show
    	// an interstitial.
    	double rand = Math.random()*80;
    	int randInt = (int) rand;
    	if (randInt < 2) {
    				execAdmobInterstitialAd();
    		return 1;
    	} else {
    		return 0;
    	}
    }
    
    private void initAllBanner() {
    	if(mAdsType == 1){
    		initAdmobBannerAds();
    	} 
    }
    
    private void initAllSmartWall() {
    	if(mAdsType == 1){
    		initAdmobInterstitialAd();
    	}  
    }
    
    protected void execSmartWall() {
    	if(mAdsType == 1){
    		execAdmobInterstitialAd();
    	}  
    }
	
    protected void randomStartSmartWallAd() {
    	if(mAdsType == 1){
    		randomStartSmartWallAdAdmob();
    	} 
    }
	
	/**
	 * Expects adView to have been created by initAdmobBannerAds; INVISIBLE hides the banner but
	 * keeps its space in the layout.
	 */
	private void bannerShowAdmob(int m_banner_show){
		//visibility : 0=>show 4=>hide
		if(m_banner_show == 1){
			adView.setVisibility(View.VISIBLE);
		} else if(m_banner_show == 2){
			adView.setVisibility(View.VISIBLE);
		} else if(m_banner_show == 3){
			adView.setVisibility(View.INVISIBLE);
		} else {
			adView.setVisibility(View.INVISIBLE);
		}
	}
	
	private void bannerShow(int m_banner_show){
		bannerShowAdmob(m_banner_show);
	}
	
    protected void initBannerAds() {
    	initAllBanner();
    	// The first visibility tick runs 2 seconds after the banner is created.
    	mHandler.postDelayed(mRunnable, 2000);
    }
    
    protected void initInterstitialAds() {
    	initAllSmartWall();
    }
    
    protected void initAds() {
    	initBannerAds();
    	initAllSmartWall();
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        mAdsPauseMs = System.currentTimeMillis(); 
    }
	
    @Override  
	protected void onPause() {
    	if (adView != null) {  
			adView.pause();  
		}
    	// Recorded so onResume can measure how long the activity was away.
    	mAdsPauseMs = System.currentTimeMillis(); 
		super.onPause();
	} 
	
	@Override  
	protected void onResume() {
		super.onResume();
		if (adView != null) {  
			adView.resume();  
		}
		mAdsResumeMs = System.currentTimeMillis(); 
		// 15 * 60 * 1000 = 900000 ms: only an absence longer than 15 minutes, with an interstitial
		// already set up, triggers a new ad.
		if(mAdsResumeMs-mAdsPauseMs > 15 * 60 * 1000){
			if(interstitialAd != null){
				execSmartWall();
			}
			// Moves the reference to now, so the next check measures from this resume unless
			// onPause records a later time first.
			mAdsPauseMs = mAdsResumeMs;
		}
	} 
	
	/** Called before the activity is destroyed. */  
	  
	@Override  
	protected void onDestroy() {
		if (adView != null) {  
			adView.destroy();  
		}
		// Removing the callback stops the 20-second loop from changing the destroyed banner.
		mHandler.removeCallbacks(mRunnable);
		super.onDestroy();
	}  
}
