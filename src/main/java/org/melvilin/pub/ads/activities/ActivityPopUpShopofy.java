/*
 * Shows one randomly chosen product in the item_product layout, as a pop-up. The product comes
 * from the AdsShopify cached in Session, or from an AsyncTaskShopify load whose result is then
 * cached. Either path shuffles the product list and passes its first entry to initComponent, which
 * fills the views and wires the button to open the product page. textToImage turns a bracketed
 * token in a message into an inline drawable whose id is looked up in shared preferences.
 */
package org.melvilin.pub.ads.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Collections;

import org.melvilin.pub.R;
import org.melvilin.pub.ads.AsyncTaskShopify;
import org.melvilin.pub.ads.BaseActivityAds;
import org.melvilin.pub.ads.Session;
import org.melvilin.pub.ads.adsshopifymodel.AdsShopify;
import org.melvilin.pub.ads.adsshopifymodel.ItemProduct;
import org.melvilin.pub.ads.onResult;

public class ActivityPopUpShopofy extends BaseActivityAds {
    private TextView title,description,price,oldPrice;
    private ImageView product;
    private Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_product);

        // The cache is used whenever it is non-null. Shuffling then taking index 0 picks a random
        // product; with no products the pop-up is left empty.
        AdsShopify adsShopify= Session.getSession().getAdsShopify();
        if(adsShopify!=null){
            // getResult returns the cached list itself, so this shuffle also reorders the list
            // that ActivityLisAdsShopify shows from the same Session cache.
            Collections.shuffle(adsShopify.getResult());
            if(!adsShopify.getResult().isEmpty()){
                ItemProduct itemProduct= adsShopify.getResult().get(0);
                initComponent(itemProduct);
            }
        }else{//esto es ina improbabilidad
            new AsyncTaskShopify(ActivityPopUpShopofy.this,new onResult<AdsShopify>() {

                @Override
                public void onSucces(AdsShopify adsShopify) {
                    Session.getSession().setAdsShopify(adsShopify);
                    Collections.shuffle(adsShopify.getResult());
                    if(!adsShopify.getResult().isEmpty()){
                        ItemProduct itemProduct= adsShopify.getResult().get(0);
                        initComponent(itemProduct);
                    }
                }

                // On failure the views keep their layout defaults and, unlike on the list screens,
                // the Session cache is left as it is.
                @Override
                public void onError() {
                }
            }).execute();
        }
    }


   /**
    * Must run after setContentView, because every view is looked up in the activity's layout. The
    * description falls back to R.string.marketing when the product info is null or empty.
    */
   public void initComponent(ItemProduct itemProduct){

        title=findViewById(R.id.title);
        title.setText(itemProduct.getTitle());
        description=findViewById(R.id.descrpition);
        description.setText((itemProduct.getInfo()!=null&&!itemProduct.getInfo().isEmpty())?itemProduct.getInfo():getString(R.string.marketing));
        price=findViewById(R.id.price1);
        price.setText(itemProduct.getPrice());
        oldPrice=findViewById(R.id.priceold);
        // Setting the text with the SPANNABLE buffer type is what makes the cast to Spannable on
        // the next line valid. The strikethrough then covers the whole old price, from 0 to its
        // length.
        oldPrice.setText(itemProduct.getOldPrice(), TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) oldPrice.getText();
        spannable.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        oldPrice.setText(spannable);

        product=findViewById(R.id.image);
       Glide.with(ActivityPopUpShopofy.this).load(Uri.parse(itemProduct.getPathImage())).into(product);
        submit=findViewById(R.id.button2);
        // The button carries the product path as its tag. The click handler reads it back and
        // opens it with ACTION_VIEW.
        submit.setTag(itemProduct.getPath());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  url = (String)v.getTag();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        });

    }

    /**
     * Only the first '[' and the first ']' are used: for "hi [x] there" they sit at offsets 3 and
     * 5, so the span covers "[x]" and end + 1 is the exclusive end. The drawable id is read from
     * the "emotion" preferences under the whole message as key, defaulting to 0. Any exception
     * while loading it leaves the text without a span.
     */
    public SpannableString textToImage(String message, Context c) {
        SpannableString ss = new SpannableString(message);
        int start = 0, end = 0;
        if (message.indexOf("[", start) != -1 && message.indexOf("]", end) != -1) {
            start = message.indexOf("[", start);
            end = message.indexOf("]", end);

            SharedPreferences shared = c.getSharedPreferences("emotion", Context.MODE_PRIVATE);
            int image = shared.getInt(message, 0);
            try {
                Drawable d = c.getResources().getDrawable(image);
                if (d != null) {
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                    ss.setSpan(span, start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } catch (Exception e) {
            }

        }

        return ss;
    }


}
