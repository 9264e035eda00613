// Part of the Fetch replacement: Func (R8 name c.a.b.m_2), a callback with one result.
package c.a.b;

public interface m_2<R> {
    void a(R result);
}
