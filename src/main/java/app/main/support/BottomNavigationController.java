/*
 * Drives a four-tab bottom navigation bar in which each tab owns a Stack of MainActivityFragment,
 * keyed by "nav_game", "nav_transactions", "nav_portfolio" and "nav_alarm". The constructor builds
 * the items and styling, then does one of two things. On a fresh start it places a new
 * GameFragment into R.id.content. After a restore it rebuilds the stacks from the last main
 * fragment the manager still holds. onTabSelected maps a bar position to a key and swaps the
 * outgoing tab's top fragment for the incoming tab's top, creating a tab's root on its first
 * visit. On reselection it asks the shown fragment to refresh.
 */
package app.main.support;

import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.actions.ThemeManager;
import app.ui.common.listener.PositionListener;
import app.ui.common.listener.Tag;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.alarm.AlarmFragment;
import com.gallelix.nuggetgameandroid.main.GameFragment;
import com.gallelix.nuggetgameandroid.main.MainActivity;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;
import com.gallelix.nuggetgameandroid.portfolio.PortfolioFragment;
import com.gallelix.nuggetgameandroid.transactions.TransactionsFragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import k.m.b.q_2;

/**
 * Bottom navigation controller keeping one fragment stack per tab.
 */
public class BottomNavigationController implements AHBottomNavigation.OnTabSelectedListener, PositionListener {

    public final AHBottomNavigation bottomNavigation;
    public final q_2 fragmentManager;
    /**
     * Must be a MainActivity: the constructor and onTabSelected cast it, which throws
     * ClassCastException for any other Tag.
     */
    public Tag navigationListener;

    /**
     * currentTab always names one of the four tabStacks keys. After the constructor, its stack is
     * never empty, which onTabSelected relies on when it peeks.
     */
    public String currentTab;
    /**
     * Each fragment pushed here carries a navigationTag equal to its stack's key. The restore path
     * looks its stack up by that tag, so any other tag makes get return null and push throw.
     */
    public HashMap<String, Stack<MainActivityFragment>> tabStacks;

    /**
     * savedInstanceState chooses the path: null builds a fresh game tab, non-null relies on the
     * fragments the manager restored. On both paths currentTab is set and its stack holds one
     * fragment before the constructor returns.
     */
    public BottomNavigationController(final AHBottomNavigation bottomNavigation, final q_2 fragmentManager,
                                      Tag navigationListener, Bundle savedInstanceState) {
        this.bottomNavigation = bottomNavigation;
        this.fragmentManager = fragmentManager;
        this.navigationListener = navigationListener;

        tabStacks = new HashMap<>();
        tabStacks.put("nav_game", new Stack<>());
        tabStacks.put("nav_transactions", new Stack<>());
        tabStacks.put("nav_portfolio", new Stack<>());
        tabStacks.put("nav_alarm", new Stack<>());

        // items
        ArrayList<AHBottomNavigationItem> items = new ArrayList<>(4);
        // Item order must match the position switch in onTabSelected: 0 game, 1 transactions, 2 portfolio, 3
        // alarm.
        items.add(new AHBottomNavigationItem(bottomNavigation.getContext().getString(R.string.navigation_game), R.drawable.ic_game));
        items.add(new AHBottomNavigationItem(bottomNavigation.getContext().getString(R.string.navigation_transactions), R.drawable.ic_transactions));
        items.add(new AHBottomNavigationItem(bottomNavigation.getContext().getString(R.string.navigation_portfolio), R.drawable.ic_portfolio));
        items.add(new AHBottomNavigationItem(bottomNavigation.getContext().getString(R.string.navigation_alarm), R.drawable.ic_alarm));
        if (items.size() <= 5) {
            bottomNavigation.items.size();
            items.size();
        }
        bottomNavigation.items.addAll(items);
        bottomNavigation.createItems();

        // properties
        bottomNavigation.setDefaultBackgroundColor(ThemeManager.INSTANCE.surfaceColor);
        bottomNavigation.setAccentColor(ThemeManager.INSTANCE.tintColor);
        bottomNavigation.setInactiveColor(bottomNavigation.getContext().getColor(R.color.text_gray));
        bottomNavigation.setSelectedBackgroundVisible(false);
        bottomNavigation.setForceTint(true);
        bottomNavigation.setBehaviorTranslationEnabled(false);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setTitleTypeface(ResourcesCompat.getFont(bottomNavigation.getContext(), R.font.avenir_book));

        bottomNavigation.setOnTabSelectedListener(this);

        // Fresh start. Any main fragment the manager already holds is handed to the transaction
        // ahead of the new GameFragment instead of being left as it is.
        if (savedInstanceState == null) {
            // GAME => selected (initial)
            GameFragment gameFragment = new GameFragment();
            gameFragment.navigationTag = "nav_game";
            // if any existing fragment?
            MainActivityFragment mainFragment = null;
            List<Fragment> fragments = fragmentManager.L();
            // Walks the list from its end and stops at the first MainActivityFragment, so the last
            // one in the list wins; with none, mainFragment stays null.
            for (int i = fragments.size() - 1; i >= 0; i -= 1) {
                Fragment candidate = fragments.get(i);
                if (candidate instanceof MainActivityFragment) {
                    mainFragment = (MainActivityFragment) candidate;
                    break;
                }
            }
            // TX
            k.m.b.a transaction = new k.m.b.a(this.fragmentManager);
            transaction.p = true;
            gameFragment.navigationTag = "nav_game";
            if (mainFragment == null) {
                transaction.f(R.id.content, gameFragment, "GameFragment", 1);
            } else {
                // The new game fragment records the screen name of the fragment it takes over
                // before that fragment is handed to the transaction.
                gameFragment.replacingFragmentTag = mainFragment.getScreenName();
                transaction.e(mainFragment);
                transaction.f(R.id.content, gameFragment, "GameFragment", 1);
            }


            // / if tab currently selected isnt GAME, remove game-stack
            if (currentTab != null && !currentTab.equals("nav_game")) {
                for (MainActivityFragment lf : tabStacks.get("nav_game")) {
                    transaction.g(lf);
                }
                // / remove game-stack
                tabStacks.get("nav_game").clear();

                // / bottom nav => GAME tab
                this.bottomNavigation.setCurrentItem(0, false);
                MainActivity ma = (MainActivity) this.navigationListener;
            }

            // / remove game-stack
            for (MainActivityFragment lf : tabStacks.get("nav_game")) {
                transaction.g(lf);
            }
            tabStacks.get("nav_game").clear();

            MainActivity ma = (MainActivity) this.navigationListener;

            // fake select tab first time => GAME after init
            currentTab = "nav_game";
            // stack push...
            tabStacks.get("nav_game").push(gameFragment);
            transaction.d();
        } else {
            // Restore: the stacks are rebuilt only from the last MainActivityFragment in the
            // manager's list, so each tab ends up with at most one entry.
            MainActivityFragment mainFragment = null;
            List<Fragment> fragments = fragmentManager.L();
            for (int i = fragments.size() - 1; i >= 0; i -= 1) {
                Fragment candidate = fragments.get(i);
                if (candidate instanceof MainActivityFragment) {
                    mainFragment = (MainActivityFragment) candidate;
                    break;
                }
            }
            // A restored activity with no main fragment leaves no tab to select, so startup fails
            // with a RuntimeException.
            if (mainFragment == null) {
                throw new RuntimeException("app restored without main activity fragment");
            }

            // set missing
            if (!(mainFragment instanceof GameFragment)) {
                // Gives the game tab a top entry. It was never added, so onTabSelected later routes it
                // through f with its screen name.
                GameFragment gameFragment = new GameFragment();
                gameFragment.navigationTag = "nav_game";
                tabStacks.get("nav_game").push(gameFragment);
            }

            // E.g. a restored PortfolioFragment tagged "nav_portfolio" leaves a fresh GameFragment
            // in the game stack and the restored fragment in the portfolio stack, with currentTab
            // set to "nav_portfolio".
            tabStacks.get(mainFragment.navigationTag).push(mainFragment);
            currentTab = mainFragment.navigationTag;
            MainActivity ma = (MainActivity) this.navigationListener;
        }
    }

    /**
     * Returns true only when the tab changes; an unknown position or a reselection returns false.
     * E.g. position 2 while on the game tab gives nextTab "nav_portfolio". If that stack is empty,
     * a new PortfolioFragment is pushed. The transaction then gets the game tab's top fragment,
     * followed by the new fragment added under its screen name.
     */
    public boolean onTabSelected(int position, boolean wasSelected) {
        String nextTab;
        switch (position) {
            case 0:
                nextTab = "nav_game";
                break;
            case 1:
                nextTab = "nav_transactions";
                break;
            case 2:
                nextTab = "nav_portfolio";
                break;
            case 3:
                nextTab = "nav_alarm";
                break;
            default:
                return false;
        }


        // Read before currentTab is overwritten below, so this is the outgoing tab's top fragment,
        // or the one on screen when the tab is reselected.
        MainActivityFragment fragPrev = tabStacks.get(currentTab).peek();

        // Do one of two things:
        // 1. No parent yet, create it and push onto the stack
        // 2. Parent exists, perform the fragment swap
        if (!currentTab.equals(nextTab)) {
            currentTab = nextTab;
            Stack<MainActivityFragment> stack = tabStacks.get(currentTab);
            // An empty stack means the tab has never been shown, so its root fragment is created
            // here with the matching navigationTag.
            if (stack.size() == 0) {
                MainActivityFragment fragmentB = null;

                switch (nextTab) {
                    case "nav_portfolio": {
                        fragmentB = new PortfolioFragment();
                        fragmentB.navigationTag = "nav_portfolio";
                        break;
                    }
                    case "nav_transactions": {
                        fragmentB = new TransactionsFragment();
                        fragmentB.navigationTag = "nav_transactions";
                        break;
                    }
                    case "nav_alarm": {
                        fragmentB = new AlarmFragment();
                        fragmentB.navigationTag = "nav_alarm";
                        break;
                    }
                    case "nav_game": {
                        fragmentB = new GameFragment();
                        fragmentB.navigationTag = "nav_game";
                        break;
                    }
                    default: {
                        throw new RuntimeException("nav: " + nextTab + " is unknown");
                    }
                }

                // Pushed before the transaction runs, so the stack top already names the fragment
                // being shown.
                stack.push(fragmentB);

                q_2 fragMgr = this.fragmentManager;
                k.m.b.a transaction = new k.m.b.a(fragMgr);
                transaction.p = false;
                transaction.e(fragPrev);
                // add
                transaction.f(R.id.content, fragmentB, fragmentB.getScreenName(), 1);

                transaction.d();
            } else {
                MainActivityFragment fragmentB = stack.peek();

                q_2 fragMgr = this.fragmentManager;
                k.m.b.a transaction = new k.m.b.a(fragMgr);
                transaction.p = true;
                transaction.e(fragPrev);
                // restore or add?
                if (fragmentB.z) {
                    transaction.c(fragmentB);
                } else {
                    transaction.f(R.id.content, fragmentB, fragmentB.getScreenName(), 1);
                }

                transaction.d();
            }

            if (stack.size() == 1) {
                MainActivity ma = (MainActivity) this.navigationListener;

            } else if (stack.size() > 1) {

                MainActivity ma = (MainActivity) this.navigationListener;

            }
            return true;
        } else {
            // tab re-selected: refresh the current fragment
            fragPrev.onRefreshData();
        }


        // Reached only on reselection, after onRefreshData.
        return false;
    }

    /**
     * Passing true lets AHBottomNavigation report the change to its tab listener, which is this
     * controller, so onTabSelected switches the fragment as for a tap.
     */
    @Override public void onPositionChanged(int position) {
        bottomNavigation.setCurrentItem(position, true);
    }
}
