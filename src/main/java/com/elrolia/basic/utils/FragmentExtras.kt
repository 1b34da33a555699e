/*
 * Delegate that reads a Fragment's arguments Bundle by key and caches the found value, or else the
 * default; setValue replaces the cache.
 */
package com.elrolia.basic.utils

import android.support.v4.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentExtras<T>(private val extraName: String, private val defaultValue: T?) :
    ReadWriteProperty<Fragment, T?> {

    private var extra: T? = null

    /**
     * When the lookup and the default are both null, nothing is cached, so the arguments are read
     * again on the next access.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        // two-argument call so the reflective extension is used instead of Bundle.get(String)
        return extra ?: (thisRef.arguments?.get<Any>(extraName, null) as? T)?.also{extra=it}?: defaultValue?.also { extra = it }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        this.extra = value
    }
}
