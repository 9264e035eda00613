package app.res;

/**
 * attributeIds and themeAttributeIds hold the same eight values, so a change to one usually
 * belongs in both.
 */
public final class ResourceIds {
   public static final int[] attributeIds = {
      2130969035, 2130969037, 2130969059, 2130969060, 2130969235, 2130969370, 2130969371, 2130969372
   };

   public static final int[] layoutIds = {
      2130968835, 2130968995, 2130969425
   };

   public static final int[] themeAttributeIds = {
      2130969035, 2130969037, 2130969059, 2130969060, 2130969235, 2130969370, 2130969371, 2130969372
   };

   public static final int[] colorIds = {
      2130969568
   };
}
