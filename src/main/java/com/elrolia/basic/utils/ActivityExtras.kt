/*
 * Delegate that reads an Activity's Intent extra by key, falls back to a default, and caches the
 * first non-null result for later reads; setValue replaces the cached value.
 */
package com.elrolia.basic.utils

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

//Activity扩展类属性
class ActivityExtras<T>(private val extraName: String, private val defaultValue: T?) :
    ReadWriteProperty<Activity, T?> {

    private var extra: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T? {
        // A null here, from a failed lookup with a null default or from a null passed to setValue,
        // makes this read query the Intent again.
        return if (extra != null) extra
        else {
            val arguments = thisRef.intent
            extra = arguments?.get<Any>(extraName) as T?
            if (extra == null) extra = defaultValue
            extra
        }
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T?) {
        extra = value
    }
}
