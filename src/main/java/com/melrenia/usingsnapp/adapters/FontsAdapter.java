/*
 * Lists the app's fonts in a RecyclerView, each row written in its own typeface from the assets
 * fonts folder. The row whose name matches the font name in SharedPref, ignoring case, gets the
 * theme colors, and every other row gets the card colors. A tap on a row hands its Font to the
 * dialog held in FontTypeDialog.fontTypeDialog through setFontType, so that field must be set
 * while this list is shown.
 */
package com.melrenia.usingsnapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.entities.Font;
import com.melrenia.usingsnapp.fragments.FontTypeDialog;
import com.melrenia.usingsnapp.others.SharedPref;

import java.util.ArrayList;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.ItemRow> {

    private ArrayList<Font> mFonts;
    private Context mContext;
    private SharedPref session;

    public FontsAdapter(ArrayList<Font> fonts, Context mContext) {
        this.mFonts = fonts;
        this.mContext = mContext;
        session = new SharedPref(mContext);

    }

    @Override
    public ItemRow onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_font_row,null,false);
        return new ItemRow(v);
    }

    @Override
    public void onBindViewHolder(ItemRow holder, int position) {


        // A Typeface is created from the asset on every bind; a Font with the regular name "x.ttf"
        // reads fonts/x.ttf.
        holder.txtFontTypeRow.setTypeface(Typeface.createFromAsset(mContext.getAssets(),"fonts/"+mFonts.get(position).getRegularName()));
        holder.txtFontTypeRow.setText(mFonts.get(position).getName());

        // Highlight the currently selected font
        if (session.getFontName().equalsIgnoreCase(mFonts.get(position).getName())){
            holder.lFontTypeRow.setBackgroundColor(mContext.getResources().getColor(R.color.medium_theme_color));
            holder.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.medium_white_font));
        }else {
            holder.lFontTypeRow.setBackgroundColor(mContext.getResources().getColor(R.color.medium_card_color));
            holder.txtFontTypeRow.setTextColor(mContext.getResources().getColor(R.color.medium_dark_font));
        }



        // The last row hides its divider; the else branch restores it for rows that are recycled
        // into other positions.
        if (position == mFonts.size()-1){
            holder.imgDividerFontType.setVisibility(View.GONE);
        }else {
            holder.imgDividerFontType.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mFonts.size();
    }

    public class ItemRow extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout lFontTypeRow;
        private TextView txtFontTypeRow;
        private ImageView imgDividerFontType;
        public ItemRow(View view) {
            super(view);
            lFontTypeRow = view.findViewById(R.id.lFontTypeRow);
            txtFontTypeRow = view.findViewById(R.id.txtFontTypeRow);
            imgDividerFontType = view.findViewById(R.id.imgDividerFontType);

            // Both the row layout and its text answer taps, with the same result.
            lFontTypeRow.setOnClickListener(this);
            txtFontTypeRow.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.lFontTypeRow:
                case R.id.txtFontTypeRow:

                    // The font is taken from the row's current adapter position at the moment of
                    // the tap.
                    FontTypeDialog.fontTypeDialog.setFontType(mFonts.get(getAdapterPosition()));
                    break;

            }
        }
    }
}
