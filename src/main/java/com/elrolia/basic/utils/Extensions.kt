/*
 * Factories for the extra delegates, nullable-receiver get operators that read an Intent's or
 * Bundle's entries through IntentFieldMethod's reflective map, and a runner that swallows
 * exceptions.
 */
package com.elrolia.basic.utils

import android.content.Intent
import android.os.Bundle

//fragment 扩展类属性
fun <T : Any> extraFrag(extraName: String): FragmentExtras<T> {
    return FragmentExtras<T>(extraName, null)
}

fun <T : Any>extraFrag(extraName: String, defaultValue: T?): FragmentExtras<T> {
    return FragmentExtras<T>(extraName, defaultValue)
}
//Activity 扩展类属性
fun <T : Any> extraAct(extraName: String): ActivityExtras<T> {
    return ActivityExtras<T>(extraName, null)
}

fun <T : Any>extraAct(extraName: String, defaultValue: T?): ActivityExtras<T> {
    return ActivityExtras<T>(extraName, defaultValue)
}

/**
 * A null Intent, an unreadable extras map or a missing key all yield defaultValue.
 */
operator fun <O : Any> Intent?.get(key: String, defaultValue: O? = null): O? {
    return (this?.let { IntentFieldMethod.internalMap(it) }?.get(key) ?: defaultValue) as O?
}

operator fun <O : Any> Bundle?.get(key: String,defaultValue: O? = null): O? {
    return this?.let { IntentFieldMethod.internalMap(it) }?.get(key) as O? ?: defaultValue
}


/**
 * Any Exception is printed and returned as null, which looks the same as a block that itself
 * returns null.
 */
inline fun <T, R> T.runSafely(block: T.() -> R): R? {
    return try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
