/*
 * Horizontal tab bar. setViewPager builds one weighted TextView per page and registers one
 * TabStripListener, both as every tab's click listener and as the pager's page listener. Page
 * selection calls markSelected, which stores the index and colour and invalidates the strip. The
 * strip's dispatchDraw then paints the bar under that child. The colour provider and the forward
 * listener are read on each event, so they can be set before or after setViewPager.
 */
package com.free.mp3.ringtones.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager. Tapping a tab selects its page; a strip under
 * the selected tab's title is the ColorProvider's colour for it (DEFAULT_COLOR without a provider).
 */
public class SlidingTabLayout extends HorizontalScrollView {

	/**
	 * Opaque ARGB colour used when no provider is set.
	 */
	private static final int DEFAULT_COLOR = 0xFF33B5E5;

	private final LinearLayout tabStrip;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener tabListener;
	private ColorProvider colorProvider;
	private final Paint stripPaint = new Paint();
	/**
	 * Index of the child the strip draws under. It is 0 until a pager is set.
	 */
	private int selected;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Fill-viewport stretches the strip to at least the bar's width, so the weighted tabs
		// spread across it.
		setFillViewport(true);
		// Converts 3 dp to pixels; at density 2.0 it is 6 px.
		final int stripHeight = (int) (3 * getResources().getDisplayMetrics().density);
		tabStrip = new LinearLayout(context) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				super.dispatchDraw(canvas);
				// getChildAt returns null for an index with no tab, for example before tabs exist,
				// and then no bar is drawn.
				View tab = getChildAt(selected);
				if (tab != null)
					canvas.drawRect(tab.getLeft(), getHeight() - stripHeight, tab.getRight(), getHeight(), stripPaint);
			}
		};
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setTabColorProvider(ColorProvider provider) {
		colorProvider = provider;
		if (viewPager != null)
			markSelected(viewPager.getCurrentItem());
	}

	/**
	 * The listener that page changes are handed on to.
	 */
	public void setTabListener(ViewPager.OnPageChangeListener listener) {
		tabListener = listener;
	}

	public void setViewPager(ViewPager pager) {
		// Clearing first keeps a second call from adding a duplicate set of tabs.
		tabStrip.removeAllViews();
		viewPager = pager;
		PagerAdapter adapter = pager.getAdapter();
		TabStripListener listener = new TabStripListener();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// 12 dp of vertical padding, with a third of it on each side; at density 3.0 that is
			// 36 px and 12 px.
			int padding = (int) (12 * getResources().getDisplayMetrics().density);
			tab.setPadding(padding / 3, padding, padding / 3, padding);
			tab.setOnClickListener(listener);
			// Width 0 with weight 1 gives every tab an equal share of the strip.
			tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		pager.addOnPageChangeListener(listener);
		// Marks the pager's current page, because no selection event fires for it.
		markSelected(pager.getCurrentItem());
	}

	private void markSelected(int position) {
		selected = position;
		stripPaint.setColor(colorProvider != null ? colorProvider.getColor(position) : DEFAULT_COLOR);
		tabStrip.invalidate();
	}

	/**
	 * Selects the tapped tab's page, and marks the tab of each page selected.
	 */
	private final class TabStripListener implements View.OnClickListener, ViewPager.OnPageChangeListener {

		@Override
		public void onClick(View v) {
			// Tabs were added in page order, so a tab's child index is its page index.
			viewPager.setCurrentItem(tabStrip.indexOfChild(v));
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (tabListener != null)
				tabListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			// The strip is updated before the event is forwarded.
			markSelected(position);
			if (tabListener != null)
				tabListener.onPageSelected(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (tabListener != null)
				tabListener.onPageScrollStateChanged(state);
		}
	}
}
