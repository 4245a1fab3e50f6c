package org.melvilin.pub.ads;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the own-ads screens.
 */
public class BaseActivityAds extends AppCompatActivity {
}
