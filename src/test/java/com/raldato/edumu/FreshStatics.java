package com.raldato.edumu;

import android.os.Handler;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Statics that outlive a test in Robolectric, made new for each test. The default EventBus: the
 * screens of earlier tests are never destroyed, so their presenters stay subscribed and would load
 * with this test's session when an event comes. Picasso: the looper reset between tests drops the
 * messages of loads in flight, so a later load of the same image would wait on them for ever.
 * Picasso is left in place at the end, as the next test's set-up still runs the last frames of
 * this one, which may ask for it.
 */
public class FreshStatics extends ExternalResource {

    @Override
    protected void before() throws Exception {
        field(EventBus.class, "defaultInstance").set(null, null);
        Field singleton = field(Picasso.class, "singleton");
        Picasso old = (Picasso) singleton.get(null);
        if (old != null) {
            singleton.set(null, null);
            old.shutdown();
            // what it posts for its network receiver concerns the earlier test's application
            ((Handler) field(Picasso.class, "HANDLER").get(null)).removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void after() {
        try {
            field(EventBus.class, "defaultInstance").set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
