/*
 * Passes a new OkHttp4Engine to the receiver's h only when AmplifyHttp detected the OkHttp4 class;
 * otherwise it does nothing.
 */
@file:JvmName("AmplifyHttpKt")

package com.amplifyframework.util

import aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine
import com.amplifyframework.annotations.InternalAmplifyApi
import e9.a_2

@InternalAmplifyApi
public fun a_2.setHttpEngine() {
    if(AmplifyHttp.availableVersion == AmplifyHttp.Version.OkHttp4) {
        h(OkHttp4Engine())
    }
}
