// Stand-in for Firebase Realtime Database's CustomClassMapper: turns a read value into a bean by
// setting each field named like a key of the value.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.util.Map;

public final class CustomClassMapper {
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert " + value + " to " + type.getName());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    field = type.getDeclaredField((String) entry.getKey());
                } catch (NoSuchFieldException e) {
                    continue; // like the mapper, keys with no matching property are skipped
                }
                field.setAccessible(true);
                // Sets the value unconverted, whereas Firebase's mapper converts it to the field's
                // type.
                field.set(bean, entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
        }
    }
}
