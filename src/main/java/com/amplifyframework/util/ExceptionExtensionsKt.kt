@file:JvmName("ExceptionExtensionsKt")

package com.amplifyframework.util

import com.amplifyframework.annotations.InternalAmplifyApi

// Rethrows this exception when it is of type T.
@InternalAmplifyApi
public inline fun <reified T: Throwable> Exception.throwIf() {
    // Otherwise it returns normally; the reified T is what allows this runtime type check.
    if (this is T) throw this
}
