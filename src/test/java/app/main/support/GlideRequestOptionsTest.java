package app.main.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideRequestOptionsTest {

    @Test
    public void optionsAreSetOnTheSameObjectAndCarriedOverByApply() {
        GlideRequestOptions options = new GlideRequestOptions();
        assertSame(options, options.m(40, 30));
        options.n(Priority.HIGH);
        options.e(DiskCacheStrategy.NONE);
        options.r(true);

        RequestOptions applied = new RequestOptions().apply(options);
        assertEquals(40, applied.getOverrideWidth());
        assertEquals(30, applied.getOverrideHeight());
        assertEquals(Priority.HIGH, applied.getPriority());
        assertEquals(DiskCacheStrategy.NONE, applied.getDiskCacheStrategy());
        assertFalse(applied.isMemoryCacheable());
    }

    @Test
    public void lockedOptionsRefuseChangesAndAClonedCopyTakesThem() {
        GlideRequestOptions options = new GlideRequestOptions();
        options.m(10, 10);
        assertSame(options, options.h());
        try {
            options.m(20, 20);
            fail("locked options changed");
        } catch (IllegalStateException expected) {
            // locked
        }
        GlideRequestOptions copy = options.clone();
        assertNotSame(options, copy);
        copy.m(20, 20);
        assertEquals(20, copy.getOverrideWidth());
        assertEquals(10, options.getOverrideWidth());
    }

    @Test
    public void autoClonedOptionsChangeACopy() {
        GlideRequestOptions options = new GlideRequestOptions();
        options.b();
        GlideRequestOptions changed = (GlideRequestOptions) options.m(20, 20);
        assertNotSame(options, changed);
        assertEquals(20, changed.getOverrideWidth());
        assertTrue(options.getOverrideWidth() != 20);
    }
}
