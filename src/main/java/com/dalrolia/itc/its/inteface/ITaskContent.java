package com.dalrolia.itc.its.inteface;

/** Type-specific part of a task ("task_content"). */
public interface ITaskContent {
}
