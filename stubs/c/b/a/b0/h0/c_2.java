// Stands for com.airbnb.lottie.parser.moshi.JsonReader (R8 name c.b.a.b0.h0.c_2): holds the real
// reader.
package c.b.a.b0.h0;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class c_2 {
    public final JsonReader reader;

    public c_2(JsonReader reader) {
        this.reader = reader;
    }
}
