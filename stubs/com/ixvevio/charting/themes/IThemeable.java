/* Part of the plain stand-in for the chart library: an element that takes the styles of a theme. */
package com.ixvevio.charting.themes;

public interface IThemeable {
    void applyThemeProvider(IThemeProvider themeProvider);
}
