/*
 * Shows favorite contents in a RecyclerView, where a null entry in the list stands for a loading
 * row at that position. Item rows show the shortened content, an image from the asset images
 * folder and a favorite icon chosen from the flag. Taps on the card, title or image pass the
 * content id to the OnClickFavoriteRow listener. A tap on the favorite area clears the flag in
 * memory and in the database, then passes the row position to the listener; the adapter does not
 * remove the row itself.
 */
package com.melrenia.usingsnapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Content;

import java.util.ArrayList;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Content> mFavorites;
    private Context mContext;
    private DataBaseManager db;
    /**
     * The view type for rows that hold a Content; loading_view_type marks the null entries.
     */
    private static final int item_view_type = 1;
    private OnClickFavoriteRow mListener;
    private static final int loading_view_type = 2;


    public FavoritesAdapter(ArrayList<Content> mList, Context mContext, OnClickFavoriteRow onClickRow) {

        this.mFavorites = mList;
        this.mContext = mContext;
        this.db = DataBaseManager.getInstance(mContext);
        this.mListener = onClickRow;
    }

    /**
     * A null entry, for example one appended while a page loads, gets the loading layout.
     */
    @Override
    public int getItemViewType(int position) {

        // A null entry stands for the loading row
        if (mFavorites.get(position) != null) {
            return item_view_type;
        } else {
            return loading_view_type;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == item_view_type) {
            // Inflating with the parent and attachToRoot false keeps the layout's own width and
            // height without adding the view to the parent.
            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_sub_cat_row, parent, false);

            return new ItemRow(v);
        } else {

            View v = LayoutInflater.from(mContext).inflate(R.layout.layout_loading_item, parent, false);
            return new ItemLoading(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Loading rows need no binding, so only ItemRow holders are filled.
        if (holder instanceof ItemRow) {
            ((ItemRow) holder).txt_title.setText(mFavorites.get(position).getShortContent());


            // A flag of 0 shows ico_fave and any other value shows ico_faved; both branches set
            // the icon because recycled rows keep the last one.
            if (mFavorites.get(position).getFavorite() == 0) {
                ((ItemRow) holder).img_fave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_fave));
            } else {
                ((ItemRow) holder).img_fave.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_faved));
            }

            try {

                String image = mFavorites.get(position).getImage().replace("\n","").replace("\r","");
                Picasso.with(mContext)
                        .load("file:///android_asset/images/" + image)
                        .placeholder(R.drawable.place_holder)
                        .into(((ItemRow) holder).img_sub_cat_row);
            } catch (Exception e) {
                e.printStackTrace();
                // A null image name: a recycled row shows the placeholder, not its former image.
                Picasso.with(mContext).cancelRequest(((ItemRow) holder).img_sub_cat_row);
                ((ItemRow) holder).img_sub_cat_row.setImageResource(R.drawable.place_holder);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mFavorites == null ? 0 : mFavorites.size();
    }


    /**
     * The flag is set on the Content before updateSubCat, which writes whatever getFavorite
     * returns; the database is opened just for this write and closed afterwards.
     */
    private void eventClickFave(int pos) {


        mFavorites.get(pos).setFavorite(0);
        db.openDatabase();
        db.updateSubCat(mFavorites.get(pos));
        db.closeDatabase();

        if (mListener != null) {
            mListener.OnClickFaveLayout(pos);
        }

    }


    /**
     * OnClickRow receives the content id, and OnClickFaveLayout the adapter position of the row
     * whose flag was cleared.
     */
    public interface OnClickFavoriteRow {
        void OnClickRow(int ID);

        void OnClickFaveLayout(int pos);
    }

    public class ItemLoading extends RecyclerView.ViewHolder {

        public ItemLoading(View view) {
            super(view);
        }
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {


        private CardView card_sub_cat;
        private TextView
                txt_title;
        private RoundedImageView img_sub_cat_row;
        private LinearLayout layout_img_fave;
        private ImageView img_fave;

        public ItemRow(View view) {
            super(view);
            card_sub_cat = view.findViewById(R.id.card_sub_cat_row);
            txt_title = view.findViewById(R.id.txt_title_sub_cat_row);
            img_sub_cat_row = view.findViewById(R.id.img_sub_cat_row);
            layout_img_fave = view.findViewById(R.id.layout_img_fave_sub_cat_row);
            img_fave = view.findViewById(R.id.img_fave_sub_cat_row);

            layout_img_fave.setOnClickListener(this);
            card_sub_cat.setOnClickListener(this);
            txt_title.setOnClickListener(this);
            img_sub_cat_row.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is NO_POSITION (-1) while a layout change is running; such a tap is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Only item rows set listeners, so taps never come from a loading row.
            switch (v.getId()) {

                case R.id.card_sub_cat_row:
                case R.id.img_sub_cat_row:
                case R.id.txt_title_sub_cat_row:
                    if (mListener != null) {
                        // The id, not the position, is passed, so the listener can fetch the full
                        // content, for example with getSubCatByID.
                        mListener.OnClickRow(mFavorites.get(getAdapterPosition()).getId());
                    }
                    break;
                case R.id.layout_img_fave_sub_cat_row:
                    eventClickFave(getAdapterPosition());
                    break;
            }
        }
    }
}
