// Stand-in for AHBottomNavigation's AHBottomNavigation view (2.x), written for this app: a horizontal
// LinearLayout with one clickable TextView (icon on top, title below) per item. The current item is
// tinted with the accent colour, the others with the inactive colour. Clicking an item, or
// setCurrentItem, asks the tab-selected listener first (wasSelected: the item already was the
// current one); a listener answering false keeps the current item.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub extends LinearLayout, with one TextView child per item, whereas the library's view
 * extends FrameLayout, so child views and layout parameters differ.
 */
public class AHBottomNavigation extends LinearLayout {
    /**
     * This stub's TitleState has only SHOW_WHEN_ACTIVE and ALWAYS_HIDE, while the library's 2.x
     * enum also has ALWAYS_SHOW and SHOW_WHEN_ACTIVE_FORCE.
     */
    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private OnTabSelectedListener listener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem;
    private int defaultBackgroundColor = 0xffffffff;
    private int accentColor = 0xff3f51b5;
    private int inactiveColor = 0xff747474;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(defaultBackgroundColor);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        TextView view = new TextView(getContext());
        int position = items.size() - 1;
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> setCurrentItem(position));
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Positions outside the items are ignored. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) return;
        if (listener != null && !listener.onTabSelected(position, position == currentItem)) return;
        currentItem = position;
        refresh();
    }

    public TitleState getTitleState() {
        return titleState;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public int getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public void setDefaultBackgroundColor(int color) {
        defaultBackgroundColor = color;
        setBackgroundColor(color);
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < items.size(); i++) {
            AHBottomNavigationItem item = items.get(i);
            TextView view = (TextView) getChildAt(i);
            int color = i == currentItem ? accentColor : inactiveColor;
            boolean showTitle = titleState == TitleState.SHOW_WHEN_ACTIVE && i == currentItem;
            view.setText(showTitle ? item.title : "");
            view.setTextColor(color);
            view.setSelected(i == currentItem);
            Drawable icon = ContextCompat.getDrawable(getContext(), item.drawableRes);
            if (icon != null) {
                icon = icon.mutate();
                icon.setTint(color);
            }
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }
}
