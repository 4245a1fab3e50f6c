/*
 * Abstract base activity that starts loading an interstitial ad, then inflates the layout the
 * subclass supplies and calls its initComponent hook, in that order. It reports each resumed
 * screen to analytics and offers helpers that show the interstitial or a StartApp ad only once
 * DateUtils allows ads.
 */
package addiction.freeporn.habit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public abstract  class BActivity extends AppCompatActivity {

    private  InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so mInterstitialAd is set before initComponent or any
        // later displayInterstitial call can use it.
        prepareAdmob();
        setContentView(getLayout());
        initComponent();

    }


    public abstract int getLayout();

    public abstract void initComponent();



    /**
     * A convenience overload: it builds an explicit Intent for the given activity class and starts
     * it from this activity.
     */
    public  void startActivity(Class clazz){
        startActivity(new Intent(this,clazz));

    }

    public void prepareAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .build();

            mInterstitialAd.loadAd(adRequest);
    }

    public void displayInterstitial() {
        // Ads are only shown after the enable date
        if(DateUtils.isEnableshow()){
            mInterstitialAd.show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The runtime subclass's simple name is used, so each screen that extends this class is
        // reported under its own name.
        GgleAnalyticsSingelton.getInstance().trackScreen(getClass().getSimpleName());
    }

    protected void showStartApp(){

        if(DateUtils.isEnableshow()) {
            StartAppAd startAppAd = new StartAppAd(this);
            startAppAd.showAd();
        }
    }
}
