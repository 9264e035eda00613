// Part of the AHBottomNavigation replacement: AHNotification, a badge's text, text colour and
// background colour, set one by one by the code.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {
    public String text;
    public int textColor;
    public int backgroundColor;
}
