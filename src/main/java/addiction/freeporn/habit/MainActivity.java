/*
 * Launcher screen whose layout holds four buttons; initComponent wires each to start another
 * screen. The info button first calls displayInterstitial and passes the info_text string as the
 * "text" extra. The more-apps button first calls showStartApp, while the shop and offer buttons
 * only start their screens.
 */
package addiction.freeporn.habit;

import android.content.Intent;
import android.view.View;

import org.melvilin.pub.ads.activities.ActivityAds;
import org.melvilin.pub.ads.activities.ActivityLisAdsShopify;
import org.melvilin.pub.ads.activities.ActivityPopUpShopofy;

/**
 * Launcher screen: one button a screen.
 */
public class MainActivity extends BActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initComponent() {
        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad call runs before the new screen starts; AppTest checks for its
                // "interstitial show" log line after this click.
                displayInterstitial();
                Intent intent = new Intent(MainActivity.this, InfoActivty.class);
                // InfoActivty puts this "text" extra into its text view, and shows an empty string
                // when the extra is absent.
                intent.putExtra("text", getString(R.string.info_text));
                startActivity(intent);
            }
        });
        findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartApp();
                startActivity(ActivityAds.class);
            }
        });
        findViewById(R.id.shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityLisAdsShopify.class);
            }
        });
        findViewById(R.id.offer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ActivityPopUpShopofy.class);
            }
        });
    }
}
