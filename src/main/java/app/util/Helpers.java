/*
 * Collects stateless static one-line helpers for string concatenation, OkHttp request building,
 * layout inflation, reading a list from its end, chart data appending and parser error messages.
 * buildRequest expects a builder, such as the GET builder from createRequestBuilder, and adds the
 * header and URL before building.
 */
package app.util;

import android.net.Uri;
import android.util.JsonReader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallelix.nuggetgameandroid.rest.LopocaAPI;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Tokenizer;
import org.xmlpull.v1.XmlPullParser;

import okhttp3.Request;

public class Helpers {
    /**
     * Subtracts f2 from f, scales by f3 and adds f4: (5, 1, 2, 3) gives 11.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * A null string counts as "null", so (null, 2) gives 6.
     */
    public static int addLength(String str, int i) {
        return String.valueOf(str).length() + i;
    }

    public static String appendLong(String str, long j) {
        return str + j;
    }

    public static String appendUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuffer newStringBuffer(String str) {
        return new StringBuffer().append(str);
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static Request.Builder createRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        builder.get();
        return builder;
    }

    /**
     * str is the header name and its value is the bearer authorization from the REST API class.
     * str2 becomes the URL before the request is built.
     */
    public static Request buildRequest(Request.Builder builder, String str, String str2) {
        builder.header(str, LopocaAPI.getBearerAuthorization());
        builder.url(str2);
        return builder.build();
    }

    /**
     * Returns the tokenizer's exception for the joined message without throwing it, so the caller
     * must throw.
     */
    public static TextParseException tokenizerException(String str, String str2, Tokenizer tokenizer) {
        return tokenizer.exception(new StringBuffer().append(str).append(str2).toString());
    }

    /**
     * The amount is converted to double, so digits beyond double precision are lost.
     */
    public static void addDataPoint(BigDecimal bigDecimal, XyDataSeries xyDataSeries, Date date) {
        xyDataSeries.append(date, Double.valueOf(bigDecimal.doubleValue()));
    }

    /**
     * i counts from the end: i = 1 gives the last element, which is index 11 for a 12-item list. i
     * = 0 throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int i) {
        return list.get(list.size() - i);
    }

    /**
     * i sets only the builder's initial capacity and is not part of the returned text.
     */
    public static String concatFour(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    public static String readNextName(JsonReader jsonReader) throws IOException {
        String nextName = jsonReader.nextName();
        // The hashCode call, whose result is discarded, makes a null name fail with
        // NullPointerException here.
        nextName.hashCode();
        return nextName;
    }

    public static String appendStringResource(View view, int i, StringBuilder sb) {
        sb.append(view.getContext().getString(i));
        return sb.toString();
    }

    public static String appendViewText(RecyclerView recyclerView, StringBuilder sb) {
        // Appends a space, then the view, its adapter, layout manager and context, each printed
        // through string concatenation.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concatIntSuffix(String str, int i) {
        return str + i;
    }

    public static String concatMixed(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }
}
