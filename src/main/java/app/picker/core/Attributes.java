/*
 * Holds a shared constant array of four integer attribute ids.
 */
package app.picker.core;

public final class Attributes {
    public static final int[] attributeIds = {2130968870, 2130969373, 2130969500, 2130969507};
}
