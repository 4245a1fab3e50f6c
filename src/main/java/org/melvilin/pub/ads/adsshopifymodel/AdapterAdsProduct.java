/*
 * Supplies the rows of the Shopify product list, inflating item_product for each position and
 * passing the row and its ItemProduct to a new ViewHolder that fills the views. Both the whole row
 * and its button open the product's getPath with an ACTION_VIEW intent through the stored context.
 * The row content follows ActivityPopUpShopofy.initComponent: title, description with a marketing
 * fallback, price, struck-through old price and a Glide-loaded image.
 */
package org.melvilin.pub.ads.adsshopifymodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.melvilin.pub.R;

public class AdapterAdsProduct extends BaseAdapter {

    private static final String TAG = "CustomAdapter";
    private LayoutInflater inflater = null;
    /**
     * Static and shared by all instances; it only numbers log messages.
     */
    private static int convertViewCounter = 0;
    /**
     * The empty starting list is replaced by the constructor argument, so the adapter works on the
     * caller's list itself.
     */
    private ArrayList<ItemProduct> models=new ArrayList<>();
    Context c;

    public AdapterAdsProduct(Context c, ArrayList<ItemProduct> models) {
        Log.v(TAG, "Constructing CustomAdapter");
        this.models = models;
        this.c=c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        Log.v(TAG, "in getCount()");
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        Log.v(TAG, "in getItem() for position " + position);
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        Log.v(TAG, "in getItemId() for position " + position);
        return position;
    }

    @Override
    public int getViewTypeCount() {
        Log.v(TAG, "in getViewTypeCount()");
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        Log.v(TAG, "in getItemViewType() for position " + position);
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.v(TAG, "in getView for position " + position
                + ", convertView is "
                + ((convertView == null) ? "null" : "being recycled"));
        // convertView is not reused; every call inflates a new row.
        View item = inflater.inflate(R.layout.item_product, null);
        ++convertViewCounter;
        Log.v(TAG, convertViewCounter + " convertViews have been created");
        // The holder is not kept; its constructor does all the binding, and the row keeps only the
        // listeners it sets.
        new ViewHolder(item, models.get(position));
        return item;
    }



    /**
     * Binds one ItemProduct into one inflated row inside its constructor, and its fields only hold
     * the views it looks up. As an inner class it uses the adapter's context c for strings and
     * intents.
     */
    public class ViewHolder {

        private View view;

        private TextView title, description, price,oldPrice;
        private ImageView product;

        private Button submit;
        public ViewHolder(View view, ItemProduct itemProduct) {
            this.view = view;

            // The row's tag is the product URL, which its own click listener casts back to String.
            view.setTag(itemProduct.getPath());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = (String)v.getTag();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    c.startActivity(browserIntent);
                }
            });
            title = view.findViewById(R.id.title);
            title.setText(itemProduct.getTitle());

            description = view.findViewById(R.id.descrpition);
            description.setText((itemProduct.getInfo()!=null&& !itemProduct.getInfo().isEmpty())?itemProduct.getInfo(): c.getString(R.string.marketing));

            price = view.findViewById(R.id.price1);
            price.setText(itemProduct.getPrice());

            oldPrice = view.findViewById(R.id.priceold);
            // The SPANNABLE buffer type makes the cast to Spannable below valid, and the
            // strikethrough spans the full old-price text.
            oldPrice.setText(itemProduct.getOldPrice(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) oldPrice.getText();
            spannable.setSpan(new StrikethroughSpan(), 0, oldPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            oldPrice.setText(spannable);

          product = view.findViewById(R.id.image);
          Log.i("OKH","path "+itemProduct.getPathImage());
            Glide.with(c).load(itemProduct.getPathImage()).into(product);
            submit = view.findViewById(R.id.button2);
            submit.setTag(itemProduct.getPath());
            submit.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    String  url = (String)view.getTag();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    c.startActivity(browserIntent);
                }
            });
        }

    }
}
