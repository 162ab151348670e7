/*
 * Status codes for the "error_code" field of JSON results: 0 means success, -1 means failure.
 */
package com.zalmetec.unityplugin;

class ErrorCode {
    public final static int OK = 0;
    public final static int FAIL = -1;
}
