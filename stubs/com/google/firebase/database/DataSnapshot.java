package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the in-process Realtime Database replacement: the data found at a path when a listener
 * was told.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /**
     * Builds the class through its no-argument constructor and fills its public fields from the
     * children of the same name; children with no such field are skipped.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        try {
            T object = type.getConstructor().newInstance();
            Map<?, ?> children = (Map<?, ?>) value;
            for (Field field : type.getFields()) {
                if (children.containsKey(field.getName())) {
                    field.set(object, children.get(field.getName()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
