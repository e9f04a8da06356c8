package com.amplifyframework.util

import com.amplifyframework.core.Amplify
import com.amplifyframework.logging.Logger

public object AmplifyHttp {

    private val logger: Logger = Amplify.Logging.logger("HttpEngine")

    /**
     * The available HTTP engine version to use for AWS SDK operations.
     */
    public val availableVersion: Version by lazy {
        try {
            // Probes the classpath only once because the value is lazy. Only a missing class
            // selects OkHttp5; any other error from the lookup propagates.
            Class.forName("aws.smithy.kotlin.runtime.http.engine.okhttp4.OkHttp4Engine")
            logger.info("Using OkHttp4 Engine")
            Version.OkHttp4
        } catch (e: ClassNotFoundException) {
            // The absence of the OkHttp4 engine class is the only route to this branch.
            logger.info("Using default OkHttp5 Engine")
            Version.OkHttp5
        }
    }

    public enum class Version {
        /**
         * The detected, supported version of OkHttp is version 4 (okhttp v4.x)
         */
        OkHttp4,
        /**
         * The detected, supported version of OkHttp is version 5 (okhttp v5.x)
         */
        OkHttp5;
    }
}
