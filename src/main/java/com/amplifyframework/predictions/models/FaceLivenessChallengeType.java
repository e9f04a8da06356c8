/*
 * Lists the two face liveness challenge kinds in declaration order; getEntries returns one
 * EnumEntries list built from values() when the class initializes.
 */
package com.amplifyframework.predictions.models;

import com.amplifyframework.annotations.InternalAmplifyApi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@InternalAmplifyApi
public enum FaceLivenessChallengeType {
    FaceMovementChallenge,
    FaceMovementAndLightChallenge;

    private static final EnumEntries<FaceLivenessChallengeType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FaceLivenessChallengeType> getEntries() {
        return $ENTRIES;
    }
}
