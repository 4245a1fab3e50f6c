/*
 * Application subclass that at startup initializes the analytics singleton and then the own-ads
 * utility with the application context.
 */
package addiction.freeporn.habit;

import android.support.multidex.MultiDexApplication;

import org.melvilin.pub.ads.Utils;

public class App extends MultiDexApplication{

	@Override
	public void onCreate() {
		super.onCreate();
		GgleAnalyticsSingelton.getInstance().init(App.this);
		Utils.initializeOwnAds(App.this);
	}
}
