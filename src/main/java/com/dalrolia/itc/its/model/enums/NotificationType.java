/*
 * The kinds of notification; Promotion is the only one declared.
 */
package com.dalrolia.itc.its.model.enums;

public enum NotificationType {
    Promotion
}
