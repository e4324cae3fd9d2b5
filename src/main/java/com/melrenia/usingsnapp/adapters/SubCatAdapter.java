/*
 * Lists sub-category Content rows with a title, a favourite icon and an asset image, and treats
 * null list entries as loading rows. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only real rows. A tap on a row's
 * favourite area flips the item's favourite flag in memory, swaps the icon and writes the item
 * through DataBaseManager. A tap elsewhere on the card passes the item's id to OnClickItem.
 * updateData replaces the list contents in place and redraws every row.
 */
package com.melrenia.usingsnapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.melrenia.usingsnapp.Interfaces.OnClickItem;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Content;

import java.util.ArrayList;

public class SubCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list object, and a null entry in it marks a loading row. updateData
     * clears and refills this same object, so the caller sees the new contents too.
     */
    private ArrayList<Content> mSubCategories;
    private Context mContext;
    private OnClickItem mListener;
    /**
     * Fetched once in the constructor. Each favourite toggle opens it, writes the item and closes
     * it again.
     */
    private DataBaseManager db;

    /**
     * These are the row kinds: a non-null entry gives 1 and a null entry gives 2.
     */
    private static final int item_view_type = 1;
    private static final int loading_view_type = 2;

    public SubCatAdapter(ArrayList<Content> _SubCategories, Context _Context, OnClickItem listener) {
        mSubCategories = _SubCategories;
        mContext = _Context;
        mListener = listener;
        db = DataBaseManager.getInstance(mContext);
    }

    @Override
    public int getItemViewType(int position) {   //قسمتی که ویو تایپ را تشخیص میدهد
        if (mSubCategories.get(position) != null)
            return item_view_type;
        else
            return loading_view_type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than item_view_type gets the loading layout.
        if (viewType == item_view_type) {
            return new ItemSubCat(LayoutInflater.from(mContext).inflate(R.layout.layout_sub_cat_row, parent, false));
        } else {
            return new ItemLoading(LayoutInflater.from(mContext).inflate(R.layout.layout_loading_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Loading holders get no data. Only ItemSubCat rows read their entry, and getItemViewType
        // guarantees that entry is non-null.
        if (holder instanceof ItemSubCat) {
            ((ItemSubCat) holder).txt_title.setText(mSubCategories.get(position).getShortContent());
            // A value of 0 shows ico_fave and any other value, such as 1, shows ico_faved;
            // eventClickFave uses the same mapping.
            if (mSubCategories.get(position).getFavorite() == 0)
                ((ItemSubCat) holder).img_fave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
            else
                ((ItemSubCat) holder).img_fave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
            try {
                String image = mSubCategories.get(position).getImage();
                image = image.replace("\n", "").replace("\r", "");
                // The placeholder is shown while the asset loads. A null image name is caught and
                // the row gets the placeholder, also when it is recycled.
                Picasso.with(mContext)
                        .load("file:///android_asset/images/" + image)
                        .placeholder(R.drawable.place_holder)
                        .into(((ItemSubCat) holder).img_sub_cat_row);
            } catch (Exception e) {
                e.printStackTrace();
                Picasso.with(mContext).cancelRequest(((ItemSubCat) holder).img_sub_cat_row);
                ((ItemSubCat) holder).img_sub_cat_row.setImageResource(R.drawable.place_holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return mSubCategories == null ? 0 : mSubCategories.size();
    }

    public class ItemSubCat extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView card_sub_cat;
        private TextView txt_title;
        private RoundedImageView img_sub_cat_row;
        private ImageView img_fave;
        private LinearLayout layout_img_fave;

        public ItemSubCat(View v) {
            super(v);
            card_sub_cat = v.findViewById(R.id.card_sub_cat_row);
            txt_title = v.findViewById(R.id.txt_title_sub_cat_row);
            img_sub_cat_row = v.findViewById(R.id.img_sub_cat_row);
            layout_img_fave = v.findViewById(R.id.layout_img_fave_sub_cat_row);
            img_fave = v.findViewById(R.id.img_fave_sub_cat_row);
            // Only the favourite area and the card are wired to onClick.
            layout_img_fave.setOnClickListener(this);
            card_sub_cat.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap on the favourite area flips the favourite state, and a tap anywhere else on
            // the card opens the sub category. While a layout change is running the position is
            // NO_POSITION (-1), and the tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.layout_img_fave_sub_cat_row:
                    eventClickFave(this, getAdapterPosition());
                    break;
                case R.id.card_sub_cat_row:
                    if (mListener != null)
                        mListener.OnClickSubCategory(mSubCategories.get(getAdapterPosition()).getId());
                    break;
            }
        }
    }

    public class ItemLoading extends RecyclerView.ViewHolder {
        public ItemLoading(View v) {
            super(v);
        }
    }

    /**
     * Any non-zero flag counts as set, so 0 becomes 1 and shows ico_faved, while 1 becomes 0 and
     * shows ico_fave. The icon is set straight on the holder without notifying the adapter. The
     * changed item is then saved, with the database opened and closed around that one update.
     */
    private void eventClickFave(final ItemSubCat holder, final int pos) {
        int fave = mSubCategories.get(pos).getFavorite();
        if (fave == 0) {
            mSubCategories.get(pos).setFavorite(1);
            holder.img_fave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
        } else {
            mSubCategories.get(pos).setFavorite(0);
            holder.img_fave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
        }
        db.openDatabase();
        db.updateSubCat(mSubCategories.get(pos));
        db.closeDatabase();
    }

    /**
     * The list object stays the same one, and notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(ArrayList<Content> _Contents) {
        mSubCategories.clear();
        mSubCategories.addAll(_Contents);
        notifyDataSetChanged();
    }
}
