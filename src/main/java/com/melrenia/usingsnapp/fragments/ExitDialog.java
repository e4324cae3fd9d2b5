/*
 * Shows a title-less, cancelable dialog with two rows, cancel and rate. Either row dismisses the
 * dialog and tells the ExitApp listener to exit, and the rate row first opens the app rating
 * through Utilities. ButterKnife binds the views in onCreate and click handling is wired right
 * after, so both row ids must exist in the inflated layout.
 */
package com.melrenia.usingsnapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrenia.usingsnapp.Interfaces.ExitApp;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.others.Utilities;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * May be null; every call to it is guarded, so the dialog still closes without a listener.
     */
    private ExitApp listener;

    @BindView(R.id.lTxtCancelDialog)
    LinearLayout lTxtCancel;

    @BindView(R.id.lTxtRateDialog)
    LinearLayout lTxtRateUs;

    private String ad_type = "";

    private static String TAG = ExitDialog.class.getSimpleName();



    public ExitDialog(Context context, ExitApp listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_rate_dialog);
        // Must follow setContentView, since binding looks the rows up in the inflated window
        // content.
        ButterKnife.bind(this);
        setCancelable(true);

        ad_type = getContext().getResources().getString(R.string.ad_type);

        eventClicks();
    }


    private void eventClicks() {
        lTxtCancel.setOnClickListener(this);
        lTxtRateUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lTxtCancelDialog:
                cancel();
                if (listener != null) {
                    listener.exit();
                }
                break;
            // The rating screen opens before exit and cancel run, whereas the cancel row dismisses
            // first and then calls exit.
            case R.id.lTxtRateDialog:
                Utilities.openAppRating(getContext());
                if (listener != null) {
                    listener.exit();
                }
                cancel();
                break;
            default:
                break;
        }
    }


}
