/*
 * Holds fixed arrays of attribute resource ids in a set order, so each entry's index is its
 * position in its array.
 */
package app.res;

import com.gallelix.nuggetgameandroid.R;

public final class ResourceIds {
   public static final int[] attributeIds = {
      R.attr.pickerItemBackground, R.attr.pickerItemFont, R.attr.pickerItemTextColor, R.attr.pickerItemTextSize, R.attr.pickerMinSelected, R.attr.pickerSelectedBackground, R.attr.pickerSelectedTextColor, R.attr.pickerSelectedItems
   };

   public static final int[] layoutIds = {
      R.attr.numberIsBalance, R.attr.numberHint, R.attr.numberStep
   };

   /**
    * Holds the same eight attributes, in the same order, as attributeIds.
    */
   public static final int[] themeAttributeIds = {
      R.attr.pickerItemBackground, R.attr.pickerItemFont, R.attr.pickerItemTextColor, R.attr.pickerItemTextSize, R.attr.pickerMinSelected, R.attr.pickerSelectedBackground, R.attr.pickerSelectedTextColor, R.attr.pickerSelectedItems
   };

   public static final int[] colorIds = {
      R.attr.orderType
   };
}
