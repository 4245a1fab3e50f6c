/*
 * Activity that shows the string from the intent extra "text" in a scrollable text view. Once
 * DateUtils allows ads, it shows a StartApp ad on creation and loads a native express ad on each
 * resume; before that, the ad view is hidden. It reports the screen to analytics on every resume,
 * as BActivity does, but does not extend it.
 */
package addiction.freeporn.habit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InfoActivty extends AppCompatActivity{

    Context context;
    TextView text1;
    TextView text2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_activity);
        String text = getIntent().getStringExtra("text");
        text2 = findViewById(R.id.text_part2);
        // If the extra is absent, getStringExtra returns null and the text view shows no text.
        text2.setText(text);

        // ScrollingMovementMethod lets the text view scroll its own content when the text is
        // taller than the view.
        text2.setMovementMethod(new ScrollingMovementMethod());
        if(DateUtils.isEnableshow()) {
            StartAppAd startAppAd = new StartAppAd(this);
            startAppAd.showAd();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        GgleAnalyticsSingelton.getInstance().trackScreen(getClass().getSimpleName());

        if(DateUtils.isEnableshow()) {
            NativeExpressAdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // A new request is made on every resume, so returning to this screen loads a fresh ad.
            mAdView.loadAd(adRequest);
        }else{
            findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
