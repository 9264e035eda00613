/*
 * Supplies the two trading tabs: position 0 is a buy page and position 1 a sell page, each a
 * BuySellFragment told its side by the fragment_type argument. Titles come from string resources,
 * and instantiateItem records each page's fragment in the fragments array by position.
 */
package app.game.listeners;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.BuySellFragment;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.gallelix.nuggetgameandroid.main.NuggetGameApplication;

public class TradePagerAdapter extends FragmentPagerAdapter {
    /**
     * Each entry stays null until the pager instantiates that position.
     */
    public MainActivityFragment[] fragments;

    public TradePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.fragments = new MainActivityFragment[2];
    }

    @Override
    public CharSequence getPageTitle(int n) {
        String string;
        if (n != 0) {
            if (n != 1) {
                return null;
            }
            string = NuggetGameApplication.instance.getString(R.string.game_tab_sell_title);
            return string;
        }
        string = NuggetGameApplication.instance.getString(R.string.game_tab_buy_title);
        return string;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int n) {
        // The base class returns a fragment already in the FragmentManager when one exists and
        // calls getItem only otherwise, so this array also catches fragments restored after
        // recreation.
        MainActivityFragment mainActivityFragment = (MainActivityFragment) super.instantiateItem(
                viewGroup, n);
        this.fragments[n] = mainActivityFragment;
        return mainActivityFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 occur because getCount returns 2; the fragment_type value put in
        // each bundle equals its position.
        switch (position) {
            default: {
                return null;
            }
            case 0: {
                Fragment fragment = new BuySellFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("fragment_type", 0);
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Fragment fragment = new BuySellFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("fragment_type", 1);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
