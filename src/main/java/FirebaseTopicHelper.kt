import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTopicHelper {


    /**
     * Subscribe Topic
     * @param  topicName is name of topic to subscription
     * */
    fun subscribeToTopic(topicName: String) {
        // Returns before the subscription completes.
        FirebaseMessaging.getInstance().subscribeToTopic(topicName)
    }


    /**
     * unsubscribe Topic
     * @param  topicName is name of topic to unsubscribe
     * */
    fun unsubscribeFromTopic(topicName: String) {
        // Returns before the unsubscription completes.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName)
    }
}
