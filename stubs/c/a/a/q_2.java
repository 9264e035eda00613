// Part of the Fetch replacement: PrioritySort (R8 name c.a.a.q_2), the order of queued downloads.
package c.a.a;

public enum q_2 {
    ASC, DESC
}
