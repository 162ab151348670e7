/*
 * Three values marking where a task result stands: NONE, TOSHOW or DONE.
 */
package com.dalrolia.itc.its.model.enums;

public enum ShowTaskResultStatus {
    NONE, TOSHOW, DONE
}
