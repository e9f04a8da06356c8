/*
 * Wraps Firebase instance-id calls: getFCMToken turns the asynchronous instance-id task into an
 * RxJava Single that emits the token or the task's failure, and deleteFCMToken deletes the
 * instance id with a blocking call on the calling thread.
 */
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.Single
import java.io.IOException

class FirebaseTokenHelper {

    /**
     * Get firebase instance id token
     * */
    fun getFCMToken(): Single<String> {
        // Nothing runs until the Single is subscribed, and each subscription starts its own lookup
        // whose listeners report to that subscriber.
        return Single.create { singleEmitter ->
            FirebaseInstanceId
                .getInstance()
                .getInstanceId()
                .addOnSuccessListener(OnSuccessListener<InstanceIdResult> { instanceIdResult -> singleEmitter.onSuccess(instanceIdResult.token) })
                .addOnFailureListener(OnFailureListener { throwable -> singleEmitter.onError(throwable) })
        }
    }

    /**
     * Delete firebase instance id token
     * */
    @Throws(IOException::class)
    fun deleteFCMToken() {
        FirebaseInstanceId.getInstance().deleteInstanceId()
    }
}
