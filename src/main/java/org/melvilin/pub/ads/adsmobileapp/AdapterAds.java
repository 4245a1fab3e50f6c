/*
 * Supplies the rows of the app-promotion list: each row shows an ItemApp's getInfo text and loads
 * its getPath image with Glide. Tapping the text opens the item's getPathApp with an ACTION_VIEW
 * intent through the stored context. The adapter reports a single view type and uses positions as
 * item ids.
 */
package org.melvilin.pub.ads.adsmobileapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.melvilin.pub.R;

public class AdapterAds extends BaseAdapter {
    private static final String TAG = "CustomAdapter";
    private LayoutInflater inflater=null;
    /**
     * Static, so it counts inflations across every instance of the adapter for as long as the
     * class is loaded; it feeds only a log message.
     */
    private static int convertViewCounter = 0;
    ArrayList<ItemApp> models;
    Context c;
    /**
     * The list is kept by reference, so later changes to it are seen on the next
     * notifyDataSetChanged.
     */
    public AdapterAds(Context c, ArrayList<ItemApp> models) {
        Log.v(TAG, "Constructing CustomAdapter");
        this.models=models;
        this.c=c;
        inflater= LayoutInflater.from(c);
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
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        Log.v(TAG, "in getView for position " + position
                + ", convertView is "
                + ((convertView == null) ? "null" : "being recycled"));
        // A fresh row is inflated on every call and convertView is not reused, so the counter
        // grows with each call.
        View itemR = inflater.inflate(R.layout.apps_item, null);
        ++convertViewCounter;
        Log.v(TAG, convertViewCounter + " convertViews have been created");

        TextView text = itemR.findViewById(R.id.text);
        ImageView imageView=itemR.findViewById(R.id.image);
        Glide.with(c).load(models.get(position).getPath()).into(imageView);
        text.setText(models.get(position).getInfo());

        // The position stored as the tag lets the shared listener find its item; it is boxed as an
        // Integer, which the (int) cast unboxes.
        text.setTag(position);

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(models.get((int)v.getTag()).getPathApp()));
                c.startActivity(i);
            }
        });

        return itemR;
    }
}
