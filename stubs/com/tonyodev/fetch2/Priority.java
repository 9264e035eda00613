// Part of the Fetch replacement: Priority.
package com.tonyodev.fetch2;

public enum Priority {
    LOW, NORMAL, HIGH
}
