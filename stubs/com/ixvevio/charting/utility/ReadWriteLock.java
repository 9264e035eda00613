/* Part of the plain stand-in for the chart library: a lock over java.util.concurrent's. */
package com.ixvevio.charting.utility;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReadWriteLock implements IReadWriteLock {
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void writeLock() {
        lock.writeLock().lock();
    }

    @Override
    public void writeUnlock() {
        lock.writeLock().unlock();
    }
}
