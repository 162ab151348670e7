/*
 * The kinds of task; five of them have their own content class.
 */
package com.dalrolia.itc.its.model.enums;

public enum TaskType {
    HTML, SURVEY, BANNER, VIDEO, IN_APP, EMAIL
}
