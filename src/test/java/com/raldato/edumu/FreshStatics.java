package com.raldato.edumu;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

/**
 * Statics that outlive a test in Robolectric, made new for each test. The default EventBus: the
 * screens of earlier tests are never destroyed, so their presenters stay subscribed and would load
 * with this test's session when an event comes. Picasso: the looper reset between tests drops the
 * messages of loads in flight, so a later load of the same image would wait on them for ever.
 */
public class FreshStatics extends ExternalResource {

    @Override
    protected void before() {
        drop(EventBus.class, "defaultInstance");
        drop(Picasso.class, "singleton");
    }

    @Override
    protected void after() {
        drop(EventBus.class, "defaultInstance");
        Picasso picasso = (Picasso) drop(Picasso.class, "singleton");
        if (picasso != null) picasso.shutdown();
    }

    private static Object drop(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(null);
            field.set(null, null);
            return old;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
