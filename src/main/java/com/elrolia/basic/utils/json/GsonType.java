package com.elrolia.basic.utils.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: {@code new GsonType<List<Bean>>() {}.type} is
 * {@code List<Bean>}. It must be subclassed (anonymously) so the type argument is kept.
 */
public abstract class GsonType<T> {
    public final Type type;

    protected GsonType() {
        // The anonymous subclass's superclass is GsonType<X>, so X survives erasure and can be
        // read here.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            // A subclass that gives no type argument, or a raw one, ends up here.
            throw new IllegalStateException("GsonType needs a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
