/*
 * Builds the heads-up news strip: it inflates the container layout, couples a page indicator to
 * its ViewPager, and fills the pager with one title-and-description page per Record in
 * adapter.items. The learn-more and dismiss buttons get listeners that read the pager's current
 * page and adapter.items, so these public fields are the state they share with this class.
 * adapter.items is not set here, and until it is, getCount reports zero pages.
 */
package app.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.actions.ThemeManager;
import app.game.listeners.GameFragmentBox;
import app.game.listeners.GameFragmentCarrier;
import app.model.Record;

import com.gallelix.nuggetgameandroid.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.List;

public class NewsHeadsUpContainer {

    /**
     * Height in pixels, truncated from the dimension resource; the dismiss listener slides the
     * strip up by this amount.
     */
    public int headsUpHeight;

    public LayoutInflater inflater;
    public View root;
    public ViewPager viewPager;
    public IndefinitePagerIndicator pageIndicator;
    public HeadsUpPagerAdapter adapter;

    public NewsHeadsUpContainer(LayoutInflater inflater, ViewGroup parent, GameFragmentBox fragment, GameFragmentCarrier carrier) {
        headsUpHeight = (int) parent.getContext().getResources().getDimension(R.dimen.news_heads_up_height);
        this.inflater = inflater;
        // attachToRoot is false, so root is not added to parent here; the dismiss listener later
        // removes it from the game header.
        root = inflater.inflate(R.layout.view_news_container, parent, false);
        pageIndicator = root.findViewById(R.id.page_indicator);
        viewPager = root.findViewById(R.id.viewpager);

        // attach the page indicator to the pager, detaching it from any previous one
        ViewPager previousPager = pageIndicator.viewPager;
        // Unregistering from an earlier pager stops that pager from feeding page changes into this
        // indicator.
        if (previousPager != null) {
            previousPager.removeOnPageChangeListener(pageIndicator);
        }
        pageIndicator.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageIndicator);
        }
        Integer currentItem = viewPager != null ? viewPager.getCurrentItem() : null;
        // A missing pager ends in throw null, which raises NullPointerException.
        if (currentItem == null) {
            o.k.b.d.d();
            throw null;
        }
        // The indicator starts on the pager's current page.
        pageIndicator.selectedItemPosition = currentItem;

        Button learnMore = root.findViewById(R.id.learn_more);
        Button dismiss = root.findViewById(R.id.dismiss);

        adapter = new HeadsUpPagerAdapter();
        viewPager.setAdapter(adapter);

        ThemeManager theme = ThemeManager.INSTANCE;
        // Both button labels take the theme's background color.
        learnMore.setTextColor(theme.backgroundColor);
        dismiss.setTextColor(theme.backgroundColor);

        learnMore.setOnClickListener(new NewsOpenListener(this, fragment));
        dismiss.setOnClickListener(new NewsDismissListener(this, carrier));
    }

    /**
     * An inner class, so pages can be inflated with the outer inflater.
     */
    public class HeadsUpPagerAdapter extends PagerAdapter {

        public List<Record> items;

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout newsItem = (LinearLayout) inflater.inflate(R.layout.view_news_heads_up, container, false);
            // items.get throws when position falls outside items.
            Record record = items.get(position);

            TextView title = newsItem.findViewById(R.id.title);
            TextView description = newsItem.findViewById(R.id.shortText);

            title.setText(record.title);
            description.setText(record.description);

            // The page is added to the container as well as returned, which pairs with the removal
            // in destroyItem.
            container.addView(newsItem);
            return newsItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE: pages are recreated on every data change
            return -2;
        }
    }
}
