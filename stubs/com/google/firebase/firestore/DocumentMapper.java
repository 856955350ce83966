package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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

/**
 * Part of the Firestore stand-in: maps model objects to stored fields and back. A property is a
 * public getter (getX/isX) or setter (setX), or a public field; a stored field with neither
 * setter nor public field is written to the declared field of that name (Kotlin vals). Members
 * marked @Exclude, or whose field is transient, are left out. Nested objects, lists, maps, enums
 * (by name) and dates (Date or epoch millis) are mapped; nulls leave the default value.
 */
final class DocumentMapper {
    private DocumentMapper() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toFields(Object data) {
        Object fields = toStored(data);
        if (!(fields instanceof Map)) {
            throw new IllegalArgumentException("Document data must be a map or an object, not " + data);
        }
        return (Map<String, Object>) fields;
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        // Short and Byte become longs here, and other Number types become doubles. The Firestore
        // class mapper refuses any number that is not an int, long, float or double.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            // Dates stay Date objects in this store, whereas Firestore stores them as Timestamp
            // values.
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Character) {
            // The Firestore mapper refuses Character values, but here they become one-character
            // strings.
            return value.toString();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // The Firestore mapper refuses maps with non-string keys. Here every key goes
                // through String.valueOf, so 1 and "1" would land on one key.
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toStored(item));
            }
            return list;
        }
        String className = value.getClass().getName();
        if (className.startsWith("java.") || className.startsWith("android.")) {
            throw new IllegalArgumentException("Unsupported value type: " + className);
        }
        return fromObject(value);
    }

    private static Map<String, Object> fromObject(Object object) {
        Class<?> type = object.getClass();
        Map<String, Object> fields = new LinkedHashMap<>();
        try {
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                String property;
                if (name.startsWith("get") && name.length() > 3) {
                    property = decapitalize(name.substring(3));
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property = decapitalize(name.substring(2));
                } else {
                    continue;
                }
                if (!method.isAnnotationPresent(Exclude.class) && !excluded(type, property, name)) {
                    fields.put(property, toStored(method.invoke(object)));
                }
            }
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !excluded(type, field.getName(), field.getName())) {
                    fields.put(field.getName(), toStored(field.get(object)));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("Cannot read " + type.getName(), e);
        }
        return fields;
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> field : data.entrySet()) {
                if (field.getValue() != null) {
                    assign(object, type, field.getKey(), field.getValue());
                }
            }
            return object;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + type.getName() + " does not define a no-argument constructor");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map a document onto " + type.getName(), e);
        }
    }

    private static void assign(Object object, Class<?> type, String key, Object value) throws ReflectiveOperationException {
        String capitalized = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        Method setter = setter(type, "set" + capitalized);
        if (setter == null && key.length() > 2 && key.startsWith("is") && Character.isUpperCase(key.charAt(2))) {
            setter = setter(type, "set" + key.substring(2));
        }
        if (setter != null) {
            if (!setter.isAnnotationPresent(Exclude.class) && !excluded(type, key, key)) {
                setter.invoke(object, convert(value, setter.getGenericParameterTypes()[0]));
            }
            return;
        }
        // A stored field with no setter or field of its name is dropped silently here, while the
        // Firestore mapper logs a warning for it.
        Field field = field(type, key);
        if (field != null && !Modifier.isStatic(field.getModifiers()) && !excluded(type, key, key)) {
            field.setAccessible(true);
            field.set(object, convert(value, field.getGenericType()));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return value;
        }
        if (raw == String.class) {
            // Any value is taken through toString here, and booleans and numbers below are parsed
            // from strings. The Firestore mapper throws when the stored type does not fit the
            // property.
            return value.toString();
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
            // intValue keeps only the low 32 bits, so a stored long 3000000000 gives -1294967296.
            // The Firestore mapper throws for a value outside the int range.
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == float.class || raw == Float.class) return number.floatValue();
            if (raw == short.class || raw == Short.class) return number.shortValue();
            if (raw == byte.class || raw == Byte.class) return number.byteValue();
            return number.doubleValue();
        }
        if (raw == Date.class) {
            return value instanceof Date ? new Date(((Date) value).getTime()) : new Date(((Number) value).longValue());
        }
        if (raw.isEnum()) {
            return Enum.valueOf((Class<Enum>) raw, value.toString());
        }
        if (Collection.class.isAssignableFrom(raw) && value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(item == null ? null : convert(item, typeArgument(type, 0)));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw) && value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), entry.getValue() == null ? null : convert(entry.getValue(), typeArgument(type, 1)));
            }
            return map;
        }
        if (value instanceof Map) {
            return toObject((Map<String, Object>) value, raw);
        }
        throw new RuntimeException("Cannot convert " + value.getClass().getSimpleName() + " to " + raw.getName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /** A property is left out when its field (named as the property, "isX", or as its getter) is excluded or transient. */
    private static boolean excluded(Class<?> type, String property, String memberName) {
        String capitalized = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (String name : new String[]{property, "is" + capitalized, memberName}) {
            Field field = field(type, name);
            if (field != null && (field.isAnnotationPresent(Exclude.class) || Modifier.isTransient(field.getModifiers()))) {
                return true;
            }
        }
        for (String name : new String[]{"get" + capitalized, "is" + capitalized}) {
            try {
                if (type.getMethod(name).isAnnotationPresent(Exclude.class)) {
                    return true;
                }
            } catch (NoSuchMethodException ignored) {
                // no such getter
            }
        }
        return false;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
