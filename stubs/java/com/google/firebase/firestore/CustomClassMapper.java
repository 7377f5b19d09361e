// Stand-in for the Cloud Firestore SDK's internal object mapper (com.google.firebase.firestore.util.
// CustomClassMapper): objects to document values through their public getters and back through a
// no-argument constructor and public setters, honouring @PropertyName and @Exclude on those methods
// (Kotlin's @get:/@set: targets). Whole numbers are stored as Long, others as Double.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomClassMapper {
    private CustomClassMapper() {
    }

    // A document value (deep copy) for any supported Java object.
    static Object toStore(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Timestamp || o instanceof GeoPoint) {
            return o;
        }
        // Short and Byte become Long here, where the SDK mapper throws and asks for an int, long,
        // float or double.
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
        if (o instanceof Number) return ((Number) o).doubleValue();
        // Characters become strings here, where the SDK mapper throws for them.
        if (o instanceof Character || o instanceof Enum) return o.toString();
        if (o instanceof Date) return new Timestamp((Date) o);
        if (o instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) map.put((String) entry.getKey(), toStore(entry.getValue()));
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) o) list.add(toStore(item));
            return list;
        }
        // Only public getters are read, unlike the SDK mapper, which also serializes public
        // fields; an array or other unsupported type gives a map of its getters here instead of an
        // exception.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method m : o.getClass().getMethods()) {
            String name = m.getName();
            boolean getter = name.startsWith("get") && name.length() > 3;
            boolean is = name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class);
            if ((!getter && !is) || m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers())
                    || m.getDeclaringClass() == Object.class || m.isBridge() || m.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            map.put(propertyName(m, name.substring(getter ? 3 : 2)), toStore(invoke(m, o)));
        }
        return map;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        T object;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
        // Only setters are filled in; the SDK mapper also writes public fields.
        for (Method m : type.getMethods()) {
            String name = m.getName();
            if (!name.startsWith("set") || name.length() <= 3 || m.getParameterTypes().length != 1
                    || Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String key = propertyName(m, name.substring(3));
            Object value = data.get(key);
            if (!data.containsKey(key) || (value == null && m.getParameterTypes()[0].isPrimitive())) continue;
            try {
                invoke(m, object, convert(value, m.getGenericParameterTypes()[0]));
            } catch (ClassCastException e) {
                throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                        + value.getClass().getName() + " to " + m.getGenericParameterTypes()[0] + " (found in field '" + key + "')");
            }
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> list = new ArrayList<>();
                for (Object item : (List<Object>) value) list.add(convert(item, arguments[0]));
                return list;
            }
            type = raw;
        }
        if (!(type instanceof Class) || type == Object.class || Map.class.isAssignableFrom((Class<?>) type)
                || Collection.class.isAssignableFrom((Class<?>) type)) {
            return toStore(value);
        }
        Class<?> c = (Class<?>) type;
        if (c == String.class) return (String) value;
        if (c == boolean.class || c == Boolean.class) return (Boolean) value;
        // intValue silently wraps a long beyond 32 bits, where the SDK mapper throws for an
        // out-of-range value.
        if (c == int.class || c == Integer.class) return ((Number) value).intValue();
        if (c == long.class || c == Long.class) return ((Number) value).longValue();
        if (c == double.class || c == Double.class) return ((Number) value).doubleValue();
        if (c == float.class || c == Float.class) return ((Number) value).floatValue();
        if (c == Date.class) return ((Timestamp) value).toDate();
        if (c == Timestamp.class || c == GeoPoint.class) return c.cast(value);
        if (c.isEnum()) return Enum.valueOf((Class) c, (String) value);
        return toObject((Map<String, Object>) value, c);
    }

    private static String propertyName(Method m, String beanName) {
        PropertyName annotation = m.getAnnotation(PropertyName.class);
        return annotation != null ? annotation.value() : Character.toLowerCase(beanName.charAt(0)) + beanName.substring(1);
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
