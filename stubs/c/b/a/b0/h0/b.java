// Stands for com.airbnb.lottie.parser.moshi.JsonEncodingException (R8 name c.b.a.b0.h0.b), which
// lottie keeps package-private.
package c.b.a.b0.h0;

import java.io.IOException;

public class b extends IOException {
    public b(String message) {
        super(message);
    }

    public b(Throwable cause) {
        super(cause);
    }
}
