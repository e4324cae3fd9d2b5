/*
 * Shows Content items as fixed-size cards, each with a title and an image that Picasso loads from
 * the bundled assets, and reports taps back as content ids. The constructor reads the card size
 * and margins once, and onBindViewHolder applies them to each row. Each ItemRow sends taps on its
 * card, image and title to one handler, which passes the tapped item's id to the
 * OnClickRelatedContent callback.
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

import com.squareup.picasso.Picasso;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Content;

import java.util.ArrayList;

public class RelatedContentsAdapter extends RecyclerView.Adapter<RelatedContentsAdapter.ItemRow> {

    /**
     * This is the caller's list, kept by reference; the adapter reads it for the row count, for
     * binding and for clicks, and never changes it.
     */
    private ArrayList<Content> mRelatedContents;
    private Context mContext;
    /**
     * These are pixel sizes read once in the constructor. getDimension returns a float and the
     * cast truncates it, so 12.7px becomes 12.
     */
    private int width_card, height_card, margin, margin_right;
    private OnClickRelatedContent mListener;

    public RelatedContentsAdapter(ArrayList<Content> _RelatedContents, Context _Context, OnClickRelatedContent listener) {
        mRelatedContents = _RelatedContents;
        mContext = _Context;
        mListener = listener;
        width_card = (int) mContext.getResources().getDimension(R.dimen.width_card_related_row);
        height_card = (int) mContext.getResources().getDimension(R.dimen.height_card_related_row);
        margin = (int) mContext.getResources().getDimension(R.dimen.margin_card_related_row);
        margin_right = (int) mContext.getResources().getDimension(R.dimen.margin_right_card_related_row);
    }

    @NonNull
    @Override
    public ItemRow onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemRow(LayoutInflater.from(mContext).inflate(R.layout.layout_related_contents_row, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemRow holder, int position) {

        // A new params object is made on every bind, so a recycled card never keeps the margins of
        // the row it showed before.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width_card, height_card);

        // The first and last rows use margin_right on their right side. With 5 items, positions 0
        // and 4 get it, and with a single item position 0 is both first and last.
        if (position == 0 || position == mRelatedContents.size() - 1) {
            params.setMargins(margin, margin, margin_right, margin);
            holder.card_related_content.setLayoutParams(params);
        } else {
            params.setMargins(margin, margin, margin, margin);
            holder.card_related_content.setLayoutParams(params);
        }

        holder.txt_title_related_content.setText(mRelatedContents.get(position).getTitle());
        try {
            String image = mRelatedContents.get(position).getImage();
            // Line breaks are removed from the stored file name before it is added to the asset
            // path. A null name throws here and ends up in the catch block.
            image = image.replace("\n", "").replace("\r", "");
            Picasso.with(mContext)
                    .load("file:///android_asset/images/" + image)
                    .resize(300, 225)
                    .into(holder.img_related_content);
        } catch (Exception e) {
            e.printStackTrace();
            // A recycled card drops the image of the item it showed before.
            Picasso.with(mContext).cancelRequest(holder.img_related_content);
            holder.img_related_content.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mRelatedContents.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView card_related_content;
        private ImageView img_related_content;
        private TextView txt_title_related_content;

        public ItemRow(@NonNull View itemView) {
            super(itemView);
            card_related_content = itemView.findViewById(R.id.card_related_content_row);
            img_related_content = itemView.findViewById(R.id.img_related_content_row);
            txt_title_related_content = itemView.findViewById(R.id.txt_title_related_content_row);
            card_related_content.setOnClickListener(this);
            img_related_content.setOnClickListener(this);
            txt_title_related_content.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ids other than these three match no case and do nothing.
            switch (view.getId()) {
                case R.id.card_related_content_row:
                case R.id.img_related_content_row:
                case R.id.txt_title_related_content_row:
                    if (mListener != null) {
                        // The position is read when the tap happens, not taken from the last bind.
                        mListener.OnClickContent(mRelatedContents.get(getAdapterPosition()).getId());
                    }
                    break;
            }
        }
    }

    /**
     * The host passes this callback in the constructor. If it is null, taps are ignored.
     */
    public interface OnClickRelatedContent {

        void OnClickContent(int contentId);
    }
}
