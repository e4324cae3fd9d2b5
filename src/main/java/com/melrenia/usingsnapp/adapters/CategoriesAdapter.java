/*
 * Feeds a list of Category objects into a RecyclerView, one row per category, showing its name,
 * its count text and an image from the app's asset images folder. Taps on the card, title or count
 * all reach ItemRowHolder.onClick, which passes the tapped category to the OnClickItem listener
 * given to the constructor. The list is kept by reference, so changes to it show only after the
 * adapter is notified.
 */
package com.melrenia.usingsnapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.melrenia.usingsnapp.Interfaces.OnClickItem;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Category;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ItemRowHolder>{

    private ArrayList<Category> mCategories;
    private Context mContext;
    private OnClickItem mListener;


    public CategoriesAdapter(ArrayList<Category> categories, Context context, OnClickItem onClickItem) {
        mCategories = categories;
        mContext = context;
        this.mListener = onClickItem;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the width and height attributes of the layout's root view are not
        // applied to the inflated row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_row_category,null,false);
        return new ItemRowHolder(v);

    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {

        holder.txt_title.setText(mCategories.get(position).getName());
        // getCategories fills the count with cursor.getString, so it is set as text and not looked
        // up as a resource id.
        holder.txt_count_of_art.setText(mCategories.get(position).getCount());

        try {
            // Stored image names may carry line breaks, which would break the asset path; a null
            // image throws here and is caught below, where the row gets the placeholder.
            String image = mCategories.get(position).getImage().replace("\n","").replace("\r","");
            Picasso.with(mContext)
                    .load("file:///android_asset/images/"+ image)
                    .placeholder(R.drawable.place_holder)
                    .into(holder.img_cat_row);

        }catch (Exception e){
            e.printStackTrace();
            // A recycled row would otherwise keep the image of the category it showed before.
            Picasso.with(mContext).cancelRequest(holder.img_cat_row);
            holder.img_cat_row.setImageResource(R.drawable.place_holder);
        }

    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView card_cat_row;
        private TextView
                txt_title,
                txt_count_of_art;

        private ImageView img_cat_row;

        public ItemRowHolder(View view) {
            super(view);
            card_cat_row = view.findViewById(R.id.card_cat_row);
            txt_title = view.findViewById(R.id.txt_title_cat_row);
            txt_count_of_art = view.findViewById(R.id.txt_count_of_art_cat_row);

            img_cat_row = view.findViewById(R.id.img_cat_row);

            // All three views share this holder as their listener, so a tap on any of them gives
            // the same result.
            card_cat_row.setOnClickListener(this);
            txt_title.setOnClickListener(this);
            txt_count_of_art.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION (-1) while a layout change is running; such a tap is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            switch (v.getId()) {
                case R.id.card_cat_row:
                case R.id.txt_count_of_art_cat_row:
                case R.id.txt_title_cat_row:
                    if (mListener != null) {
                        // getAdapterPosition is read at tap time, so the category matches the
                        // row's current place even after the list has shifted.
                        mListener.OnClickCategory(mCategories.get(getAdapterPosition()));
                    }
                    break;
            }

        }
    }
}
