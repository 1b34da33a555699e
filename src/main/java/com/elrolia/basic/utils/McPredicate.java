package com.elrolia.basic.utils;

/**
 * @param <T> the type of the input to the operation
 */
public interface McPredicate<T> {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(T t);
}
