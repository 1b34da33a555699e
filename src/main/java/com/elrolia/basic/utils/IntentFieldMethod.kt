/*
 * Reads the private key-value map behind an Intent's extras or a Bundle by reflection, after
 * forcing the bundle to unparcel. Field and method handles are resolved lazily, once; a failed map
 * or unparcel lookup leaves that handle null, and any failing read prints its stack trace and
 * returns null.
 */
package com.elrolia.basic.utils

import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import java.lang.reflect.Field
import java.lang.reflect.Method

object IntentFieldMethod {
    /**
     * API 21 and above declare mMap and unparcel on BaseBundle, while earlier levels declare them
     * on Bundle itself.
     */
    private val bundleClass: Class<out BaseBundle> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) BaseBundle::class.java else Bundle::class.java

    private val mExtras: Field by lazy {
        Intent::class.java.getDeclaredField("mExtras").apply {
            isAccessible = true
        }
    }


    private val mMap: Field? by lazy {
        try {
            bundleClass.getDeclaredField("mMap").apply {
                isAccessible = true
            }
        } catch (hide: Exception) {
            hide.printStackTrace()
            null
        }
    }

    private val unparcel: Method? by lazy {
        try {
            bundleClass.getDeclaredMethod("unparcel").apply {
                isAccessible = true
            }
        } catch (hide: Exception) {
            hide.printStackTrace()
            null
        }
    }

    internal fun internalMap(intent: Intent): Map<String, Any?>? {
        return try {
            (mMap?.get((mExtras.get(intent) as? Bundle)?.apply {
                unparcel?.invoke(this)
            }
            )) as? Map<String, Any?>
        } catch (hide: Exception) {
            hide.printStackTrace()
            null
        }
    }

    internal fun internalMap(bundle: Bundle): Map<String, Any?>? {
        return try {
            // unparcel runs before mMap is read, so a bundle that still holds parcelled data has
            // filled its map first.
            unparcel?.invoke(bundle)
            (mMap?.get(bundle)) as? Map<String, Any?>
        } catch (hide: Exception) {
            hide.printStackTrace()
            null
        }
    }

}
