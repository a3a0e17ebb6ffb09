/*
 * Shows a grid of newspaper names and opens the tapped paper's page in WebViewActivity, passing
 * the address as the "url" extra. On start it checks the connection; if online it loads an
 * interstitial ad behind a progress dialog and polls it once a second on the main thread, showing
 * the ad when ready or giving up after a timeout. The main layout and grid are built only after
 * the ad closes, after the timeout, or at once when offline. The timer, handler and dialog fields
 * are shared between startTimer, the ad listener and onDestroy, which stops them.
 */
package com.melmetor.algerianews;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class MainAcivity extends Activity {
	
	GridView androidGridView;
	/**
	 * Counts poll ticks from the current startTimer call; reset there and read by the timeout
	 * check.
	 */
	int tickCount = 0;
	/**
	 * Non-null only while polling; each tick path and onDestroy set it to null after cancelling,
	 * which marks the wait as over.
	 */
	Timer timer;
    Handler handler;
    ProgressDialog dialog;
    InterstitialAd mInterstitialAd;
    ConnectionDetector detect_connection;

	//Array of Strings
	String[] newspaperNames = {
			"El Khabar","Liberte", " El Moudjahid","El Watan","El Massa","El Heddaf","Ech Chaab","Ennahar El Djadid","Al Fadjr","Akher Saâ",
			"Le Matin DZ","El Raaed","Annasr","El Djournhouria","Horizons","La Depéche de Kabylie","Le Jour d'Algerie","Le Quotidien d'Oran","Le Soir d'Algerie",
			"North Africa Journal","Ouarsenis",
	};
	  
  @Override
  protected void onCreate(Bundle savedInstanceState) 
  {
	  super.onCreate(savedInstanceState);
	  detect_connection = new ConnectionDetector(this);
      
      // Only the online branch loads an ad; offline the main screen is built immediately.
      if (detect_connection.isConnectingToInternet()) {
          startTimer();
          // Create the InterstitialAd and set the adUnitId.
          mInterstitialAd = new InterstitialAd(this);
          // The unit id is set before loadAd, since the request is made for that unit.
          mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

          AdRequest adRequest = new AdRequest.Builder().build();         
          // Load ads into Interstitial Ads
          mInterstitialAd.loadAd(adRequest);
          // Once the ad has been shown the timer is already cancelled, so closing it is what
          // builds the main screen.
          mInterstitialAd.setAdListener(new AdListener() {
          public void onAdClosed() {
          super.onAdClosed();
          // The layout must be set before IntializingWidgets, because its findViewById calls look
          // up views in this layout.
          setContentView(R.layout.activity_main);  
    	  IntializingWidgets();
      }
      // A failed load does nothing here, so the screen stays on the dialog until the tick count
      // passes 10.
      public void onAdFailedToLoad(int errorCode) {
          super.onAdFailedToLoad(errorCode);
          
          }
          });
          
          
      } else{
    	  // Offline path: same setup as after the ad, without any dialog or timer.
    	  setContentView(R.layout.activity_main);
    	  IntializingWidgets();
      }
      
    
  }
  
  private AdView mAdView1;
  private AdView mAdView2;
  /**
   * Must run after setContentView(R.layout.activity_main); the views it looks up exist only in
   * that layout.
   */
  public void IntializingWidgets(){

	// Look up the AdView as a resource and load a request.
	  mAdView1 = findViewById(R.id.adView2);
	  // A fresh request is built for the banner; it is separate from the interstitial request in
	  // onCreate.
	  AdRequest adRequest = new AdRequest.Builder().build();
	  mAdView1.loadAd(adRequest);
	// Instance of ImageAdapter Class
	androidGridView=findViewById(R.id.grid);
	// The adapter is an inner class, so it reads newspaperNames from this activity instance.
	androidGridView.setAdapter(new ImageAdapterGridView(this));
	// Both spacings are in pixels, not density-independent units.
	androidGridView.setHorizontalSpacing(50);
	androidGridView.setVerticalSpacing(30);
	
	// Positions follow the order of newspaperNames (0 to 20). Each branch must stay in step with that
	// array, or a tap opens the wrong paper. Only the position is used, so getItem and getItemId
	// need no real values.
	androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v,
		    int position, long id) {
                  // Every branch builds the same intent and differs only in the address; for
                  // example position 3 is the fourth name, "El Watan", and opens its site. A
                  // position above 20 matches no branch and the tap does nothing.
                  if (position == 0) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.elkhabar.com/");
            		 startActivity(intent);
            	 
                   }else if (position == 1) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.liberte-algerie.com/");
            		 startActivity(intent);
            	  
                  }else if (position == 2) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.elmoudjahid.com/");
            		 startActivity(intent);
            	  }else if (position == 3) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.elwatan.com/");
            		 startActivity(intent);
              	  }else if (position == 4) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
              		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.el-massa.com/");
            		 startActivity(intent);
              	  }else if (position == 5) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
               		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.elheddaf.com/");
            		 startActivity(intent);
              	  }else if (position == 6) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.ech-chaab.com/");
            		 startActivity(intent);
              	  }else if (position == 7) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
               		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.ennaharonline.com/");
            		 startActivity(intent);
              	  }else if (position == 8) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.al-fadjr.com/");
            		 startActivity(intent);
              	  }else if (position == 9) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
               		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.akhersaa-dz.com/");
            		 startActivity(intent);
              	  }else if (position == 10) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
               		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.lematindz.net/");
            		 startActivity(intent);
              	  }else if (position == 11) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
              		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://elraaed.com/ara/");
            		 startActivity(intent);
              	  }else if (position == 12) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.annasronline.com/");
            		 startActivity(intent);
                   }else if (position == 13) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.eldjoumhouria.dz/");
            		 startActivity(intent);
            	  
                  }else if (position == 14) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://sudhorizons.dz/fr/");
            		 startActivity(intent);
            	  }else if (position == 15) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.depechedekabylie.com/");
            		 startActivity(intent);
              	  }else if (position == 16) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
              		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.lejourdalgerie.com/");
            		 startActivity(intent);
              	  }else if (position == 17) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.quotidien-oran.com/");
            		 startActivity(intent);
              	  }else if (position == 18) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
              		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.lesoirdalgerie.com");
            		 startActivity(intent);
              	  }else if (position == 19) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
               		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://north-africa.com/");
            		 startActivity(intent);
              	  }else if (position == 20) {
            		 Intent intent = new Intent(MainAcivity.this, WebViewActivity.class);
            		 intent.putExtra("url", "http://googleweblight.com/?lite_url=http://www.ouarsenis.com/ara/");
            		 startActivity(intent);
              	  }
		}
	});
	
  }
  
  /**
   * Inner class so it can read the activity's newspaperNames directly.
   */
  public class ImageAdapterGridView extends BaseAdapter 
  {
	//Context
 	 private Context mContext;
  	
      //Constructor to initialize values
      public ImageAdapterGridView(Context context) 
      {
    	  // Kept only to create the TextViews in getView.
    	  this.mContext = context;
      }
   
      @Override
      public int getCount() {
          // Number of times getView method call depends upon newspaperNames.length
    	  return newspaperNames.length;
      }
   
      @Override
      public Object getItem(int position) {        
          return null;
      }
   
      @Override
      public long getItemId(int position) {        
          return 0;
      }
     
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
     
    	  TextView textView;
         
    	  // A null convertView means the grid has no view to recycle, so a new one is styled;
    	  // recycled views keep the earlier styling.
    	  if (convertView == null) {
         
    		  // Fake TextView for showing image over it
    		  textView=new TextView(mContext);
              // Each cell fills the column width and is 100 pixels tall.
              textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 100));
              textView.setGravity(Gravity.CENTER);
              // setting padding
              textView.setPadding(16, 16, 16, 16);
              // setting background resource
              textView.setBackgroundResource(R.drawable.download);
              // White text is drawn over the background drawable set just above.
              textView.setTextColor(Color.parseColor("#ffffff"));
             
          } else {
        	  textView = (TextView) convertView;
          }      
          // The text is set on every call, because a recycled view still shows the name from its
          // earlier position; position stays within 0 to length-1 because of getCount.
          textView.setText(newspaperNames[position]);      
          return textView;
      }  
  }
  
  private void startTimer()
  {
     // The last argument makes the dialog not cancelable, so the user cannot dismiss it and skip
     // the wait.
     dialog = ProgressDialog.show(this, null, "please wait...", false, false);
     timer = new Timer();
     tickCount = 0;
     // The Handler is created in onCreate on the main thread, so posted runnables run there and
     // may touch views, while the TimerTask itself runs on the timer's own thread.
     handler = new Handler();
     // A delay of 0 and period of 1000 ms give ticks at 0 s, 1 s, 2 s and so on; the 11th tick, at
     // about 10 s, is the first with tickCount above 10.
     timer.schedule(new TimerTask(){
     @Override
     public void run() {
    	 	handler.post(new Runnable(){
           @Override
    	   public void run() {
                // Incremented on the main thread, so only that thread reads and writes tickCount.
                tickCount++;
              //to check if mInterstitialAd isLoaded
                if (mInterstitialAd.isLoaded()) {
                    // After showing the ad, polling stops and the dialog goes; the main screen is
                    // then left to onAdClosed.
                    mInterstitialAd.show();
                    if(timer != null){
                    	timer.cancel();
                    	timer=null;
                    	dialog.dismiss();
                    	}         	
                }
                // stop waiting for the ad after about ten ticks and show the main screen
                if (tickCount > 10) {
                 	// The timer may already have been cleared by the ad branch earlier in the same
                 	// tick.
                 	if(timer != null)
                 		timer.cancel();
                 	timer=null;
                 	dialog.dismiss();
                 	// Timeout path: builds the main screen without the ad, the same as the offline
                 	// branch.
                 	setContentView(R.layout.activity_main);
                 	IntializingWidgets();
            	} 
      }
     }); 
    }}, 0, 1000); 
  }

  /**
   * A rotation during the wait recreates the activity, and the new one starts its own wait; the
   * old one's timer, pending ticks and dialog end here.
   */
  @Override
  protected void onDestroy() {
      // Cancelling stops new ticks from being scheduled, but runnables already posted would still
      // run without the next step.
      if (timer != null) {
          timer.cancel();
          timer = null;
      }
      // A null token makes removeCallbacksAndMessages drop every runnable and message this handler
      // has queued.
      if (handler != null)
          handler.removeCallbacksAndMessages(null);
      if (dialog != null)
          dialog.dismiss();
      // The superclass call comes after cleanup, so no tick can run once the activity has finished
      // being destroyed.
      super.onDestroy();
  }
 
}
