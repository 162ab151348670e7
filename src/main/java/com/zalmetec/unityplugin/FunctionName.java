/*
 * Values of the "method" field in JSON results, telling the receiver which call a result answers.
 */
package com.zalmetec.unityplugin;

class FunctionName {
    public final static String LOGIN = "login";
    public final static String LOGOUT = "logout";
    public final static String PAYMENT_IAP = "pay";
    public final static String SUBSCRIBE_TOPIC_FIREBASE = "subscribeToTopicFirebase";
    public final static String UNSUBSCRIBE_TOPIC_FIREBASE = "unsubscribeFromTopicFirebase";
}
