// Plain stand-in for com.google.firebase.iid.Store (R8 name c.i.b.p.w), the type of
// FirebaseInstanceId's store; the stand-in keeps nothing in it.
package c.i.b.p;

public final class w {
}
