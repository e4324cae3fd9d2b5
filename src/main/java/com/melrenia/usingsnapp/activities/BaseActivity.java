/*
 * Shared activity base that inflates the drawer layout, colours the status bar and applies the
 * keep-screen-on preference for its subclasses. onCreate assigns mDrawer and gives it to the
 * navigation fragment, so subclasses must call super.onCreate before using mDrawer. The two ad
 * methods request an interstitial and then call the empty onShowInterstitialAd hook that
 * subclasses may override.
 */
package com.melrenia.usingsnapp.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melrenia.usingsnapp.PTAManager;
import com.melrenia.usingsnapp.R;
import com.melrenia.usingsnapp.fragments.NavMenuFragment;
import com.melrenia.usingsnapp.others.SharedPref;

public class BaseActivity extends AppCompatActivity {
    public static String TAG = BaseActivity.class.getSimpleName();
    public DrawerLayout mDrawer;
    private NavMenuFragment mNav_menu_frag;
    private SharedPref sharedPref;
    private String ad_type = "";
    /**
     * Last app-bar position seen by a subclass; it stays null until the first offset callback
     * assigns it.
     */
    public State state;
     private static   boolean  flag=true;
    public static int  flag_ =0 ;
    public enum State {EXPANDED, COLLAPSED, IDLE}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base);
         // setStatusBarColor exists only from API 21, hence the version check.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.medium_status_bar));
        }
        mDrawer = findViewById(R.id.drawer);
        mNav_menu_frag = (NavMenuFragment) getSupportFragmentManager().findFragmentById(R.id.nav_menu_frag);
        mNav_menu_frag.setUpDrawer(mDrawer);
        sharedPref = new SharedPref(this);
        // Re-applied on each creation, so a recreated screen picks up the saved setting.
        setScreenOn(sharedPref.getStateScreenOn());
        ad_type = getResources().getString(R.string.ad_type);
    }

    public void showSplashAd(int key) {
         PTAManager.getInstance(this).showPTAManagerInterstitialAd();
        onShowInterstitialAd(key);
    }

    public void showSplashBtnAd() {
        PTAManager.getInstance(this).showPTAManagerInterstitialAd();
        onShowInterstitialAd(-1);
    }

    /**
     * Empty hook run after each interstitial request; key is the value given to showSplashAd, or
     * -1 from the button path.
     */
    public void onShowInterstitialAd(int key) {
    }
    public void setSelectedNavItem(int flag) {
        mNav_menu_frag.setSelectedItem(flag);
    }
    public void setScreenOn(boolean on) {

        if (on == true) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
