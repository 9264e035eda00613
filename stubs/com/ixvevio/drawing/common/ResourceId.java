/* Part of the plain stand-in for the chart library: the key of a resource kept by the asset
   manager. */
package com.ixvevio.drawing.common;

public final class ResourceId {
}
