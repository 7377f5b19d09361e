// Stand-in for AHBottomNavigation's AHBottomNavigationItem (2.x), written for this app: a title and
// an icon drawable resource.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    final String title;
    final int drawableRes;

    public AHBottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }
}
