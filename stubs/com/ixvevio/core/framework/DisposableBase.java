/* Part of the plain stand-in for the chart library: base of the disposable parts. */
package com.ixvevio.core.framework;

public abstract class DisposableBase implements IDisposable {
}
