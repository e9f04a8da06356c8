/*
 * Supplies a StorageTransferClient for the given region and bucket name.
 */
package com.amplifyframework.storage.s3.transfer;

import z7.StorageTransferClient;

public interface StorageTransferClientProvider {
    StorageTransferClient getStorageTransferClient(String region, String bucketName);
}
