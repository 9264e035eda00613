// Part of the Fetch replacement: PrioritySort, the order of queued downloads.
package com.tonyodev.fetch2;

public enum PrioritySort {
    ASC, DESC
}
