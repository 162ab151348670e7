package com.dalrolia.itc.its.inteface;

/** Type-specific part of a notification ("notification_content"). */
public interface INotificationContent {
}
